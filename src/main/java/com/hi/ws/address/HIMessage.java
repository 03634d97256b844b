/*
 * One message element of a message list, read by JAXB from its fields in the order code, text;
 * either stays null when its element is missing.
 */
package com.hi.ws.address;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A status message: code and text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HIMessage", propOrder = {"code", "text"})
public class HIMessage {

    protected String code;
    protected String text;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }
}
