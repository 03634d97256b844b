/*
 * Describes how the email step is configured: which input field holds the address and how service
 * suggestions become rows. Kettle calls getStep and getStepData to build the runtime EmailStep and
 * its empty data holder, and getFields to announce three string columns after the input fields.
 * The base class drives XML persistence through getStepXmlName, appendXmlProperties2 and
 * loadXmlProperties2, so each property written here is read back under the same tag name. An unset
 * suggestion handling falls back to TOP_SUGGESTION on first read.
 */
package com.hi.contacts.kettle;

import com.hi.contacts.kettle.model.SuggestionHandling;
import com.hi.contacts.kettle.ui.AbstractServiceStepDialog;
import com.hi.contacts.kettle.ui.EmailStepDialog;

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

public class EmailStepMeta extends AbstractServiceStepMeta {

    private String emailFieldName;
    private SuggestionHandling suggestionHandling;

    @Override
    public StepInterface getStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int cnr,
            TransMeta transMeta, Trans trans) {
        return new EmailStep(stepMeta, stepDataInterface, cnr, transMeta, trans);
    }

    @Override
    public StepDataInterface getStepData() {
        return new EmailStepData();
    }

    @Override
    protected Class<? extends AbstractServiceStepDialog<?>> getStepDialogClass() {
        return EmailStepDialog.class;
    }

    @Override
    public void getFields(RowMetaInterface inputRowMeta, String name, RowMetaInterface[] info,
            StepMeta nextStep, VariableSpace space) throws KettleStepException {
        addOutputField(inputRowMeta, "Traffic light (email)", ValueMetaInterface.TYPE_STRING);
        addOutputField(inputRowMeta, "Suggested email", ValueMetaInterface.TYPE_STRING);
        addOutputField(inputRowMeta, "Messages (email)", ValueMetaInterface.TYPE_STRING);
    }

    @Override
    protected String getStepXmlName() {
        return "email";
    }

    @Override
    protected void appendXmlProperties2(StringBuilder sb) {
        // Written under the emailField tag that loadXmlProperties2 reads back.
        sb.append(XMLHandler.addTagValue("emailField", getEmailFieldName(), false));

        SuggestionHandling suggestionHandling = getSuggestionHandling();
        // getSuggestionHandling below replaces null with TOP_SUGGESTION, so this guard always
        // passes and the tag is always written.
        if (suggestionHandling != null) {
            sb.append("<suggestionHandling>" + suggestionHandling + "</suggestionHandling>");
        }
    }

    @Override
    protected void loadXmlProperties2(Node node) {
        String fieldName = XMLHandler.getTagValue(node, "emailField");
        // An absent tag leaves the current field name as it was rather than clearing it.
        if (fieldName != null) {
            setEmailFieldName(fieldName);
        }
        String suggestionHandlingName = XMLHandler.getTagValue(node, "suggestionHandling");
        if (suggestionHandlingName != null) {
            // valueOf needs the exact enum constant name and throws IllegalArgumentException for
            // any other text.
            setSuggestionHandling(SuggestionHandling.valueOf(suggestionHandlingName));
        }
    }

    public void setEmailFieldName(String fieldName) {
        this.emailFieldName = fieldName;
    }

    public String getEmailFieldName() {
        return emailFieldName;
    }

    /**
     * The default is stored as well as returned, so later calls return it directly and
     * setSuggestionHandling(null) only resets it to TOP_SUGGESTION on the next read.
     */
    public SuggestionHandling getSuggestionHandling() {
        if (suggestionHandling == null) {
            suggestionHandling = SuggestionHandling.TOP_SUGGESTION;
        }
        return suggestionHandling;
    }

    public void setSuggestionHandling(SuggestionHandling suggestionHandling) {
        this.suggestionHandling = suggestionHandling;
    }
}
