package com.hi.contacts.security;

/**
 * Where and as whom the data-quality services are called: either the hosted on-demand service with
 * a username and password, or an on-premise installation at a hostname and port. Immutable.
 */
public final class ConnectionInformation {

    /**
     * System property holding the base URL of the on-demand service.
     */
    private static final String ONDEMAND_URL_PROPERTY = "dq.ondemand.url";
    private static final String DEFAULT_ONDEMAND_URL = "http://ondemand.vendor.example";

    private static final String TYPE_ONDEMAND = "ondemand";
    private static final String TYPE_ONPREMISE = "onpremise";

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
        _password = password;
        _applicationName = applicationName;
        _hostname = hostname;
        _port = port;
    }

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
     * Null for an on-premise connection.
     */
    public char[] getPassword() {
        return _password;
    }

    /**
     * The URL of the given service: "http://hostname:port/servicePath" on-premise; on-demand the
     * base URL from the system property dq.ondemand.url, then "/" and the service path.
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
     */
    public String toStoreString() {
        if (_onDemand) {
            return TYPE_ONDEMAND + "\t" + _username + "\t" + new String(_password) + "\t" + _applicationName;
        }
        return TYPE_ONPREMISE + "\t" + _hostname + "\t" + _port;
    }

    /**
     * Reads the form written by toStoreString. Returns null for null; throws
     * IllegalArgumentException for any other text that is not in that form.
     */
    public static ConnectionInformation fromStoreString(String storeString) {
        if (storeString == null) {
            return null;
        }
        final String[] fields = storeString.split("\t", -1);
        if (TYPE_ONDEMAND.equals(fields[0]) && fields.length == 4) {
            return onDemand(fields[1], fields[2].toCharArray(), fields[3]);
        }
        if (TYPE_ONPREMISE.equals(fields[0]) && fields.length == 3) {
            return onPremise(fields[1], fields[2]);
        }
        throw new IllegalArgumentException("Not a stored connection: " + storeString);
    }
}
