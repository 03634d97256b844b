package com.hi.contacts.services.model;

import java.util.Map;

/**
 * One way the name service split a name, with the messages for that suggestion.
 */
public class NameSuggestion {

    private final Map<NamePart, String> _values;
    private final StatusMessages _statusMessages;

    public NameSuggestion(Map<NamePart, String> values, StatusMessages messages) {
        _values = values;
        _statusMessages = messages;
    }

    public Map<NamePart, String> getValues() {
        return _values;
    }

    /**
     * Always the same object, so messages added to it stay.
     */
    public StatusMessages getStatusMessages() {
        return _statusMessages;
    }
}
