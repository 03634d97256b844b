/*
 * Step dialog that lets the user pick the incoming field holding the traffic light and the traffic
 * lights whose rows pass the filter. addConfigurationFields builds both controls and offers as
 * choices only incoming fields whose name contains the traffic-light phrase. It then loads the
 * saved field name and selection from the step meta. ok copies the two controls back into the step
 * meta.
 */
package com.hi.contacts.kettle.ui;

import com.hi.contacts.kettle.TrafficLightFilterStepMeta;
import com.hi.contacts.services.model.TrafficLight;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.pentaho.di.core.exception.KettleStepException;
import org.pentaho.di.trans.TransMeta;

public class TrafficLightFilterStepDialog extends AbstractStepDialog<TrafficLightFilterStepMeta> {

	private Combo trafficLightFieldCombo;
	private TrafficLightSelectionWidget trafficLightSelectionWidget;

	public TrafficLightFilterStepDialog(Shell shell, Object baseStepMeta, TransMeta transMeta, String stepname) {
		super(shell, baseStepMeta, transMeta, stepname);
	}

	@Override
	protected void addConfigurationFields(Group propertiesGroup, int margin, int middle) {
		// TrafficLight Field
		final Label fieldLabel = new Label(propertiesGroup, SWT.RIGHT);
		fieldLabel.setText("Traffic light field:");
		fieldLabel.setLayoutData(WidgetFactory.createGridData());
		trafficLightFieldCombo = WidgetFactory.createCombo(propertiesGroup);
		trafficLightFieldCombo.setToolTipText("The field to read the traffic light from");

		Label trafficLightLabel = new Label(propertiesGroup, SWT.RIGHT);
		trafficLightLabel.setText("Traffic light selection:");
		trafficLightLabel.setLayoutData(WidgetFactory.createGridData());
		trafficLightSelectionWidget = new TrafficLightSelectionWidget(propertiesGroup);
		trafficLightSelectionWidget.setToolTipText("Select the traffic lights for which rows pass through the filter");
		trafficLightSelectionWidget.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false));

		// If reading the incoming fields fails, the stack trace is shown in a Swing error dialog
		// and the combo gets no choices. The saved values below are still loaded.
		try {
			final List<String> trafficLightFieldNames = getTrafficLigthFields();
			for (String fieldName: trafficLightFieldNames) {
				trafficLightFieldCombo.add(fieldName);
			}
		} catch (KettleStepException e) {
			final StringWriter stringWriter = new StringWriter();
			e.printStackTrace(new PrintWriter(stringWriter));
			JOptionPane.showMessageDialog(null, stringWriter.toString(), e.getMessage(), JOptionPane.ERROR_MESSAGE);
		}

		// The saved name is set even when it is not among the offered choices, while a null name
		// leaves the combo as it is.
		final String fieldName = getStepMeta().getTrafficLightFieldName();
		if (fieldName != null) {
			trafficLightFieldCombo.setText(fieldName);
		}
		Set<TrafficLight> trafficLightSelection = getStepMeta().getTrafficLightSelection();
		trafficLightSelectionWidget.setSelection(trafficLightSelection);
	}
	
	private List<String> getTrafficLigthFields() throws KettleStepException {
		final String[] fieldNames = getIncomingFieldNames();
		List<String> trafficLightFieldNames = new ArrayList<>();
		for (String fieldName: fieldNames) {
			// Case-insensitive match on the phrase with a space: "Traffic Light Status" becomes
			// "traffic light status" and is kept, while "TrafficLight" becomes "trafficlight" and
			// is dropped.
			if (fieldName.toLowerCase().contains("traffic light")) {
				trafficLightFieldNames.add(fieldName);
			}
		}
		return trafficLightFieldNames;
	}

	@Override
	public void ok() {
		// Stores the combo text as it is, which is an empty string when nothing was chosen.
		getStepMeta().setTrafficLightFieldName(trafficLightFieldCombo.getText());
		getStepMeta().setTrafficLightSelection(trafficLightSelectionWidget.getSelection());
	}

}
