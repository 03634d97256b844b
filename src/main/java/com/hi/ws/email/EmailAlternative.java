package com.hi.ws.email;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An alternative e-mail address with its own messages.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "emailAlternative", propOrder = {"email", "status"})
public class EmailAlternative {

    protected String email;
    protected List<EmailStatusObject> status;

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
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
}
