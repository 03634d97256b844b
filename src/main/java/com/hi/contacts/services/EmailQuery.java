package com.hi.contacts.services;

/**
 * An email address to check.
 */
public class EmailQuery {

    private final String _email;

    public EmailQuery(String email) {
        _email = email;
    }

    public String getEmail() {
        return _email;
    }
}
