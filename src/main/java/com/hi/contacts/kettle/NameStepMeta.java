/*
 * Holds the name step's configuration: parallel lists of input field names and the NamePart each
 * one represents, the NameMapping that decides the output name columns, and how suggestions turn
 * into rows. Kettle builds the runtime NameStep and its empty data holder from here, and getFields
 * announces a traffic light column, one column per mapping field name and a messages column, the
 * order NameStep fills them in. XML persistence runs through the base class hooks; field names and
 * types are written interleaved inside nameFields and read back by position. loadXmlProperties2
 * does not touch the mapping, so it stays as it was, FULL for a new instance.
 */
package com.hi.contacts.kettle;

import com.hi.contacts.kettle.model.SuggestionHandling;
import com.hi.contacts.kettle.ui.AbstractServiceStepDialog;
import com.hi.contacts.kettle.ui.NameStepDialog;
import com.hi.contacts.services.model.NameMapping;
import com.hi.contacts.services.model.NamePart;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.pentaho.di.core.CheckResultInterface;
import org.pentaho.di.core.Counter;
import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.exception.KettleStepException;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.core.row.ValueMetaInterface;
import org.pentaho.di.core.variables.VariableSpace;
import org.pentaho.di.core.xml.XMLHandler;
import org.pentaho.di.repository.ObjectId;
import org.pentaho.di.repository.Repository;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.w3c.dom.Node;

public class NameStepMeta extends AbstractServiceStepMeta {

    /**
     * Index i of nameFieldNames pairs with index i of nameFieldTypes; both lists stay null until
     * set.
     */
    private List<String> nameFieldNames;
    private List<NamePart> nameFieldTypes;

    private NameMapping mapping;
    private SuggestionHandling suggestionHandling;

    public NameStepMeta() {
        super();
        mapping = NameMapping.FULL;
    }

    @Override
    public StepInterface getStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int cnr,
            TransMeta transMeta, Trans disp) {
        return new NameStep(stepMeta, stepDataInterface, cnr, transMeta, disp);
    }

    @Override
    protected Class<? extends AbstractServiceStepDialog<?>> getStepDialogClass() {
        return NameStepDialog.class;
    }

    @Override
    public void getFields(RowMetaInterface inputRowMeta, String name, RowMetaInterface[] info,
            StepMeta nextStep, VariableSpace space) throws KettleStepException {
        // Example: a mapping with field names A and B yields four columns: traffic light, A, B,
        // messages.
        addOutputField(inputRowMeta, "Traffic light (name)", ValueMetaInterface.TYPE_STRING);

        String[] fieldNames = mapping.getFieldNames();
        for (String fieldName : fieldNames) {
            addOutputField(inputRowMeta, fieldName, ValueMetaInterface.TYPE_STRING);
        }
        addOutputField(inputRowMeta, "Messages (name)", ValueMetaInterface.TYPE_STRING);
    }

    @Override
    public StepDataInterface getStepData() {
        return new NameStepData();
    }

    /**
     * No checks are reported, so the remarks list is left untouched.
     */
    @Override
    public void check(List<CheckResultInterface> remarks, TransMeta transMeta, StepMeta stepMeta,
            RowMetaInterface prev, String input[], String output[], RowMetaInterface info) {
    }

    @Override
    protected String getStepXmlName() {
        return "name";
    }

    @Override
    protected void appendXmlProperties2(StringBuilder sb) {
        List<String> nameFieldNames = getNameFieldNames();
        List<NamePart> nameFieldTypes = getNameFieldTypes();
        // If either list is null or their sizes differ, no nameFields element is written at all.
        if (nameFieldNames != null && nameFieldTypes != null
                && nameFieldNames.size() == nameFieldTypes.size()) {
            sb.append("<nameFields>");
            for (int i = 0; i < nameFieldNames.size(); i++) {
                sb.append(XMLHandler.addTagValue("nameField", nameFieldNames.get(i), false));
                // The type is written with name(), the form NamePart.valueOf expects on load.
                sb.append("<nameFieldType>" + nameFieldTypes.get(i).name() + "</nameFieldType>");
            }
            sb.append("</nameFields>");
        }

        SuggestionHandling suggestionHandling = getSuggestionHandling();
        if (suggestionHandling != null) {
            sb.append("<suggestionHandling>" + suggestionHandling + "</suggestionHandling>");
        }
    }

    @Override
    protected void loadXmlProperties2(Node node) {
        // Names and types are gathered as two separate lists from the same nameFields element, so
        // they pair up only by position.
        final List<Node> fieldNodes = XMLHandler.getNodes(
                XMLHandler.getSubNode(node, "nameFields"), "nameField");
        List<String> fieldNames = new ArrayList<String>();
        for (Node fieldNode : fieldNodes) {
            fieldNames.add(fieldNode.getTextContent());
        }
        // The lists are replaced even when empty, unlike suggestionHandling, which keeps its value
        // when its tag is absent.
        setNameFieldNames(fieldNames);

        final List<Node> fieldTypeNodes = XMLHandler.getNodes(
                XMLHandler.getSubNode(node, "nameFields"), "nameFieldType");
        List<NamePart> fieldTypes = new ArrayList<NamePart>();
        for (Node fieldTypeNode : fieldTypeNodes) {
            // An unknown type name makes valueOf throw IllegalArgumentException.
            fieldTypes.add(NamePart.valueOf(fieldTypeNode.getTextContent()));
        }
        setNameFieldTypes(fieldTypes);

        String suggestionHandlingName = XMLHandler.getTagValue(node, "suggestionHandling");
        if (suggestionHandlingName != null) {
            setSuggestionHandling(SuggestionHandling.valueOf(suggestionHandlingName));
        }
    }

    /**
     * Repository load does nothing, so this configuration only travels through XML.
     */
    @Override
    public void readRep(Repository repository, ObjectId idStep,
            List<DatabaseMeta> databases, Map<String, Counter> counters)
            throws KettleException {
    }

    /**
     * Repository save writes nothing.
     */
    @Override
    public void saveRep(Repository repository, ObjectId idStep,
            ObjectId idTransformation) throws KettleException {
    }

    public void setNameFieldNames(List<String> nameFieldNames) {
        this.nameFieldNames = nameFieldNames;
    }

    public List<String> getNameFieldNames() {
        return nameFieldNames;
    }

    public List<NamePart> getNameFieldTypes() {
        return nameFieldTypes;
    }

    public void setNameFieldTypes(List<NamePart> nameFieldTypes) {
        this.nameFieldTypes = nameFieldTypes;
    }

    public NameMapping getMapping() {
        return mapping;
    }

    public void setMapping(NameMapping mapping) {
        this.mapping = mapping;
    }

    /**
     * Null becomes TOP_SUGGESTION and is stored, so this getter never returns null.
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
