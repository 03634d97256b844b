package com.hi.ws.name;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type of the name service that the steps do not use; it carries no content here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "simpleSuggestion")
public class SimpleSuggestion {
}
