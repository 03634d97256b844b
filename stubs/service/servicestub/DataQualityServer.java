// Stands in for the vendor's data-quality web service (the remote SOAP server the plug-in calls).
package servicestub;

import com.hi.ws.address.HIDQComponentsAddressWorldwideAddressingValidate;
import com.hi.ws.address.HIDQComponentsAddressWorldwideAddressingValidateResponse;
import com.hi.ws.address.HIMessage;
import com.hi.ws.address.HIMessageList;
import com.hi.ws.address.HIPredefinedTypesAddressAddressData;
import com.hi.ws.address.HIPredefinedTypesAddressAddressDetails;
import com.hi.ws.address.HIPredefinedTypesAddressAddressLines;
import com.hi.ws.address.HIPredefinedTypesAddressResult;
import com.hi.ws.address.HIStatus;
import com.hi.ws.address.HIWorldwideOption;
import com.hi.ws.email.Email;
import com.hi.ws.email.EmailAlternative;
import com.hi.ws.email.EmailStatusObject;
import com.hi.ws.email.SuggestEmail;
import com.hi.ws.email.SuggestEmailResponse;
import com.hi.ws.name.NamePart;
import com.hi.ws.name.NameResponse;
import com.hi.ws.name.Suggestion;
import com.hi.ws.name.SuggestionPart;
import com.hi.ws.name.Validate;
import com.hi.ws.name.ValidateResponse;
import com.hi.ws.phone.ValidatePhoneNumber;
import com.hi.ws.phone.ValidatePhoneNumberResponse;
import com.hi.ws.phone.WsMessage;
import com.hi.ws.phone.WsPhoneNumberInput;
import com.hi.ws.phone.WsPhoneNumberOutput;
import com.hi.ws.phone.WsStatus;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.util.JAXBSource;
import javax.xml.namespace.QName;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.transform.Source;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Provider;
import javax.xml.ws.Service;
import javax.xml.ws.ServiceMode;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceProvider;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.soap.SOAPFaultException;

/**
 * Serves the phone, e-mail, name and address operations on localhost (SOAP 1.1, document/literal)
 * at /PhoneService, /EmailService, /NameService and /AddressService. Arguments: port, and
 * optionally the username and password of the one on-demand account. Requests with HTTP Basic
 * credentials must match that account; requests without credentials (on-premise) are served.
 */
public final class DataQualityServer {

    private static String account;

    private DataQualityServer() {
    }

    public static void main(String[] args) {
        if (args.length != 1 && args.length != 3) {
            System.err.println("Usage: DataQualityServer port [username password]");
            System.exit(2);
        }
        // Without it the JDK's HTTP server delays each kept-alive answer by some 40 ms.
        System.setProperty("sun.net.httpserver.nodelay", "true");
        account = args.length == 3 ? args[1] + ":" + args[2] : null;
        String base = "http://localhost:" + Integer.parseInt(args[0]) + "/";
        Endpoint.publish(base + "PhoneService", new PhoneEndpoint());
        Endpoint.publish(base + "EmailService", new EmailEndpoint());
        Endpoint.publish(base + "NameService", new NameEndpoint());
        Endpoint.publish(base + "AddressService", new AddressEndpoint());
        System.out.println("Data-quality service stand-in at " + base
                + (account == null ? " (no on-demand account)" : " (on-demand account " + args[1] + ")"));
    }

    /**
     * One operation: checks the credentials, unmarshals the request payload with the package's
     * ObjectFactory, and marshals the answer computed from it.
     */
    abstract static class Operation implements Provider<Source> {

        @Resource
        WebServiceContext context;

        private final JAXBContext jaxb;

        Operation(Class<?> objectFactory) {
            try {
                jaxb = JAXBContext.newInstance(objectFactory);
            } catch (JAXBException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Source invoke(Source request) {
            checkCredentials();
            try {
                Object payload = JAXBIntrospector.getValue(jaxb.createUnmarshaller().unmarshal(request));
                return new JAXBSource(jaxb, answer(payload));
            } catch (JAXBException e) {
                throw new WebServiceException("Request not understood: " + e, e);
            }
        }

        abstract Object answer(Object request);

        private void checkCredentials() {
            @SuppressWarnings("unchecked")
            Map<String, List<String>> headers = (Map<String, List<String>>) context.getMessageContext()
                    .get(MessageContext.HTTP_REQUEST_HEADERS);
            String authorization = null;
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                if ("Authorization".equalsIgnoreCase(header.getKey()) && !header.getValue().isEmpty()) {
                    authorization = header.getValue().get(0);
                }
            }
            if (authorization == null) {
                return;
            }
            String credentials = null;
            if (authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
                try {
                    credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e) {
                    credentials = null;
                }
            }
            if (account == null || !account.equals(credentials)) {
                try {
                    throw new SOAPFaultException(SOAPFactory.newInstance().createFault("Invalid on-demand credentials",
                            new QName(SOAPConstants.URI_NS_SOAP_ENVELOPE, "Client")));
                } catch (SOAPException e) {
                    throw new WebServiceException("Invalid on-demand credentials", e);
                }
            }
        }
    }

