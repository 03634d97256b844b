/*
 * Holds no state; TrafficLightFilterStepMeta.getStepData creates a fresh instance on every call.
 */
package com.hi.contacts.kettle;

import org.pentaho.di.trans.step.BaseStepData;
import org.pentaho.di.trans.step.StepDataInterface;

public class TrafficLightFilterStepData extends BaseStepData implements StepDataInterface {

}
