package com.hi.contacts.services;

import com.hi.contacts.services.model.EmailSuggestion;
import com.hi.contacts.services.model.StatusMessages;
import com.hi.contacts.services.model.TrafficLight;

import java.util.ArrayList;
import java.util.List;

/**
 * The email service's verdict on an address: the primary suggestion (null if none), the
 * alternatives and the messages about the address as a whole.
 */
public class EmailResult {

    private final TrafficLight _trafficLight;
    private final EmailSuggestion _primaryEmailSuggestion;
    private final List<EmailSuggestion> _alternativeSuggestions;
    private final StatusMessages _responseLevelStatusMessages;

    public EmailResult(TrafficLight trafficLight, EmailSuggestion primaryEmailSuggestion,
            List<EmailSuggestion> alternativeSuggestions, StatusMessages responseLevelStatusMessages) {
        _trafficLight = trafficLight;
        _primaryEmailSuggestion = primaryEmailSuggestion;
        _alternativeSuggestions = alternativeSuggestions == null ? new ArrayList<EmailSuggestion>()
                : alternativeSuggestions;
        _responseLevelStatusMessages = responseLevelStatusMessages;
    }

    public TrafficLight getTrafficLight() {
        return _trafficLight;
    }

    /**
     * Null when the service proposes no address.
     */
    public EmailSuggestion getPrimaryEmailSuggestion() {
        return _primaryEmailSuggestion;
    }

    /**
     * Never null.
     */
    public List<EmailSuggestion> getAlternativeSuggestions() {
        return _alternativeSuggestions;
    }

    /**
     * Never null.
     */
    public StatusMessages getResponseLevelStatusMessages() {
        return _responseLevelStatusMessages;
    }
}
