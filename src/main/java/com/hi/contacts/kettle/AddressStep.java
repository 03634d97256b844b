/*
 * Address step: for each input row it reads the configured address fields and calls AddressService
 * with those values, their address part types and the default country. It then writes one or more
 * output rows. Each output row keeps the input columns and appends the traffic light, the values
 * mapped by the chosen AddressMapping, and the status messages as XML. How many rows come out
 * depends on SuggestionHandling and on how many suggestions the service returns.
 */
package com.hi.contacts.kettle;

import com.hi.contacts.kettle.model.SuggestionHandling;
import com.hi.contacts.security.ConnectionInformationContext;
import com.hi.contacts.services.AddressQuery;
import com.hi.contacts.services.AddressResult;
import com.hi.contacts.services.AddressService;
import com.hi.contacts.services.AddressServiceImpl;
import com.hi.contacts.services.model.AddressMapping;
import com.hi.contacts.services.model.AddressSuggestion;
import com.hi.contacts.services.model.StatusMessages;
import com.hi.contacts.services.model.TrafficLight;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.row.RowDataUtil;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.step.StepMetaInterface;

public class AddressStep extends AbstractStep<AddressStepMeta> {

    /**
     * Created in init, so it is null until Kettle has initialised the step.
     */
    private AddressStepCallback callback;
    
    public static class AddressStepCallback implements StepCallback<AddressStepMeta> {
        /**
         * Passed in through the constructor, so a different AddressService can be used when the
         * callback is built directly.
         */
        private final AddressService _addressService;

        public AddressStepCallback(AddressService addressService) {
            _addressService = addressService;
        }
        
        @Override
        public boolean processRow(AddressStepMeta stepMeta, RowMetaInterface inputRowMeta, RowMetaInterface outputRowMeta, Object[] row, OutputRowCollector collector) throws KettleException {
            final int inputRowSize = inputRowMeta.size();
            
            final List<String> addressValues = new ArrayList<String>();
            // Values are collected in the same order as the field names, so the AddressQuery pairs
            // each value with the address part type at the same index.
            for (String addressField : stepMeta.getAddressFieldNames()) {
                final int fieldIndex = inputRowMeta.indexOfValue(addressField);
                String value = inputRowMeta.getString(row, fieldIndex);
                addressValues.add(value);
            }
    
            // The connection is put in the context only for the service call and cleared in
            // finally, so it is removed even when invoke throws.
            ConnectionInformationContext.setConnectionInformation(stepMeta.getConnectionInformation());
            AddressResult serviceResult;
            try {
                serviceResult = _addressService.invoke(new AddressQuery(addressValues, stepMeta.getAddressFieldTypes(), stepMeta.getDefaultCountry()));
            } finally {
                ConnectionInformationContext.clearConnectionInformation();
            }
            
            final AddressMapping mapping = stepMeta.getMappingChoise().getAddressMapping();
            
            final SuggestionHandling suggestionHandling = stepMeta.getSuggestionHandling();

            //create output value holder: original + additional fields
            Object[] resultingRow = RowDataUtil.resizeArray(row, outputRowMeta.size());  
            //copy original values
            System.arraycopy(row, 0, resultingRow, 0, inputRowSize);
            
            final TrafficLight trafficLight = serviceResult.getTrafficLight();
            final List<AddressSuggestion> suggestions = serviceResult.getSuggestions();
            final StatusMessages responseLevelStatusMessages = serviceResult.getResponseLevelStatusMessages();

            // With no suggestions, an empty AddressSuggestion still yields one row, so the input
            // row still reaches the output with its traffic light and response-level messages.
            if (suggestions.isEmpty()) {
                AddressSuggestion dummySuggestion = new AddressSuggestion();
                fillTransformedRow(inputRowSize, outputRowMeta, mapping, resultingRow, dummySuggestion, trafficLight, responseLevelStatusMessages, collector);
            } else if (suggestionHandling == SuggestionHandling.TOP_SUGGESTION) {
                // Process best (i.e. first) suggestion
                final AddressSuggestion bestSuggestion = suggestions.get(0);
                fillTransformedRow(inputRowSize, outputRowMeta, mapping, resultingRow, bestSuggestion, trafficLight, responseLevelStatusMessages, collector);
            } else if (suggestionHandling == SuggestionHandling.SUGGESTIONS_AS_ROWS) {
                // Process all suggestions as rows
                for (AddressSuggestion suggestion : suggestions) {
                    // Each suggestion gets its own copy of the array, because collected rows go
                    // downstream and must not be overwritten by the next suggestion. For example,
                    // 3 suggestions give 3 rows that share the input columns.
                    final Object[] suggestionRow = Arrays.copyOf(resultingRow, resultingRow.length);
                    fillTransformedRow(inputRowSize, outputRowMeta, mapping, suggestionRow, suggestion, trafficLight, responseLevelStatusMessages, collector);
                }
            } else {
                // SuggestionHandling values other than the two handled above stop the step with
                // this exception.
                throw new UnsupportedOperationException("Suggestion handling is not supported for type: " + suggestionHandling);
            }
            
            return true;
        }
        
        private void fillTransformedRow(int inputRowSize, RowMetaInterface outputRowMeta, AddressMapping mapping, Object[] resultingRow, AddressSuggestion suggestion, TrafficLight trafficLight, StatusMessages responseLevelStatusMessages, OutputRowCollector collector) throws KettleException {
            // Fills the appended columns in the order getFields declares them: traffic light,
            // mapped values, messages. For example, with 4 input fields and 3 mapped names the
            // writes go to indices 4, 5 to 7, and 8, so the output row has 9 columns.
            final String[] mappedResult = mapping.map(suggestion.getValues());
            final StatusMessages statusMessages = suggestion.getStatusMessages();
            // Response-level messages are added into the suggestion's own StatusMessages object,
            // so each row's XML carries both kinds of messages.
            statusMessages.addAllMessages(responseLevelStatusMessages);

            int index = inputRowSize;
            resultingRow[index++] = trafficLight.toString();
            for (int i = 0; i < mappedResult.length; i++) {
                resultingRow[index++] = mappedResult[i];
            }
            resultingRow[index++] = statusMessages.toXml();

            collector.collectRow(outputRowMeta, resultingRow);
        }
    }
    
    public AddressStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr, TransMeta transMeta, Trans trans) {
        super(stepMeta, stepDataInterface, copyNr, transMeta, trans);
    }

    @Override
    public boolean init(StepMetaInterface smi, StepDataInterface sdi) {
        // Each step copy builds its own service and callback when it is initialised.
        AddressService addressService = new AddressServiceImpl(); 
        callback = new AddressStepCallback(addressService);
        return super.init(smi, sdi);
    }

    @Override
    protected StepCallback<AddressStepMeta> getCallback() {
        return callback;
    }
}
