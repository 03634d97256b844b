/*
 * Describes one piece of a suggestion: the text of the part, an optional postfix and its knowledge
 * type, all three wrapped in JAXBElement and written in that order. The postfix can be set but has
 * no getter, so nothing in this class reads it back.
 */
package com.hi.ws.name;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * One part of a suggestion: its value and knowledge type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "suggestionPart", propOrder = {"representation", "postFix", "knowledgeType"})
public class SuggestionPart {

    // A null field means the element is absent, which differs from a JAXBElement marked nil.
    @XmlElementRef(name = "representation", namespace = "http://www.humaninference.com/HIqualityNameWorldwide", type = JAXBElement.class, required = false)
    protected JAXBElement<String> representation;
    @XmlElementRef(name = "postFix", namespace = "http://www.humaninference.com/HIqualityNameWorldwide", type = JAXBElement.class, required = false)
    protected JAXBElement<String> postFix;
    @XmlElementRef(name = "knowledgeType", namespace = "http://www.humaninference.com/HIqualityNameWorldwide", type = JAXBElement.class, required = false)
    protected JAXBElement<String> knowledgeType;

    public JAXBElement<String> getRepresentation() {
        return representation;
    }

    public void setRepresentation(JAXBElement<String> value) {
        this.representation = value;
    }

    public void setPostFix(JAXBElement<String> value) {
        this.postFix = value;
    }

    // Returns the wrapper, not the string: callers must check it for null before calling
    // getValue().
    public JAXBElement<String> getKnowledgeType() {
        return knowledgeType;
    }

    public void setKnowledgeType(JAXBElement<String> value) {
        this.knowledgeType = value;
    }
}
