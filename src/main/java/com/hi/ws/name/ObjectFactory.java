package com.hi.ws.name;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.hi.ws.name package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. 
 * The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of 
 * schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Several constants serve more than one scope, and each is named after only one of the
     * elements it builds. For example, _SimpleSuggestionRepresentation_QNAME also builds the
     * representation elements of Suggestion and SuggestionPart, and
     * _LogFeedbackKnowledgeType_QNAME also serves SuggestionPart. Changing one constant changes
     * every element that uses it, so rename or edit with all users in view.
     */
    private final static QName _SimpleSuggestionRepresentation_QNAME = new QName("http://www.humaninference.com/HIqualityNameWorldwide", "representation");
    private final static QName _DetailedSuggestionResultType_QNAME = new QName("http://www.humaninference.com/HIqualityNameWorldwide", "resultType");
    /**
     * Five response types share one "return" name, each with its own declared type: NameResult for
     * ValidateGivenNameResponse, DetailedNameResult for InterpretResponse and
     * ValidateFamilyNameResponse, NameResponse for ValidateResponse, and ThinSuggestion for
     * IsItANameResponse. Only the scope class tells these declarations apart.
     */
    private final static QName _ValidateGivenNameResponseReturn_QNAME = new QName("http://www.humaninference.com/HIqualityNameWorldwide", "return");
    private final static QName _NamePartValue_QNAME = new QName("http://www.humaninference.com/HIqualityNameWorldwide", "value");
    /**
     * This has the same local name, "representation", as _SimpleSuggestionRepresentation_QNAME but
     * a different namespace URI, so it names a distinct element. QName equality compares both
     * parts, so using one constant in place of the other would give ThinSuggestion an element name
     * that does not match its declaration.
     */
    private final static QName _ThinSuggestionRepresentation_QNAME = new QName("http://impl.domain.openname.hi.com/xsd", "representation");
    private final static QName _SuggestionType_QNAME = new QName("http://www.humaninference.com/HIqualityNameWorldwide", "type");
    private final static QName _ValidateGivenNameInput_QNAME = new QName("http://www.humaninference.com/HIqualityNameWorldwide", "input");
    private final static QName _MessageData_QNAME = new QName("http://www.humaninference.com/HIqualityNameWorldwide", "data");
    private final static QName _MessageCode_QNAME = new QName("http://www.humaninference.com/HIqualityNameWorldwide", "code");
    private final static QName _NameValueName_QNAME = new QName("http://www.humaninference.com/HIqualityNameWorldwide", "name");
    private final static QName _LogFeedbackKnowledgeType_QNAME = new QName("http://www.humaninference.com/HIqualityNameWorldwide", "knowledgeType");
    private final static QName _LogFeedbackSelectedValue_QNAME = new QName("http://www.humaninference.com/HIqualityNameWorldwide", "selectedValue");
    private final static QName _SuggestionPartPostFix_QNAME = new QName("http://www.humaninference.com/HIqualityNameWorldwide", "postFix");


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.hi.ws.name
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Remark }
     * 
     */
    public Remark createRemark() {
        // Each create method returns a new instance on every call. The factory's only fields are
        // static final QNames, so one factory may be shared across threads or created per use with
        // the same result.
        return new Remark();
    }

    /**
     * Create an instance of {@link SimpleSuggestion }
     * 
     */
    public SimpleSuggestion createSimpleSuggestion() {
        return new SimpleSuggestion();
    }

    /**
     * Create an instance of {@link DetailedSuggestion }
     * 
     */
    public DetailedSuggestion createDetailedSuggestion() {
        return new DetailedSuggestion();
    }

    /**
     * Create an instance of {@link NameResult }
     * 
     */
    public NameResult createNameResult() {
        return new NameResult();
    }

    /**
     * Create an instance of {@link ValidateGivenNameResponse }
     * 
     */
    public ValidateGivenNameResponse createValidateGivenNameResponse() {
        return new ValidateGivenNameResponse();
    }

    /**
     * Create an instance of {@link InterpretResponse }
     * 
     */
    public InterpretResponse createInterpretResponse() {
        return new InterpretResponse();
    }

    /**
     * Create an instance of {@link Interpret }
     * 
     */
    public Interpret createInterpret() {
        return new Interpret();
    }

    /**
     * Create an instance of {@link Hint }
     * 
     */
    public Hint createHint() {
        return new Hint();
    }

    /**
     * Create an instance of {@link NamePart }
     * 
     */
    public NamePart createNamePart() {
        return new NamePart();
    }

    /**
     * Create an instance of {@link ValidateResponse }
     * 
     */
    public ValidateResponse createValidateResponse() {
        return new ValidateResponse();
    }

    /**
     * Create an instance of {@link ThinSuggestion }
     * 
     */
    public ThinSuggestion createThinSuggestion() {
        return new ThinSuggestion();
    }

    /**
     * Create an instance of {@link Suggestion }
     * 
     */
    public Suggestion createSuggestion() {
        return new Suggestion();
    }

    /**
     * Create an instance of {@link DetailedNameResult }
     * 
     */
    public DetailedNameResult createDetailedNameResult() {
        return new DetailedNameResult();
    }

    /**
     * Create an instance of {@link NameResponse }
     * 
     */
    public NameResponse createNameResponse() {
        return new NameResponse();
    }

    /**
     * Create an instance of {@link ValidateFamilyName }
     * 
     */
    public ValidateFamilyName createValidateFamilyName() {
        return new ValidateFamilyName();
    }

    /**
     * Create an instance of {@link ValidateGivenName }
     * 
     */
    public ValidateGivenName createValidateGivenName() {
        return new ValidateGivenName();
    }

    /**
     * Create an instance of {@link Message }
     * 
     */
    public Message createMessage() {
        return new Message();
    }

    /**
     * Create an instance of {@link NameValue }
     * 
     */
    public NameValue createNameValue() {
        return new NameValue();
    }

    /**
     * Create an instance of {@link Validate }
     * 
     */
    public Validate createValidate() {
        return new Validate();
    }

    /**
     * Create an instance of {@link ValidateFamilyNameResponse }
     * 
     */
    public ValidateFamilyNameResponse createValidateFamilyNameResponse() {
        return new ValidateFamilyNameResponse();
    }

    /**
     * Create an instance of {@link IsItAName }
     * 
     */
    public IsItAName createIsItAName() {
        return new IsItAName();
    }

    /**
     * Create an instance of {@link IsItANameResponse }
     * 
     */
    public IsItANameResponse createIsItANameResponse() {
        return new IsItANameResponse();
    }

    /**
     * Create an instance of {@link SuggestionPart }
     * 
     */
    public SuggestionPart createSuggestionPart() {
        return new SuggestionPart();
    }

    /**
     * Create an instance of {@link LogFeedback }
     * 
     */
    public LogFeedback createLogFeedback() {
        return new LogFeedback();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "representation", scope = SimpleSuggestion.class)
    public JAXBElement<String> createSimpleSuggestionRepresentation(String value) {
        // The scope class passed as the third argument must equal the scope in the annotation. It
        // makes this a local element of SimpleSuggestion rather than a global one. A null value
        // gives a wrapper whose isNil() is true, which a reader can tell apart from a field
        // holding no wrapper at all.
        return new JAXBElement<String>(_SimpleSuggestionRepresentation_QNAME, String.class, SimpleSuggestion.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "resultType", scope = DetailedSuggestion.class)
    public JAXBElement<String> createDetailedSuggestionResultType(String value) {
        return new JAXBElement<String>(_DetailedSuggestionResultType_QNAME, String.class, DetailedSuggestion.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NameResult }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "return", scope = ValidateGivenNameResponse.class)
    public JAXBElement<NameResult> createValidateGivenNameResponseReturn(NameResult value) {
        // Given-name validation wraps a NameResult, while family-name validation wraps a
        // DetailedNameResult under the same element name. The two responses are not
        // interchangeable, even though their QName is identical.
        return new JAXBElement<NameResult>(_ValidateGivenNameResponseReturn_QNAME, NameResult.class, ValidateGivenNameResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DetailedNameResult }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "return", scope = InterpretResponse.class)
    public JAXBElement<DetailedNameResult> createInterpretResponseReturn(DetailedNameResult value) {
        return new JAXBElement<DetailedNameResult>(_ValidateGivenNameResponseReturn_QNAME, DetailedNameResult.class, InterpretResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "value", scope = NamePart.class)
    public JAXBElement<String> createNamePartValue(String value) {
        return new JAXBElement<String>(_NamePartValue_QNAME, String.class, NamePart.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NameResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "return", scope = ValidateResponse.class)
    public JAXBElement<NameResponse> createValidateResponseReturn(NameResponse value) {
        return new JAXBElement<NameResponse>(_ValidateGivenNameResponseReturn_QNAME, NameResponse.class, ValidateResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://impl.domain.openname.hi.com/xsd", name = "representation", scope = ThinSuggestion.class)
    public JAXBElement<String> createThinSuggestionRepresentation(String value) {
        return new JAXBElement<String>(_ThinSuggestionRepresentation_QNAME, String.class, ThinSuggestion.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "representation", scope = Suggestion.class)
    public JAXBElement<String> createSuggestionRepresentation(String value) {
        // This uses the same QName as the SimpleSuggestion representation element, and only the
        // scope differs. Passing SimpleSuggestion.class here would declare a duplicate of that
        // element instead of one local to Suggestion.
        return new JAXBElement<String>(_SimpleSuggestionRepresentation_QNAME, String.class, Suggestion.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "type", scope = Suggestion.class)
    public JAXBElement<String> createSuggestionType(String value) {
        return new JAXBElement<String>(_SuggestionType_QNAME, String.class, Suggestion.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "resultType", scope = Suggestion.class)
    public JAXBElement<String> createSuggestionResultType(String value) {
        // Suggestion carries both this resultType element and a separate type element. They have
        // distinct QNames and must not be swapped, even though both hold a String.
        return new JAXBElement<String>(_DetailedSuggestionResultType_QNAME, String.class, Suggestion.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "input", scope = ValidateGivenName.class)
    public JAXBElement<String> createValidateGivenNameInput(String value) {
        return new JAXBElement<String>(_ValidateGivenNameInput_QNAME, String.class, ValidateGivenName.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "input", scope = ValidateFamilyName.class)
    public JAXBElement<String> createValidateFamilyNameInput(String value) {
        // ValidateGivenName, ValidateFamilyName and LogFeedback all use the same "input" QName,
        // told apart only by their scope classes.
        return new JAXBElement<String>(_ValidateGivenNameInput_QNAME, String.class, ValidateFamilyName.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "data", scope = Message.class)
    public JAXBElement<String> createMessageData(String value) {
        return new JAXBElement<String>(_MessageData_QNAME, String.class, Message.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "code", scope = Message.class)
    public JAXBElement<String> createMessageCode(String value) {
        return new JAXBElement<String>(_MessageCode_QNAME, String.class, Message.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "name", scope = NameValue.class)
    public JAXBElement<String> createNameValueName(String value) {
        return new JAXBElement<String>(_NameValueName_QNAME, String.class, NameValue.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "value", scope = NameValue.class)
    public JAXBElement<String> createNameValueValue(String value) {
        // NameValue's "value" element reuses the QName built for NamePart, so editing that
        // constant affects both scopes.
        return new JAXBElement<String>(_NamePartValue_QNAME, String.class, NameValue.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DetailedNameResult }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "return", scope = ValidateFamilyNameResponse.class)
    public JAXBElement<DetailedNameResult> createValidateFamilyNameResponseReturn(DetailedNameResult value) {
        // Same element name and declared type as the InterpretResponse return element; the scope
        // alone keeps the two declarations distinct.
        return new JAXBElement<DetailedNameResult>(_ValidateGivenNameResponseReturn_QNAME, DetailedNameResult.class, ValidateFamilyNameResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ThinSuggestion }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "return", scope = IsItANameResponse.class)
    public JAXBElement<ThinSuggestion> createIsItANameResponseReturn(ThinSuggestion value) {
        // The return element stays in the HIqualityNameWorldwide namespace, although the
        // ThinSuggestion it carries keeps its own representation element in the other namespace.
        return new JAXBElement<ThinSuggestion>(_ValidateGivenNameResponseReturn_QNAME, ThinSuggestion.class, IsItANameResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "input", scope = LogFeedback.class)
    public JAXBElement<String> createLogFeedbackInput(String value) {
        return new JAXBElement<String>(_ValidateGivenNameInput_QNAME, String.class, LogFeedback.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "knowledgeType", scope = LogFeedback.class)
    public JAXBElement<String> createLogFeedbackKnowledgeType(String value) {
        return new JAXBElement<String>(_LogFeedbackKnowledgeType_QNAME, String.class, LogFeedback.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "selectedValue", scope = LogFeedback.class)
    public JAXBElement<String> createLogFeedbackSelectedValue(String value) {
        return new JAXBElement<String>(_LogFeedbackSelectedValue_QNAME, String.class, LogFeedback.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "representation", scope = SuggestionPart.class)
    public JAXBElement<String> createSuggestionPartRepresentation(String value) {
        return new JAXBElement<String>(_SimpleSuggestionRepresentation_QNAME, String.class, SuggestionPart.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "postFix", scope = SuggestionPart.class)
    public JAXBElement<String> createSuggestionPartPostFix(String value) {
        return new JAXBElement<String>(_SuggestionPartPostFix_QNAME, String.class, SuggestionPart.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.humaninference.com/HIqualityNameWorldwide", name = "knowledgeType", scope = SuggestionPart.class)
    public JAXBElement<String> createSuggestionPartKnowledgeType(String value) {
        // This reuses LogFeedback's knowledgeType QName, so the two scopes share one element name.
        return new JAXBElement<String>(_LogFeedbackKnowledgeType_QNAME, String.class, SuggestionPart.class, value);
    }

}
