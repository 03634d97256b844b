package org.pentaho.di.trans.step;

/**
 * Stands in for Kettle's StepDataInterface: the run-time data of one step copy.
 */
public interface StepDataInterface {
}
