package com.hi.contacts.services.model;

import java.util.Map;

/**
 * Which address parts a step writes to its output, and in which order.
 */
public class AddressMapping {

    private final AddressPart[] _parts;

    public AddressMapping(AddressPart... parts) {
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
    public String[] map(Map<AddressPart, String> values) {
        final String[] result = new String[_parts.length];
        for (int i = 0; i < _parts.length; i++) {
            result[i] = values.get(_parts[i]);
        }
        return result;
    }
}
