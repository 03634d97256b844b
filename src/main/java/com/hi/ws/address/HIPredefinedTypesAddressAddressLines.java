package com.hi.ws.address;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The formatted lines of an address.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HIPredefinedTypesAddressAddressLines", propOrder = {"line"})
public class HIPredefinedTypesAddressAddressLines {

    protected List<String> line;

    /**
     * Live list of the line elements; created on first use.
     */
    public List<String> getLine() {
        if (line == null) {
            line = new ArrayList<String>();
        }
        return this.line;
    }
}
