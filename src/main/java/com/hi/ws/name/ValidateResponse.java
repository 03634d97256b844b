/*
 * Top-level body element of the validate reply, holding the NameResponse under an element named
 * return.
 */
package com.hi.ws.name;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response of the validate operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "validateResponse", propOrder = {"_return"})
@XmlRootElement(name = "validateResponse")
public class ValidateResponse {

    // The field name carries an underscore because return is a Java keyword; the name attribute
    // maps it back. A null wrapper means the reply had no return element.
    @XmlElementRef(name = "return", namespace = "http://www.humaninference.com/HIqualityNameWorldwide", type = JAXBElement.class, required = false)
    protected JAXBElement<NameResponse> _return;

    public JAXBElement<NameResponse> getReturn() {
        return _return;
    }

    public void setReturn(JAXBElement<NameResponse> value) {
        this._return = value;
    }
}
