/*
 * Builds a validate request from an AddressQuery and sends it through SoapCall using the
 * connection set on the calling thread. It then maps the response back into an AddressResult.
 * Input values are collected in an EnumMap keyed by AddressPart, so each part carries at most one
 * value. The LINES array links the four formatted-line parts to positions in the request's and the
 * response's line lists. Each result in the response becomes one AddressSuggestion, in the order
 * the response lists them, and the message lists become StatusMessages.
 */
package com.hi.contacts.services;

import com.hi.contacts.security.ConnectionInformation;
import com.hi.contacts.security.ConnectionInformationContext;
import com.hi.contacts.services.model.AddressPart;
import com.hi.contacts.services.model.AddressSuggestion;
import com.hi.contacts.services.model.Country;
import com.hi.contacts.services.model.StatusMessages;
import com.hi.contacts.services.model.TrafficLight;
import com.hi.ws.address.HIDQComponentsAddressWorldwideAddressingValidate;
import com.hi.ws.address.HIDQComponentsAddressWorldwideAddressingValidateResponse;
import com.hi.ws.address.HIMessage;
import com.hi.ws.address.HIMessageList;
import com.hi.ws.address.HIPredefinedTypesAddressAddressData;
import com.hi.ws.address.HIPredefinedTypesAddressAddressDetails;
import com.hi.ws.address.HIPredefinedTypesAddressResult;
import com.hi.ws.address.HIWorldwideOption;
import com.hi.ws.address.ObjectFactory;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Calls the address validation of the address service of the connection in
 * ConnectionInformationContext; without a connection the address is not processed. Address line
 * values go to the formatted lines, the other parts to the structured details.
 */
public class AddressServiceImpl implements AddressService {

    private static final String NAMESPACE = "http://www.humaninference.com/HIqualityAddressWorldwide";

    private static final AddressPart[] LINES = { AddressPart.FORMATTED_ADDRESS_LINE_1,
            AddressPart.FORMATTED_ADDRESS_LINE_2, AddressPart.FORMATTED_ADDRESS_LINE_3,
            AddressPart.FORMATTED_ADDRESS_LINE_4 };

    private final ObjectFactory _objectFactory = new ObjectFactory();
    /**
     * Built once per instance from the namespace, the service name and the generated factory
     * class, and reused for every invoke.
     */
    private final SoapCall _soapCall = new SoapCall(NAMESPACE, "Address", ObjectFactory.class);

    @Override
    public AddressResult invoke(AddressQuery query) {
        // Read from a ThreadLocal, so the caller must set the connection on this same thread
        // before calling invoke.
        final ConnectionInformation connection = ConnectionInformationContext.getConnectionInformation();
        if (connection == null) {
            return new AddressResult(TrafficLight.NOT_PROCESSED, null, SoapCall.noConnectionMessages());
        }

        // Values pair with types by position; values without a type or without content are left out.
        final Map<AddressPart, String> input = new EnumMap<AddressPart, String>(AddressPart.class);
        final List<AddressPart> types = query.getTypes();
        // The loop stops at the shorter of types and values, and a null type list yields no input
        // at all. Example: values [a, b, c] with types [STREET, null] gives only STREET=a. If a
        // part appears twice, the later value wins because put overwrites.
        for (int i = 0; types != null && i < types.size() && i < query.getValues().size(); i++) {
            final String value = query.getValues().get(i);
            if (types.get(i) != null && value != null) {
                input.put(types.get(i), value);
            }
        }
        // A recognised country is sent as its ISO code. Otherwise the text is sent as entered.
        final Country inputCountry = Country.find(input.get(AddressPart.COUNTRY));
        if (inputCountry != null) {
            input.put(AddressPart.COUNTRY, inputCountry.getIsoCode());
        }

        final HIDQComponentsAddressWorldwideAddressingValidate request = _objectFactory
                .createHIDQComponentsAddressWorldwideAddressingValidate();
        request.setAddress(toAddressData(input));
        // The option list is always set, even when empty. DefaultCountry is added only when the
        // query has a default country.
        request.setOptions(_objectFactory.createHIWorldwideOptionList());
        if (query.getDefaultCountry() != null) {
            final HIWorldwideOption option = _objectFactory.createHIWorldwideOption();
            option.setName("DefaultCountry");
            option.setValue(query.getDefaultCountry().getIsoCode());
            request.getOptions().getOption().add(option);
        }

        final HIDQComponentsAddressWorldwideAddressingValidateResponse response = _soapCall.invoke(connection, request,
                HIDQComponentsAddressWorldwideAddressingValidateResponse.class);

        final List<AddressSuggestion> suggestions = new ArrayList<AddressSuggestion>();
        // A response without a results element gives an empty suggestion list rather than null.
        if (response.getResults() != null) {
            for (HIPredefinedTypesAddressResult result : response.getResults().getResult()) {
                suggestions.add(new AddressSuggestion(toValues(result.getAddress()),
                        toStatusMessages(result.getMessages())));
            }
        }
        // The traffic light is looked up by name from the response status. The response-level
        // messages go through toStatusMessages, which never returns null, so AddressResult keeps
        // its never-null contract.
        return new AddressResult(TrafficLight.valueOf(response.getStatus().getTrafficLight()), suggestions,
                toStatusMessages(response.getMessages()));
    }

