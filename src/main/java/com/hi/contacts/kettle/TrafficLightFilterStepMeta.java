/*
 * Holds the traffic-light filter settings: the name of the field carrying the traffic light and
 * the set of values that pass. It creates the filter step and its data and dialog classes. It
 * declares error-handling support so that rejected rows can be routed to an error hop. It stores
 * its settings as XML under "trafficLightFilter", with one trafficLight element per selected
 * value, and leaves the row layout unchanged because the filter only routes rows.
 */
package com.hi.contacts.kettle;

import com.hi.contacts.kettle.ui.AbstractStepDialog;
import com.hi.contacts.kettle.ui.TrafficLightFilterStepDialog;
import com.hi.contacts.services.model.TrafficLight;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.pentaho.di.core.CheckResultInterface;
import org.pentaho.di.core.exception.KettleStepException;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.core.variables.VariableSpace;
import org.pentaho.di.core.xml.XMLHandler;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.w3c.dom.Node;

public class TrafficLightFilterStepMeta extends AbstractStepMeta implements HIStepMeta {

    private String trafficLightFieldName;
    /**
     * Null until set or defaulted; in that state the getter reports an empty set.
     */
    private Set<TrafficLight> trafficLightSelection;

    @Override
    public void check(List<CheckResultInterface> remarks, TransMeta transMeta, StepMeta stepMeta, RowMetaInterface prev, String[] input, String[] output, RowMetaInterface info) {

    }

    @Override
    public StepInterface getStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr, TransMeta transMeta, Trans trans) {
        return new TrafficLightFilterStep(stepMeta, stepDataInterface, copyNr, transMeta, trans);
    }

    @Override
    public StepDataInterface getStepData() {
        return new TrafficLightFilterStepData();
    }

    /**
     * New steps let GREEN and NOT_PROCESSED rows through by default.
     */
    @Override
    public void setDefault() {
        trafficLightSelection = new HashSet<>();
        trafficLightSelection.add(TrafficLight.GREEN);
        trafficLightSelection.add(TrafficLight.NOT_PROCESSED);
    }

    @Override
    protected Class<? extends AbstractStepDialog<?>> getStepDialogClass() {
        return TrafficLightFilterStepDialog.class;
    }

    /**
     * The filter adds no fields, so downstream steps see the input layout unchanged.
     */
    @Override
    public void getFields(RowMetaInterface inputRowMeta, String name, RowMetaInterface[] info, StepMeta nextStep, VariableSpace space) throws KettleStepException {
        // Do nothing.
    }

    @Override
    protected String getStepXmlName() {
        return "trafficLightFilter";
    }

    @Override
    protected void appendXmlProperties(StringBuilder sb) {
        sb.append(XMLHandler.addTagValue("trafficLightFieldName", getTrafficLightFieldName(), false));
        Set<TrafficLight> selection = getTrafficLightSelection();
        // An empty selection still writes an empty trafficLightSelection element, so loading
        // restores an empty set.
        if (selection != null) {
            sb.append("<trafficLightSelection>");
            for (TrafficLight trafficLight : selection) {
                sb.append("<trafficLight>" + trafficLight.toString() + "</trafficLight>");
            }
            sb.append("</trafficLightSelection>");
        }
    }

    @Override
    protected void loadXmlProperties(Node node) {
        String fieldName = XMLHandler.getTagValue(node, "trafficLightFieldName");
        // A missing field-name tag leaves the current name untouched instead of clearing it.
        if (fieldName != null) {
            setTrafficLightFieldName(fieldName);
        }
        // The selection is rebuilt from the XML, replacing any default. Each text must name a
        // TrafficLight constant exactly, or valueOf throws IllegalArgumentException.
        List<Node> trafficLightSelectionNodes = XMLHandler.getNodes(XMLHandler.getSubNode(node, "trafficLightSelection"), "trafficLight");
        Set<TrafficLight> selection = new HashSet<>();
        for (Node trafficLightSelectionNode : trafficLightSelectionNodes) {
            selection.add(TrafficLight.valueOf(trafficLightSelectionNode.getTextContent()));
        }
        setTrafficLightSelection(selection);
    }

    /**
     * Never returns null; the empty set returned when unset is immutable, so callers must not add
     * to it.
     */
    public Set<TrafficLight> getTrafficLightSelection() {
        if (trafficLightSelection == null) {
            return Collections.emptySet();
        }
        return this.trafficLightSelection;
    }

    public void setTrafficLightSelection(Set<TrafficLight> trafficLightSelection) {
        this.trafficLightSelection = trafficLightSelection;
    }

    public String getTrafficLightFieldName() {
        if (trafficLightFieldName == null) {
            return "";
        }
        return trafficLightFieldName;
    }

    public void setTrafficLightFieldName(String trafficLightFieldName) {
        this.trafficLightFieldName = trafficLightFieldName;
    }

    /**
     * Enables the error hop that TrafficLightFilterStep uses for rows outside the selection.
     */
    @Override
    public boolean supportsErrorHandling() {
        return true;
    }
}
