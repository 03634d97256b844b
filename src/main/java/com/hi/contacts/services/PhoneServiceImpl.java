/*
 * Copies the query into a WsPhoneNumberInput, wraps it as arg0 of a validatePhoneNumber request,
 * sends it through SoapCall on the connection selected at call time, and copies the output's
 * fields and status messages into a PhoneResult. The country goes out as its ISO alpha-2 code, for
 * example NETHERLANDS as "NL", or as null when the query has none.
 */
package com.hi.contacts.services;

import com.hi.contacts.security.ConnectionInformation;
import com.hi.contacts.security.ConnectionInformationContext;
import com.hi.contacts.services.model.StatusMessages;
import com.hi.contacts.services.model.TrafficLight;
import com.hi.ws.phone.ObjectFactory;
import com.hi.ws.phone.ValidatePhoneNumber;
import com.hi.ws.phone.ValidatePhoneNumberResponse;
import com.hi.ws.phone.WsMessage;
import com.hi.ws.phone.WsPhoneNumberInput;
import com.hi.ws.phone.WsPhoneNumberOutput;
import com.hi.ws.phone.WsStatus;

/**
 * Calls the validatePhoneNumber operation of the phone service of the connection in
 * ConnectionInformationContext; without a connection the number is not processed.
 */
public class PhoneServiceImpl implements PhoneService {

    private static final String NAMESPACE = "http://jaxws.webservice.phone.hi.com/";

    private final ObjectFactory _objectFactory = new ObjectFactory();
    /**
     * Kept per instance, so its Dispatch is reused for as long as the connection stays the same.
     */
    private final SoapCall _soapCall = new SoapCall(NAMESPACE, "Phone", ObjectFactory.class);

    @Override
    public PhoneResult invoke(PhoneQuery query) {
        final ConnectionInformation connection = ConnectionInformationContext.getConnectionInformation();
        if (connection == null) {
            // The seven nulls are the output fields, from the formatted number to the plain
            // number.
            return new PhoneResult(TrafficLight.NOT_PROCESSED, null, null, null, null, null, null, null,
                    SoapCall.noConnectionMessages());
        }

        final WsPhoneNumberInput input = _objectFactory.createWsPhoneNumberInput();
        input.setPhoneNumber(query.getPhoneNumber());
        input.setCountry(query.getCountry() == null ? null : query.getCountry().getIsoCode());
        final ValidatePhoneNumber request = _objectFactory.createValidatePhoneNumber();
        request.setArg0(input);

        // The request is sent in the element form the factory creates from it, which gives the
        // payload its element name.
        final ValidatePhoneNumberResponse response = _soapCall.invoke(connection,
                _objectFactory.createValidatePhoneNumber(request), ValidatePhoneNumberResponse.class);
        final WsPhoneNumberOutput output = response.getReturn();
        final WsStatus status = output.getStatus();

        final StatusMessages messages = new StatusMessages();
        // Codes and texts are copied in reply order.
        for (WsMessage message : status.getMessage()) {
            messages.addMessage(message.getCode(), message.getText());
        }
        // The status's traffic light text must name a TrafficLight constant, otherwise valueOf
        // throws.
        return new PhoneResult(TrafficLight.valueOf(status.getTrafficLight()),
                output.getFormattedPhoneNumber(), output.getLineType(), output.getInternationalCallPrefix(),
                output.getCountryCallingCode(), output.getTrunkPrefix(), output.getAreaCode(),
                output.getPhoneNumber(), messages);
    }
}
