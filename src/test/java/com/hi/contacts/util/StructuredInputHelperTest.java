/*
 * Checks findInitialKnowledgeType on both part enums: field names match constants whatever their
 * case or separators, and unmatched or null names return the given default.
 */
package com.hi.contacts.util;

import static org.junit.Assert.assertEquals;

import com.hi.contacts.services.model.AddressPart;
import com.hi.contacts.services.model.NamePart;

import org.junit.Test;

/**
 * The part the name and address dialogs preselect for an incoming field.
 */
public class StructuredInputHelperTest {

    @Test
    public void preselectsThePartNamedLikeTheFieldElseTheDefault() {
        // The space is ignored, so "given name" finds GivenName.
        assertEquals(NamePart.GivenName, StructuredInputHelper.findInitialKnowledgeType("given name", NamePart.class, NamePart.Representation));
        assertEquals(AddressPart.POSTAL_CODE, StructuredInputHelper.findInitialKnowledgeType("postal_code", AddressPart.class, AddressPart.CITY));
        // A hyphen stands where the constant has an underscore.
        assertEquals(AddressPart.HOUSE_NUMBER, StructuredInputHelper.findInitialKnowledgeType("House-Number", AddressPart.class, AddressPart.CITY));
        assertEquals(NamePart.Representation, StructuredInputHelper.findInitialKnowledgeType("customer", NamePart.class, NamePart.Representation));
        // Null gives the default rather than an exception.
        assertEquals(AddressPart.CITY, StructuredInputHelper.findInitialKnowledgeType(null, AddressPart.class, AddressPart.CITY));
    }
}
