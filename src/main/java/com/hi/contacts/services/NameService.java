package com.hi.contacts.services;

/**
 * Validates names and splits them into their parts.
 */
public interface NameService {

    NameResult invoke(NameQuery query);
}
