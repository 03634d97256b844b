package org.pentaho.di.trans.step;

/**
 * Stands in for Kettle's BaseStepData, the base of step data classes.
 */
public abstract class BaseStepData {
}
