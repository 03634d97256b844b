/*
 * Couples the two forms of one address, formatted lines and structured details, and is used both
 * in the request and in each suggested result. JAXB writes lines before details and leaves out
 * whichever is null.
 */
package com.hi.ws.address;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An address as formatted lines and as structured details.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HIPredefinedTypesAddressAddressData", propOrder = {"lines", "details"})
public class HIPredefinedTypesAddressAddressData {

    // Null unless set; to send lines, create a lines object and fill its live list.
    protected HIPredefinedTypesAddressAddressLines lines;
    protected HIPredefinedTypesAddressAddressDetails details;

    public HIPredefinedTypesAddressAddressLines getLines() {
        return lines;
    }

    public void setLines(HIPredefinedTypesAddressAddressLines value) {
        this.lines = value;
    }

    public HIPredefinedTypesAddressAddressDetails getDetails() {
        return details;
    }

    public void setDetails(HIPredefinedTypesAddressAddressDetails value) {
        this.details = value;
    }
}
