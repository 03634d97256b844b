package org.pentaho.di.core.variables;

/**
 * Stands in for Kettle's VariableSpace (variable substitution); the plug-in only passes it on.
 */
public interface VariableSpace {
}
