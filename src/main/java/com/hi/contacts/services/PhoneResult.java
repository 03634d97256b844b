/*
 * Immutable result that PhoneServiceImpl fills from the service's output, or with only a
 * NOT_PROCESSED light and the no-connection message when no connection is selected.
 */
package com.hi.contacts.services;

import com.hi.contacts.services.model.StatusMessages;
import com.hi.contacts.services.model.TrafficLight;

/**
 * The phone service's verdict on a number and the parts it split the number into.
 */
public class PhoneResult {

    private final TrafficLight _trafficLight;
    private final String _formattedPhoneNumber;
    /**
     * This field and the parts below hold the service's strings as returned, without parsing; all
     * of them are null in the no-connection result.
     */
    private final String _lineType;
    private final String _internationalCallPrefix;
    private final String _countryCallingCode;
    private final String _trunkPrefix;
    private final String _areaCode;
    private final String _phoneNumber;
    /**
     * Both PhoneServiceImpl paths pass a non-null StatusMessages, which is what the getter's
     * "never null" rests on.
     */
    private final StatusMessages _statusMessages;

    /**
     * The arguments are positional strings of one type, so swapping two of them still compiles;
     * keep this order in step with PhoneServiceImpl's calls.
     */
    public PhoneResult(TrafficLight trafficLight, String formattedPhoneNumber, String lineType,
            String internationalCallPrefix, String countryCallingCode, String trunkPrefix, String areaCode,
            String phoneNumber, StatusMessages statusMessages) {
        _trafficLight = trafficLight;
        _formattedPhoneNumber = formattedPhoneNumber;
        _lineType = lineType;
        _internationalCallPrefix = internationalCallPrefix;
        _countryCallingCode = countryCallingCode;
        _trunkPrefix = trunkPrefix;
        _areaCode = areaCode;
        _phoneNumber = phoneNumber;
        _statusMessages = statusMessages;
    }

    public TrafficLight getTrafficLight() {
        return _trafficLight;
    }

    public String getFormattedPhoneNumber() {
        return _formattedPhoneNumber;
    }

    public String getLineType() {
        return _lineType;
    }

    public String getInternationalCallPrefix() {
        return _internationalCallPrefix;
    }

    public String getCountryCallingCode() {
        return _countryCallingCode;
    }

    public String getTrunkPrefix() {
        return _trunkPrefix;
    }

    public String getAreaCode() {
        return _areaCode;
    }

    public String getPhoneNumber() {
        return _phoneNumber;
    }

    /**
     * Never null.
     */
    public StatusMessages getStatusMessages() {
        return _statusMessages;
    }
}
