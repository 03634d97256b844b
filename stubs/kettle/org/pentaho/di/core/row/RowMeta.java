package org.pentaho.di.core.row;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Kettle's RowMeta: value metas kept in the order they are added.
 */
public class RowMeta implements RowMetaInterface {

    private List<ValueMetaInterface> valueMetaList = new ArrayList<ValueMetaInterface>();

    @Override
    public void addValueMeta(ValueMetaInterface meta) {
        valueMetaList.add(meta);
    }

    @Override
    public int size() {
        return valueMetaList.size();
    }

    @Override
    public int indexOfValue(String valueName) {
        // Kettle compares field names ignoring case.
        for (int i = 0; i < valueMetaList.size(); i++) {
            if (valueMetaList.get(i).getName().equalsIgnoreCase(valueName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Like Kettle, -1 (a field that is absent) throws.
     */
    @Override
    public String getString(Object[] dataRow, int index) {
        // Kettle formats the value through the field's value meta by its type; this stub just
        // calls toString.
        final Object value = dataRow[index];
        return value == null ? null : value.toString();
    }

    @Override
    public String[] getFieldNames() {
        final String[] names = new String[valueMetaList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = valueMetaList.get(i).getName();
        }
        return names;
    }

    @Override
    public RowMeta clone() {
        try {
            final RowMeta copy = (RowMeta) super.clone();
            // Kettle also clones each value meta; here the copy shares them.
            copy.valueMetaList = new ArrayList<ValueMetaInterface>(valueMetaList);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
