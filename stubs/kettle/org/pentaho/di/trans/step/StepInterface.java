package org.pentaho.di.trans.step;

import org.pentaho.di.core.exception.KettleException;

/**
 * Stands in for Kettle's StepInterface: one running copy of a step.
 */
public interface StepInterface {

    boolean init(StepMetaInterface smi, StepDataInterface sdi);

    /**
     * Handles the next row; false when the step has finished.
     */
    boolean processRow(StepMetaInterface smi, StepDataInterface sdi) throws KettleException;

    void dispose(StepMetaInterface smi, StepDataInterface sdi);
}
