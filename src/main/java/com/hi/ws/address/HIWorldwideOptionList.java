package com.hi.ws.address;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The options of an address validation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HIWorldwideOptionList", propOrder = {"option"})
public class HIWorldwideOptionList {

    protected List<HIWorldwideOption> option;

    /**
     * Live list of the option elements; created on first use.
     */
    public List<HIWorldwideOption> getOption() {
        if (option == null) {
            option = new ArrayList<HIWorldwideOption>();
        }
        return this.option;
    }
}
