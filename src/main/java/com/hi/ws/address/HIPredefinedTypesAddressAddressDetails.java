/*
 * Structured address parts as plain strings, marshalled by JAXB straight from the fields in the
 * propOrder sequence from street down to country. No value is checked or normalised here: the
 * accessors only read and assign, and an unset part stays null and is left out of the XML.
 */
package com.hi.ws.address;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The structured parts of an address; country is an ISO 3166-1 alpha-2 code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HIPredefinedTypesAddressAddressDetails", propOrder = {"street", "houseNumber", "houseNumberAddition", "postalCode", "city", "region", "country"})
public class HIPredefinedTypesAddressAddressDetails {

    protected String street;
    // House number and its addition are separate strings, so a number such as 12 with addition A
    // goes as houseNumber 12 and houseNumberAddition A.
    protected String houseNumber;
    protected String houseNumberAddition;
    protected String postalCode;
    protected String city;
    protected String region;
    // Held as given; the two-letter code format is not enforced here.
    protected String country;

    public String getStreet() {
        return street;
    }

    public void setStreet(String value) {
        this.street = value;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String value) {
        this.houseNumber = value;
    }

    public String getHouseNumberAddition() {
        return houseNumberAddition;
    }

    public void setHouseNumberAddition(String value) {
        this.houseNumberAddition = value;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String value) {
        this.postalCode = value;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String value) {
        this.city = value;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String value) {
        this.region = value;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String value) {
        this.country = value;
    }
}
