package com.hi.contacts.services.model;

/**
 * An email address the email service proposes, with the messages for it.
 */
public class EmailSuggestion {

    private final String _emailAddress;
    private final StatusMessages _statusMessages;

    public EmailSuggestion(String emailAddress, StatusMessages messages) {
        _emailAddress = emailAddress;
        _statusMessages = messages;
    }

    public String getEmailAddress() {
        return _emailAddress;
    }

    /**
     * Always the same object, so messages added to it stay.
     */
    public StatusMessages getStatusMessages() {
        return _statusMessages;
    }
}
