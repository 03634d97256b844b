/*
 * Runs the name, address, email and phone steps through StepRuns against a DataQualityServer
 * started once on a free local port, and checks the rows each step prints. Class set-up registers
 * an on-premise connection for that port in the shared catalog and builds the credentials element
 * that starts every step's settings; class tear-down removes it and the on-demand account. Each
 * CSV given to run starts with a header line naming the fields, and assertRows checks only row
 * beginnings, so message texts after a code go unchecked.
 */
package com.hi.contacts.kettle;

import static com.hi.contacts.kettle.StepRuns.assertRows;
import static com.hi.contacts.kettle.StepRuns.rows;
import static com.hi.contacts.kettle.StepRuns.run;
import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.fail;

import com.hi.contacts.security.ConnectionInformation;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import servicestub.DataQualityServer;

/**
 * The four service steps run as Kettle runs them (kettlehost.RunStep) against the service
 * stand-in on a free port.
 */
public class ServiceStepsTest {

    /**
     * Kept static so that tear-down can remove the same entry that set-up added.
     */
    private static ConnectionInformation onPremise;
    private static String credentials;

    @BeforeClass
    public static void startService() throws Exception {
        int port;
        // Port 0 lets the system choose a free port; the socket is closed at once so the server
        // can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The last two arguments are the account and password the server accepts: the last test
        // succeeds only with this password.
        DataQualityServer.main(new String[] { String.valueOf(port), "t1-account", "secret" });
        System.setProperty("dq.ondemand.url", "http://localhost:" + port + "/");
        onPremise = ConnectionInformation.onPremise("localhost", String.valueOf(port));
        KettleConnectionInformationCatalog.get().addConnectionInformation(onPremise);
        // Steps name their connection by its display string inside a credentials element.
        credentials = "<credentials>" + onPremise.getDisplayString() + "</credentials>";
    }

    @AfterClass
    public static void removeConnections() {
        // The on-demand entry is looked up by account name because the last test added it,
        // possibly twice, as new objects.
        KettleConnectionInformationCatalog.get().removeConnectionInformation(onPremise);
        KettleConnectionInformationCatalog.get().removeConnectionInformation(
                KettleConnectionInformationCatalog.get().getConnectionInformation("t1-account"));
    }

    @Test
    public void nameStepSplitsNamesAndGivesEachReadingAsRow() throws Exception {
        // SUGGESTIONS_AS_ROWS turns each suggestion of the service into its own output row, so
        // three input names give four rows.
        String out = run("EasydqName", "<name_step>" + credentials + "<nameFields><nameField>name</nameField>"
                + "<nameFieldType>Representation</nameFieldType></nameFields>"
                + "<suggestionHandling>SUGGESTIONS_AS_ROWS</suggestionHandling></name_step>",
                "name", "Mr. John Smith", "Anna de Vries", "Peter Jones");
        // Each row starts with the input, then the traffic light and the name parts; the third
        // input yields a second row with the given and family parts swapped, flagged by a SWAPPED
        // message.
        assertRows(rows(out, "# output rows"),
                "Mr. John Smith\tGREEN\tMr.\t\tJohn\t\tSmith\t\tMale\t<messages/>",
                "Anna de Vries\tGREEN\t\t\tAnna\tde\tVries\t\tUnknown\t<messages/>",
                "Peter Jones\tGREEN\t\t\tPeter\t\tJones\t\tUnknown\t<messages/>",
                "Peter Jones\tGREEN\t\t\tJones\t\tPeter\t\tUnknown\t<messages><message code=\"SWAPPED\">");
    }

    @Test
    public void addressStepAppendsStructuredPartsWithDefaultCountry() throws Exception {
        // The three CSV columns map to the first and second formatted address lines and the
        // country; NETHERLANDS applies to rows whose country is empty.
        String out = run("EasydqAddress", "<address_step>" + credentials + "<addressFields>"
                + "<addressField>address</addressField><addressFieldType>FORMATTED_ADDRESS_LINE_1</addressFieldType>"
                + "<addressField>city</addressField><addressFieldType>FORMATTED_ADDRESS_LINE_2</addressFieldType>"
                + "<addressField>country</addressField><addressFieldType>COUNTRY</addressFieldType></addressFields>"
                + "<defaultCountry>NETHERLANDS</defaultCountry><mapping>ADDRESS_PARTS</mapping></address_step>",
                "address,city,country", "Main Street 12,1234 AB Amsterdam,NL", "10 Downing Street,SW1A 2AA London,GB",
                "Keizersgracht 100a,1016 EK Amsterdam,", ",,");
        // Row three has an empty country, so the default fills in Netherlands and a
        // DEFAULT_COUNTRY message is added; its house number with a trailing letter is split into
        // number and addition. The all-empty row gives RED with an EMPTY message and blank parts.
        assertRows(rows(out, "# output rows"),
                "Main Street 12\t1234 AB Amsterdam\tNL\tGREEN\tMain Street\t12\t\t1234 AB\tAmsterdam\t\tNetherlands\t<messages/>",
                "10 Downing Street\tSW1A 2AA London\tGB\tGREEN\tDowning Street\t10\t\tSW1A 2AA\tLondon\t\tUnited Kingdom\t",
                "Keizersgracht 100a\t1016 EK Amsterdam\t\tGREEN\tKeizersgracht\t100\ta\t1016 EK\tAmsterdam\t\tNetherlands\t"
                        + "<messages><message code=\"DEFAULT_COUNTRY\">",
                "\t\t\tRED\t\t\t\t\t\t\t\t<messages><message code=\"EMPTY\">");
    }

