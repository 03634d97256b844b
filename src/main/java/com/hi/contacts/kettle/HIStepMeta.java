/*
 * Kettle step meta contract with an added setChanged hook for marking configuration modified.
 */
package com.hi.contacts.kettle;

import org.pentaho.di.trans.step.StepMetaInterface;

public interface HIStepMeta extends StepMetaInterface {

    void setChanged();
}
