package com.hi.contacts.services;

import com.hi.contacts.security.ConnectionInformation;
import com.hi.contacts.services.model.StatusMessages;

import java.util.Map;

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
     * WebServiceException when the call fails.
     */
    <T> T invoke(ConnectionInformation connection, Object request, Class<T> responseType) {
        final String url = connection.getEndpointUrl(_serviceName + "Service");
        final Object response;
        try {
            response = getDispatch(connection, url).invoke(request);
        } catch (WebServiceException e) {
            throw new WebServiceException("Calling " + url + " failed: " + e.getMessage(), e);
        }
        return responseType.cast(JAXBIntrospector.getValue(response));
    }

    private synchronized Dispatch<Object> getDispatch(ConnectionInformation connection, String url) {
        if (_dispatch != null && _connection == connection && _url.equals(url)) {
            return _dispatch;
        }
        final QName portName = new QName(_namespace, _serviceName + "Port");
        final Service service = Service.create(new QName(_namespace, _serviceName + "Service"));
        service.addPort(portName, SOAPBinding.SOAP11HTTP_BINDING, url);
        final Dispatch<Object> dispatch;
        try {
            dispatch = service.createDispatch(portName, JAXBContext.newInstance(_objectFactoryClass),
                    Service.Mode.PAYLOAD);
        } catch (JAXBException e) {
            throw new IllegalStateException("Cannot bind " + _objectFactoryClass.getName(), e);
        }
        if (connection.isOnDemand()) {
            final Map<String, Object> requestContext = dispatch.getRequestContext();
            requestContext.put(BindingProvider.USERNAME_PROPERTY, connection.getUsername());
            requestContext.put(BindingProvider.PASSWORD_PROPERTY, new String(connection.getPassword()));
        }
        _connection = connection;
        _url = url;
        _dispatch = dispatch;
        return dispatch;
    }
}
