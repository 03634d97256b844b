/*
 * Response body of the address validation, unmarshalled by JAXB as a root element in the order
 * status, results, messages. Each field is null when its element is absent from the response, so
 * callers check for null before walking status, results or messages.
 */
package com.hi.ws.address;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response of the address validation: status, results and response-level messages.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HIDQComponentsAddressWorldwideAddressingValidateResponse", propOrder = {"status", "results", "messages"})
@XmlRootElement(name = "HIDQComponentsAddressWorldwideAddressingValidateResponse")
public class HIDQComponentsAddressWorldwideAddressingValidateResponse {

    protected HIStatus status;
    // Holds the suggested addresses; each result carries its own messages besides the
    // response-level ones in messages.
    protected HIPredefinedTypesAddressResultList results;
    protected HIMessageList messages;

    public HIStatus getStatus() {
        return status;
    }

    public void setStatus(HIStatus value) {
        this.status = value;
    }

    public HIPredefinedTypesAddressResultList getResults() {
        return results;
    }

    public void setResults(HIPredefinedTypesAddressResultList value) {
        this.results = value;
    }

    public HIMessageList getMessages() {
        return messages;
    }

    public void setMessages(HIMessageList value) {
        this.messages = value;
    }
}
