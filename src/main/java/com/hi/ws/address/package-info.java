/**
 * Wire classes of the address service (document/literal SOAP), in the style xjc generates.
 */
@XmlSchema(namespace = "http://www.humaninference.com/HIqualityAddressWorldwide", elementFormDefault = XmlNsForm.QUALIFIED)
package com.hi.ws.address;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
