package org.pentaho.di.core.row;

/**
 * Stands in for Kettle's ValueMetaInterface: the name and type of one field of a row.
 */
public interface ValueMetaInterface {

    int TYPE_NONE = 0;
    int TYPE_STRING = 2;

    String getName();

    int getType();

    void setType(int type);
}
