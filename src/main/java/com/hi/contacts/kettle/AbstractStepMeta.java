/*
 * Base class for step metadata that wraps the subclass's XML properties in one element named after
 * getStepXmlName plus "_step". loadXML finds that element again and passes it to
 * loadXmlProperties. The dialog class name comes from getStepDialogClass. The repository read and
 * save methods have empty bodies here.
 */
package com.hi.contacts.kettle;

import com.hi.contacts.kettle.ui.AbstractStepDialog;

import java.util.List;
import java.util.Map;

import org.pentaho.di.core.Counter;
import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.exception.KettleStepException;
import org.pentaho.di.core.exception.KettleXMLException;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.core.row.ValueMeta;
import org.pentaho.di.core.row.ValueMetaInterface;
import org.pentaho.di.core.variables.VariableSpace;
import org.pentaho.di.core.xml.XMLHandler;
import org.pentaho.di.repository.ObjectId;
import org.pentaho.di.repository.Repository;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.BaseStepMeta;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.step.StepMetaInterface;
import org.w3c.dom.Node;

public abstract class AbstractStepMeta extends BaseStepMeta implements StepMetaInterface {

    public final String getDialogClassName() {
        // Kettle gets the dialog as a class name string, so this returns the fully qualified name
        // of the class the subclass gives.
        return getStepDialogClass().getName();
    }

    protected abstract Class<? extends AbstractStepDialog<?>> getStepDialogClass();

    public abstract StepInterface getStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int cnr, TransMeta tr, Trans trans);
    
    @Override
    public abstract void getFields(RowMetaInterface inputRowMeta, String name, RowMetaInterface[] info, StepMeta nextStep, VariableSpace space) throws KettleStepException;
    
    /**
     * Each call appends a column at the end, so the order of calls fixes the column order that the
     * step's row filling has to follow.
     */
    protected void addOutputField(RowMetaInterface inputRowMeta, String name, int type) {
        final ValueMetaInterface valueMeta = new ValueMeta(name);
        valueMeta.setType(type);
        inputRowMeta.addValueMeta(valueMeta);
    }
    
    protected abstract String getStepXmlName();

    protected abstract void appendXmlProperties(StringBuilder sb);
    protected abstract void loadXmlProperties(Node node);

    public final String getXML() throws KettleException	{
		final StringBuilder sb = new StringBuilder();
		
		// For example, getStepXmlName "address" gives <address_step>...</address_step> around the
		// properties.
		sb.append("<" + getStepXmlName() + "_step" + ">");
		appendXmlProperties(sb);
		sb.append("</" + getStepXmlName() + "_step" + ">");
		
		return sb.toString();
	}

    public final void loadXML(Node stepnode, List<DatabaseMeta> databases, Map<String, Counter> counters) throws KettleXMLException {
    	// The element name has to be built exactly as getXML builds it, or the saved properties
    	// are not found.
    	final Node node = XMLHandler.getSubNode(stepnode, getStepXmlName() + "_step");
    	loadXmlProperties(node);
	}

    /**
     * Empty here, so a repository read leaves the current settings as they are.
     */
    public void readRep(Repository repository, ObjectId idStep, List<DatabaseMeta> databases, Map<String, Counter> counters) throws KettleException {
	}

	public void saveRep(Repository repository, ObjectId idTransformation, ObjectId idStep) throws KettleException {
	}
}
