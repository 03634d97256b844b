package org.pentaho.di.trans;

/**
 * Stands in for Kettle's Trans, a running transformation; the plug-in only passes it on.
 */
public class Trans {

    public Trans(TransMeta transMeta) {
    }
}
