package com.hi.ws.name;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request of the validate operation: the name parts of the input.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "validate", propOrder = {"input"})
@XmlRootElement(name = "validate")
public class Validate {

    protected List<NamePart> input;

    /**
     * Live list of the input elements; created on first use.
     */
    public List<NamePart> getInput() {
        if (input == null) {
            input = new ArrayList<NamePart>();
        }
        return this.input;
    }
}
