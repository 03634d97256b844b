package com.hi.contacts.kettle.ui;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Drives the dialogs of the UI tests on the one Display all tests share: the interaction runs from
 * a timer inside the dialog's own event loop, and a dialog still open after LIMIT ms is closed and
 * fails the test, so no test hangs.
 */
final class DialogDriver {

    static final Display DISPLAY = Display.getDefault();
    static final Shell PARENT = new Shell(DISPLAY);
    private static final int LIMIT = 10000;

    interface Action {
        void run(Shell dialog) throws Exception;
    }

    private DialogDriver() {
    }

    /**
     * Calls opener, which blocks in a dialog's event loop, while action works on the dialog's shell.
     */
    static <T> T drive(Callable<T> opener, Action action) throws Exception {
        final List<Shell> before = visibleShells();
        final Throwable[] failure = new Throwable[1];
        final Runnable watchdog = () -> {
            failure[0] = new AssertionError("dialog still open after " + LIMIT + " ms (closed)");
            closeNewShells(before);
        };
        final Runnable interaction = () -> {
            try {
                action.run(newShell(before));
            } catch (Throwable t) {
                // The first failure is the cause; a watchdog's close makes the action fail next.
                failure[0] = failure[0] == null ? t : failure[0];
                closeNewShells(before);
            }
        };
        DISPLAY.timerExec(LIMIT, watchdog);
        DISPLAY.timerExec(100, interaction);
        final T result;
        try {
            result = opener.call();
        } finally {
            DISPLAY.timerExec(-1, watchdog);
            DISPLAY.timerExec(-1, interaction);
        }
        if (failure[0] instanceof Exception) {
            throw (Exception) failure[0];
        } else if (failure[0] != null) {
            throw (Error) failure[0];
        }
        return result;
    }

    private static List<Shell> visibleShells() {
        final List<Shell> shells = new ArrayList<>();
        for (Shell shell : DISPLAY.getShells()) {
            if (shell.isVisible()) {
                shells.add(shell);
            }
        }
        return shells;
    }

    private static Shell newShell(List<Shell> before) {
        final List<Shell> shells = visibleShells();
        shells.removeAll(before);
        if (shells.isEmpty()) {
            throw new AssertionError("no dialog opened");
        }
        return shells.get(0);
    }

    private static void closeNewShells(List<Shell> before) {
        final List<Shell> shells = visibleShells();
        shells.removeAll(before);
        for (Shell shell : shells) {
            if (!shell.isDisposed()) {
                shell.dispose();
            }
        }
    }

    /** All controls of the type under root, in tree order. */
    static <W extends Control> List<W> all(Control root, Class<W> type) {
        final List<W> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof Composite) {
            for (Control child : ((Composite) root).getChildren()) {
                found.addAll(all(child, type));
            }
        }
        return found;
    }

    static Button button(Control root, String text) {
        for (Button button : all(root, Button.class)) {
            if (text.equals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    static void press(Button button) {
        button.notifyListeners(SWT.Selection, new Event());
    }

    static void tick(Button checkbox) {
        checkbox.setSelection(true);
        press(checkbox);
    }

    static Control next(Control control) {
        final List<Control> siblings = Arrays.asList(control.getParent().getChildren());
        return siblings.get(siblings.indexOf(control) + 1);
    }

    /** The widget after the label with this text. */
    static Control field(Shell shell, String label) {
        for (Label candidate : all(shell, Label.class)) {
            if (label.equals(candidate.getText())) {
                return next(candidate);
            }
        }
        throw new AssertionError("no label " + label);
    }

    /** A Combo itself, or the first Combo in a composite (EnumCombo, connection chooser). */
    static Combo combo(Control control) {
        return all(control, Combo.class).get(0);
    }

    static List<String> checkboxTexts(Control root) {
        final List<String> texts = new ArrayList<>();
        for (Button button : all(root, Button.class)) {
            texts.add(button.getText());
        }
        return texts;
    }

    static void choose(Combo combo, String item) {
        final int index = combo.indexOf(item);
        assertTrue(item + " not in " + Arrays.toString(combo.getItems()), index >= 0);
        combo.select(index);
        combo.notifyListeners(SWT.Selection, new Event());
    }
}
