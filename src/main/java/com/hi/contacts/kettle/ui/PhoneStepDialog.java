/*
 * Builds the settings form for the phone step: a phone field, an optional country field and a
 * default country. addFields fills both field combos from the same list of incoming field names,
 * with an extra blank first entry only in the country field combo, and presets all three widgets
 * from the step meta. ok2 writes the three values back, warning when no phone field is chosen but
 * saving anyway.
 */
package com.hi.contacts.kettle.ui;

import com.hi.contacts.kettle.PhoneStepMetaInterface;
import com.hi.contacts.services.model.Country;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JOptionPane;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.pentaho.di.core.exception.KettleStepException;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepDialogInterface;

/**
 * Dialog that allows you to edit the settings of the PhoneStep plugin step.
 *
 */
public class PhoneStepDialog extends AbstractServiceStepDialog<PhoneStepMetaInterface> implements StepDialogInterface {

	private Combo phoneFieldCombo;
	/**
	 * Its first item is a blank entry, so the user can leave the country field unmapped.
	 */
	private Combo countryFieldCombo;
	private EnumCombo<Country> countryCombo;

	public PhoneStepDialog(Shell parent, Object baseStepMeta, TransMeta transMeta, String stepname) {
		super(parent, baseStepMeta, transMeta, stepname);
	}

	@Override
	protected String getStepDescription() {
		return "Do you know whether the number is a landline or mobile number and what the correct number of digits "
				+ "is to actually be able to reach someone? When using the DataSure Telephone service, you know that you are using correct "
				+ "telephone numbers. In addition, this data cleansing tool helps you to detect the number characteristics "
				+ "(mobile, country code, extension) and you can standardize the telephone numbers in the desired format.";
	}

	@Override
	protected void addFields(Group propertiesGroup, int margin, int middle) {
		Label fieldLabel = new Label(propertiesGroup, SWT.RIGHT);
		fieldLabel.setText("Phone field:");
		fieldLabel.setLayoutData(WidgetFactory.createGridData());

		phoneFieldCombo = WidgetFactory.createCombo(propertiesGroup);
		phoneFieldCombo.setToolTipText("The field to read the phone number from");

		Label countryFieldLabel = new Label(propertiesGroup, SWT.RIGHT);
		countryFieldLabel.setText("Country field:");
		countryFieldLabel.setLayoutData(WidgetFactory.createGridData());

		countryFieldCombo = WidgetFactory.createCombo(propertiesGroup);
		countryFieldCombo.setToolTipText("Optional field to read country name or ISO code from");
		// Added before the field names so the blank choice comes first in the list.
		countryFieldCombo.add(""); // optional select

		Label countryLabel = new Label(propertiesGroup, SWT.RIGHT);
		countryLabel.setText("Default country:");
		countryLabel.setLayoutData(WidgetFactory.createGridData());
		countryCombo = new EnumCombo<>(propertiesGroup, Country.class, true);
		countryCombo.setToolTipText("Default country to assume, in case no other country specified");

		// Preset from the stored default country, which ok2 writes back from this combo's value.
		countryCombo.setValue(getStepMeta().getDefaultCountry());

		// If the lookup fails, the stack trace is shown in an error dialog and the combos keep
		// only their initial items, so the country field combo still offers its blank entry.
		try {
			String[] fieldNames = getIncomingFieldNames();
			for (String fieldName : fieldNames) {
				phoneFieldCombo.add(fieldName);
				countryFieldCombo.add(fieldName);
			}
		} catch (KettleStepException e) {
			StringWriter stringWriter = new StringWriter();
			e.printStackTrace(new PrintWriter(stringWriter));
			JOptionPane.showMessageDialog(null, stringWriter.toString(), e.getMessage(), JOptionPane.ERROR_MESSAGE);
		}

		String fieldName = getStepMeta().getPhoneFieldName();
		if (fieldName != null) {
			phoneFieldCombo.setText(fieldName);
		}

		// A null stored name leaves the country field combo unselected, the same as choosing the
		// blank entry.
		String countryFieldName = getStepMeta().getCountryFieldName();
		if (countryFieldName != null) {
			countryFieldCombo.setText(countryFieldName);
		}
	}

	@Override
	protected void ok2() {
		String fieldName = phoneFieldCombo.getText();
		// A missing phone field only raises a warning; the empty name is still saved below.
		if (fieldName == null || fieldName.length() == 0) {
			showWarning("No field has been mapped as phone input");
		}

		// Stored as read, so choosing the blank entry saves an empty string as the country field
		// name.
		String countryFieldName = countryFieldCombo.getText();
		getStepMeta().setPhoneFieldName(fieldName);
		getStepMeta().setCountryFieldName(countryFieldName);
		getStepMeta().setDefaultCountry(countryCombo.getValue());
	}

}
