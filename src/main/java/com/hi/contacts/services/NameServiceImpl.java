/*
 * Turns a NameQuery into a validate request, sends it through SoapCall on the connection selected
 * at call time, and maps the reply into a NameResult. Given parts go out tagged with their
 * NamePart constant name as knowledge type, and reply parts come back keyed by that same name, so
 * the service's knowledge types must spell NamePart constants exactly. Suggestions and both levels
 * of messages keep the order of the reply.
 */
package com.hi.contacts.services;

import com.hi.contacts.security.ConnectionInformation;
import com.hi.contacts.security.ConnectionInformationContext;
import com.hi.contacts.services.model.NamePart;
import com.hi.contacts.services.model.NameSuggestion;
import com.hi.contacts.services.model.StatusMessages;
import com.hi.contacts.services.model.TrafficLight;
import com.hi.ws.name.Message;
import com.hi.ws.name.NameResponse;
import com.hi.ws.name.ObjectFactory;
import com.hi.ws.name.Suggestion;
import com.hi.ws.name.SuggestionPart;
import com.hi.ws.name.Validate;
import com.hi.ws.name.ValidateResponse;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;

/**
 * Calls the validate operation of the name service of the connection in
 * ConnectionInformationContext; without a connection the name is not processed.
 */
public class NameServiceImpl implements NameService {

    private static final String NAMESPACE = "http://www.humaninference.com/HIqualityNameWorldwide";

    private final ObjectFactory _objectFactory = new ObjectFactory();
    /**
     * One SoapCall per instance, so its cached Dispatch is reused for as long as the same
     * connection stays selected.
     */
    private final SoapCall _soapCall = new SoapCall(NAMESPACE, "Name", ObjectFactory.class);

    @Override
    public NameResult invoke(NameQuery query) {
        // Read on each call, so a newly selected connection is used from the next invoke on.
        final ConnectionInformation connection = ConnectionInformationContext.getConnectionInformation();
        if (connection == null) {
            // NameResult turns the null suggestions into an empty list.
            return new NameResult(TrafficLight.NOT_PROCESSED, null, SoapCall.noConnectionMessages());
        }

        // Parts in declaration order; parts without a value are left out.
        final Validate request = _objectFactory.createValidate();
        // Looping over NamePart.values() rather than over the map fixes the input order to the
        // enum's order; an empty string is still sent, and only null is skipped.
        for (NamePart namePart : NamePart.values()) {
            final String value = query.getValues().get(namePart);
            if (value != null) {
                final com.hi.ws.name.NamePart input = _objectFactory.createNamePart();
                input.setKnowledgeType(namePart.name());
                input.setValue(_objectFactory.createNamePartValue(value));
                request.getInput().add(input);
            }
        }

        // A failed call throws WebServiceException, which is not caught here.
        final ValidateResponse response = _soapCall.invoke(connection, request, ValidateResponse.class);
        final NameResponse nameResponse = response.getReturn().getValue();

        final List<NameSuggestion> suggestions = new ArrayList<NameSuggestion>();
        for (Suggestion suggestion : nameResponse.getSuggestion()) {
            final Map<NamePart, String> values = new EnumMap<NamePart, String>(NamePart.class);
            for (SuggestionPart part : suggestion.getPart()) {
                // Parts without a knowledge type are dropped; a type that names no NamePart
                // constant makes valueOf throw IllegalArgumentException, and a repeated type
                // overwrites the earlier value.
                final String knowledgeType = valueOf(part.getKnowledgeType());
                if (knowledgeType != null) {
                    values.put(NamePart.valueOf(knowledgeType), valueOf(part.getRepresentation()));
                }
            }
            suggestions.add(new NameSuggestion(values, toStatusMessages(suggestion.getMessage())));
        }
        // The traffic light text must name a TrafficLight constant, otherwise valueOf throws.
        return new NameResult(TrafficLight.valueOf(nameResponse.getTrafficLight()), suggestions,
                toStatusMessages(nameResponse.getMessage()));
    }

    private static StatusMessages toStatusMessages(List<Message> wireMessages) {
        final StatusMessages messages = new StatusMessages();
        for (Message message : wireMessages) {
            messages.addMessage(valueOf(message.getCode()), valueOf(message.getData()));
        }
        return messages;
    }

    /**
     * Absent optional elements arrive as null JAXBElements, so both cases yield null.
     */
    private static String valueOf(JAXBElement<String> element) {
        return element == null ? null : element.getValue();
    }
}
