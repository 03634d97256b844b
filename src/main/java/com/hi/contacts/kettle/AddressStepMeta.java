/*
 * Settings of the address step: which input fields hold address parts and of what type, the
 * default country, the suggestion handling and the output mapping. getFields declares the appended
 * columns that AddressStep fills, in the same order. The XML methods write and read these settings
 * inside the step element; the suggestion handling and mapping fall back to defaults when they are
 * unset.
 */
package com.hi.contacts.kettle;

import com.hi.contacts.kettle.model.SuggestionHandling;
import com.hi.contacts.kettle.ui.AbstractServiceStepDialog;
import com.hi.contacts.kettle.ui.AddressStepDialog;
import com.hi.contacts.services.model.AddressMappingChoice;
import com.hi.contacts.services.model.AddressPart;
import com.hi.contacts.services.model.Country;

import java.util.ArrayList;
import java.util.List;

import org.pentaho.di.core.exception.KettleStepException;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.core.row.ValueMetaInterface;
import org.pentaho.di.core.variables.VariableSpace;
import org.pentaho.di.core.xml.XMLHandler;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.w3c.dom.Node;

public class AddressStepMeta extends AbstractServiceStepMeta {
	/**
	 * addressFieldNames and addressFieldTypes are parallel lists paired by index: name i is sent
	 * with type i.
	 */
	private List<String> addressFieldNames;
	private List<AddressPart> addressFieldTypes;
	private Country defaultCountry;
	private AddressMappingChoice mappingChoice;
	private SuggestionHandling suggestionHandling;

