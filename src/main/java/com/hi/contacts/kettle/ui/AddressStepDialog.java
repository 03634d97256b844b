/*
 * Builds the address step's settings: a scrollable mapping of incoming fields to address parts, a
 * default country, a suggestion handling choice and an output mapping choice whose field names are
 * previewed in a label below it. Each widget is loaded from the step meta when the base dialog
 * calls addFields, before it adds its connection row. On OK the base class saves the connection
 * first and then calls ok2, which writes these settings back to the meta.
 */
package com.hi.contacts.kettle.ui;

import com.hi.contacts.kettle.AddressStepMeta;
import com.hi.contacts.kettle.model.SuggestionHandling;
import com.hi.contacts.services.model.AddressMappingChoice;
import com.hi.contacts.services.model.AddressPart;
import com.hi.contacts.services.model.Country;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import javax.swing.JOptionPane;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.pentaho.di.core.exception.KettleStepException;
import org.pentaho.di.trans.TransMeta;

public class AddressStepDialog extends AbstractServiceStepDialog<AddressStepMeta> {

    private EnumCombo<Country> countryCombo;
    /**
     * Holds pairs of incoming field name and address part; ok2 reads them back as two lists, names
     * and types.
     */
    private StructuredInputSelectionWidget<AddressPart> structuredInputSelection;
    private EnumCombo<AddressMappingChoice> mappingCombo;
    private EnumCombo<SuggestionHandling> suggestionHandlingCombo;

    public AddressStepDialog(Shell parent, Object baseStepMeta, TransMeta transMeta, String stepname) {
        super(parent, baseStepMeta, transMeta, stepname);
    }

    @Override
    protected String getStepDescription() {
        return "Understand the proper format of an address for a specific country. When using the EasyDQ Address service, your incomplete or incorrect addresses will be automatically corrected and suggestions will be provided for those addresses that contain too little information to automatically correct them.";
    }

