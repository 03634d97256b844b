package org.pentaho.di.trans.step;

/**
 * Stands in for Kettle's BaseStepMeta, the base of step settings classes.
 */
public class BaseStepMeta {

    /**
     * Spoon marks the transformation as changed; nothing here reads it.
     */
    public void setChanged() {
    }

    /**
     * Whether rows may go to an error hop; Kettle's default is no.
     */
    public boolean supportsErrorHandling() {
        return false;
    }
}
