/*
 * Wraps the traffic light of a validation response as a single string element, read by JAXB from
 * the field.
 */
package com.hi.ws.address;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Traffic light (GREEN, ORANGE or RED) of an address validation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HIStatus", propOrder = {"trafficLight"})
public class HIStatus {

    // Plain string, not an enum, so any value the service sends is kept.
    protected String trafficLight;

    public String getTrafficLight() {
        return trafficLight;
    }

    public void setTrafficLight(String value) {
        this.trafficLight = value;
    }
}
