package com.hi.contacts.kettle.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * White strip at the bottom of a dialog.
 */
public class HumanInferenceFooter extends Composite {

    public HumanInferenceFooter(Composite parent) {
        super(parent, SWT.NONE);
        setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
    }
}
