package com.hi.contacts.kettle.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * White strip at the bottom of a dialog: a short line of small text left and the footer image
 * right. The font and image it creates are disposed with it.
 */
public class HumanInferenceFooter extends Composite {

    public HumanInferenceFooter(Composite parent) {
        super(parent, SWT.NONE);

        final Color white = getDisplay().getSystemColor(SWT.COLOR_WHITE);
        setBackground(white);
        setLayout(new GridLayout(2, false));

        final Font smallFont = WidgetFactory.getSmallFont();
        final Label textLabel = new Label(this, SWT.LEFT);
        textLabel.setBackground(white);
        textLabel.setFont(smallFont);
        textLabel.setText("EasyDataQuality for Pentaho");
        textLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        final Image image = new Image(getDisplay(), getClass().getResourceAsStream("footer.png"));
        final Label imageLabel = new Label(this, SWT.RIGHT);
        imageLabel.setBackground(white);
        imageLabel.setImage(image);
        imageLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));

        addDisposeListener(new DisposeListener() {
            @Override
            public void widgetDisposed(DisposeEvent event) {
                smallFont.dispose();
                image.dispose();
            }
        });
    }
}
