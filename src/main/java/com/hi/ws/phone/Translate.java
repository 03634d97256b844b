package com.hi.ws.phone;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type of the phone service that the steps do not use; it carries no content here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "translate")
public class Translate {
}
