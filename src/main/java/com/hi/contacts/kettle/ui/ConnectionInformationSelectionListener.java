package com.hi.contacts.kettle.ui;

import com.hi.contacts.security.ConnectionInformation;

/**
 * Event-like listener which must be invoked when ConnectionInformation is selected.
 */
public interface ConnectionInformationSelectionListener {

    /**
     * The argument can be null when Select is used or a row is double-clicked with nothing
     * selected.
     */
    public void onConnectionInformationSelected(ConnectionInformation connectionInformation);

}
