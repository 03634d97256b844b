/*
 * Runs a phone-number lookup on each incoming row of a Kettle transformation. init builds a
 * PhoneStepCallback around a PhoneServiceImpl, and the inherited AbstractStep machinery gets it
 * through getCallback to handle rows. For each row the callback reads the phone text and picks a
 * country. It then calls the service while the step's connection information sits in
 * ConnectionInformationContext. Finally it appends nine result values after the input fields and
 * passes the widened row to the collector.
 */
package com.hi.contacts.kettle;

import com.hi.contacts.security.ConnectionInformationContext;
import com.hi.contacts.services.PhoneQuery;
import com.hi.contacts.services.PhoneResult;
import com.hi.contacts.services.PhoneService;
import com.hi.contacts.services.PhoneServiceImpl;
import com.hi.contacts.services.model.Country;

import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.row.RowDataUtil;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.step.StepMetaInterface;

public class PhoneStep extends AbstractStep<PhoneStepMeta> implements StepInterface {
    /**
     * Stays null until init runs, so getCallback returns null before then.
     */
    private PhoneStepCallback callback;

    public PhoneStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr, TransMeta transMeta, Trans trans) {
        super(stepMeta, stepDataInterface, copyNr, transMeta, trans);
    }

    @Override
    public boolean init(StepMetaInterface stepMetaInterface, StepDataInterface stepDataInterface) {
        callback = new PhoneStepCallback(new PhoneServiceImpl());
        return super.init(stepMetaInterface, stepDataInterface);
    }

    @Override
    protected StepCallback<PhoneStepMeta> getCallback() {
        return callback;
    }

    public static class PhoneStepCallback implements StepCallback<PhoneStepMeta> {
        private final PhoneService _phoneService;

        /**
         * Any PhoneService implementation can be passed in; the step itself always passes a new
         * PhoneServiceImpl.
         */
        public PhoneStepCallback(PhoneService phoneService) {
            _phoneService = phoneService;
        }

        @Override
        public boolean processRow(PhoneStepMeta stepMeta, RowMetaInterface inputRowMeta, RowMetaInterface outputRowMeta, Object[] row, OutputRowCollector collector) throws KettleException {
            int fieldIndex = inputRowMeta.indexOfValue(stepMeta.getPhoneFieldName());
            String value = inputRowMeta.getString(row, fieldIndex);
            // The country is chosen in one of three ways. When a country field name is set and
            // found in the row, its text is looked up with Country.find, with the default country
            // passed along. When that field is absent (index -1), the default country is used.
            // With no field name, the default is used, which may be null.
            Country country;
            if(stepMeta.getCountryFieldName() != null) {
                fieldIndex = inputRowMeta.indexOfValue(stepMeta.getCountryFieldName());
                if(fieldIndex == -1) {
                    country = stepMeta.getDefaultCountry();
                }
                else {
                    country = Country.find(inputRowMeta.getString(row, fieldIndex), stepMeta.getDefaultCountry());
                }
            }
            else if(stepMeta.getDefaultCountry() != null) {
                country = stepMeta.getDefaultCountry();
            } else{
                country = null;
            }

            // The step's connection information is set in the context only for the duration of the
            // service call and cleared straight after, also when the call fails.
            ConnectionInformationContext.setConnectionInformation(stepMeta.getConnectionInformation());
            PhoneResult serviceResult;
            try {
                serviceResult = _phoneService.invoke(new PhoneQuery(value, country));
            } finally {
                ConnectionInformationContext.clearConnectionInformation();
            }

            // Widens the row to the output layout and copies the input values to the front; with 3
            // input fields and 12 output fields, the results land at indexes 3 through 11.
            Object[] resultingRow = RowDataUtil.resizeArray(row, outputRowMeta.size());
            System.arraycopy(row, 0, resultingRow, 0, inputRowMeta.size());
            int index = inputRowMeta.size();
            // The nine values must follow the order of the fields added by
            // PhoneStepMeta.getFields. The traffic light is stored as text, which
            // TrafficLightFilterStep later reads back with TrafficLight.valueOf.
            resultingRow[index++] = serviceResult.getTrafficLight().toString();
            resultingRow[index++] = serviceResult.getFormattedPhoneNumber();
            resultingRow[index++] = serviceResult.getLineType();
            resultingRow[index++] = serviceResult.getInternationalCallPrefix();
            resultingRow[index++] = serviceResult.getCountryCallingCode();
            resultingRow[index++] = serviceResult.getTrunkPrefix();
            resultingRow[index++] = serviceResult.getAreaCode();
            resultingRow[index++] = serviceResult.getPhoneNumber();
            resultingRow[index++] = serviceResult.getStatusMessages().toXml();
            collector.collectRow(outputRowMeta, resultingRow);
            return true;
        }
    }

}