    /** validatePhoneNumber, see {@link PhoneRules}. */
    @WebServiceProvider(serviceName = "PhoneService", portName = "PhonePort", targetNamespace = "http://jaxws.webservice.phone.hi.com/")
    @ServiceMode(Service.Mode.PAYLOAD)
    public static class PhoneEndpoint extends Operation {

        public PhoneEndpoint() {
            super(com.hi.ws.phone.ObjectFactory.class);
        }

        @Override
        Object answer(Object request) {
            WsPhoneNumberInput input = ((ValidatePhoneNumber) request).getArg0();
            PhoneRules.PhoneCheck check = PhoneRules.check(input.getPhoneNumber(), input.getCountry());
            com.hi.ws.phone.ObjectFactory factory = new com.hi.ws.phone.ObjectFactory();
            WsStatus status = factory.createWsStatus();
            status.setTrafficLight(check.trafficLight());
            for (Message message : check.messages()) {
                WsMessage wsMessage = factory.createWsMessage();
                wsMessage.setCode(message.code());
                wsMessage.setText(message.text());
                status.getMessage().add(wsMessage);
            }
            WsPhoneNumberOutput output = factory.createWsPhoneNumberOutput();
            output.setStatus(status);
            output.setFormattedPhoneNumber(check.formattedPhoneNumber());
            output.setLineType(check.lineType());
            output.setInternationalCallPrefix(check.internationalCallPrefix());
            output.setCountryCallingCode(check.countryCallingCode());
            output.setTrunkPrefix(check.trunkPrefix());
            output.setAreaCode(check.areaCode());
            output.setPhoneNumber(check.phoneNumber());
            ValidatePhoneNumberResponse response = factory.createValidatePhoneNumberResponse();
            response.setReturn(output);
            return factory.createValidatePhoneNumberResponse(response);
        }
    }

    /** suggestEmail, see {@link EmailRules}. */
    @WebServiceProvider(serviceName = "EmailService", portName = "EmailPort", targetNamespace = "http://emailservice.hi.com/")
    @ServiceMode(Service.Mode.PAYLOAD)
    public static class EmailEndpoint extends Operation {

        public EmailEndpoint() {
            super(com.hi.ws.email.ObjectFactory.class);
        }

        @Override
        Object answer(Object request) {
            EmailRules.EmailCheck check = EmailRules.check(((SuggestEmail) request).getEmail());
            com.hi.ws.email.ObjectFactory factory = new com.hi.ws.email.ObjectFactory();
            Email email = factory.createEmail();
            email.setEmail(check.email());
            email.setTrafficLight(check.trafficLight());
            addStatus(factory, email.getStatus(), check.messages());
            for (EmailRules.Alternative alternative : check.alternatives()) {
                EmailAlternative wsAlternative = factory.createEmailAlternative();
                wsAlternative.setEmail(alternative.email());
                addStatus(factory, wsAlternative.getStatus(), alternative.messages());
                email.getAlternative().add(wsAlternative);
            }
            SuggestEmailResponse response = factory.createSuggestEmailResponse();
            response.setReturn(email);
            return factory.createSuggestEmailResponse(response);
        }

        private static void addStatus(com.hi.ws.email.ObjectFactory factory, List<EmailStatusObject> status, List<Message> messages) {
            for (Message message : messages) {
                EmailStatusObject statusObject = factory.createEmailStatusObject();
                statusObject.setCode(message.code());
                statusObject.setDescription(message.text());
                status.add(statusObject);
            }
        }
    }

    /** validate (names), see {@link NameRules}. */
    @WebServiceProvider(serviceName = "NameService", portName = "NamePort", targetNamespace = "http://www.humaninference.com/HIqualityNameWorldwide")
    @ServiceMode(Service.Mode.PAYLOAD)
    public static class NameEndpoint extends Operation {

        public NameEndpoint() {
            super(com.hi.ws.name.ObjectFactory.class);
        }

