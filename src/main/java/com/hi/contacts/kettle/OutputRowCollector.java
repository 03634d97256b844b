/*
 * Receives the rows a step callback emits, with normal rows and error rows on separate methods, so
 * an in-memory collector can stand in for Kettle's output.
 */
package com.hi.contacts.kettle;

import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.exception.KettleStepException;
import org.pentaho.di.core.row.RowMetaInterface;

public interface OutputRowCollector {

	public void collectRow(RowMetaInterface outputRowMeta, Object[] row) throws KettleException;

    public void collectErrorRow(RowMetaInterface outputRowMeta, Object[] row) throws KettleStepException;

}
