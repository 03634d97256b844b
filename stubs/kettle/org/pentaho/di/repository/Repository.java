package org.pentaho.di.repository;

/**
 * Stands in for Kettle's Repository; the plug-in only receives it.
 */
public interface Repository {
}
