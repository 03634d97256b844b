/*
 * One name/value option sent with the validation request; JAXB writes name before value from the
 * fields, and neither is checked here.
 */
package com.hi.ws.address;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One option of an address validation: name and value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HIWorldwideOption", propOrder = {"name", "value"})
public class HIWorldwideOption {

    protected String name;
    protected String value;

    public String getName() {
        return name;
    }

    // The parameter is called value but sets the name field.
    public void setName(String value) {
        this.name = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
