/*
 * Builds the settings form for the name step, which maps several incoming fields to name parts
 * rather than a single field. addFields fetches the incoming field names and places a
 * StructuredInputSelectionWidget inside a vertically scrolling area, preset with the stored field
 * names and their name part types; it also adds a suggestion-handling combo. ok2 copies the
 * selected columns, their types and the suggestion handling back into the step meta. The warnings
 * ok2 raises for an empty or duplicated mapping do not stop it from saving.
 */
package com.hi.contacts.kettle.ui;

import com.hi.contacts.kettle.NameStepMeta;
import com.hi.contacts.kettle.model.SuggestionHandling;
import com.hi.contacts.services.model.NamePart;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import javax.swing.JOptionPane;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.pentaho.di.core.exception.KettleStepException;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepDialogInterface;

/**
 * Dialog that allows you to edit the settings of the Name plugin step.
 *
 */
public class NameStepDialog extends AbstractServiceStepDialog<NameStepMeta> implements StepDialogInterface {

	/**
	 * Preset from the stored suggestion handling and written back unchanged in ok2.
	 */
	private EnumCombo<SuggestionHandling> suggestionHandlingCombo;
	/**
	 * Holds the field-to-name-part mapping; ok2 reads the selected columns and their types from it
	 * as two separate lists.
	 */
	private StructuredInputSelectionWidget<NamePart> structuredInputSelection;

	public NameStepDialog(Shell parent, Object baseStepMeta, TransMeta transMeta, String stepname) {
		super(parent, baseStepMeta, transMeta, stepname);
	}

	@Override
	protected String getStepDescription() {
		return "Get suggestions for the right spelling. Validate whether names exist and which spelling variation is most prevalent. "
				+ "Determine the gender of a person on the basis of his or her name. These are some examples of things that a human "
				+ "being could do when presented with a name. The DataSure Name service has all of these and many more data cleansing functions. "
				+ "Think about phoney names like Mickey Mouse and James Bond, which in themselves consist of elements that are valid name parts.";
	}

	@Override
	protected void addFields(Group propertiesGroup, int margin, int middle) {
		Label fieldLabel = new Label(propertiesGroup, SWT.RIGHT);
		fieldLabel.setText("Name fields:");
		fieldLabel.setLayoutData(WidgetFactory.createGridData());

		// get the fields
		String[] incomingFieldNames = new String[0];
		// If the lookup fails, the error is shown in a Swing dialog and the widget gets no field
		// names.
		try {
			incomingFieldNames = getIncomingFieldNames();
		} catch (KettleStepException e) {
			StringWriter stringWriter = new StringWriter();
			e.printStackTrace(new PrintWriter(stringWriter));
			JOptionPane.showMessageDialog(null, stringWriter.toString(), e.getMessage(), JOptionPane.ERROR_MESSAGE);
		}

		// add scrolledcomposite
		ScrolledComposite scrolledComposite = new ScrolledComposite(propertiesGroup, SWT.V_SCROLL | SWT.BORDER);
		// Fills the grid cell in both directions, while the 140-pixel height hint limits its
		// preferred height, so a long field list scrolls instead of making the dialog taller.
		GridData scrollLayoutData = new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1);
		scrollLayoutData.heightHint = 140;
		scrolledComposite.setLayoutData(scrollLayoutData);

		// get the selected settings
		List<String> selectedNameFields = getStepMeta().getNameFieldNames();
		// Names and types come from the meta as two separate lists and go to the widget together,
		// just as ok2 later writes them back as two lists.
		List<NamePart> selectedNameFieldTypes = getStepMeta().getNameFieldTypes();

		// add a structured input selection widget to the scrolled composite
		structuredInputSelection = new StructuredInputSelectionWidget<NamePart>(scrolledComposite, NamePart.class,
				NamePart.Representation, incomingFieldNames);
		structuredInputSelection.setToolTipText("The fields to read name elements from");
		structuredInputSelection.setSelection(selectedNameFields, selectedNameFieldTypes);

		// make it fit the scrolled composite
		scrolledComposite.setContent(structuredInputSelection);
		scrolledComposite.setAlwaysShowScrollBars(true);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		// With expansion on and the minimum size set to the widget's preferred size, the content
		// fills the viewport width, and the vertical scrollbar scrolls once the viewport is
		// shorter than that size.
		scrolledComposite.setMinSize(structuredInputSelection.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		// suggestion handling
		Label suggestionHandlingLabel = new Label(propertiesGroup, SWT.RIGHT);
		suggestionHandlingLabel.setText("Suggestion Handling:");
		suggestionHandlingLabel.setLayoutData(WidgetFactory.createGridData());
		suggestionHandlingCombo = new EnumCombo<>(propertiesGroup, SuggestionHandling.class, false);
		suggestionHandlingCombo.setToolTipText("How to handle suggestions");

		suggestionHandlingCombo.setValue(getStepMeta().getSuggestionHandling());
	}

	@Override
	protected void ok2() {
		// name type fields
		List<String> selectedColumns = structuredInputSelection.getSelectedColumns();
		// The uniqueness check runs only when at least one column is selected, so an empty mapping
		// shows one warning, not two.
		if (selectedColumns.isEmpty()) {
			showWarning("No fields have been mapped as name input!");
		} else {
			// perform a check to see if all entries have been set to a unique
			// value:
			if (!structuredInputSelection.isColumnTypesUnique()) {
				showWarning("Multiple fields have been mapped to the same name part!");
			}
		}
		// Saved whatever the warnings say, so the meta can end up with an empty list or with
		// several fields mapped to the same name part.
		getStepMeta().setNameFieldNames(selectedColumns);
		getStepMeta().setNameFieldTypes(structuredInputSelection.getSelectedColumnTypes());

		getStepMeta().setSuggestionHandling(suggestionHandlingCombo.getValue());
	}

}
