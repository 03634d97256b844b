package com.hi.contacts.services;

import com.hi.contacts.services.model.Country;

/**
 * A phone number to validate, with the country it belongs to (null when unknown).
 */
public class PhoneQuery {

    private final String _phoneNumber;
    private final Country _country;

    public PhoneQuery(String phoneNumber, Country country) {
        _phoneNumber = phoneNumber;
        _country = country;
    }

    public String getPhoneNumber() {
        return _phoneNumber;
    }

    public Country getCountry() {
        return _country;
    }
}
