package com.hi.ws.phone;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Traffic light (GREEN, ORANGE or RED) and messages of a phone validation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "wsStatus", propOrder = {"trafficLight", "message"})
public class WsStatus {

    protected String trafficLight;
    protected List<WsMessage> message;

    public String getTrafficLight() {
        return trafficLight;
    }

    public void setTrafficLight(String value) {
        this.trafficLight = value;
    }

    /**
     * Live list of the message elements; created on first use.
     */
    public List<WsMessage> getMessage() {
        if (message == null) {
            message = new ArrayList<WsMessage>();
        }
        return this.message;
    }
}
