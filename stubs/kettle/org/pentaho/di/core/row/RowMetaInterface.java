package org.pentaho.di.core.row;

/**
 * Stands in for Kettle's RowMetaInterface: the ordered fields of a row.
 */
public interface RowMetaInterface extends Cloneable {

    void addValueMeta(ValueMetaInterface meta);

    int size();

    /** The position of the field with this name, -1 when there is none. */
    int indexOfValue(String valueName);

    /** The value at index as a string, null for a null value. */
    String getString(Object[] dataRow, int index);

    String[] getFieldNames();

    RowMetaInterface clone();
}
