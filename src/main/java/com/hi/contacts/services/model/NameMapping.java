package com.hi.contacts.services.model;

import java.util.Map;

/**
 * Which name parts a step writes to its output, and in which order.
 */
public enum NameMapping {

    FULL(NamePart.Title, NamePart.Initials, NamePart.GivenName, NamePart.Infix, NamePart.FamilyName,
            NamePart.Suffix, NamePart.Gender);

    private final NamePart[] _parts;

    private NameMapping(NamePart... parts) {
        _parts = parts;
    }

    /**
     * The readable names of the parts, used as output field names.
     */
    public String[] getFieldNames() {
        final String[] fieldNames = new String[_parts.length];
        for (int i = 0; i < _parts.length; i++) {
            fieldNames[i] = _parts[i].getName();
        }
        return fieldNames;
    }

    /**
     * The values of the parts in field order; null for a part that is absent.
     */
    public String[] map(Map<NamePart, String> values) {
        final String[] result = new String[_parts.length];
        for (int i = 0; i < _parts.length; i++) {
            result[i] = values.get(_parts[i]);
        }
        return result;
    }
}
