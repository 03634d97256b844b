/*
 * Runs the name step: for each incoming row it reads the configured name fields, sends them to a
 * NameService as a NamePart-to-value query, and emits one or more widened rows. The work lives in
 * NameStepCallback, which getCallback returns; init must run first because it creates the callback
 * with a NameServiceImpl. Output rows carry the input values, then the traffic light, then the
 * columns of the configured NameMapping, then status messages as XML, the order
 * NameStepMeta.getFields announces. The callback takes any NameService and any OutputRowCollector,
 * so it can run outside Kettle.
 */
package com.hi.contacts.kettle;

import com.hi.contacts.kettle.model.SuggestionHandling;
import com.hi.contacts.security.ConnectionInformationContext;
import com.hi.contacts.services.NameQuery;
import com.hi.contacts.services.NameResult;
import com.hi.contacts.services.NameService;
import com.hi.contacts.services.NameServiceImpl;
import com.hi.contacts.services.model.NameMapping;
import com.hi.contacts.services.model.NamePart;
import com.hi.contacts.services.model.NameSuggestion;
import com.hi.contacts.services.model.StatusMessages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.row.RowDataUtil;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.step.StepMetaInterface;

public class NameStep extends AbstractStep<NameStepMeta> implements StepInterface {

    /**
     * Holds no per-row state beyond the injected service, so one instance serves every row.
     */
    public static class NameStepCallback implements StepCallback<NameStepMeta> {

        private final NameService _nameService;

        public NameStepCallback(NameService nameService) {
            _nameService = nameService;
        }

        @Override
        public boolean processRow(final NameStepMeta meta, final RowMetaInterface inputRowMeta,
                final RowMetaInterface outputRowMeta, final Object[] row,
                final OutputRowCollector collector) throws KettleException {
            final int inputRowSize = inputRowMeta.size();

            List<String> nameValues = new ArrayList<String>();
            // Values are gathered in the order of getNameFieldNames, which must line up index by
            // index with getNameFieldTypes for prepareNameQuery.
            for (String nameField : meta.getNameFieldNames()) {
                int fieldIndex = inputRowMeta.indexOfValue(nameField);
                String value = inputRowMeta.getString(row, fieldIndex);
                nameValues.add(value);
            }

            // The context holds the connection information for the service call and is cleared
            // once invoke returns or fails.
            ConnectionInformationContext.setConnectionInformation(meta.getConnectionInformation());
            NameQuery query = prepareNameQuery(nameValues, meta.getNameFieldTypes());
            NameResult serviceResult;
            try {
                serviceResult = _nameService.invoke(query);
            } finally {
                ConnectionInformationContext.clearConnectionInformation();
            }

            // Example: 3 input fields and a 4-column mapping give an output size of 3+1+4+1 = 9;
            // positions 0-2 keep the input values copied here, 3 takes the traffic light, 4-7 the
            // mapped parts and 8 the messages.
            final Object[] resultingRow = RowDataUtil.resizeArray(row, outputRowMeta.size());
            System.arraycopy(row, 0, resultingRow, 0, inputRowSize);

            final NameMapping mapping = meta.getMapping();
            final SuggestionHandling suggestionHandling = meta.getSuggestionHandling();

            final StatusMessages responseLevelStatusMessages = serviceResult
                    .getResponseLevelStatusMessages();
            final List<NameSuggestion> suggestions = serviceResult.getSuggestions();

            // Without suggestions one row is still emitted, with the mapping applied to an empty
            // part map and only the response-level messages.
            if (suggestions.isEmpty()) {
                final String[] mappedResult = mapping.map(new EnumMap<NamePart, String>(NamePart.class));

                int index = inputRowSize;
                resultingRow[index++] = serviceResult.getTrafficLight().toString();
                for (int i = 0; i < mappedResult.length; i++) {
                    resultingRow[index++] = mappedResult[i];
                }
                resultingRow[index++] = responseLevelStatusMessages.toXml();
                collector.collectRow(outputRowMeta, resultingRow);
            } else if (suggestionHandling == SuggestionHandling.TOP_SUGGESTION) {
                // Only the first suggestion is used; the others produce no rows.
                final NameSuggestion suggestion = suggestions.get(0);

                fillTransformedRow(inputRowSize, outputRowMeta, serviceResult, resultingRow, mapping,
                        suggestion, responseLevelStatusMessages, collector);

            } else if (suggestionHandling == SuggestionHandling.SUGGESTIONS_AS_ROWS) {
                for (NameSuggestion suggestion : suggestions) {
                    // Each suggestion gets its own copy, input values included, so the rows handed
                    // to the collector never share one array.
                    final Object[] suggestionRow = Arrays.copyOf(resultingRow, resultingRow.length);

                    fillTransformedRow(inputRowSize, outputRowMeta, serviceResult, suggestionRow,
                            mapping, suggestion, responseLevelStatusMessages, collector);
                }
            } else {
                // Reached only for a SuggestionHandling constant not handled above;
                // getSuggestionHandling never returns null.
                throw new UnsupportedOperationException("Suggestion handling is not supported for type: "
                        + suggestionHandling);
            }
            return true;
        }

        private NameQuery prepareNameQuery(List<String> nameValues, List<NamePart> nameFieldTypes) {
            // Lengths differ when the name and type lists are out of step, for example after
            // loading XML with fewer nameFieldType than nameField tags.
            if (nameValues.size() != nameFieldTypes.size())
                throw new IllegalStateException("Name Part and values should be equal in length always.");
            // A NamePart listed twice keeps only the value of its later field.
            Map<NamePart, String> namePartAndValues = new HashMap<NamePart, String>();
            for (int i = 0; i < nameValues.size(); i++) {
                NamePart namePart = nameFieldTypes.get(i);
                String value = nameValues.get(i);
                namePartAndValues.put(namePart, value);
            }
            return new NameQuery(namePartAndValues);
        }

        private void fillTransformedRow(int inputRowSize, RowMetaInterface outputRowMeta,
                NameResult serviceResult, Object[] resultingRow, NameMapping mapping,
                NameSuggestion suggestion, StatusMessages responseLevelStatusMessages,
                OutputRowCollector collector) throws KettleException {
            String[] mappedResult = mapping.map(suggestion.getValues());
            StatusMessages statusMessages = suggestion.getStatusMessages();
            // Response-level messages are added to the suggestion's own message object before it
            // is serialized, so each emitted row carries both kinds.
            statusMessages.addAllMessages(responseLevelStatusMessages);

            int index = inputRowSize;
            // The traffic light comes from the whole result, so all rows from one input row share
            // it.
            resultingRow[index++] = serviceResult.getTrafficLight().toString();
            for (int i = 0; i < mappedResult.length; i++) {
                resultingRow[index++] = mappedResult[i];
            }
            resultingRow[index++] = statusMessages.toXml();
            collector.collectRow(outputRowMeta, resultingRow);
        }

    }

    /**
     * Null until init runs; getCallback returns whatever is set here.
     */
    private NameStepCallback nameStepCallback;

    public NameStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr,
            TransMeta transMeta, Trans trans) {
        super(stepMeta, stepDataInterface, copyNr, transMeta, trans);
    }

    @Override
    public boolean init(StepMetaInterface stepMetaInterface, StepDataInterface stepDataInterface) {
        // Each step copy gets its own service instance, created before the base init runs.
        nameStepCallback = new NameStepCallback(new NameServiceImpl());

        return super.init(stepMetaInterface, stepDataInterface);
    }

    @Override
    protected StepCallback<NameStepMeta> getCallback() {
        return nameStepCallback;
    }
}
