/*
 * Holds the phone step's settings: the phone field name, the optional country field name and a
 * default country. It tells Kettle which step, data and dialog classes to create. It declares the
 * nine string fields the step appends, and it writes and reads its own settings as XML under the
 * element name "phone". The field order declared in getFields must match the order in which
 * PhoneStepCallback writes values into each row.
 */
package com.hi.contacts.kettle;

import com.hi.contacts.kettle.ui.AbstractServiceStepDialog;
import com.hi.contacts.kettle.ui.PhoneStepDialog;
import com.hi.contacts.services.model.Country;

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

public class PhoneStepMeta extends AbstractServiceStepMeta implements PhoneStepMetaInterface {
    private String phoneFieldName;
    private String countryFieldName;
    private Country defaultCountry;

    @Override
    public StepDataInterface getStepData() {
        return new PhoneStepData();
    }

    @Override
    public StepInterface getStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr, TransMeta transMeta, Trans trans) {
        return new PhoneStep(stepMeta, stepDataInterface, copyNr, transMeta, trans);
    }

    /**
     * Adds the result fields to the given layout in the exact order PhoneStepCallback fills them.
     * Inserting, removing or reordering a field here without the same change there shifts every
     * result into the wrong column.
     */
    @Override
    public void getFields(RowMetaInterface inputRowMeta, String name, RowMetaInterface[] info, StepMeta nextStep, VariableSpace space) throws KettleStepException {
        addOutputField(inputRowMeta, "Traffic light (phone)", ValueMetaInterface.TYPE_STRING);
        addOutputField(inputRowMeta, "Formatted phone number", ValueMetaInterface.TYPE_STRING);
        addOutputField(inputRowMeta, "Line type", ValueMetaInterface.TYPE_STRING);
        addOutputField(inputRowMeta, "International call prefix", ValueMetaInterface.TYPE_STRING);
        addOutputField(inputRowMeta, "Country calling code", ValueMetaInterface.TYPE_STRING);
        addOutputField(inputRowMeta, "Trunk prefix", ValueMetaInterface.TYPE_STRING);
        addOutputField(inputRowMeta, "Area code", ValueMetaInterface.TYPE_STRING);
        addOutputField(inputRowMeta, "Phone number", ValueMetaInterface.TYPE_STRING);
        addOutputField(inputRowMeta, "Messages (phone)", ValueMetaInterface.TYPE_STRING);
    }

    @Override
    protected String getStepXmlName() {
        return "phone";
    }

    @Override
    protected void appendXmlProperties2(StringBuilder sb) {
        // Null field names are written through the getters, which turn null into an empty string.
        sb.append(XMLHandler.addTagValue("phoneField", getPhoneFieldName(), false));
        sb.append(XMLHandler.addTagValue("countryField", getCountryFieldName(), false));
        // The default country is written as its toString text and left out entirely when unset;
        // loading passes the tag's text to Country.find.
        Country country = getDefaultCountry();
        if(country != null) {
            sb.append("<defaultCountry>" + country + "</defaultCountry>");
        }
    }

    @Override
    protected void loadXmlProperties2(Node node) {
        setPhoneFieldName(XMLHandler.getTagValue(node, "phoneField"));
        setCountryFieldName(XMLHandler.getTagValue(node, "countryField"));
        String countryName = XMLHandler.getTagValue(node, "defaultCountry");
        setDefaultCountry(Country.find(countryName));
    }

    /**
     * Returns an empty string instead of null, so callers looking the field up in a row layout
     * never receive null.
     */
    public String getPhoneFieldName() {
        if (phoneFieldName == null) {
            return "";
        }
        return phoneFieldName;
    }

    public void setPhoneFieldName(String phoneFieldName) {
        this.phoneFieldName = phoneFieldName;
    }

    /**
     * Also never returns null; an unset country field name comes back as an empty string.
     */
    @Override
    public String getCountryFieldName() {
        if (countryFieldName == null) {
            return "";
        }
        return countryFieldName;
    }

    @Override
    public void setCountryFieldName(String countryFieldName) {
        this.countryFieldName = countryFieldName;
    }

    @Override
    public Country getDefaultCountry() {
        return defaultCountry;
    }

    @Override
    public void setDefaultCountry(Country defaultCountry) {
        this.defaultCountry = defaultCountry;
    }


    @Override
    protected Class<? extends AbstractServiceStepDialog<?>> getStepDialogClass() {
        return PhoneStepDialog.class;
    }
}
