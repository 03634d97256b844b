package com.hi.ws.email;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type of the e-mail service that the steps do not use; it carries no content here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "validateEmail")
public class ValidateEmail {
}
