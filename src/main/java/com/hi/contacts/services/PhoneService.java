package com.hi.contacts.services;

/**
 * Validates phone numbers.
 */
public interface PhoneService {

    PhoneResult invoke(PhoneQuery query);
}