    /**
     * Parts missing from the map reach the detail setters as null, because EnumMap.get returns
     * null for an absent key.
     */
    private HIPredefinedTypesAddressAddressData toAddressData(Map<AddressPart, String> values) {
        final HIPredefinedTypesAddressAddressData address = _objectFactory.createHIPredefinedTypesAddressAddressData();
        address.setLines(_objectFactory.createHIPredefinedTypesAddressAddressLines());
        for (AddressPart line : LINES) {
            if (values.containsKey(line)) {
                address.getLines().getLine().add(values.get(line));
            }
        }
        final HIPredefinedTypesAddressAddressDetails details = _objectFactory
                .createHIPredefinedTypesAddressAddressDetails();
        details.setStreet(values.get(AddressPart.STREET));
        details.setHouseNumber(values.get(AddressPart.HOUSE_NUMBER));
        details.setHouseNumberAddition(values.get(AddressPart.HOUSE_NUMBER_ADDITION));
        details.setPostalCode(values.get(AddressPart.POSTAL_CODE));
        details.setCity(values.get(AddressPart.CITY));
        details.setRegion(values.get(AddressPart.REGION));
        details.setCountry(values.get(AddressPart.COUNTRY));
        address.setDetails(details);
        return address;
    }

    /**
     * The parts of a proposed address; the country as its English name when the code is known.
     */
    private static Map<AddressPart, String> toValues(HIPredefinedTypesAddressAddressData address) {
        // A null address yields an empty map, so a suggestion always gets a map.
        final Map<AddressPart, String> values = new EnumMap<AddressPart, String>(AddressPart.class);
        if (address == null) {
            return values;
        }
        if (address.getLines() != null) {
            final List<String> lines = address.getLines().getLine();
            // Lines beyond the fourth are dropped.
            for (int i = 0; i < lines.size() && i < LINES.length; i++) {
                values.put(LINES[i], lines.get(i));
            }
        }
        final HIPredefinedTypesAddressAddressDetails details = address.getDetails();
        // When details are present, all seven detail keys are put, including those whose value is
        // null.
        if (details != null) {
            values.put(AddressPart.STREET, details.getStreet());
            values.put(AddressPart.HOUSE_NUMBER, details.getHouseNumber());
            values.put(AddressPart.HOUSE_NUMBER_ADDITION, details.getHouseNumberAddition());
            values.put(AddressPart.POSTAL_CODE, details.getPostalCode());
            values.put(AddressPart.CITY, details.getCity());
            values.put(AddressPart.REGION, details.getRegion());
            final Country country = Country.find(details.getCountry());
            // A country code that Country.find recognises becomes the country's name. An unknown
            // code is kept as returned.
            values.put(AddressPart.COUNTRY, country == null ? details.getCountry() : country.getName());
        }
        return values;
    }

    /**
     * A null message list gives an empty StatusMessages. Each message adds its code and text in
     * list order.
     */
    private static StatusMessages toStatusMessages(HIMessageList messageList) {
        final StatusMessages messages = new StatusMessages();
        if (messageList != null) {
            for (HIMessage message : messageList.getMessage()) {
                messages.addMessage(message.getCode(), message.getText());
            }
        }
        return messages;
    }
}
