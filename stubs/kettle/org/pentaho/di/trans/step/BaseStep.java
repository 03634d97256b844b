package org.pentaho.di.trans.step;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.exception.KettleStepException;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.core.variables.VariableSpace;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;

/**
 * Stands in for Kettle's BaseStep, the base of running steps. Kettle moves rows through row sets
 * between steps; here the host gives the input rows and reads the output and error rows.
 */
public class BaseStep implements VariableSpace, StepInterface {

    private final StepMeta stepMeta;

    /** True until the step has handled its first row; steps clear it themselves. */
    protected boolean first = true;

    private RowMetaInterface inputRowMeta;
    private Iterator<Object[]> inputRows;
    private final List<Object[]> outputRows = new ArrayList<Object[]>();
    private final List<Object[]> errorRows = new ArrayList<Object[]>();

    public BaseStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr, TransMeta transMeta, Trans trans) {
        this.stepMeta = stepMeta;
    }

    @Override
    public boolean init(StepMetaInterface smi, StepDataInterface sdi) {
        return true;
    }

    @Override
    public boolean processRow(StepMetaInterface smi, StepDataInterface sdi) throws KettleException {
        return false;
    }

    @Override
    public void dispose(StepMetaInterface smi, StepDataInterface sdi) {
    }

    /**
     * The next input row, null when there are no more.
     */
    public Object[] getRow() throws KettleException {
        if (!inputRows.hasNext()) {
            return null;
        }
        return inputRows.next();
    }

    public RowMetaInterface getInputRowMeta() {
        return inputRowMeta;
    }

    public void putRow(RowMetaInterface rowMeta, Object[] row) throws KettleStepException {
        outputRows.add(row);
    }

    public void putError(RowMetaInterface rowMeta, Object[] row, long nrErrors, String errorDescriptions, String fieldNames, String errorCodes) throws KettleStepException {
        errorRows.add(row);
    }

    /**
     * Tells the steps after this one that no more rows follow; nothing follows here.
     */
    public void setOutputDone() {
    }

    public String getStepname() {
        return stepMeta.getName();
    }

    public StepMeta getStepMeta() {
        return stepMeta;
    }

    /**
     * Host side: the rows getRow hands out, in order, and their layout.
     */
    public void setInputRows(RowMetaInterface rowMeta, List<Object[]> rows) {
        inputRowMeta = rowMeta;
        inputRows = rows.iterator();
    }

    /**
     * Host side: the rows given to putRow, in order.
     */
    public List<Object[]> getOutputRows() {
        return outputRows;
    }

    /**
     * Host side: the rows given to putError, in order.
     */
    public List<Object[]> getErrorRows() {
        return errorRows;
    }
}
