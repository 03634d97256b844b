/**
 * Wire classes of the phone service (document/literal SOAP), in the style xjc generates.
 */
@XmlSchema(namespace = "http://jaxws.webservice.phone.hi.com/", elementFormDefault = XmlNsForm.QUALIFIED)
package com.hi.ws.phone;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
