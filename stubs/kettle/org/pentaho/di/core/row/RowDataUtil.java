package org.pentaho.di.core.row;

import java.util.Arrays;

/**
 * Stands in for Kettle's RowDataUtil: helpers on row data arrays.
 */
public final class RowDataUtil {

    private RowDataUtil() {
    }

    /**
     * Returns the array itself when it already holds newSize values, else a longer copy.
     */
    public static Object[] resizeArray(Object[] objects, int newSize) {
        if (objects.length >= newSize) {
            return objects;
        }
        return Arrays.copyOf(objects, newSize, Object[].class);
    }
}
