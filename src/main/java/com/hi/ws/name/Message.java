/*
 * Holds one status message of the name service as a code and a data string, each kept in a
 * JAXBElement so that an element left out of the XML (a null field) can differ from one present
 * but nil.
 */
package com.hi.ws.name;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * A status message: code and data.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "message", propOrder = {"code", "data"})
public class Message {

    // Bound through XmlElementRef in the service namespace, so a value set here needs a
    // JAXBElement whose QName matches that element; read the text with getValue().
    @XmlElementRef(name = "code", namespace = "http://www.humaninference.com/HIqualityNameWorldwide", type = JAXBElement.class, required = false)
    protected JAXBElement<String> code;
    @XmlElementRef(name = "data", namespace = "http://www.humaninference.com/HIqualityNameWorldwide", type = JAXBElement.class, required = false)
    protected JAXBElement<String> data;

    public JAXBElement<String> getCode() {
        return code;
    }

    public void setCode(JAXBElement<String> value) {
        this.code = value;
    }

    public JAXBElement<String> getData() {
        return data;
    }

    public void setData(JAXBElement<String> value) {
        this.data = value;
    }
}
