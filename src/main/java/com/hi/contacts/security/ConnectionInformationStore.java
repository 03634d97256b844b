package com.hi.contacts.security;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The known connections, kept in the map given to the constructor: key the display string, value
 * the connection's store string. Every change writes through to that map and is then reported to
 * the change listeners.
 */
public class ConnectionInformationStore {

    private final Map<String, String> _map;
    private final List<ConnectionInformationStoreChangeListener> _listeners;

    public ConnectionInformationStore(Map<String, String> map) {
        _map = map;
        _listeners = new ArrayList<ConnectionInformationStoreChangeListener>();
    }

    /**
     * Read from the map on each call, sorted by display string.
     */
    public synchronized List<ConnectionInformation> getConnectionInformation() {
        final List<ConnectionInformation> result = new ArrayList<ConnectionInformation>();
        for (String storeString : _map.values()) {
            result.add(ConnectionInformation.fromStoreString(storeString));
        }
        Collections.sort(result, new Comparator<ConnectionInformation>() {
            @Override
            public int compare(ConnectionInformation o1, ConnectionInformation o2) {
                return o1.getDisplayString().compareTo(o2.getDisplayString());
            }
        });
        return result;
    }

    /**
     * Null when no connection has this display string.
     */
    public synchronized ConnectionInformation getConnectionInformation(String displayString) {
        return ConnectionInformation.fromStoreString(_map.get(displayString));
    }

    /**
     * Replaces a connection with the same display string. Null does nothing.
     */
    public void addConnectionInformation(ConnectionInformation connectionInformation) {
        if (connectionInformation == null) {
            return;
        }
        final String storeString = connectionInformation.toStoreString();
        synchronized (this) {
            final String previous = _map.put(connectionInformation.getDisplayString(), storeString);
            if (storeString.equals(previous)) {
                return;
            }
        }
        fireChanged();
    }

    /**
     * Removes the connection with the same display string. Null, or a connection that is not in
     * the store, does nothing.
     */
    public void removeConnectionInformation(ConnectionInformation connectionInformation) {
        if (connectionInformation == null) {
            return;
        }
        synchronized (this) {
            if (!_map.containsKey(connectionInformation.getDisplayString())) {
                return;
            }
            _map.remove(connectionInformation.getDisplayString());
        }
        fireChanged();
    }

    public synchronized void addChangeListener(ConnectionInformationStoreChangeListener listener) {
        _listeners.add(listener);
    }

    public synchronized void removeChangeListener(ConnectionInformationStoreChangeListener listener) {
        _listeners.remove(listener);
    }

    /**
     * Calls a copy of the listener list, so a listener may add or remove listeners while it is
     * told.
     */
    private void fireChanged() {
        final List<ConnectionInformationStoreChangeListener> listeners;
        final List<ConnectionInformation> connections;
        synchronized (this) {
            listeners = new ArrayList<ConnectionInformationStoreChangeListener>(_listeners);
            connections = getConnectionInformation();
        }
        for (ConnectionInformationStoreChangeListener listener : listeners) {
            listener.onConnectionInformationChanged(connections);
        }
    }
}