        @Override
        Object answer(Object request) {
            Map<String, String> input = new HashMap<>();
            for (NamePart part : ((Validate) request).getInput()) {
                input.put(part.getKnowledgeType(), part.getValue().getValue());
            }
            NameRules.NameCheck check = NameRules.check(input);
            com.hi.ws.name.ObjectFactory factory = new com.hi.ws.name.ObjectFactory();
            NameResponse nameResponse = factory.createNameResponse();
            nameResponse.setTrafficLight(check.trafficLight());
            addMessages(factory, nameResponse.getMessage(), check.messages());
            for (NameRules.NameReading reading : check.readings()) {
                Suggestion suggestion = factory.createSuggestion();
                suggestion.setRepresentation(factory.createSuggestionRepresentation(reading.representation()));
                suggestion.setType(factory.createSuggestionType("Person"));
                suggestion.setResultType(factory.createSuggestionResultType(
                        check.readings().indexOf(reading) == 0 ? "Interpretation" : "Alternative"));
                List<String> written = new ArrayList<>(reading.parts().keySet());
                written.remove("Gender");
                for (Map.Entry<String, String> value : reading.parts().entrySet()) {
                    SuggestionPart part = factory.createSuggestionPart();
                    part.setRepresentation(factory.createSuggestionPartRepresentation(value.getValue()));
                    if (written.contains(value.getKey())) {
                        boolean last = written.indexOf(value.getKey()) == written.size() - 1;
                        part.setPostFix(factory.createSuggestionPartPostFix(last ? "" : " "));
                    }
                    part.setKnowledgeType(factory.createSuggestionPartKnowledgeType(value.getKey()));
                    suggestion.getPart().add(part);
                }
                addMessages(factory, suggestion.getMessage(), reading.messages());
                nameResponse.getSuggestion().add(suggestion);
            }
            ValidateResponse response = factory.createValidateResponse();
            response.setReturn(factory.createValidateResponseReturn(nameResponse));
            return response;
        }

        private static void addMessages(com.hi.ws.name.ObjectFactory factory, List<com.hi.ws.name.Message> target,
                List<Message> messages) {
            for (Message message : messages) {
                com.hi.ws.name.Message wsMessage = factory.createMessage();
                wsMessage.setCode(factory.createMessageCode(message.code()));
                wsMessage.setData(factory.createMessageData(message.text()));
                target.add(wsMessage);
            }
        }
    }

    /** HIDQComponentsAddressWorldwideAddressingValidate, see {@link AddressRules}. */
    @WebServiceProvider(serviceName = "AddressService", portName = "AddressPort", targetNamespace = "http://www.humaninference.com/HIqualityAddressWorldwide")
    @ServiceMode(Service.Mode.PAYLOAD)
    public static class AddressEndpoint extends Operation {

        public AddressEndpoint() {
            super(com.hi.ws.address.ObjectFactory.class);
        }

        @Override
        Object answer(Object request) {
            HIDQComponentsAddressWorldwideAddressingValidate validate = (HIDQComponentsAddressWorldwideAddressingValidate) request;
            HIPredefinedTypesAddressAddressData address = validate.getAddress();
            Map<String, String> details = new HashMap<>();
            HIPredefinedTypesAddressAddressDetails in = address.getDetails();
            details.put("street", in.getStreet());
            details.put("houseNumber", in.getHouseNumber());
            details.put("houseNumberAddition", in.getHouseNumberAddition());
            details.put("postalCode", in.getPostalCode());
            details.put("city", in.getCity());
            details.put("region", in.getRegion());
            details.put("country", in.getCountry());
            String defaultCountry = null;
            for (HIWorldwideOption option : validate.getOptions().getOption()) {
                if ("DefaultCountry".equals(option.getName())) {
                    defaultCountry = option.getValue();
                }
            }
            AddressRules.AddressCheck check = AddressRules.check(address.getLines().getLine(), details, defaultCountry);

            com.hi.ws.address.ObjectFactory factory = new com.hi.ws.address.ObjectFactory();
            HIDQComponentsAddressWorldwideAddressingValidateResponse response = factory
                    .createHIDQComponentsAddressWorldwideAddressingValidateResponse();
            HIStatus status = factory.createHIStatus();
            status.setTrafficLight(check.trafficLight());
            response.setStatus(status);
            response.setResults(factory.createHIPredefinedTypesAddressResultList());
            response.setMessages(messages(factory, check.messages()));
            if (check.details() != null) {
                HIPredefinedTypesAddressAddressLines outLines = factory.createHIPredefinedTypesAddressAddressLines();
                outLines.getLine().addAll(check.lines());
                HIPredefinedTypesAddressAddressDetails out = factory.createHIPredefinedTypesAddressAddressDetails();
                out.setStreet(check.details().get("street"));
                out.setHouseNumber(check.details().get("houseNumber"));
                out.setHouseNumberAddition(check.details().get("houseNumberAddition"));
                out.setPostalCode(check.details().get("postalCode"));
                out.setCity(check.details().get("city"));
                out.setRegion(check.details().get("region"));
                out.setCountry(check.details().get("country"));
                HIPredefinedTypesAddressAddressData data = factory.createHIPredefinedTypesAddressAddressData();
                data.setLines(outLines);
                data.setDetails(out);
                HIPredefinedTypesAddressResult result = factory.createHIPredefinedTypesAddressResult();
                result.setAddress(data);
                result.setMessages(messages(factory, check.resultMessages()));
                response.getResults().getResult().add(result);
            }
            return response;
        }

        private static HIMessageList messages(com.hi.ws.address.ObjectFactory factory, List<Message> messages) {
            HIMessageList list = factory.createHIMessageList();
            for (Message message : messages) {
                HIMessage hiMessage = factory.createHIMessage();
                hiMessage.setCode(message.code());
                hiMessage.setText(message.text());
                list.getMessage().add(hiMessage);
            }
            return list;
        }
    }
}
