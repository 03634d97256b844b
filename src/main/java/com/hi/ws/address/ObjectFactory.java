package com.hi.ws.address;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.hi.ws.address package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.hi.ws.address
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link HIRemark }
     * 
     */
    public HIRemark createHIRemark() {
        // Every create method here returns a new instance on each call, and the factory holds no
        // fields. One factory may be shared across threads or created anew per use with the same
        // result.
        return new HIRemark();
    }

    /**
     * Create an instance of {@link HIPredefinedTypesAddressAddressData }
     * 
     */
    public HIPredefinedTypesAddressAddressData createHIPredefinedTypesAddressAddressData() {
        // A context built from this package's name finds classes through the return types of these
        // methods. Removing or renaming a method can leave its class unknown to that context
        // unless another listed class refers to it.
        return new HIPredefinedTypesAddressAddressData();
    }

    /**
     * Create an instance of {@link HIDQComponentsAddressWorldwideAddressingValidate }
     * 
     */
    public HIDQComponentsAddressWorldwideAddressingValidate createHIDQComponentsAddressWorldwideAddressingValidate() {
        // Unlike the email and name factories, this class declares no QName constants and no
        // element-wrapping methods. It cannot build a JAXBElement for any of these types.
        return new HIDQComponentsAddressWorldwideAddressingValidate();
    }

    /**
     * Create an instance of {@link HIPredefinedTypesAddressResult }
     * 
     */
    public HIPredefinedTypesAddressResult createHIPredefinedTypesAddressResult() {
        return new HIPredefinedTypesAddressResult();
    }

    /**
     * Create an instance of {@link HIWorldwideOptionList }
     * 
     */
    public HIWorldwideOptionList createHIWorldwideOptionList() {
        return new HIWorldwideOptionList();
    }

    /**
     * Create an instance of {@link HIDQException }
     * 
     */
    public HIDQException createHIDQException() {
        return new HIDQException();
    }

    /**
     * Create an instance of {@link HIDQComponentsAddressI18NResultList }
     * 
     */
    public HIDQComponentsAddressI18NResultList createHIDQComponentsAddressI18NResultList() {
        return new HIDQComponentsAddressI18NResultList();
    }

    /**
     * Create an instance of {@link HIDQComponentsAddressWorldwideAddressingValidateDQExceptionFault }
     * 
     */
    public HIDQComponentsAddressWorldwideAddressingValidateDQExceptionFault createHIDQComponentsAddressWorldwideAddressingValidateDQExceptionFault() {
        // HIDQException and this fault type each have their own method. Listing one does not make
        // the other known to the context.
        return new HIDQComponentsAddressWorldwideAddressingValidateDQExceptionFault();
    }

    /**
     * Create an instance of {@link HIStatus }
     * 
     */
    public HIStatus createHIStatus() {
        return new HIStatus();
    }

    /**
     * Create an instance of {@link HIPredefinedTypesAddressResultList }
     * 
     */
    public HIPredefinedTypesAddressResultList createHIPredefinedTypesAddressResultList() {
        return new HIPredefinedTypesAddressResultList();
    }

    /**
     * Create an instance of {@link HIPredefinedTypesAddressAddressDetails }
     * 
     */
    public HIPredefinedTypesAddressAddressDetails createHIPredefinedTypesAddressAddressDetails() {
        return new HIPredefinedTypesAddressAddressDetails();
    }

    /**
     * Create an instance of {@link HIDQComponentsAddressWorldwideAddressingValidateResponse }
     * 
     */
    public HIDQComponentsAddressWorldwideAddressingValidateResponse createHIDQComponentsAddressWorldwideAddressingValidateResponse() {
        return new HIDQComponentsAddressWorldwideAddressingValidateResponse();
    }

    /**
     * Create an instance of {@link HIDQComponentsAddressI18NWorldwideAddressingValidate }
     * 
     */
    public HIDQComponentsAddressI18NWorldwideAddressingValidate createHIDQComponentsAddressI18NWorldwideAddressingValidate() {
        // The I18N request and response types have methods separate from their non-I18N
        // counterparts. Both variants must stay listed for each to be found.
        return new HIDQComponentsAddressI18NWorldwideAddressingValidate();
    }

    /**
     * Create an instance of {@link HIMessageList }
     * 
     */
    public HIMessageList createHIMessageList() {
        return new HIMessageList();
    }

    /**
     * Create an instance of {@link HIDQComponentsAddressI18NResult }
     * 
     */
    public HIDQComponentsAddressI18NResult createHIDQComponentsAddressI18NResult() {
        return new HIDQComponentsAddressI18NResult();
    }

    /**
     * Create an instance of {@link HIDQComponentsAddressI18NWorldwideAddressingValidateResponse }
     * 
     */
    public HIDQComponentsAddressI18NWorldwideAddressingValidateResponse createHIDQComponentsAddressI18NWorldwideAddressingValidateResponse() {
        return new HIDQComponentsAddressI18NWorldwideAddressingValidateResponse();
    }

    /**
     * Create an instance of {@link HIWorldwideMessage }
     * 
     */
    public HIWorldwideMessage createHIWorldwideMessage() {
        return new HIWorldwideMessage();
    }

    /**
     * Create an instance of {@link HIDQComponentsAddressI18NWorldwideAddressingValidateDQExceptionFault }
     * 
     */
    public HIDQComponentsAddressI18NWorldwideAddressingValidateDQExceptionFault createHIDQComponentsAddressI18NWorldwideAddressingValidateDQExceptionFault() {
        return new HIDQComponentsAddressI18NWorldwideAddressingValidateDQExceptionFault();
    }

    /**
     * Create an instance of {@link HIRemarkList }
     * 
     */
    public HIRemarkList createHIRemarkList() {
        return new HIRemarkList();
    }

    /**
     * Create an instance of {@link HIPredefinedTypesAddressAddressLines }
     * 
     */
    public HIPredefinedTypesAddressAddressLines createHIPredefinedTypesAddressAddressLines() {
        return new HIPredefinedTypesAddressAddressLines();
    }

    /**
     * Create an instance of {@link HIWorldwideOption }
     * 
     */
    public HIWorldwideOption createHIWorldwideOption() {
        return new HIWorldwideOption();
    }

    /**
     * Create an instance of {@link HIWorldwideMessageList }
     * 
     */
    public HIWorldwideMessageList createHIWorldwideMessageList() {
        return new HIWorldwideMessageList();
    }

    /**
     * Create an instance of {@link HIPredefinedTypesAddressAdditionalInformation }
     * 
     */
    public HIPredefinedTypesAddressAdditionalInformation createHIPredefinedTypesAddressAdditionalInformation() {
        return new HIPredefinedTypesAddressAdditionalInformation();
    }

    /**
     * Create an instance of {@link HIMessage }
     * 
     */
    public HIMessage createHIMessage() {
        return new HIMessage();
    }

    /**
     * Create an instance of {@link HIWorldwideStatus }
     * 
     */
    public HIWorldwideStatus createHIWorldwideStatus() {
        // A schema-derived class added to this package needs a matching create method here to be
        // found through this factory.
        return new HIWorldwideStatus();
    }

}
