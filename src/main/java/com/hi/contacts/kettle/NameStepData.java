/*
 * Empty per-run data holder for the name step; it keeps no state.
 */
package com.hi.contacts.kettle;

import org.pentaho.di.trans.step.BaseStepData;
import org.pentaho.di.trans.step.StepDataInterface;

public class NameStepData extends BaseStepData implements StepDataInterface {

}
