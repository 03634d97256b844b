/*
 * Holds the result of one phone validation: a WsStatus with the traffic light and messages, then
 * the number as one formatted string and split into its parts. Each field maps to an element of
 * the same name in propOrder order; none is checked or derived here, so any may be null when the
 * service leaves it out.
 */
package com.hi.ws.phone;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Validated phone number: status and the parts of the number.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "wsPhoneNumberOutput", propOrder = {"status", "formattedPhoneNumber", "lineType", "internationalCallPrefix", "countryCallingCode", "trunkPrefix", "areaCode", "phoneNumber"})
public class WsPhoneNumberOutput {

    // Null when no status element came back, so read the traffic light only after a null check.
    protected WsStatus status;
    // The step tests expect, for the Dutch input 020 555 1234, the formatted value +31 20 555 1234
    // with line type FIXED_LINE, call prefix 00, country code 31, trunk prefix 0, area code 20 and
    // subscriber number 5551234: the trunk prefix is dropped once the country code is in front.
    protected String formattedPhoneNumber;
    protected String lineType;
    protected String internationalCallPrefix;
    protected String countryCallingCode;
    protected String trunkPrefix;
    protected String areaCode;
    protected String phoneNumber;

    public WsStatus getStatus() {
        return status;
    }

    public void setStatus(WsStatus value) {
        this.status = value;
    }

    public String getFormattedPhoneNumber() {
        return formattedPhoneNumber;
    }

    public void setFormattedPhoneNumber(String value) {
        this.formattedPhoneNumber = value;
    }

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String value) {
        this.lineType = value;
    }

    public String getInternationalCallPrefix() {
        return internationalCallPrefix;
    }

    public void setInternationalCallPrefix(String value) {
        this.internationalCallPrefix = value;
    }

    public String getCountryCallingCode() {
        return countryCallingCode;
    }

    public void setCountryCallingCode(String value) {
        this.countryCallingCode = value;
    }

    public String getTrunkPrefix() {
        return trunkPrefix;
    }

    public void setTrunkPrefix(String value) {
        this.trunkPrefix = value;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String value) {
        this.areaCode = value;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String value) {
        this.phoneNumber = value;
    }
}
