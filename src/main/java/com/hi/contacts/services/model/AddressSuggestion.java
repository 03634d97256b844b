package com.hi.contacts.services.model;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * One address the address service proposes, with the messages for that suggestion.
 */
public class AddressSuggestion {

    private final Map<AddressPart, String> _values;
    private final StatusMessages _statusMessages;

    /**
     * No values and no messages.
     */
    public AddressSuggestion() {
        this(null, null);
    }

    /**
     * Null values give no parts; null messages give empty messages.
     */
    public AddressSuggestion(Map<AddressPart, String> values, StatusMessages messages) {
        _values = new EnumMap<AddressPart, String>(AddressPart.class);
        if (values != null) {
            _values.putAll(values);
        }
        _statusMessages = messages == null ? new StatusMessages() : messages;
    }

    /**
     * Read-only.
     */
    public Map<AddressPart, String> getValues() {
        return Collections.unmodifiableMap(_values);
    }

    /**
     * Never null; always the same object, so messages added to it stay.
     */
    public StatusMessages getStatusMessages() {
        return _statusMessages;
    }
}
