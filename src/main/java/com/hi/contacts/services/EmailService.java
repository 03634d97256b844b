package com.hi.contacts.services;

/**
 * Checks email addresses and proposes corrections.
 */
public interface EmailService {

    EmailResult invoke(EmailQuery query);
}
