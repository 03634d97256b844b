package com.hi.ws.address;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The results of an address validation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HIPredefinedTypesAddressResultList", propOrder = {"result"})
public class HIPredefinedTypesAddressResultList {

    protected List<HIPredefinedTypesAddressResult> result;

    /**
     * Live list of the result elements; created on first use.
     */
    public List<HIPredefinedTypesAddressResult> getResult() {
        if (result == null) {
            result = new ArrayList<HIPredefinedTypesAddressResult>();
        }
        return this.result;
    }
}
