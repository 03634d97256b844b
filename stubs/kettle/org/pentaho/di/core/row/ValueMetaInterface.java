package org.pentaho.di.core.row;

/**
 * Stands in for Kettle's ValueMetaInterface: one field of a row, with its name and type.
 */
public interface ValueMetaInterface {

    int TYPE_STRING = 2;

    String getName();

    void setType(int type);
}
