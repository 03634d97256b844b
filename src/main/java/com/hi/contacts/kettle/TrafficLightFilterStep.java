/*
 * Splits rows by a traffic-light value held in one text field. For each row, the callback finds
 * the configured field and parses its text into a TrafficLight. The unchanged row goes to the
 * normal output when the value is in the configured selection, and to the error output otherwise.
 * Rows pass through unmodified, and error rows get no added fields.
 */
package com.hi.contacts.kettle;

import com.hi.contacts.services.model.TrafficLight;

import java.util.Set;

import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.exception.KettleStepException;
import org.pentaho.di.core.row.RowMeta;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.step.StepMetaInterface;

public class TrafficLightFilterStep extends AbstractStep<TrafficLightFilterStepMeta> implements StepInterface {
    /**
     * Created in init, so it is null until the step has been initialised.
     */
    private TrafficLightFilterStepCallback callback;

    public TrafficLightFilterStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr, TransMeta transMeta, Trans trans) {
        super(stepMeta, stepDataInterface, copyNr, transMeta, trans);
    }

    @Override
    public boolean init(StepMetaInterface stepMetaInterface, StepDataInterface stepDataInterface) {
        callback = new TrafficLightFilterStepCallback();
        return super.init(stepMetaInterface, stepDataInterface);
    }

    @Override
    protected StepCallback<TrafficLightFilterStepMeta> getCallback() {
        return callback;
    }

    public RowMetaInterface getErrorRowMeta() {
        return new RowMeta(); // Don't add extra fields for error rows.
    }

    public static class TrafficLightFilterStepCallback implements StepCallback<TrafficLightFilterStepMeta> {
        @Override
        public boolean processRow(TrafficLightFilterStepMeta stepMeta, RowMetaInterface inputRowMeta, RowMetaInterface outputRowMeta, Object[] row, OutputRowCollector collector) throws KettleException {
            // A missing field fails the row with a KettleStepException naming the field, rather
            // than reading index -1.
            int fieldIndex = getFieldIndex(stepMeta.getTrafficLightFieldName(), inputRowMeta);

            TrafficLight trafficLight = toTrafficLight(inputRowMeta.getString(row, fieldIndex));

            Set<TrafficLight> selection = stepMeta.getTrafficLightSelection();
            // An empty selection, which the meta returns when none is set, sends every row to the
            // error output.
            if (selection.contains(trafficLight)) {
                collector.collectRow(outputRowMeta, row);
            }
            else {
                collector.collectErrorRow(outputRowMeta, row);
            }

            return true;
        }

        private int getFieldIndex(String name, RowMetaInterface inputRowMeta) throws KettleStepException {
            int fieldIndex = inputRowMeta.indexOfValue(name);
            if (fieldIndex == -1) {
                throw new KettleStepException("Invalid traffic light field: '" + name + "'.");
            }
            return fieldIndex;
        }

        /**
         * The text must match an enum constant name exactly, case included. Null or any other text
         * becomes an IllegalArgumentException quoting the value; for example, "green" fails where
         * "GREEN" passes.
         */
        private TrafficLight toTrafficLight(String trafficLightString) {
            try {
                return TrafficLight.valueOf(trafficLightString);
            }
            catch(Exception ex) {
                throw new IllegalArgumentException("Unsupported traffic light value: '" + trafficLightString + "'");
            }
        }
    }
}
