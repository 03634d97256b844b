package com.hi.contacts.security;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Where and as whom the data-quality services are called: either the hosted on-demand service with
 * a username and password, or an on-premise installation at a hostname and port. Immutable.
 */
public final class ConnectionInformation {

    /**
     * System property holding the base URL of the on-demand service.
     */
    private static final String ONDEMAND_URL_PROPERTY = "easydq.ondemand.url";
    private static final String DEFAULT_ONDEMAND_URL = "http://ondemand.vendor.example";

    private static final String TYPE_ONDEMAND = "ondemand";
    private static final String TYPE_ONPREMISE = "onpremise";

    /**
     * In the store form a null field is written as this escape; a real backslash is always
     * doubled, so it cannot be mistaken for one.
     */
    private static final String NULL_FIELD = "\\0";

    private final boolean _onDemand;
    private final String _username;
    private final char[] _password;
    private final String _applicationName;
    private final String _hostname;
    private final String _port;

    private ConnectionInformation(boolean onDemand, String username, char[] password, String applicationName,
            String hostname, String port) {
        _onDemand = onDemand;
        _username = username;
        _password = password == null ? null : password.clone();
        _applicationName = applicationName;
        _hostname = hostname;
        _port = port;
    }

    /**
     * The password array is copied, so the caller may clear its own array afterwards.
     */
    public static ConnectionInformation onDemand(String username, char[] password, String applicationName) {
        return new ConnectionInformation(true, username, password, applicationName, null, null);
    }

    public static ConnectionInformation onPremise(String hostname, String port) {
        return new ConnectionInformation(false, null, null, null, hostname, port);
    }

    /**
     * The username on-demand, "hostname:port" on-premise. This is the key of the connection in
     * the store and in step XML.
     */
    public String getDisplayString() {
        if (_onDemand) {
            return _username;
        }
        return _hostname + ":" + _port;
    }

    public boolean isOnDemand() {
        return _onDemand;
    }

    public String getUsername() {
        return _username;
    }

    /**
     * Returns a copy, or null for an on-premise connection.
     */
    public char[] getPassword() {
        return _password == null ? null : _password.clone();
    }

    public String getApplicationName() {
        return _applicationName;
    }

    public String getHostname() {
        return _hostname;
    }

    public String getPort() {
        return _port;
    }

    /**
     * The URL of the given service: "http://hostname:port/servicePath" on-premise; on-demand the
     * base URL from the system property easydq.ondemand.url, then "/" and the service path.
     */
    public String getEndpointUrl(String servicePath) {
        if (_onDemand) {
            String baseUrl = System.getProperty(ONDEMAND_URL_PROPERTY, DEFAULT_ONDEMAND_URL);
            if (baseUrl.endsWith("/")) {
                baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
            }
            return baseUrl + "/" + servicePath;
        }
        return "http://" + _hostname + ":" + _port + "/" + servicePath;
    }

    /**
     * Plain text form, read back by fromStoreString: the type followed by the fields, separated by
     * tabs ("ondemand", username, password, application name or "onpremise", hostname, port).
     * Backslash, tab, newline and carriage return inside a field are escaped.
     */
    public String toStoreString() {
        final StringBuilder sb = new StringBuilder();
        if (_onDemand) {
            sb.append(TYPE_ONDEMAND);
            appendField(sb, _username);
            appendField(sb, _password == null ? null : new String(_password));
            appendField(sb, _applicationName);
        } else {
            sb.append(TYPE_ONPREMISE);
            appendField(sb, _hostname);
            appendField(sb, _port);
        }
        return sb.toString();
    }

    /**
     * Reads the form written by toStoreString. Returns null for null; throws
     * IllegalArgumentException for any other text that is not in that form.
     */
    public static ConnectionInformation fromStoreString(String storeString) {
        if (storeString == null) {
            return null;
        }
        final List<String> fields = splitFields(storeString);
        final String type = fields.get(0);
        if (TYPE_ONDEMAND.equals(type) && fields.size() == 4) {
            final String password = fields.get(2);
            return onDemand(fields.get(1), password == null ? null : password.toCharArray(), fields.get(3));
        }
        if (TYPE_ONPREMISE.equals(type) && fields.size() == 3) {
            return onPremise(fields.get(1), fields.get(2));
        }
        throw new IllegalArgumentException("Not a stored connection: " + storeString);
    }

    private static void appendField(StringBuilder sb, String value) {
        sb.append('\t');
        if (value == null) {
            sb.append(NULL_FIELD);
            return;
        }
        for (int i = 0; i < value.length(); i++) {
            final char c = value.charAt(i);
            switch (c) {
            case '\\':
                sb.append("\\\\");
                break;
            case '\t':
                sb.append("\\t");
                break;
            case '\n':
                sb.append("\\n");
                break;
            case '\r':
                sb.append("\\r");
                break;
            default:
                sb.append(c);
            }
        }
    }

    private static List<String> splitFields(String storeString) {
        final List<String> fields = new ArrayList<String>();
        for (String rawField : storeString.split("\t", -1)) {
            fields.add(unescape(rawField, storeString));
        }
        return fields;
    }

    private static String unescape(String rawField, String storeString) {
        if (NULL_FIELD.equals(rawField)) {
            return null;
        }
        final StringBuilder sb = new StringBuilder(rawField.length());
        for (int i = 0; i < rawField.length(); i++) {
            final char c = rawField.charAt(i);
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            i++;
            final char escaped = i < rawField.length() ? rawField.charAt(i) : 0;
            switch (escaped) {
            case '\\':
                sb.append('\\');
                break;
            case 't':
                sb.append('\t');
                break;
            case 'n':
                sb.append('\n');
                break;
            case 'r':
                sb.append('\r');
                break;
            default:
                throw new IllegalArgumentException("Not a stored connection: " + storeString);
            }
        }
        return sb.toString();
    }
}
