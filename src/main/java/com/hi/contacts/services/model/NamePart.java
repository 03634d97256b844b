package com.hi.contacts.services.model;

import org.eobjects.metamodel.util.HasName;

/**
 * The parts a person's or company's name splits into. Representation is the whole name in one
 * string.
 */
public enum NamePart implements HasName {

    Representation("Full name"),
    Title("Title"),
    Initials("Initials"),
    GivenName("Given name"),
    Infix("Infix"),
    FamilyName("Family name"),
    Suffix("Suffix"),
    Gender("Gender");

    private final String _name;

    private NamePart(String name) {
        _name = name;
    }

    @Override
    public String getName() {
        return _name;
    }
}
