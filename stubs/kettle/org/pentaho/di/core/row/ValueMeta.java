package org.pentaho.di.core.row;

/**
 * Stands in for Kettle's ValueMeta: a named field, of type TYPE_NONE until set.
 */
public class ValueMeta implements ValueMetaInterface {

    private final String name;
    private int type = TYPE_NONE;

    public ValueMeta(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }
}
