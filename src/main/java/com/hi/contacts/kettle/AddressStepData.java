/*
 * Per-copy runtime data for the address step; adds no fields.
 */
package com.hi.contacts.kettle;

import org.pentaho.di.trans.step.BaseStepData;
import org.pentaho.di.trans.step.StepDataInterface;

public class AddressStepData extends BaseStepData implements StepDataInterface {
}
