package com.hi.contacts.services;

import com.hi.contacts.services.model.AddressPart;
import com.hi.contacts.services.model.Country;

import java.util.List;

/**
 * An address to validate: the input values, the address part of each value (paired by position;
 * null when never configured) and the country to assume when the address names none.
 */
public class AddressQuery {

    private final List<String> _values;
    private final List<AddressPart> _types;
    private final Country _defaultCountry;

    public AddressQuery(List<String> values, List<AddressPart> types, Country defaultCountry) {
        _values = values;
        _types = types;
        _defaultCountry = defaultCountry;
    }

    public List<String> getValues() {
        return _values;
    }

    public List<AddressPart> getTypes() {
        return _types;
    }

    public Country getDefaultCountry() {
        return _defaultCountry;
    }
}
