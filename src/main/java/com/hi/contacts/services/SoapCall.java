package com.hi.contacts.services;

import com.hi.contacts.security.ConnectionInformation;
import com.hi.contacts.services.model.StatusMessages;
import com.hi.contacts.services.model.TrafficLight;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Dispatch;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.SOAPBinding;

/**
 * Calls one data-quality SOAP service (SOAP 1.1, document/literal): a JAX-WS Dispatch in PAYLOAD
 * mode over the JAXB context of the service's ObjectFactory, so no WSDL is needed. On-demand
 * connections send their username and password with HTTP Basic authentication. The Dispatch of
 * the last connection is kept for the next call with that connection.
 */
final class SoapCall {

    private static final Map<Class<?>, JAXBContext> CONTEXTS = new ConcurrentHashMap<Class<?>, JAXBContext>();

    private final String _namespace;
    private final String _serviceName;
    private final Class<?> _objectFactoryClass;

    private ConnectionInformation _connection;
    private String _url;
    private Dispatch<Object> _dispatch;

    /**
     * @param serviceName "Phone", "Email", "Name" or "Address": the service is
     *            {namespace}serviceName + "Service" at the connection's endpoint of that path, the
     *            port {namespace}serviceName + "Port"
     */
    SoapCall(String namespace, String serviceName, Class<?> objectFactoryClass) {
        _namespace = namespace;
        _serviceName = serviceName;
        _objectFactoryClass = objectFactoryClass;
    }

    /**
     * The message of a result made without a call, when no connection is selected.
     */
    static StatusMessages noConnectionMessages() {
        final StatusMessages messages = new StatusMessages();
        messages.addMessage("NO_CONNECTION", "No connection selected; the service was not called");
        return messages;
    }

    /**
     * Sends the request element and returns the content of the response element. Throws a
     * WebServiceException when the call fails or the response is not of the expected type.
     */
    <T> T invoke(ConnectionInformation connection, Object request, Class<T> responseType) {
        final String url = connection.getEndpointUrl(_serviceName + "Service");
        final Object response;
        try {
            response = getDispatch(connection, url).invoke(request);
        } catch (WebServiceException e) {
            throw new WebServiceException("Calling " + url + " failed: " + e.getMessage(), e);
        }
        final Object value = response == null ? null : JAXBIntrospector.getValue(response);
        if (!responseType.isInstance(value)) {
            throw new WebServiceException("Unexpected response from " + url + ": expected "
                    + responseType.getSimpleName() + ", got "
                    + (value == null ? "nothing" : value.getClass().getSimpleName()));
        }
        return responseType.cast(value);
    }

    /**
     * The traffic light of a reply; a reply without one is an error.
     */
    TrafficLight toTrafficLight(String trafficLight) {
        if (trafficLight == null) {
            throw new WebServiceException(_serviceName + "Service returned no traffic light");
        }
        return TrafficLight.valueOf(trafficLight.trim());
    }

    private synchronized Dispatch<Object> getDispatch(ConnectionInformation connection, String url) {
        if (_dispatch != null && _connection == connection && _url.equals(url)) {
            return _dispatch;
        }
        final QName portName = new QName(_namespace, _serviceName + "Port");
        final Service service = Service.create(new QName(_namespace, _serviceName + "Service"));
        service.addPort(portName, SOAPBinding.SOAP11HTTP_BINDING, url);
        final Dispatch<Object> dispatch = service.createDispatch(portName, getContext(_objectFactoryClass),
                Service.Mode.PAYLOAD);
        if (connection.isOnDemand()) {
            final Map<String, Object> requestContext = dispatch.getRequestContext();
            requestContext.put(BindingProvider.USERNAME_PROPERTY, connection.getUsername());
            final char[] password = connection.getPassword();
            if (password != null) {
                requestContext.put(BindingProvider.PASSWORD_PROPERTY, new String(password));
            }
        }
        _connection = connection;
        _url = url;
        _dispatch = dispatch;
        return dispatch;
    }

    private static JAXBContext getContext(Class<?> objectFactoryClass) {
        JAXBContext context = CONTEXTS.get(objectFactoryClass);
        if (context == null) {
            try {
                context = JAXBContext.newInstance(objectFactoryClass);
            } catch (JAXBException e) {
                throw new IllegalStateException("Cannot bind " + objectFactoryClass.getName(), e);
            }
            CONTEXTS.put(objectFactoryClass, context);
        }
        return context;
    }
}
