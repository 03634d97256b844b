/*
 * Wraps the email address in a SuggestEmail request and sends it through SoapCall using the
 * connection set on the calling thread. It then maps the returned Email into an EmailResult. The
 * returned address becomes the primary suggestion. Each alternative becomes a suggestion with its
 * own status messages. The traffic light and the top-level status list describe the address as a
 * whole.
 */
package com.hi.contacts.services;

import com.hi.contacts.security.ConnectionInformation;
import com.hi.contacts.security.ConnectionInformationContext;
import com.hi.contacts.services.model.EmailSuggestion;
import com.hi.contacts.services.model.StatusMessages;
import com.hi.contacts.services.model.TrafficLight;
import com.hi.ws.email.Email;
import com.hi.ws.email.EmailAlternative;
import com.hi.ws.email.EmailStatusObject;
import com.hi.ws.email.ObjectFactory;
import com.hi.ws.email.SuggestEmail;
import com.hi.ws.email.SuggestEmailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls the suggestEmail operation of the email service of the connection in
 * ConnectionInformationContext; without a connection the address is not processed.
 */
public class EmailServiceImpl implements EmailService {

    private static final String NAMESPACE = "http://emailservice.hi.com/";

    private final ObjectFactory _objectFactory = new ObjectFactory();
    /**
     * Built once per instance and reused for every invoke.
     */
    private final SoapCall _soapCall = new SoapCall(NAMESPACE, "Email", ObjectFactory.class);

    @Override
    public EmailResult invoke(EmailQuery query) {
        // Read from a ThreadLocal, so the connection must be set on this same thread before
        // invoke.
        final ConnectionInformation connection = ConnectionInformationContext.getConnectionInformation();
        if (connection == null) {
            return new EmailResult(TrafficLight.NOT_PROCESSED, null, null, SoapCall.noConnectionMessages());
        }

        final SuggestEmail request = _objectFactory.createSuggestEmail();
        request.setEmail(query.getEmail());

        // The request object goes through the factory's createSuggestEmail overload before
        // sending, and the reply is read as SuggestEmailResponse.
        final SuggestEmailResponse response = _soapCall.invoke(connection, _objectFactory.createSuggestEmail(request),
                SuggestEmailResponse.class);
        final Email email = response.getReturn();

        // The primary suggestion is null when the service returns no address. It gets empty
        // messages because the status of the address is reported at the response level instead.
        final EmailSuggestion primary = email.getEmail() == null ? null
                : new EmailSuggestion(email.getEmail(), new StatusMessages());
        final List<EmailSuggestion> alternatives = new ArrayList<EmailSuggestion>();
        for (EmailAlternative alternative : email.getAlternative()) {
            alternatives.add(new EmailSuggestion(alternative.getEmail(), toStatusMessages(alternative.getStatus())));
        }
        // The traffic light is looked up by name from the returned Email.
        return new EmailResult(TrafficLight.valueOf(email.getTrafficLight()), primary, alternatives,
                toStatusMessages(email.getStatus()));
    }

    /**
     * Each status object adds its code and description, in list order.
     */
    private static StatusMessages toStatusMessages(List<EmailStatusObject> statusObjects) {
        final StatusMessages messages = new StatusMessages();
        for (EmailStatusObject statusObject : statusObjects) {
            messages.addMessage(statusObject.getCode(), statusObject.getDescription());
        }
        return messages;
    }
}
