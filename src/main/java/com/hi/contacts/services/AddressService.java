package com.hi.contacts.services;

/**
 * Validates addresses and proposes corrected ones.
 */
public interface AddressService {

    AddressResult invoke(AddressQuery query);
}
