package org.pentaho.di.core.exception;

/**
 * Stands in for Kettle's KettleException, the root of Kettle's checked exceptions.
 */
public class KettleException extends Exception {

    private static final long serialVersionUID = 1L;

    public KettleException(String message) {
        super(message);
    }

    public KettleException(String message, Throwable cause) {
        super(message, cause);
    }
}
