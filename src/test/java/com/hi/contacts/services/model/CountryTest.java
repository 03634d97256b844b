/*
 * Checks Country.find: trimmed, case-blind matching on ISO code, English name or constant name,
 * and null or the given fallback on a miss.
 */
package com.hi.contacts.services.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Country.find, which reads countries from step XML, from the phone step's country field and from
 * the service's answers.
 */
public class CountryTest {

    @Test
    public void findsByIsoCodeEnglishNameOrConstantNameIgnoringCase() {
        assertEquals(Country.NETHERLANDS, Country.find("nl"));
        // Surrounding spaces still match, so input is trimmed first.
        assertEquals(Country.UNITED_KINGDOM, Country.find(" GB "));
        assertEquals(Country.UNITED_KINGDOM, Country.find("united kingdom"));
        assertEquals(Country.UNITED_STATES, Country.find("United_States"));
    }

    @Test
    public void blankOrUnknownGivesNullOrTheFallback() {
        assertNull(Country.find(null));
        assertNull(Country.find("  "));
        assertNull(Country.find("Atlantis"));
        // An empty string is blank too, so the fallback comes back.
        assertEquals(Country.GERMANY, Country.find("", Country.GERMANY));
        assertEquals(Country.GERMANY, Country.find("Atlantis", Country.GERMANY));
        // A hit returns its own country, not the fallback.
        assertEquals(Country.NETHERLANDS, Country.find("Netherlands", Country.GERMANY));
    }
}
