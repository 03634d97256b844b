/*
 * Each constant carries the label that AddressMapping.getFieldNames returns, so changing a label
 * renames the output field built from it.
 */
package com.hi.contacts.services.model;

import org.eobjects.metamodel.util.HasName;

/**
 * The parts of an address: up to four formatted lines, or the structured parts.
 */
public enum AddressPart implements HasName {

    FORMATTED_ADDRESS_LINE_1("Address line 1"),
    FORMATTED_ADDRESS_LINE_2("Address line 2"),
    FORMATTED_ADDRESS_LINE_3("Address line 3"),
    FORMATTED_ADDRESS_LINE_4("Address line 4"),
    STREET("Street"),
    HOUSE_NUMBER("House number"),
    HOUSE_NUMBER_ADDITION("House number addition"),
    POSTAL_CODE("Postal code"),
    CITY("City"),
    REGION("Region"),
    /**
     * Used by both layouts in AddressMappingChoice.
     */
    COUNTRY("Country");

    private final String _name;

    private AddressPart(String name) {
        _name = name;
    }

    @Override
    public String getName() {
        return _name;
    }
}
