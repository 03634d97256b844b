package com.hi.contacts.services;

import com.hi.contacts.services.model.NameSuggestion;
import com.hi.contacts.services.model.StatusMessages;
import com.hi.contacts.services.model.TrafficLight;

import java.util.ArrayList;
import java.util.List;

/**
 * The name service's verdict on a name: the ways it split the name, best first, and the messages
 * about the name as a whole.
 */
public class NameResult {

    private final TrafficLight _trafficLight;
    private final List<NameSuggestion> _suggestions;
    private final StatusMessages _responseLevelStatusMessages;

    public NameResult(TrafficLight trafficLight, List<NameSuggestion> suggestions,
            StatusMessages responseLevelStatusMessages) {
        _trafficLight = trafficLight;
        _suggestions = suggestions == null ? new ArrayList<NameSuggestion>() : suggestions;
        _responseLevelStatusMessages = responseLevelStatusMessages;
    }

    public TrafficLight getTrafficLight() {
        return _trafficLight;
    }

    /**
     * Never null.
     */
    public List<NameSuggestion> getSuggestions() {
        return _suggestions;
    }

    /**
     * Never null.
     */
    public StatusMessages getResponseLevelStatusMessages() {
        return _responseLevelStatusMessages;
    }
}
