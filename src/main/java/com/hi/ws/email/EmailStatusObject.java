/*
 * One status message of the e-mail check, used both in the response-level list and in each
 * alternative; JAXB reads code, then description, from the fields, and either stays null if
 * absent.
 */
package com.hi.ws.email;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A status message: code and description.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "emailStatusObject", propOrder = {"code", "description"})
public class EmailStatusObject {

    protected String code;
    protected String description;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }
}
