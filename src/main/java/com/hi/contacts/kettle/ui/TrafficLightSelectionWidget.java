/*
 * Shows one checkbox per TrafficLight constant in a single bordered column and converts between a
 * set of traffic lights and the ticked boxes.
 */
package com.hi.contacts.kettle.ui;

import com.hi.contacts.services.model.TrafficLight;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class TrafficLightSelectionWidget extends Composite {

	// The checkbox for each traffic light to fill and read from
	private final Map<TrafficLight, Button> trafficLightMap = new HashMap<TrafficLight, Button>();

	public TrafficLightSelectionWidget(Composite composite) {
		super(composite, SWT.BORDER);

		buildWidget();
	}

	private void buildWidget() {
		GridLayout gridLayout = new GridLayout(1, true);
		setLayout(gridLayout);

		// Every constant gets a map entry, so setSelection finds a checkbox for any TrafficLight
		// it is given.
		for (TrafficLight trafficLight : TrafficLight.values()) {
			final Button checkbox = new Button(this, SWT.CHECK);
			trafficLightMap.put(trafficLight, checkbox);

			checkbox.setText(trafficLight.getName());
			checkbox.setLayoutData(WidgetFactory.createGridData());
		}
	}

	/**
	 * Only ticks the given lights and never unticks the others. A null set leaves every box as it
	 * is.
	 */
	public void setSelection(Set<TrafficLight> selection) {
		if (selection != null) {
			for (TrafficLight trafficLight: selection) {
				final Button checkBox = trafficLightMap.get(trafficLight);
				checkBox.setSelection(true);
			}
		}
	}

	/**
	 * Builds a new set on each call from the boxes that are ticked right now, so an empty set
	 * means nothing is ticked.
	 */
	public Set<TrafficLight> getSelection() {
		final Set<TrafficLight> selection = new HashSet<>();
		for (TrafficLight trafficLight : trafficLightMap.keySet()) {
			final Button checkBox = trafficLightMap.get(trafficLight);
			if (checkBox.getSelection()) {
				selection.add(trafficLight);
			}

		}
		return selection;
	}

}
