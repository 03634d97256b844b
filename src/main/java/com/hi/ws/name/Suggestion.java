/*
 * Models one suggested reading of a name inside a NameResponse: three optional text elements, then
 * its parts and its own messages, in propOrder order. JAXB fills every field directly because
 * access is by field, so the lists have getters but no setters, and the three wrapped strings have
 * setters but no getters.
 */
package com.hi.ws.name;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * A suggested interpretation of the name, split into parts, with its own messages.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "suggestion", propOrder = {"representation", "type", "resultType", "part", "message"})
public class Suggestion {

    @XmlElementRef(name = "representation", namespace = "http://www.humaninference.com/HIqualityNameWorldwide", type = JAXBElement.class, required = false)
    protected JAXBElement<String> representation;
    @XmlElementRef(name = "type", namespace = "http://www.humaninference.com/HIqualityNameWorldwide", type = JAXBElement.class, required = false)
    protected JAXBElement<String> type;
    @XmlElementRef(name = "resultType", namespace = "http://www.humaninference.com/HIqualityNameWorldwide", type = JAXBElement.class, required = false)
    protected JAXBElement<String> resultType;
    // Stays null until getPart is called or JAXB fills it; callers add parts through the returned
    // list.
    protected List<SuggestionPart> part;
    protected List<Message> message;

    public void setRepresentation(JAXBElement<String> value) {
        this.representation = value;
    }

    public void setType(JAXBElement<String> value) {
        this.type = value;
    }

    public void setResultType(JAXBElement<String> value) {
        this.resultType = value;
    }

    /**
     * Live list of the part elements; created on first use.
     */
    public List<SuggestionPart> getPart() {
        // Creating the list lazily means getPart never returns null, even for a suggestion without
        // part elements.
        if (part == null) {
            part = new ArrayList<SuggestionPart>();
        }
        return this.part;
    }

    /**
     * Live list of the message elements; created on first use.
     */
    public List<Message> getMessage() {
        // As with part, an empty list here means no message elements were received or added.
        if (message == null) {
            message = new ArrayList<Message>();
        }
        return this.message;
    }
}
