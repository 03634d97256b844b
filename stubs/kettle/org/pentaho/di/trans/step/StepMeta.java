package org.pentaho.di.trans.step;

/**
 * Stands in for Kettle's StepMeta: a step as placed in a transformation, with its name and
 * whether an error hop is configured.
 */
public class StepMeta {

    private final String name;
    private boolean doingErrorHandling;

    public StepMeta(String stepname, StepMetaInterface stepMetaInterface) {
        this.name = stepname;
    }

    public String getName() {
        return name;
    }

    public boolean isDoingErrorHandling() {
        return doingErrorHandling;
    }

    /**
     * Host side: in Kettle this follows from the step's error handling settings (an error hop).
     */
    public void setDoingErrorHandling(boolean doingErrorHandling) {
        this.doingErrorHandling = doingErrorHandling;
    }
}