    @Test
    public void emailStepCorrectsDomainsAndGivesAlternativesAsRows() throws Exception {
        // The third input has no at sign, so no corrected address can be given for it.
        String out = run("EasydqEmail", "<email_step>" + credentials + "<emailField>email</emailField>"
                + "<suggestionHandling>SUGGESTIONS_AS_ROWS</suggestionHandling></email_step>",
                "email", "john.smith@geemail.com", "x@gmai.com", "peter(at)example");
        // The second input yields two rows: the corrected domain first, then a similar domain with
        // a SIMILAR_DOMAIN message; the third gives RED with SYNTAX_ERROR and an empty corrected
        // address.
        assertRows(rows(out, "# output rows"),
                "john.smith@geemail.com\tORANGE\tjohn.smith@gmail.com\t<messages><message code=\"DOMAIN_CORRECTED\">",
                "x@gmai.com\tORANGE\tx@gmail.com\t<messages><message code=\"DOMAIN_CORRECTED\">",
                "x@gmai.com\tORANGE\tx@mail.com\t<messages><message code=\"SIMILAR_DOMAIN\">",
                "peter(at)example\tRED\t\t<messages><message code=\"SYNTAX_ERROR\">");
    }

    @Test
    public void phoneStepFormatsNumbersOfTheRowsCountryOrTheDefault() throws Exception {
        // countryField names the column holding each row's country; the default covers rows where
        // it is empty.
        String out = run("EasydqPhone", "<phone_step>" + credentials + "<phoneField>phone</phoneField>"
                + "<countryField>country</countryField><defaultCountry>NETHERLANDS</defaultCountry></phone_step>",
                "phone,country", "020 555 1234,NL", "0207 946 0000,United Kingdom", "06 12345678,");
        // The second row gives its country as a full name, not a code, and still formats with
        // calling code 44; the third, with no country, takes the Netherlands default and is typed
        // MOBILE.
        assertRows(rows(out, "# output rows"),
                "020 555 1234\tNL\tGREEN\t+31 20 555 1234\tFIXED_LINE\t00\t31\t0\t20\t5551234\t<messages/>",
                "0207 946 0000\tUnited Kingdom\tGREEN\t+44 20 7946 0000\tFIXED_LINE\t00\t44\t0\t20\t79460000\t<messages/>",
                "06 12345678\t\tGREEN\t+31 6 12345678\tMOBILE\t00\t31\t0\t6\t12345678\t<messages/>");
    }

    @Test
    public void topSuggestionGivesOneRowPerInputRow() throws Exception {
        // TOP_SUGGESTION keeps only the first suggestion, so the input that gave two rows before
        // now gives one.
        String name = run("EasydqName", "<name_step>" + credentials + "<nameFields><nameField>name</nameField>"
                + "<nameFieldType>Representation</nameFieldType></nameFields>"
                + "<suggestionHandling>TOP_SUGGESTION</suggestionHandling></name_step>", "name", "Peter Jones");
        assertRows(rows(name, "# output rows"), "Peter Jones\tGREEN\t\t\tPeter\t\tJones\t");
        String email = run("EasydqEmail", "<email_step>" + credentials + "<emailField>email</emailField>"
                + "<suggestionHandling>TOP_SUGGESTION</suggestionHandling></email_step>", "email", "x@gmai.com");
        // Here too only the corrected domain remains; the expected beginning stops after the third
        // column, leaving the message column unchecked.
        assertRows(rows(email, "# output rows"), "x@gmai.com\tORANGE\tx@gmail.com\t");
    }

    @Test
    public void stepWithUnknownConnectionGivesNotProcessedRowsAndCheckError() throws Exception {
        // The credentials name a connection that is not in the catalog.
        String out = run("EasydqEmail", "<email_step><credentials>t1-unknown:1</credentials><emailField>email</emailField>"
                + "</email_step>", "email", "anna@example.org", "x@gmai.com");
        // Each input row still comes out, marked NOT_PROCESSED with a NO_CONNECTION message,
        // rather than the step stopping.
        String notProcessed = "\tNOT_PROCESSED\t\t<messages><message code=\"NO_CONNECTION\">"
                + "No connection selected; the service was not called</message></messages>";
        assertRows(rows(out, "# output rows"), "anna@example.org" + notProcessed, "x@gmai.com" + notProcessed);
        // The remarks section has no header line, and it must hold exactly this one error.
        assertEquals(Arrays.asList("Error: No connection information specified"), rows(out, "# remarks"));
    }

    @Test
    public void onDemandAccountNeedsTheRightPassword() throws Exception {
        String settings = "<phone_step><credentials>t1-account</credentials><phoneField>phone</phoneField>"
                + "<defaultCountry>NETHERLANDS</defaultCountry></phone_step>";
        // Registers the server's account with a wrong password first; the step must then throw
        // rather than print rows.
        KettleConnectionInformationCatalog.get().addConnectionInformation(
                ConnectionInformation.onDemand("t1-account", "wrong".toCharArray(), "Kettle"));
        try {
            run("EasydqPhone", settings, "phone", "020 555 1234");
            fail("a refused account must fail the step");
        } catch (Exception e) {
            assertThat(e.getMessage(), containsString("Invalid on-demand credentials"));
        }
        // A second add under the same account name with the right password is expected to take
        // effect, after which the same settings give a GREEN row.
        KettleConnectionInformationCatalog.get().addConnectionInformation(
                ConnectionInformation.onDemand("t1-account", "secret".toCharArray(), "Kettle"));
        assertRows(rows(run("EasydqPhone", settings, "phone", "020 555 1234"), "# output rows"),
                "020 555 1234\tGREEN\t+31 20 555 1234\t");
    }
}
