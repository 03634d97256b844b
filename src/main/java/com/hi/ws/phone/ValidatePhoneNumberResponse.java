/*
 * Reply of the phone validation, holding one WsPhoneNumberOutput.
 */
package com.hi.ws.phone;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response of the validatePhoneNumber operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "validatePhoneNumberResponse", propOrder = {"_return"})
public class ValidatePhoneNumberResponse {

    // Unlike the name service types this is a plain XmlElement: the field name avoids the keyword
    // return, and null simply means the element was absent.
    @XmlElement(name = "return")
    protected WsPhoneNumberOutput _return;

    public WsPhoneNumberOutput getReturn() {
        return _return;
    }

    public void setReturn(WsPhoneNumberOutput value) {
        this._return = value;
    }
}
