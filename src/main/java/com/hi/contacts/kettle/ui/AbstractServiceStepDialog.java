/*
 * Adds a "Connection:" row after the subclass's own fields, keeps its combo in step with the
 * shared connection store, and writes the chosen connection to the step meta on OK. The dialog
 * listens to the store from the time the row is built until disposal, and each store change
 * rebuilds the combo and reselects the meta's saved connection. ok saves the connection and then
 * calls the subclass's ok2, so subclasses implement addFields and ok2 instead of overriding ok.
 */
package com.hi.contacts.kettle.ui;

import com.hi.contacts.kettle.HIServiceStepMeta;
import com.hi.contacts.kettle.KettleConnectionInformationCatalog;
import com.hi.contacts.security.ConnectionInformation;
import com.hi.contacts.security.ConnectionInformationStore;
import com.hi.contacts.security.ConnectionInformationStoreChangeListener;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepDialogInterface;

public abstract class AbstractServiceStepDialog<E extends HIServiceStepMeta> extends AbstractStepDialog<E>
        implements StepDialogInterface, ConnectionInformationSelectionListener, ConnectionInformationStoreChangeListener {

    private final ConnectionInformationStore connectionInformationStore;
    /**
     * Holds a "- please select -" placeholder at index 0 followed by one display string per stored
     * connection, so its indexes are one ahead of the store's list.
     */
    private Combo connectionInformationCombo;

    public AbstractServiceStepDialog(Shell parent, Object baseStepMeta, TransMeta transMeta, String stepname) {
        super(parent, baseStepMeta, transMeta, stepname);
        connectionInformationStore = KettleConnectionInformationCatalog.get();
    }

    public ConnectionInformationStore getConnectionInformationStore() {
        return connectionInformationStore;
    }

    @Override
    public void widgetDisposed(DisposeEvent event) {
        super.widgetDisposed(event);
        // Undoes the registration made in addConfigurationFields so the store stops calling back
        // into a dialog whose combo is gone.
        connectionInformationStore.removeChangeListener(this);
    }

    @Override
    protected void addConfigurationFields(Group propertiesGroup, final int margin, final int middle) {
        // Subclass fields are created first, so they sit above the connection row in the same
        // group.
        addFields(propertiesGroup, margin, middle);
        connectionInformationStore.addChangeListener(this);

        final Label fieldLabel = new Label(propertiesGroup, SWT.RIGHT);
        fieldLabel.setText("Connection:");
        fieldLabel.setLayoutData(WidgetFactory.createGridData());

        final Composite connectionComposite = new Composite(propertiesGroup, SWT.NONE);
        // Two columns put the combo and the Configure button side by side; zero margins keep the
        // pair flush with the other rows.
        final GridLayout connectionCompositeLayout = new GridLayout(2, false);
        connectionCompositeLayout.marginLeft = 0;
        connectionCompositeLayout.marginRight = 0;
        connectionCompositeLayout.marginTop = 0;
        connectionCompositeLayout.marginBottom = 0;
        connectionCompositeLayout.marginHeight = 0;
        connectionCompositeLayout.marginWidth = 0;
        connectionComposite.setLayout(connectionCompositeLayout);
        connectionComposite.setLayoutData(WidgetFactory.createGridData());

        connectionInformationCombo = new Combo(connectionComposite, SWT.LEFT | SWT.READ_ONLY);
        // Fills the combo from the store's current list and selects the connection already saved
        // in the step meta.
        onConnectionInformationChanged(connectionInformationStore.getConnectionInformation());

        connectionInformationCombo.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                // Choosing the placeholder looks up "- please select -" in the store; if that
                // lookup returns null, onConnectionInformationSelected falls back to index 0.
                final int selectionIndex = connectionInformationCombo.getSelectionIndex();
                final String item = connectionInformationCombo.getItem(selectionIndex);
                final ConnectionInformation connectionInformation = connectionInformationStore.getConnectionInformation(item);
                onConnectionInformationSelected(connectionInformation);
            }
        });

        final Button configureConnectionButton = new Button(connectionComposite, SWT.LEFT | SWT.PUSH);
        configureConnectionButton.setText("Configure");
        configureConnectionButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                // The configuration dialog starts from the meta's current display string and
                // reports its pick back through onConnectionInformationSelected on this dialog.
                final ConnectionInformationDialog dialog =
                        new ConnectionInformationDialog(shell, SWT.DIALOG_TRIM | SWT.RESIZE, connectionInformationStore, getStepMeta()
                                .getConnectionInformationDisplayString());
                dialog.setConnectionInformationSelectionListener(AbstractServiceStepDialog.this);
                dialog.open();
            }
        });
    }

    protected abstract void addFields(Group propertiesGroup, int margin, int middle);

    @Override
    public void onConnectionInformationSelected(ConnectionInformation connectionInformation) {
        if (connectionInformation == null) {
            connectionInformationCombo.select(0);
        } else {
            int selectionIndex = connectionInformationCombo.getSelectionIndex();
            String item;
            // With nothing selected (index -1) the current item counts as an empty string, so any
            // connection leads to a lookup below.
            if (selectionIndex >= 0) {
                item = connectionInformationCombo.getItem(selectionIndex);
            } else {
                item = "";
            }

            final String value = connectionInformation.getDisplayString();
            if (!item.equals(value)) {
                // With items ["- please select -", "A", "B"] and connection "B", indexOf gives 2
                // and the combo selects it; a display string not in the combo gives -1 and leaves
                // the selection unchanged.
                final int connectionIndex = connectionInformationCombo.indexOf(value);
                if (connectionIndex >= 0) {
                    connectionInformationCombo.select(connectionIndex);
                }
            }
        }
    }

    @Override
    public final void ok() {
        int selectionIndex = connectionInformationCombo.getSelectionIndex();
        final ConnectionInformation connectionInformation;
        if (selectionIndex >= 0) {
            final String name = connectionInformationCombo.getItem(selectionIndex);
            connectionInformation = connectionInformationStore.getConnectionInformation(name);
        } else {
            connectionInformation = null;
        }
        // No selection and a name the store cannot resolve both end here; the warning does not
        // stop the save, so the meta gets null and ok2 still runs.
        if (connectionInformation == null) {
            showWarning("No connection selection, Data Quality services will not be available!");
        }
        getStepMeta().setConnectionInformation(connectionInformation);

        ok2();
    }

    protected abstract void ok2();

    @Override
    public void onConnectionInformationChanged(List<ConnectionInformation> connections) {
        // Read before the combo is cleared; since the meta's saved connection is restored, an
        // unsaved pick in the combo is lost on each store change.
        final ConnectionInformation selectedConnectionInformation = getStepMeta().getConnectionInformation();
        connectionInformationCombo.removeAll();
        connectionInformationCombo.add("- please select -");
        for (ConnectionInformation connectionInformation : connections) {
            connectionInformationCombo.add(connectionInformation.getDisplayString());
        }
        // removeAll also clears the selection, so this call either selects the placeholder or
        // finds the connection's display string among the new items.
        onConnectionInformationSelected(selectedConnectionInformation);
    }
}
