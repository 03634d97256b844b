/*
 * Lets a user tick incoming columns and pick an enum type for each ticked one. Construction builds
 * one checkbox and one EnumCombo per field name in a two-column grid. Each combo is shown only
 * while its checkbox is ticked. _fieldMap finds the checkbox for a field name, and _fieldTypeMap
 * finds the combo for a checkbox. setSelection restores a saved state through both maps, while the
 * getters and isColumnTypesUnique read the ticked checkboxes back through _fieldTypeMap.
 */
package com.hi.contacts.kettle.ui;

import com.hi.contacts.util.StructuredInputHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A reusable SWT-widget for selecting incoming columns and use cases.
 * 
 * There is a basic validation that each column has an unique type.
 */
public class StructuredInputSelectionWidget<E extends Enum<?>> extends Composite {
    private static final Logger logger = LoggerFactory.getLogger(StructuredInputSelectionWidget.class);
    /**
     * Keyed by field name, so a repeated name in the incoming array replaces the earlier checkbox
     * here, though both checkboxes stay in _fieldTypeMap.
     */
    private final Map<String, Button> _fieldMap;
    private final Map<Button, EnumCombo<E>> _fieldTypeMap;
    private final String[] _fieldNames;
    private final E _defaultValue;
    private final Class<E> _enumClass;

    public StructuredInputSelectionWidget(Composite composite, Class<E> enumClass, E defaultValue,
            String[] incomingFieldNames) {
        super(composite, SWT.NONE);
        _enumClass = enumClass;
        _fieldNames = incomingFieldNames;
        _defaultValue = defaultValue;
        _fieldMap = new HashMap<String, Button>();
        _fieldTypeMap = new HashMap<Button, EnumCombo<E>>();

        buildWidget();
    }

    /**
     * Returns false at the first type seen twice, so ticked types [A, B, A] fail on the third
     * entry. No ticked columns gives true.
     */
    public boolean isColumnTypesUnique() {
        final Set<E> set = new HashSet<E>();
        List<E> selectedColumnTypes = getSelectedColumnTypes();
        for (E e : selectedColumnTypes) {
            if (set.contains(e)) {
                return false;
            }
            set.add(e);
        }
        return true;
    }

    private void buildWidget() {
        GridLayout gridLayout = new GridLayout(2, false);
        gridLayout.makeColumnsEqualWidth = false;
        setLayout(gridLayout);

        for (int i = 0; i < _fieldNames.length; i++) {
            final String fieldName = _fieldNames[i];
            final Button checkbox = new Button(this, SWT.CHECK);

            final EnumCombo<E> enumCombo = new EnumCombo<E>(this, _enumClass, false);
            // Each combo starts at the value the helper computes from the field name, the enum
            // class and the default value.
            final E initialKnowledgeType = StructuredInputHelper.findInitialKnowledgeType(fieldName, _enumClass,
                    _defaultValue);
            enumCombo.setValue(initialKnowledgeType);
            _fieldMap.put(fieldName, checkbox);
            _fieldTypeMap.put(checkbox, enumCombo);

            checkbox.setText(fieldName);
            checkbox.setLayoutData(WidgetFactory.createGridData());

            checkbox.addListener(SWT.Selection, new Listener() {
                @Override
                public void handleEvent(Event event) {
                    enumCombo.setVisible(checkbox.getSelection());
                }
            });

            // A new checkbox starts unticked, so this hides the combo until the user or
            // setSelection ticks the box.
            enumCombo.setVisible(checkbox.getSelection());
        }
    }

    public void setSelection(List<String> fields, List<E> fieldTypes) {
        if (fields == null || fieldTypes == null) {
            return;
        }

        // The two lists are read in parallel by index, so fieldTypes must hold at least as many
        // entries as fields. This only adds ticks: columns that are already ticked but not listed
        // stay ticked.
        for (int i = 0; i < fields.size(); i++) {
            String field = fields.get(i);
            E fieldType = fieldTypes.get(i);

            Button checkBox = _fieldMap.get(field);
            if (checkBox == null) {
                logger.warn("Could not set selection for unexisting field: {} -> {}", field, fieldType);
                continue;
            }
            checkBox.setSelection(true);

            EnumCombo<E> enumCombo = _fieldTypeMap.get(checkBox);
            enumCombo.setValue(fieldType);
            enumCombo.setVisible(true);
        }
    }

    public List<String> getSelectedColumns() {
        List<String> selectedColumns = new ArrayList<String>();
        // The order follows the map's key iteration, not the order of the incoming field names.
        for (Button checkBox : _fieldTypeMap.keySet()) {
            if (checkBox.getSelection()) {
                selectedColumns.add(checkBox.getText());
            }
        }
        return selectedColumns;
    }

    public List<E> getSelectedColumnTypes() {
        List<E> selectedColumnTypes = new ArrayList<E>();
        for (Button checkbox : _fieldTypeMap.keySet()) {
            if (checkbox.getSelection()) {
                EnumCombo<E> enumValue = _fieldTypeMap.get(checkbox);
                if (enumValue != null) {
                    selectedColumnTypes.add(enumValue.getValue());
                }
            }
        }
        return selectedColumnTypes;
    }

}
