/*
 * One suggested address from a validation response, paired with the messages that apply to that
 * suggestion only; JAXB fills address, then messages, from the fields.
 */
package com.hi.ws.address;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One suggested address with its own messages.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HIPredefinedTypesAddressResult", propOrder = {"address", "messages"})
public class HIPredefinedTypesAddressResult {

    protected HIPredefinedTypesAddressAddressData address;
    // Null when the result has no messages element, since this getter, unlike the list getters,
    // creates nothing on first use.
    protected HIMessageList messages;

    public HIPredefinedTypesAddressAddressData getAddress() {
        return address;
    }

    public void setAddress(HIPredefinedTypesAddressAddressData value) {
        this.address = value;
    }

    public HIMessageList getMessages() {
        return messages;
    }

    public void setMessages(HIMessageList value) {
        this.messages = value;
    }
}
