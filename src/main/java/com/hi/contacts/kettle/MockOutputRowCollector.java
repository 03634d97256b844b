/*
 * In-memory OutputRowCollector that keeps normal and error rows in separate lists and ignores the
 * row metadata, so callers can inspect what a step emitted.
 */
package com.hi.contacts.kettle;

import java.util.ArrayList;
import java.util.List;

import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.exception.KettleStepException;
import org.pentaho.di.core.row.RowMetaInterface;

public class MockOutputRowCollector implements OutputRowCollector {

    private final List<Object[]> rows = new ArrayList<Object[]>();
    private final List<Object[]> errorRows = new ArrayList<Object[]>();
    
    @Override
    public void collectRow(RowMetaInterface outputRowMeta, Object[] row) throws KettleException {
        // Stores the array reference itself, so later changes to that array show up in the list.
        rows.add(row);    
    }

    public List<Object[]> getRows() {
        return rows;
    }
    
    public List<Object[]> getErrorRows() {
        return errorRows;
    }

    @Override
    public void collectErrorRow(RowMetaInterface outputRowMeta, Object[] row)
            throws KettleStepException {
        errorRows.add(row);
    }
}
