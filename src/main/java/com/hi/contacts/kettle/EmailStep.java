/*
 * Email step: for each row it reads one configured field, calls EmailService with it, and appends
 * three columns to the input columns: the traffic light, a suggested email address and the status
 * messages as XML. The primary suggestion, or a row with no address when there is none, is always
 * written. With SUGGESTIONS_AS_ROWS, one extra row follows for each alternative suggestion. The
 * connection is put in ConnectionInformationContext only around the service call.
 */
package com.hi.contacts.kettle;

import com.hi.contacts.kettle.model.SuggestionHandling;
import com.hi.contacts.security.ConnectionInformationContext;
import com.hi.contacts.services.EmailQuery;
import com.hi.contacts.services.EmailResult;
import com.hi.contacts.services.EmailService;
import com.hi.contacts.services.EmailServiceImpl;
import com.hi.contacts.services.model.EmailSuggestion;
import com.hi.contacts.services.model.StatusMessages;
import com.hi.contacts.services.model.TrafficLight;

import java.util.Arrays;
import java.util.List;

import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.row.RowDataUtil;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.step.StepMetaInterface;

public class EmailStep extends AbstractStep<EmailStepMeta> implements StepInterface {

    private EmailStepCallback callback;

    public static class EmailStepCallback implements StepCallback<EmailStepMeta> {
        private final EmailService _emailService;

        public EmailStepCallback(EmailService emailService) {
            _emailService = emailService;
        }

        @Override
        public boolean processRow(EmailStepMeta stepMeta, RowMetaInterface inputRowMeta, RowMetaInterface outputRowMeta, Object[] row, OutputRowCollector collector) throws KettleException {
            final int inputRowSize = inputRowMeta.size();
            // Only one input field is read; its value is sent to the service as it is.
            final int fieldIndex = inputRowMeta.indexOfValue(stepMeta.getEmailFieldName());
            final String value = inputRowMeta.getString(row, fieldIndex);
            
            // Cleared in finally so the connection is removed even if the call fails.
            ConnectionInformationContext.setConnectionInformation(stepMeta.getConnectionInformation());
            EmailResult serviceResult;
            try {
                serviceResult = _emailService.invoke(new EmailQuery(value));
            } finally {
                ConnectionInformationContext.clearConnectionInformation();
            }

            final SuggestionHandling suggestionHandling = stepMeta.getSuggestionHandling();

            //create output value holder: original + additional fields
            Object[] resultingRow = RowDataUtil.resizeArray(row, outputRowMeta.size());
            //copy original values
            System.arraycopy(row, 0, resultingRow, 0, inputRowSize);
            
            final TrafficLight trafficLight = serviceResult.getTrafficLight();
            
            final StatusMessages responseLevelStatusMessages = serviceResult.getResponseLevelStatusMessages();

            // Without a primary suggestion the address column stays null, only response-level
            // messages are written, and no alternatives are looked at.
            if (serviceResult.getPrimaryEmailSuggestion() == null) {
                int index = inputRowSize;
                resultingRow[index++] = trafficLight.toString();
                resultingRow[index++] = null;
                resultingRow[index++] = responseLevelStatusMessages.toXml();
                collector.collectRow(outputRowMeta, resultingRow);
            } else {
                final StatusMessages primaryStatusMessages = serviceResult.getPrimaryEmailSuggestion().getStatusMessages();
                // Response-level messages are added into the primary suggestion's own messages
                // before they become XML.
                primaryStatusMessages.addAllMessages(responseLevelStatusMessages);
                
                int index = inputRowSize;
                resultingRow[index++] = trafficLight.toString();
                resultingRow[index++] = serviceResult.getPrimaryEmailSuggestion().getEmailAddress();
                resultingRow[index++] = primaryStatusMessages.toXml();
                // The primary row is sent in every handling mode; for TOP_SUGGESTION it is the
                // only row.
                collector.collectRow(outputRowMeta, resultingRow);
                
                // Alternative suggestions are used only in this mode and come after the primary
                // row.
                if (suggestionHandling == SuggestionHandling.SUGGESTIONS_AS_ROWS) {
                    // Process all suggestions as rows
                    final List<EmailSuggestion> suggestions = serviceResult.getAlternativeSuggestions();
                    for (EmailSuggestion suggestion : suggestions) {
                        final StatusMessages statusMessages = suggestion.getStatusMessages();
                        statusMessages.addAllMessages(responseLevelStatusMessages);

                        // Copying gives each alternative row its own array; the input columns are
                        // shared in value and the three appended slots are overwritten below.
                        final Object[] suggestionRow = Arrays.copyOf(resultingRow, resultingRow.length);
                        index = inputRowSize;
                        suggestionRow[index++] = trafficLight.toString();
                        suggestionRow[index++] = suggestion.getEmailAddress();
                        suggestionRow[index++] = statusMessages.toXml();

                        collector.collectRow(outputRowMeta, suggestionRow);
                    }
                }
                
            }
            
            return true;
        }
    }
    
    public EmailStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr, TransMeta transMeta, Trans trans) {
        super(stepMeta, stepDataInterface, copyNr, transMeta, trans);
    }
    
    @Override
    public boolean init(StepMetaInterface stepMetaInterface, StepDataInterface stepDataInterface) {
        // The service and the callback are created once for each step copy, before processing
        // starts.
        callback = new EmailStepCallback(new EmailServiceImpl());
        return super.init(stepMetaInterface, stepDataInterface);
    }
    
    @Override
    protected StepCallback<EmailStepMeta> getCallback() {
        return callback;
    }
}
