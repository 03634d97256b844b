package com.hi.contacts.security;

/**
 * The connection that service calls on the current thread use. Each step copy runs on its own
 * thread, so each sees only the connection it set itself.
 */
public final class ConnectionInformationContext {

    private static final ThreadLocal<ConnectionInformation> CONNECTION_INFORMATION = new ThreadLocal<ConnectionInformation>();

    private ConnectionInformationContext() {
    }

    public static void setConnectionInformation(ConnectionInformation connectionInformation) {
        CONNECTION_INFORMATION.set(connectionInformation);
    }

    public static void clearConnectionInformation() {
        CONNECTION_INFORMATION.remove();
    }

    /**
     * Null when nothing is set on this thread.
     */
    public static ConnectionInformation getConnectionInformation() {
        return CONNECTION_INFORMATION.get();
    }
}
