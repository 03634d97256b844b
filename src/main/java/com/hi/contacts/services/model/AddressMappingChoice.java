/*
 * Each constant pairs the label shown to users with the AddressMapping that fixes which address
 * parts become output fields, and in what order.
 */
package com.hi.contacts.services.model;

import org.eobjects.metamodel.util.HasName;

/**
 * The output layouts the address step offers: formatted lines, or the structured parts.
 */
public enum AddressMappingChoice implements HasName {

    /**
     * Five fields: the four formatted lines, then COUNTRY.
     */
    ADDRESS_LINES("Formatted address lines", new AddressMapping(AddressPart.FORMATTED_ADDRESS_LINE_1,
            AddressPart.FORMATTED_ADDRESS_LINE_2, AddressPart.FORMATTED_ADDRESS_LINE_3,
            AddressPart.FORMATTED_ADDRESS_LINE_4, AddressPart.COUNTRY)),

    /**
     * Seven fields, with COUNTRY last as in ADDRESS_LINES, so both layouts output a country.
     */
    ADDRESS_PARTS("Structured address parts", new AddressMapping(AddressPart.STREET, AddressPart.HOUSE_NUMBER,
            AddressPart.HOUSE_NUMBER_ADDITION, AddressPart.POSTAL_CODE, AddressPart.CITY, AddressPart.REGION,
            AddressPart.COUNTRY));

    private final String _name;
    private final AddressMapping _addressMapping;

    private AddressMappingChoice(String name, AddressMapping addressMapping) {
        _name = name;
        _addressMapping = addressMapping;
    }

    @Override
    public String getName() {
        return _name;
    }

    public AddressMapping getAddressMapping() {
        return _addressMapping;
    }
}
