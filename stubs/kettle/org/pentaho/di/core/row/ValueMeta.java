package org.pentaho.di.core.row;

/**
 * Stands in for Kettle's ValueMeta: a named field. The type is accepted but not kept, as nothing
 * here reads it.
 */
public class ValueMeta implements ValueMetaInterface {

    private final String name;

    public ValueMeta(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setType(int type) {
    }
}
