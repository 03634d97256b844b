package org.pentaho.di.core.database;

/**
 * Stands in for Kettle's DatabaseMeta (a database connection); the plug-in only passes it on.
 */
public class DatabaseMeta {
}
