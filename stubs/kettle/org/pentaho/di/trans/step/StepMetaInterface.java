/*
 * Declares fewer methods than Kettle's StepMetaInterface, which also has readRep and saveRep for
 * repository storage, so a class written against this stub need not implement them.
 */
package org.pentaho.di.trans.step;

import java.util.List;
import java.util.Map;

import org.pentaho.di.core.CheckResultInterface;
import org.pentaho.di.core.Counter;
import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.exception.KettleStepException;
import org.pentaho.di.core.exception.KettleXMLException;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.core.variables.VariableSpace;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.w3c.dom.Node;

/**
 * Stands in for Kettle's StepMetaInterface: the settings of a step, as Kettle calls them.
 */
public interface StepMetaInterface {

    void setDefault();

    /**
     * Adds the fields this step writes to the row layout r.
     */
    void getFields(RowMetaInterface r, String origin, RowMetaInterface[] info, StepMeta nextStep, VariableSpace space) throws KettleStepException;

    String getXML() throws KettleException;

    void loadXML(Node stepnode, List<DatabaseMeta> databases, Map<String, Counter> counters) throws KettleXMLException;

    void check(List<CheckResultInterface> remarks, TransMeta transMeta, StepMeta stepMeta, RowMetaInterface prev, String[] input, String[] output, RowMetaInterface info);

    StepInterface getStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr, TransMeta transMeta, Trans trans);

    StepDataInterface getStepData();

    String getDialogClassName();

    boolean supportsErrorHandling();
}
