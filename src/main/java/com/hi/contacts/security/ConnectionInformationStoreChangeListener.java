package com.hi.contacts.security;

import java.util.List;

/**
 * Told by a ConnectionInformationStore after each change, with the store's new list.
 */
public interface ConnectionInformationStoreChangeListener {

    public void onConnectionInformationChanged(List<ConnectionInformation> connections);

}
