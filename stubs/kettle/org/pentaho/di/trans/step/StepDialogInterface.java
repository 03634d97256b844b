package org.pentaho.di.trans.step;

/**
 * Stands in for Kettle's StepDialogInterface: a step's settings dialog as Spoon opens it.
 */
public interface StepDialogInterface {

    /**
     * Shows the dialog until it closes; the step name on OK, null on Cancel.
     */
    String open();
}
