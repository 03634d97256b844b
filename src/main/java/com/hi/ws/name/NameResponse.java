package com.hi.ws.name;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Result of a name validation: traffic light, suggestions and response-level messages.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "nameResponse", propOrder = {"trafficLight", "suggestion", "message"})
public class NameResponse {

    protected String trafficLight;
    protected List<Suggestion> suggestion;
    protected List<Message> message;

    public String getTrafficLight() {
        return trafficLight;
    }

    public void setTrafficLight(String value) {
        this.trafficLight = value;
    }

    /**
     * Live list of the suggestion elements; created on first use.
     */
    public List<Suggestion> getSuggestion() {
        if (suggestion == null) {
            suggestion = new ArrayList<Suggestion>();
        }
        return this.suggestion;
    }

    /**
     * Live list of the message elements; created on first use.
     */
    public List<Message> getMessage() {
        if (message == null) {
            message = new ArrayList<Message>();
        }
        return this.message;
    }
}
