/**
 * Wire classes of the e-mail service (document/literal SOAP), in the style xjc generates.
 */
@XmlSchema(namespace = "http://emailservice.hi.com/", elementFormDefault = XmlNsForm.QUALIFIED)
package com.hi.ws.email;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
