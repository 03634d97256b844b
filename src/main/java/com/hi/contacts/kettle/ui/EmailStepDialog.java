/*
 * Builds the settings form for the email step and writes the user's choices back to the step meta.
 * addFields creates an email field combo, filled from the incoming field names, and a
 * suggestion-handling enum combo; both are preset from the step meta. ok2 reads the same two
 * widgets and stores their values on that meta object, so addFields must have created them before
 * ok2 runs.
 */
package com.hi.contacts.kettle.ui;

import com.hi.contacts.kettle.EmailStepMeta;
import com.hi.contacts.kettle.model.SuggestionHandling;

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
 * Dialog that allows you to edit the settings of the Email Address plugin step.
 *
 */
public class EmailStepDialog extends AbstractServiceStepDialog<EmailStepMeta> implements StepDialogInterface {

	/**
	 * Lists the incoming field names, and its current text is what ok2 stores as the email field
	 * name.
	 */
	private Combo emailFieldCombo;
	/**
	 * Preset from the stored suggestion handling, and read back unchanged in ok2.
	 */
	private EnumCombo<SuggestionHandling> suggestionHandlingCombo;

	public EmailStepDialog(Shell parent, Object baseStepMeta, TransMeta transMeta, String stepname) {
		super(parent, baseStepMeta, transMeta, stepname);
	}

	@Override
	protected String getStepDescription() {
		// Fixed help text for the step, returned on every call.
		return "Everyone knows that an email address should contain an @ and a top-level domain. But checking "
				+ "if the domain is actually live is another thing. And it is still no guarantee that the intended "
				+ "recipient receives your mail. Although geemail.com is a valid domain and accepts emails, the probability "
				+ "that you should have sent your mail to gmail.com, is a lot higher. Based on human reasoning, an email "
				+ "validation and suggestion function was developed, that takes into account how often domains are used "
				+ "and what frequent spelling mistakes are made. Tests show that 60% of misspelled domain names can automatically be resolved this way.";

	}

	@Override
	protected void addFields(Group propertiesGroup, int margin, int middle) {
		Label fieldLabel = new Label(propertiesGroup, SWT.RIGHT);
		fieldLabel.setLayoutData(WidgetFactory.createGridData());
		fieldLabel.setText("Email field:");

		emailFieldCombo = WidgetFactory.createCombo(propertiesGroup);
		emailFieldCombo.setToolTipText("The field to read the email from");

		// suggestion handling
		Label suggestionHandlingLabel = new Label(propertiesGroup, SWT.RIGHT);
		suggestionHandlingLabel.setText("Suggestion Handling:");
		suggestionHandlingLabel.setLayoutData(WidgetFactory.createGridData());
		suggestionHandlingCombo = new EnumCombo<>(propertiesGroup, SuggestionHandling.class, false);
		suggestionHandlingCombo.setToolTipText("How to handle suggestions");
		suggestionHandlingCombo.setValue(getStepMeta().getSuggestionHandling());

		// If the field lookup fails, the stack trace is shown in an error dialog and the combo
		// keeps no items, but the stored field name below is still applied as its text.
		try {
			String[] fieldNames = getIncomingFieldNames();
			for (String fieldName : fieldNames) {
				emailFieldCombo.add(fieldName);
			}
		} catch (KettleStepException e) {
			StringWriter stringWriter = new StringWriter();
			e.printStackTrace(new PrintWriter(stringWriter));
			JOptionPane.showMessageDialog(null, stringWriter.toString(), e.getMessage(), JOptionPane.ERROR_MESSAGE);
		}

		// Applied after the items are added, so a stored name shows even when it is no longer
		// among the incoming fields; a null name leaves the combo blank.
		String emailFieldName = getStepMeta().getEmailFieldName();
		if (emailFieldName != null) {
			emailFieldCombo.setText(emailFieldName);
		}

	}

	@Override
	protected void ok2() {
		String fieldName = emailFieldCombo.getText();
		// An empty selection only raises a warning: the empty name is still stored below, so the
		// dialog can be confirmed with no email field mapped.
		if (fieldName == null || fieldName.length() == 0) {
			showWarning("No field has been mapped as email input");
		}

		getStepMeta().setEmailFieldName(fieldName);

		getStepMeta().setSuggestionHandling(suggestionHandlingCombo.getValue());
	}

}
