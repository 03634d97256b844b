/*
 * Request body of the phone validation, holding its one argument arg0. Without XmlRootElement,
 * marshalling it on its own needs a JAXBElement naming the element.
 */
package com.hi.ws.phone;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request of the validatePhoneNumber operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "validatePhoneNumber", propOrder = {"arg0"})
public class ValidatePhoneNumber {

    protected WsPhoneNumberInput arg0;

    public WsPhoneNumberInput getArg0() {
        return arg0;
    }

    public void setArg0(WsPhoneNumberInput value) {
        this.arg0 = value;
    }
}
