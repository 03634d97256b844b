/*
 * Carries the number to check and its country as plain strings, in the order phoneNumber then
 * country; with field access a null country leaves its element out.
 */
package com.hi.ws.phone;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Phone number to validate, with an optional ISO 3166-1 alpha-2 country code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "wsPhoneNumberInput", propOrder = {"phoneNumber", "country"})
public class WsPhoneNumberInput {

    // Taken as typed, spaces included; the step tests pass numbers in local form with spaces.
    protected String phoneNumber;
    protected String country;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String value) {
        this.phoneNumber = value;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String value) {
        this.country = value;
    }
}
