package com.hi.ws.address;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of status messages.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HIMessageList", propOrder = {"message"})
public class HIMessageList {

    protected List<HIMessage> message;

    /**
     * Live list of the message elements; created on first use.
     */
    public List<HIMessage> getMessage() {
        if (message == null) {
            message = new ArrayList<HIMessage>();
        }
        return this.message;
    }
}
