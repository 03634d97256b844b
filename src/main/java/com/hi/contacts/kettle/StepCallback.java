/*
 * Per-row contract for steps built on AbstractStep: each call receives the step settings, the
 * input and output row layouts, the row, and a collector for results.
 */
package com.hi.contacts.kettle;

import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.trans.step.StepMetaInterface;

public interface StepCallback<M extends StepMetaInterface> {
    boolean processRow(M stepMeta, RowMetaInterface inputRowMeta, RowMetaInterface outputRowMeta, Object[] row, OutputRowCollector collector) throws KettleException;
}
