/*
 * Request body of suggestEmail: the single address to check, marshalled by JAXB from the field and
 * left out when null.
 */
package com.hi.ws.email;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request of the suggestEmail operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "suggestEmail", propOrder = {"email"})
public class SuggestEmail {

    protected String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }
}
