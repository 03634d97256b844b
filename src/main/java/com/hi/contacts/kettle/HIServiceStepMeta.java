/*
 * Adds access to the connection information used for service calls, plus a display string for it.
 */
package com.hi.contacts.kettle;

import com.hi.contacts.security.ConnectionInformation;

public interface HIServiceStepMeta extends HIStepMeta {

    public String getConnectionInformationDisplayString();

    public ConnectionInformation getConnectionInformation();

    public void setConnectionInformation(ConnectionInformation connectionInformation);
}
