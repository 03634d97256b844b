package org.pentaho.di.core.exception;

/**
 * Stands in for Kettle's KettleXMLException: XML could not be read.
 */
public class KettleXMLException extends KettleException {

    private static final long serialVersionUID = 1L;

    public KettleXMLException(String message, Throwable cause) {
        super(message, cause);
    }
}
