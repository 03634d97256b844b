package com.hi.ws.email;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.hi.ws.email package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. 
 * The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of 
 * schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _SuggestEmailResponse_QNAME = new QName("http://emailservice.hi.com/", "suggestEmailResponse");
    private final static QName _CheckFormatResponse_QNAME = new QName("http://emailservice.hi.com/", "checkFormatResponse");
    private final static QName _CheckFormatListResponse_QNAME = new QName("http://emailservice.hi.com/", "checkFormatListResponse");
    private final static QName _SuggestEmail_QNAME = new QName("http://emailservice.hi.com/", "suggestEmail");
    private final static QName _ValidateEmail_QNAME = new QName("http://emailservice.hi.com/", "validateEmail");
    private final static QName _ValidateEmailResponse_QNAME = new QName("http://emailservice.hi.com/", "validateEmailResponse");
    private final static QName _CheckFormat_QNAME = new QName("http://emailservice.hi.com/", "checkFormat");
    /**
     * Request and response names differ only by the "Response" suffix, for example "checkFormat"
     * and "checkFormatResponse". Passing the wrong constant would marshal a request under its
     * response's element name.
     */
    private final static QName _CheckFormatList_QNAME = new QName("http://emailservice.hi.com/", "checkFormatList");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.hi.ws.email
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SuggestEmailResponse }
     * 
     */
    public SuggestEmailResponse createSuggestEmailResponse() {
        // This no-argument method shares its name with an overload that takes a
        // SuggestEmailResponse. The first builds a bare instance; the second wraps a given
        // instance as the suggestEmailResponse element.
        return new SuggestEmailResponse();
    }

    /**
     * Create an instance of {@link CheckFormat }
     * 
     */
    public CheckFormat createCheckFormat() {
        return new CheckFormat();
    }

    /**
     * Create an instance of {@link CheckFormatListResponse }
     * 
     */
    public CheckFormatListResponse createCheckFormatListResponse() {
        return new CheckFormatListResponse();
    }

    /**
     * Create an instance of {@link Email }
     * 
     */
    public Email createEmail() {
        // Email, EmailAlternative and EmailStatusObject have no element-wrapping method in this
        // class, so this factory can build only bare instances of them.
        return new Email();
    }

    /**
     * Create an instance of {@link EmailAlternative }
     * 
     */
    public EmailAlternative createEmailAlternative() {
        return new EmailAlternative();
    }

    /**
     * Create an instance of {@link ValidateEmailResponse }
     * 
     */
    public ValidateEmailResponse createValidateEmailResponse() {
        return new ValidateEmailResponse();
    }

    /**
     * Create an instance of {@link EmailStatusObject }
     * 
     */
    public EmailStatusObject createEmailStatusObject() {
        return new EmailStatusObject();
    }

    /**
     * Create an instance of {@link CheckFormatResponse }
     * 
     */
    public CheckFormatResponse createCheckFormatResponse() {
        return new CheckFormatResponse();
    }

    /**
     * Create an instance of {@link CheckFormatList }
     * 
     */
    public CheckFormatList createCheckFormatList() {
        return new CheckFormatList();
    }

    /**
     * Create an instance of {@link SuggestEmail }
     * 
     */
    public SuggestEmail createSuggestEmail() {
        return new SuggestEmail();
    }

    /**
     * Create an instance of {@link ValidateEmail }
     * 
     */
    public ValidateEmail createValidateEmail() {
        return new ValidateEmail();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SuggestEmailResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://emailservice.hi.com/", name = "suggestEmailResponse")
    public JAXBElement<SuggestEmailResponse> createSuggestEmailResponse(SuggestEmailResponse value) {
        // The null third argument marks a global element, matching an annotation that names no
        // scope; these elements are not local to any class. A null value yields a wrapper whose
        // isNil() is true.
        return new JAXBElement<SuggestEmailResponse>(_SuggestEmailResponse_QNAME, SuggestEmailResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckFormatResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://emailservice.hi.com/", name = "checkFormatResponse")
    public JAXBElement<CheckFormatResponse> createCheckFormatResponse(CheckFormatResponse value) {
        return new JAXBElement<CheckFormatResponse>(_CheckFormatResponse_QNAME, CheckFormatResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckFormatListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://emailservice.hi.com/", name = "checkFormatListResponse")
    public JAXBElement<CheckFormatListResponse> createCheckFormatListResponse(CheckFormatListResponse value) {
        return new JAXBElement<CheckFormatListResponse>(_CheckFormatListResponse_QNAME, CheckFormatListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SuggestEmail }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://emailservice.hi.com/", name = "suggestEmail")
    public JAXBElement<SuggestEmail> createSuggestEmail(SuggestEmail value) {
        return new JAXBElement<SuggestEmail>(_SuggestEmail_QNAME, SuggestEmail.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ValidateEmail }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://emailservice.hi.com/", name = "validateEmail")
    public JAXBElement<ValidateEmail> createValidateEmail(ValidateEmail value) {
        return new JAXBElement<ValidateEmail>(_ValidateEmail_QNAME, ValidateEmail.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ValidateEmailResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://emailservice.hi.com/", name = "validateEmailResponse")
    public JAXBElement<ValidateEmailResponse> createValidateEmailResponse(ValidateEmailResponse value) {
        return new JAXBElement<ValidateEmailResponse>(_ValidateEmailResponse_QNAME, ValidateEmailResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckFormat }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://emailservice.hi.com/", name = "checkFormat")
    public JAXBElement<CheckFormat> createCheckFormat(CheckFormat value) {
        return new JAXBElement<CheckFormat>(_CheckFormat_QNAME, CheckFormat.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckFormatList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://emailservice.hi.com/", name = "checkFormatList")
    public JAXBElement<CheckFormatList> createCheckFormatList(CheckFormatList value) {
        // The second argument, the declared type, must be the class of the value, here
        // CheckFormatList. The scope-free annotation and the null scope argument must also stay in
        // agreement.
        return new JAXBElement<CheckFormatList>(_CheckFormatList_QNAME, CheckFormatList.class, null, value);
    }

}
