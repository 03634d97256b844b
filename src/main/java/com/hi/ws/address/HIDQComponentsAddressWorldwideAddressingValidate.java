/*
 * Request body of the address validation, bound by JAXB as a root element. With FIELD access the
 * fields themselves are marshalled, address before options as propOrder fixes, and the accessors
 * only read and assign them.
 */
package com.hi.ws.address;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request of the address validation: the address and the options.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HIDQComponentsAddressWorldwideAddressingValidate", propOrder = {"address", "options"})
@XmlRootElement(name = "HIDQComponentsAddressWorldwideAddressingValidate")
public class HIDQComponentsAddressWorldwideAddressingValidate {

    protected HIPredefinedTypesAddressAddressData address;
    // Null until set; a null field is left out of the marshalled XML.
    protected HIWorldwideOptionList options;

    public HIPredefinedTypesAddressAddressData getAddress() {
        return address;
    }

    public void setAddress(HIPredefinedTypesAddressAddressData value) {
        this.address = value;
    }

    public HIWorldwideOptionList getOptions() {
        return options;
    }

    public void setOptions(HIWorldwideOptionList value) {
        this.options = value;
    }
}
