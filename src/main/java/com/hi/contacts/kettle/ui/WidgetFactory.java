package com.hi.contacts.kettle.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Creates the layout data, combos and fonts shared by the dialogs. Every font returned is new, so
 * the caller disposes it.
 */
public final class WidgetFactory {

    private WidgetFactory() {
    }

    /**
     * Layout data for a cell of a grid layout that takes the available width.
     */
    public static GridData createGridData() {
        return new GridData(SWT.FILL, SWT.CENTER, true, false);
    }

    /**
     * An editable combo, so a field name that is not (yet) among the items can still be set and
     * read back as text.
     */
    public static Combo createCombo(Composite parent) {
        final Combo combo = new Combo(parent, SWT.DROP_DOWN | SWT.BORDER);
        combo.setLayoutData(createGridData());
        return combo;
    }

    public static Font getHeader1Font() {
        return createFont(6, SWT.BOLD);
    }

    public static Font getHeader2Font() {
        return createFont(2, SWT.BOLD);
    }

    public static Font getSmallFont() {
        return createFont(-2, SWT.NORMAL);
    }

    /**
     * The system font, resized by the given number of points (at least 6) and with the given
     * style.
     */
    private static Font createFont(int heightDelta, int style) {
        final Display display = Display.getCurrent();
        final FontData[] fontData = display.getSystemFont().getFontData();
        for (FontData data : fontData) {
            data.setHeight(Math.max(6, data.getHeight() + heightDelta));
            data.setStyle(style);
        }
        return new Font(display, fontData);
    }
}
