package org.pentaho.di.trans.step;

/**
 * Stands in for Kettle's BaseStepMeta, the base of step settings classes.
 */
public class BaseStepMeta {

    private boolean changed;

    public void setChanged() {
        changed = true;
    }

    public boolean hasChanged() {
        return changed;
    }

    /**
     * Whether rows may go to an error hop; Kettle's default is no.
     */
    public boolean supportsErrorHandling() {
        return false;
    }
}