    @Override
    protected void addFields(Group propertiesGroup, final int margin, final int middle) {
        final Label fieldLabel = new Label(propertiesGroup, SWT.RIGHT);
        fieldLabel.setText("Address fields:");
        fieldLabel.setLayoutData(WidgetFactory.createGridData());

        String[] incomingFieldNames = new String[0];
        // On failure the error is shown in a Swing dialog and the widget gets no field names.
        // The rest of the dialog is still built.
        try {
            incomingFieldNames = getIncomingFieldNames();
        } catch (KettleStepException e) {
            StringWriter stringWriter = new StringWriter();
            e.printStackTrace(new PrintWriter(stringWriter));
            JOptionPane.showMessageDialog(null, stringWriter.toString(), e.getMessage(), JOptionPane.ERROR_MESSAGE);
        }

        // The mapping list sits in a bordered, vertically scrolling box so a long list of fields
        // does not stretch the dialog.
        ScrolledComposite scrolledComposite = new ScrolledComposite(propertiesGroup, SWT.BORDER | SWT.V_SCROLL);

        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        // 160 pixels is the box's preferred height; the grid data still lets the row fill and grab
        // extra space in both directions.
        gridData.heightHint = 160;
        scrolledComposite.setLayoutData(gridData);

        List<String> selectedAddressFields = getStepMeta().getAddressFieldNames();
        List<AddressPart> selectedAddressFieldTypes = getStepMeta().getAddressFieldTypes();
        // The widget is a child of the scrolled composite and offers the incoming field names
        // fetched above, none if that lookup failed.
        structuredInputSelection =
                new StructuredInputSelectionWidget<>(scrolledComposite, AddressPart.class, AddressPart.FORMATTED_ADDRESS_LINE_1,
                        incomingFieldNames);
        structuredInputSelection.setToolTipText("The fields to read name elements from");
        // Names and types come from the meta as two lists, saved together in ok2 and restored
        // together here.
        structuredInputSelection.setSelection(selectedAddressFields, selectedAddressFieldTypes);

        scrolledComposite.setContent(structuredInputSelection);
        scrolledComposite.setAlwaysShowScrollBars(true);
        scrolledComposite.setExpandHorizontal(true);
        scrolledComposite.setExpandVertical(true);
        // With both expand flags on, the content fills the visible area and scrolling is needed
        // only when the box is shorter than the widget's natural height, given here as the minimum
        // size.
        scrolledComposite.setMinSize(structuredInputSelection.computeSize(SWT.DEFAULT, SWT.DEFAULT));

        Label countryLabel = new Label(propertiesGroup, SWT.RIGHT);
        countryLabel.setText("Default country:");
        countryLabel.setLayoutData(WidgetFactory.createGridData());
        countryCombo = new EnumCombo<>(propertiesGroup, Country.class, true);
        countryCombo.setToolTipText("Default country to assume, in case no other country specified");
        // Each combo starts at the value already stored in the step meta; ok2 writes the same
        // values back.
        countryCombo.setValue(getStepMeta().getDefaultCountry());

        Label suggestionHandlingLabel = new Label(propertiesGroup, SWT.RIGHT);
        suggestionHandlingLabel.setText("Suggestion Handling:");
        suggestionHandlingLabel.setLayoutData(WidgetFactory.createGridData());
        suggestionHandlingCombo = new EnumCombo<>(propertiesGroup, SuggestionHandling.class, false);
        suggestionHandlingCombo.setToolTipText("How to handle suggestions");
        suggestionHandlingCombo.setValue(getStepMeta().getSuggestionHandling());

        Label mappingFieldLabel = new Label(propertiesGroup, SWT.RIGHT);
        mappingFieldLabel.setText("Mapping:");
        mappingFieldLabel.setLayoutData(WidgetFactory.createGridData());
        final Composite mappingComposite = new Composite(propertiesGroup, SWT.NONE);
        mappingComposite.setLayoutData(WidgetFactory.createGridData());
        // One column stacks the mapping combo above its preview label; zero spacing and margins
        // keep the pair aligned with single widgets in other rows.
        final GridLayout mappingCompositeLayout = new GridLayout(1, false);
        mappingCompositeLayout.horizontalSpacing = 0;
        mappingCompositeLayout.verticalSpacing = 0;
        mappingCompositeLayout.marginHeight = 0;
        mappingCompositeLayout.marginWidth = 0;
        mappingCompositeLayout.marginLeft = 0;
        mappingCompositeLayout.marginTop = 0;
        mappingCompositeLayout.marginBottom = 0;
        mappingCompositeLayout.marginRight = 0;
        mappingComposite.setLayout(mappingCompositeLayout);
        mappingCombo = new EnumCombo<>(mappingComposite, AddressMappingChoice.class, false);
        mappingCombo.setLayoutData(WidgetFactory.createGridData());
        final Label mappingLabel = new Label(mappingComposite, SWT.LEFT | SWT.WRAP);
        GridData mappingLabelData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // A fixed wrap width of 290 makes a long field list break onto new lines instead of
        // widening the dialog.
        mappingLabelData.widthHint = 290;
        mappingLabel.setLayoutData(mappingLabelData);
        // An SWT Color holds a system resource that its creator must free, so it is disposed
        // together with the label that uses it.
        final Color mappingLabelColor = new Color(getParent().getDisplay(), 50, 50, 50);
        mappingLabel.setForeground(mappingLabelColor);
        mappingLabel.addDisposeListener(new DisposeListener() {
            @Override
            public void widgetDisposed(DisposeEvent event) {
                mappingLabelColor.dispose();
            }
        });
        mappingCombo.setToolTipText("Mapping of address parts to output fields");
        mappingCombo.setValue(getStepMeta().getMappingChoise());
        // Each change of mapping choice rewrites the preview with that mapping's output field
        // names.
        mappingCombo.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent event) {
                mappingLabel.setText(getMappingLabelText());
                // The wrapping label can change height with new text, so the dialog is laid out
                // again.
                shell.layout(true, true);
            }
        });
        // Fills the preview for the restored value so the label has text when the dialog opens,
        // whether or not setValue fired the listener.
        mappingLabel.setText(getMappingLabelText());
    }

    /**
     * Takes at most seven of the chosen mapping's field names, comma-separated, then "..." when
     * more exist. For example, nine names a to i give "Output fields: a, b, c, d, e, f, g..." with
     * no separator before the dots; no names give just "Output fields: ".
     */
    private String getMappingLabelText() {
        final int maxFields = 7;
        String[] fieldNames = mappingCombo.getValue().getAddressMapping().getFieldNames();
        final StringBuilder message = new StringBuilder("Output fields: ");
        for (int i = 0; i < fieldNames.length && i < maxFields; i++) {
            if (i != 0) {
                message.append(", ");
            }
            message.append(fieldNames[i]);
        }
        if (fieldNames.length > maxFields) {
            message.append("...");
        }
        return message.toString();
    }

    @Override
    protected void ok2() {
        List<String> selectedColumns = structuredInputSelection.getSelectedColumns();
        // Both checks only warn: the selection is saved even when it is empty or maps several
        // fields to one address part.
        if (selectedColumns.isEmpty()) {
            showWarning("No fields have been mapped as address input!");
        } else if (!structuredInputSelection.isColumnTypesUnique()) {
            showWarning("Multiple fields have been mapped to the same address part!");
        }
        getStepMeta().setAddressFieldNames(selectedColumns);
        getStepMeta().setAddressFieldTypes(structuredInputSelection.getSelectedColumnTypes());

        getStepMeta().setDefaultCountry(countryCombo.getValue());
        getStepMeta().setMappingChoice(mappingCombo.getValue());
        getStepMeta().setSuggestionHandling(suggestionHandlingCombo.getValue());
    }
}
