package com.hi.contacts.services.model;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * One way the name service split a name, with the messages for that suggestion.
 */
public class NameSuggestion {

    private final Map<NamePart, String> _values;
    private final StatusMessages _statusMessages;

    /**
     * Null values give no parts; null messages give empty messages.
     */
    public NameSuggestion(Map<NamePart, String> values, StatusMessages messages) {
        _values = new EnumMap<NamePart, String>(NamePart.class);
        if (values != null) {
            _values.putAll(values);
        }
        _statusMessages = messages == null ? new StatusMessages() : messages;
    }

    /**
     * Read-only.
     */
    public Map<NamePart, String> getValues() {
        return Collections.unmodifiableMap(_values);
    }

    /**
     * Never null; always the same object, so messages added to it stay.
     */
    public StatusMessages getStatusMessages() {
        return _statusMessages;
    }
}
