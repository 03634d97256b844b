package org.pentaho.di.core.exception;

/**
 * Stands in for Kettle's KettleStepException: a step failed.
 */
public class KettleStepException extends KettleException {

    private static final long serialVersionUID = 1L;

    public KettleStepException(String message) {
        super(message);
    }
}
