/*
 * Carries one input value of a validate request together with its knowledge type; propOrder writes
 * knowledgeType before value.
 */
package com.hi.ws.name;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * One input value with its knowledge type (the constant name of a name part).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "namePart", propOrder = {"knowledgeType", "value"})
public class NamePart {

    // A plain String, unlike value: with field access JAXB writes it as a qualified child element
    // whenever it is non-null.
    protected String knowledgeType;
    // Wrapped so that a missing value (null) and a nil value can be told apart.
    @XmlElementRef(name = "value", namespace = "http://www.humaninference.com/HIqualityNameWorldwide", type = JAXBElement.class, required = false)
    protected JAXBElement<String> value;

    public String getKnowledgeType() {
        return knowledgeType;
    }

    public void setKnowledgeType(String value) {
        this.knowledgeType = value;
    }

    public JAXBElement<String> getValue() {
        return value;
    }

    public void setValue(JAXBElement<String> value) {
        this.value = value;
    }
}
