/*
 * Response body of suggestEmail, wrapping the check result.
 */
package com.hi.ws.email;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response of the suggestEmail operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "suggestEmailResponse", propOrder = {"_return"})
public class SuggestEmailResponse {

    // The element is named return, a Java keyword, so the field is called _return and mapped to
    // the element name here.
    @XmlElement(name = "return")
    protected Email _return;

    public Email getReturn() {
        return _return;
    }

    public void setReturn(Email value) {
        this._return = value;
    }
}
