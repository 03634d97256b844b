package org.pentaho.di.core;

import org.pentaho.di.trans.step.StepMeta;

/**
 * Stands in for Kettle's CheckResult: a remark type, its text and the step it is about.
 */
public class CheckResult implements CheckResultInterface {

    private final int type;
    private final String text;
    private final StepMeta sourceStep;

    public CheckResult(int type, String text, StepMeta sourceStep) {
        this.type = type;
        this.text = text;
        this.sourceStep = sourceStep;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getText() {
        return text;
    }

    public StepMeta getSourceInfo() {
        return sourceStep;
    }
}
