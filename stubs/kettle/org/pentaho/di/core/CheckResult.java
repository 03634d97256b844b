package org.pentaho.di.core;

import org.pentaho.di.trans.step.StepMeta;

/**
 * Stands in for Kettle's CheckResult: a remark type and its text (the step it is about is not kept).
 */
public class CheckResult implements CheckResultInterface {

    private final int type;
    private final String text;

    public CheckResult(int type, String text, StepMeta sourceStep) {
        this.type = type;
        this.text = text;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getText() {
        return text;
    }
}
