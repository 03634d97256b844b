package org.pentaho.di.trans;

import org.pentaho.di.core.exception.KettleStepException;
import org.pentaho.di.core.row.RowMetaInterface;

/**
 * Stands in for Kettle's TransMeta, the design of a transformation. Here it holds only the fields
 * that reach the one step being run or edited, given by the host.
 */
public class TransMeta {

    private final RowMetaInterface prevStepFields;

    public TransMeta(RowMetaInterface prevStepFields) {
        this.prevStepFields = prevStepFields;
    }

    /**
     * The fields that reach the named step from the steps before it.
     */
    public RowMetaInterface getPrevStepFields(String stepname) throws KettleStepException {
        return prevStepFields;
    }
}
