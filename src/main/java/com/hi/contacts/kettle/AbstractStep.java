/*
 * Runs a step one row per processRow call. It builds the output row layout by cloning the input
 * row meta and letting the step meta append its fields, then hands the row to the StepCallback
 * that the subclass supplies. The callback sends its results back through this object as an
 * OutputRowCollector, which forwards them to putRow, or to putError when error handling is on.
 */
package com.hi.contacts.kettle;

import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.exception.KettleStepException;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.BaseStep;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.step.StepMetaInterface;

public abstract class AbstractStep<M extends StepMetaInterface> extends BaseStep implements StepInterface, OutputRowCollector {

    public AbstractStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr, TransMeta transMeta, Trans trans) {
        super(stepMeta, stepDataInterface, copyNr, transMeta, trans);
    }
    
    protected abstract StepCallback<M> getCallback();

    public final boolean processRow(StepMetaInterface smi, StepDataInterface sdi) throws KettleException {
        Object[] row = getRow();
        // A null row means the input is used up: setOutputDone signals downstream steps and false
        // ends the processing loop.
        if (row == null) {
            setOutputDone();
            return false;
        }
        if (first) {
            first = false;
        }

        final M meta = (M)smi;
        final StepCallback<M> callback = getCallback();

        final RowMetaInterface inputRowMeta = getInputRowMeta();
        // The output layout is rebuilt for every row from the current input meta, not cached.
        final RowMetaInterface outputRowMeta = getOutputRowMeta(meta);

        // The callback's return value decides whether Kettle calls processRow again.
        return callback.processRow(meta, inputRowMeta, outputRowMeta, row, this);
    }
    
    @Override
    public void collectRow(RowMetaInterface outputRowMeta, Object[] row) throws KettleStepException {
        putRow(outputRowMeta, row);
    }
    
    private RowMetaInterface getOutputRowMeta(M stepMeta) throws KettleStepException {
        final RowMetaInterface inputRowMeta = getInputRowMeta();
        final RowMetaInterface outputRowMeta = inputRowMeta.clone();
        // getFields appends to the clone in place, so the input row meta itself is never changed.
        stepMeta.getFields(outputRowMeta, getStepname(), null, null, this);
        return outputRowMeta;
    }
    
    @Override
    public void collectErrorRow(RowMetaInterface outputRowMeta, Object[] row) throws KettleStepException {
        // Without error handling configured on the step, error rows are dropped; when it is on,
        // each is sent with an error count of 1 and empty description, field and code strings.
        if (getStepMeta().isDoingErrorHandling()) {
            putError(outputRowMeta, row, 1L, "", "", "");
        }
    }
}
