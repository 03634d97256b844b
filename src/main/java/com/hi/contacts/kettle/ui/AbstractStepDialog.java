package com.hi.contacts.kettle.ui;

import com.hi.contacts.kettle.HIStepMeta;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.pentaho.di.core.exception.KettleStepException;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepDialogInterface;

/**
 * Base step dialog: the banner with the step description, a "Properties" group that subclasses
 * fill with label/widget rows, the OK and Cancel buttons and the footer. OK saves through ok(),
 * marks the meta changed and returns the step name; Cancel or closing the window returns null.
 */
public abstract class AbstractStepDialog<E extends HIStepMeta> extends Dialog implements StepDialogInterface,
        DisposeListener {

    private static final int MARGIN = 4;
    private static final int MIDDLE = 35;

    private final E stepMeta;
    private final TransMeta transMeta;
    private final String stepname;
    private String result;
    protected Shell shell;

    @SuppressWarnings("unchecked")
    public AbstractStepDialog(Shell parent, Object baseStepMeta, TransMeta transMeta, String stepname) {
        super(parent, SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
        this.stepMeta = (E) baseStepMeta;
        this.transMeta = transMeta;
        this.stepname = stepname;
    }

    public E getStepMeta() {
        return stepMeta;
    }

    /**
     * Names of the fields that reach this step from the previous steps.
     */
    protected String[] getIncomingFieldNames() throws KettleStepException {
        return transMeta.getPrevStepFields(stepname).getFieldNames();
    }

    /**
     * Text behind the banner's info button; null shows no info button.
     */
    protected String getStepDescription() {
        return null;
    }

    /**
     * Adds the rows of the properties group, a two-column grid: label left, widget right.
     */
    protected abstract void addConfigurationFields(Group propertiesGroup, int margin, int middle);

    /**
     * Copies the widgets' values into the step meta.
     */
    public abstract void ok();

    protected void showWarning(String message) {
        final MessageBox messageBox = new MessageBox(shell, SWT.ICON_WARNING | SWT.OK);
        messageBox.setText("Warning");
        messageBox.setMessage(message);
        messageBox.open();
    }

    @Override
    public String open() {
        final Display display = getParent().getDisplay();
        result = null;

        shell = new Shell(getParent(), getStyle());
        shell.setText(stepname);
        shell.addDisposeListener(this);

        // Zero margins let the banner and footer reach the shell edges.
        final GridLayout shellLayout = new GridLayout(1, false);
        shellLayout.marginHeight = 0;
        shellLayout.marginWidth = 0;
        shell.setLayout(shellLayout);

        final HumanInferenceBanner banner = new HumanInferenceBanner(shell, getStepDescription());
        banner.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

        final Composite content = new Composite(shell, SWT.NONE);
        content.setLayout(new GridLayout(1, false));
        content.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        final Group propertiesGroup = new Group(content, SWT.NONE);
        propertiesGroup.setText("Properties");
        propertiesGroup.setLayout(new GridLayout(2, false));
        propertiesGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        addConfigurationFields(propertiesGroup, MARGIN, MIDDLE);

        final Composite buttons = new Composite(content, SWT.NONE);
        buttons.setLayout(new GridLayout(2, true));
        buttons.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false));

        final Button okButton = createButton(buttons, "OK");
        okButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                ok();
                getStepMeta().setChanged();
                result = stepname;
                shell.dispose();
            }
        });
        final Button cancelButton = createButton(buttons, "Cancel");
        cancelButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                shell.dispose();
            }
        });
        shell.setDefaultButton(okButton);

        final HumanInferenceFooter footer = new HumanInferenceFooter(shell);
        footer.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, true, false));

        shell.pack();
        shell.open();
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        return result;
    }

    private Button createButton(Composite parent, String text) {
        final Button button = new Button(parent, SWT.PUSH);
        button.setText(text);
        final GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
        gridData.widthHint = Math.max(80, button.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
        button.setLayoutData(gridData);
        return button;
    }

    /**
     * Called when the dialog's shell is disposed, after OK, Cancel or closing the window.
     * Subclasses release what they registered elsewhere.
     */
    @Override
    public void widgetDisposed(DisposeEvent event) {
    }
}
