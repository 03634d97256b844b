package com.hi.contacts.services;

import com.hi.contacts.services.model.AddressSuggestion;
import com.hi.contacts.services.model.StatusMessages;
import com.hi.contacts.services.model.TrafficLight;

import java.util.ArrayList;
import java.util.List;

/**
 * The address service's verdict on an address: the addresses it proposes, best first, and the
 * messages about the address as a whole.
 */
public class AddressResult {

    private final TrafficLight _trafficLight;
    private final List<AddressSuggestion> _suggestions;
    private final StatusMessages _responseLevelStatusMessages;

    public AddressResult(TrafficLight trafficLight, List<AddressSuggestion> suggestions,
            StatusMessages responseLevelStatusMessages) {
        _trafficLight = trafficLight;
        _suggestions = suggestions == null ? new ArrayList<AddressSuggestion>() : suggestions;
        _responseLevelStatusMessages = responseLevelStatusMessages;
    }

    public TrafficLight getTrafficLight() {
        return _trafficLight;
    }

    /**
     * Never null.
     */
    public List<AddressSuggestion> getSuggestions() {
        return _suggestions;
    }

    /**
     * Never null.
     */
    public StatusMessages getResponseLevelStatusMessages() {
        return _responseLevelStatusMessages;
    }
}