	@Override
    public StepInterface getStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr, TransMeta transMeta, Trans trans) {
		return new AddressStep(stepMeta, stepDataInterface, copyNr, transMeta, trans);
	}

	@Override
    public StepDataInterface getStepData() {
		return new AddressStepData();
	}

    @Override
    protected Class<? extends AbstractServiceStepDialog<?>> getStepDialogClass() {
        return AddressStepDialog.class;
    }

	@Override
	public void getFields(RowMetaInterface inputRowMeta, String name, RowMetaInterface[] info, StepMeta nextStep, VariableSpace space) throws KettleStepException {
	    // The order here, traffic light, mapping fields, then messages, has to match the order
	    // fillTransformedRow writes values.
	    addOutputField(inputRowMeta, "Traffic light (address)", ValueMetaInterface.TYPE_STRING);
	    // Falls back to ADDRESS_LINES when no mapping is chosen, so the output columns are always
	    // known.
	    String[] fieldNames = getMappingChoise().getAddressMapping().getFieldNames();
	    for (String fieldName : fieldNames) {
	        addOutputField(inputRowMeta, fieldName, ValueMetaInterface.TYPE_STRING);
        }
	    addOutputField(inputRowMeta, "Messages (address)", ValueMetaInterface.TYPE_STRING);
	}
	
	protected String getStepXmlName() {
	    return "address";
	}

    @Override
    protected void appendXmlProperties2(StringBuilder sb) {
        final List<String> addressFieldNames = getAddressFieldNames();
        final List<AddressPart> addressFieldTypes = getAddressFieldTypes();
        // The whole addressFields element is written only when both lists exist and are the same
        // length; otherwise no field settings are saved.
        if (addressFieldNames != null && addressFieldTypes != null && addressFieldNames.size() == addressFieldTypes.size()) {
            sb.append("<addressFields>");
            for (int i = 0; i < addressFieldNames.size(); i++) {
                // Name and type elements alternate inside addressFields; the name goes through
                // addTagValue, while the type is written as the enum constant name.
                sb.append(XMLHandler.addTagValue("addressField", addressFieldNames.get(i), false));
                sb.append("<addressFieldType>" + addressFieldTypes.get(i).name() + "</addressFieldType>");
            }            
            sb.append("</addressFields>");
        }
        
        final Country country = getDefaultCountry();
        if (country != null) {
            // Written with the country's toString and read back with Country.find, so the two must
            // agree for the value to load again.
            sb.append("<defaultCountry>" + country + "</defaultCountry>");
        }
        
        final SuggestionHandling suggestionHandling = getSuggestionHandling();
        if (suggestionHandling != null) {
            // Read back with valueOf, which needs the text written here to be the constant name.
            sb.append("<suggestionHandling>" + suggestionHandling + "</suggestionHandling>");
        }
        
        final AddressMappingChoice mappingChoice = getMappingChoise();
        if (mappingChoice != null) {
            sb.append("<mapping>" + mappingChoice + "</mapping>");
        }
    }

    @Override
    protected void loadXmlProperties2(Node node) {
        // Names and types are read in two separate passes over addressFields and are matched only
        // by their position in document order.
        final List<Node> fieldNodes = XMLHandler.getNodes(XMLHandler.getSubNode(node,  "addressFields"), "addressField");
        final List<String> fieldNames = new ArrayList<String>();
        for (Node nodeFieldName : fieldNodes) {
            fieldNames.add(nodeFieldName.getTextContent());
        }
        setAddressFieldNames(fieldNames);

        final List<Node> fieldTypeNodes = XMLHandler.getNodes(XMLHandler.getSubNode(node,  "addressFields"), "addressFieldType");
        final List<AddressPart> fieldTypes = new ArrayList<AddressPart>();
        for (Node nodeFieldType : fieldTypeNodes) {
            fieldTypes.add(AddressPart.valueOf(nodeFieldType.getTextContent()));
        }
        setAddressFieldTypes(fieldTypes);

        String countryName = XMLHandler.getTagValue(node, "defaultCountry");
        // Country.find is called even when the tag is missing, in which case it receives null.
        setDefaultCountry(Country.find(countryName));

        String suggestionHandlingName = XMLHandler.getTagValue(node, "suggestionHandling");
        // A missing tag leaves the field unset, and the getter then reports TOP_SUGGESTION.
        if (suggestionHandlingName != null) {
            setSuggestionHandling(SuggestionHandling.valueOf(suggestionHandlingName));
        }

        String mappingChoiceName = XMLHandler.getTagValue(node, "mapping");
        if (mappingChoiceName != null) {
            setMappingChoice(AddressMappingChoice.valueOf(mappingChoiceName));
        }
    }
    
	@Override
	public void setDefault() {
	    // Only the connection gets a default here; the other settings rely on the getters'
	    // fallbacks.
	    super.setDefault();
	}

	public void setAddressFieldNames(List<String> addressFieldNames) {
		this.addressFieldNames = addressFieldNames;
	}

	public List<String> getAddressFieldNames() {
		// The empty list is not stored, so adding to it does not change the step's settings.
		if (addressFieldNames == null) {
			return new ArrayList<String>();
		}

		return addressFieldNames;
	}

    public Country getDefaultCountry() {
        return defaultCountry;
    }

    public void setDefaultCountry(Country defaultCountry) {
        this.defaultCountry = defaultCountry;
    }

    public SuggestionHandling getSuggestionHandling() {
        if (suggestionHandling == null) {
            // The default is stored on first read, so later reads and saving see TOP_SUGGESTION.
            suggestionHandling = SuggestionHandling.TOP_SUGGESTION;
        }
        return suggestionHandling;
    }

    public void setSuggestionHandling(SuggestionHandling suggestionHandling) {
        this.suggestionHandling = suggestionHandling;
    }

    public AddressMappingChoice getMappingChoise() {
        if (mappingChoice == null) {
            // Stored like the suggestion handling default, so getFields and saving both see
            // ADDRESS_LINES.
            mappingChoice = AddressMappingChoice.ADDRESS_LINES;
        }
        return mappingChoice;
    }

    public void setMappingChoice(AddressMappingChoice mappingChoice) {
        this.mappingChoice = mappingChoice;
    }

	public List<AddressPart> getAddressFieldTypes() {
		// Unlike the names, no default applies here: this returns null until types are set or
		// loaded.
		return addressFieldTypes;
	}

	public void setAddressFieldTypes(List<AddressPart> addressFieldTypes) {
		this.addressFieldTypes = addressFieldTypes;
	}
}
