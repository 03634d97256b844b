package com.hi.ws.address;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type of the address service that the steps do not use; it carries no content here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HIRemark")
public class HIRemark {
}
