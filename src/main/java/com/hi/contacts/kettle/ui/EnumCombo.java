package com.hi.contacts.kettle.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eobjects.metamodel.util.HasName;

/**
 * Read-only combo over the constants of an enum, in declaration order. A constant is shown by its
 * getName() when the enum is a HasName, otherwise by its name(). With allowEmpty a blank first
 * entry stands for null.
 */
public class EnumCombo<E extends Enum<?>> extends Composite {

    private final Combo _combo;
    private final E[] _values;
    private final boolean _allowEmpty;

    public EnumCombo(Composite parent, Class<E> enumClass, boolean allowEmpty) {
        super(parent, SWT.NONE);
        _values = enumClass.getEnumConstants();
        _allowEmpty = allowEmpty;
        setLayout(new FillLayout());
        setLayoutData(WidgetFactory.createGridData());

        _combo = new Combo(this, SWT.READ_ONLY);
        if (allowEmpty) {
            _combo.add("");
        }
        for (E value : _values) {
            _combo.add(getDisplayName(value));
        }
    }

    private String getDisplayName(E value) {
        if (value instanceof HasName) {
            return ((HasName) value).getName();
        }
        return value.name();
    }

    /**
     * Null selects the blank entry, or nothing when there is none.
     */
    public void setValue(E value) {
        if (value == null) {
            if (_allowEmpty) {
                _combo.select(0);
            } else {
                _combo.deselectAll();
            }
            return;
        }
        _combo.select(_allowEmpty ? value.ordinal() + 1 : value.ordinal());
    }

    /**
     * Null when nothing or the blank entry is selected.
     */
    public E getValue() {
        int index = _combo.getSelectionIndex();
        if (_allowEmpty) {
            index--;
        }
        if (index < 0) {
            return null;
        }
        return _values[index];
    }

    public void addModifyListener(ModifyListener listener) {
        _combo.addModifyListener(listener);
    }

    @Override
    public void setToolTipText(String text) {
        super.setToolTipText(text);
        _combo.setToolTipText(text);
    }
}
