package org.pentaho.di.core;

/**
 * Stands in for Kettle's Counter (a sequence counter shared by steps); the plug-in only passes it on.
 */
public class Counter {
}
