package com.hi.ws.email;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Result of an e-mail check: the primary suggestion (null if none), the traffic light, the
 * response-level messages and the alternative suggestions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "email", propOrder = {"email", "trafficLight", "status", "alternative"})
public class Email {

    protected String email;
    protected String trafficLight;
    protected List<EmailStatusObject> status;
    protected List<EmailAlternative> alternative;

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getTrafficLight() {
        return trafficLight;
    }

    public void setTrafficLight(String value) {
        this.trafficLight = value;
    }

    /**
     * Live list of the status elements; created on first use.
     */
    public List<EmailStatusObject> getStatus() {
        if (status == null) {
            status = new ArrayList<EmailStatusObject>();
        }
        return this.status;
    }

    /**
     * Live list of the alternative elements; created on first use.
     */
    public List<EmailAlternative> getAlternative() {
        if (alternative == null) {
            alternative = new ArrayList<EmailAlternative>();
        }
        return this.alternative;
    }
}
