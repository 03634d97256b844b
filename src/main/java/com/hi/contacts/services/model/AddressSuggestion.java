package com.hi.contacts.services.model;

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
        this(new EnumMap<AddressPart, String>(AddressPart.class), new StatusMessages());
    }

    public AddressSuggestion(Map<AddressPart, String> values, StatusMessages messages) {
        _values = values;
        _statusMessages = messages;
    }

    public Map<AddressPart, String> getValues() {
        return _values;
    }

    /**
     * Always the same object, so messages added to it stay.
     */
    public StatusMessages getStatusMessages() {
        return _statusMessages;
    }
}
