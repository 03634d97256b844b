package org.pentaho.di.repository;

/**
 * Stands in for Kettle's ObjectId (a repository object id); the plug-in only receives it.
 */
public interface ObjectId {
}
