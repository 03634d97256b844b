/**
 * Wire classes of the name service (document/literal SOAP), in the style xjc generates.
 */
@XmlSchema(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", elementFormDefault = XmlNsForm.QUALIFIED)
package com.hi.ws.name;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
