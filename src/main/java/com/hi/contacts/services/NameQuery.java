package com.hi.contacts.services;

import com.hi.contacts.services.model.NamePart;

import java.util.Map;

/**
 * A name to validate, as the values of its parts (a null value means the part is not given).
 */
public class NameQuery {

    private final Map<NamePart, String> _values;

    public NameQuery(Map<NamePart, String> values) {
        _values = values;
    }

    public Map<NamePart, String> getValues() {
        return _values;
    }
}
