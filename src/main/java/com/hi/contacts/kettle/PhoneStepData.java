/*
 * Holds no fields; PhoneStepMeta.getStepData creates a new instance on every call.
 */
package com.hi.contacts.kettle;

import org.pentaho.di.trans.step.BaseStepData;
import org.pentaho.di.trans.step.StepDataInterface;

public class PhoneStepData extends BaseStepData implements StepDataInterface {

}
