/*
 * Opens each step dialog through OpenDialog with a step XML file and a CSV header file in a
 * temporary folder, drives it with DialogDriver, and then reads the file back to check what OK
 * wrote. The stepFile helper writes a step element with the given type id and a settings element
 * named after the tag; it adds the class's credentials element for every step except the traffic
 * light filter. The openStep helper then asserts that the dialog returned the step name and that
 * those credentials survived. The last two tests construct dialogs directly from a meta and a
 * TransMeta of field names, overriding showWarning to collect warnings. One on-premise connection
 * is added to the shared catalog before all tests and removed after them.
 */
package com.hi.contacts.kettle.ui;

import static com.hi.contacts.kettle.ui.DialogDriver.*;
import static java.util.Arrays.asList;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThat;

import com.hi.contacts.kettle.EmailStepMeta;
import com.hi.contacts.kettle.KettleConnectionInformationCatalog;
import com.hi.contacts.kettle.NameStepMeta;
import com.hi.contacts.security.ConnectionInformation;
import com.hi.contacts.services.model.NamePart;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kettlehost.OpenDialog;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.pentaho.di.core.row.RowMeta;
import org.pentaho.di.core.row.ValueMeta;
import org.pentaho.di.trans.TransMeta;

/**
 * The five step dialogs as Spoon opens them: the incoming fields are offered, OK writes the
 * settings, Cancel writes nothing; and the warnings OK gives for missing settings.
 */
public class StepDialogTest {

    /**
     * The catalog must hold this connection so the step files' credentials resolve while the
     * dialogs are open.
     */
    private static final ConnectionInformation CONNECTION = ConnectionInformation.onPremise("t2-steps", "1");
    /**
     * The credentials element carries the connection's display string, host and port joined by a
     * colon.
     */
    private static final String CREDENTIALS = "<credentials>t2-steps:1</credentials>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void addConnection() {
        KettleConnectionInformationCatalog.get().addConnectionInformation(CONNECTION);
    }

    @AfterClass
    public static void removeConnection() {
        KettleConnectionInformationCatalog.get().removeConnectionInformation(CONNECTION);
    }

    @Test
    public void nameDialogOffersFieldsAndSavesTickedField() throws Exception {
        // The step starts with name already mapped as Representation; the header offers three
        // incoming fields, each shown as a checkbox.
        final String xml = openStep("EasydqName", "name", "<nameFields><nameField>name</nameField>"
                + "<nameFieldType>Representation</nameFieldType></nameFields>", "name,city,email", s -> {
                    final Control fields = field(s, "Name fields:");
                    assertEquals(asList("name", "city", "email"), checkboxTexts(fields));
                    // Checkbox index 1 is city, following the header order name, city, email.
                    final Button city = all(fields, Button.class).get(1);
                    tick(city);
                    // The combo right after a field's checkbox sets that field's name part; the
                    // shown text "Family name" is saved as the enum name FamilyName.
                    choose(combo(next(city)), "Family name");
                    press(button(s, "OK"));
                });
        // The existing mapping must still be there with the new one after it, so OK keeps earlier
        // mappings.
        assertThat(xml, containsString("<nameField>name</nameField><nameFieldType>Representation</nameFieldType>"));
        assertThat(xml, containsString("<nameField>city</nameField><nameFieldType>FamilyName</nameFieldType>"));
    }

    @Test
    public void newAddressStepOffersFieldsAndSavesTickedFieldAndCountry() throws Exception {
        // The file does not exist yet; passing the type id to OpenDialog makes the dialog open a
        // new address step, which is saved to this file.
        final File stepXml = new File(folder.getRoot(), "new-address.xml");
        final String result = drive(() -> OpenDialog.open(PARENT, stepXml, csv("street,city,country"), "EasydqAddress"), s -> {
            final Control fields = field(s, "Address fields:");
            assertEquals(asList("street", "city", "country"), checkboxTexts(fields));
            tick(all(fields, Button.class).get(1));
            choose(combo(field(s, "Default country:")), "Germany");
            press(button(s, "OK"));
        });
        // The new step's name is expected to be the file name without its extension.
        assertEquals("new-address", result);
        final String xml = read(stepXml);
        assertThat(xml, containsString("<type>EasydqAddress</type>"));
        assertThat(xml, containsString("<addressField>city</addressField><addressFieldType>CITY</addressFieldType>"));
        // The country shown as "Germany" is saved as the enum name GERMANY.
        assertThat(xml, containsString("<defaultCountry>GERMANY</defaultCountry>"));
    }

    @Test
    public void emailDialogOffersFieldsAndSavesChosenField() throws Exception {
        final String xml = openStep("EasydqEmail", "email", "<suggestionHandling>TOP_SUGGESTION</suggestionHandling>",
                "name,mail,phone", s -> {
                    // The email combo offers exactly the header fields, in header order, with no
                    // blank entry.
                    assertArrayEquals(new String[] {"name", "mail", "phone"}, combo(field(s, "Email field:")).getItems());
                    choose(combo(field(s, "Email field:")), "mail");
                    choose(combo(field(s, "Suggestion Handling:")), "Include suggestions as rows");
                    press(button(s, "OK"));
                });
        assertThat(xml, containsString("<emailField>mail</emailField>"));
        assertThat(xml, containsString("<suggestionHandling>SUGGESTIONS_AS_ROWS</suggestionHandling>"));
    }

    @Test
    public void phoneDialogOffersFieldsAndSavesChosenFields() throws Exception {
        final String xml = openStep("EasydqPhone", "phone", "", "name,tel,land", s -> {
            assertArrayEquals(new String[] {"name", "tel", "land"}, combo(field(s, "Phone field:")).getItems());
            // Unlike the phone combo, the country combo starts with a blank entry, so the country
            // field can be left unset.
            assertArrayEquals(new String[] {"", "name", "tel", "land"}, combo(field(s, "Country field:")).getItems());
            choose(combo(field(s, "Phone field:")), "tel");
            choose(combo(field(s, "Country field:")), "land");
            press(button(s, "OK"));
        });
        assertThat(xml, containsString("<phoneField>tel</phoneField><countryField>land</countryField>"));
    }

    @Test
    public void filterDialogOffersTrafficLightFieldsAndSavesLights() throws Exception {
        final String xml = openStep("EasydqTrafficLightFilter", "trafficLightFilter",
                "<trafficLightFieldName>Traffic light (email)</trafficLightFieldName>"
                        + "<trafficLightSelection><trafficLight>GREEN</trafficLight></trafficLightSelection>",
                "email,Traffic light (email),traffic_light,Traffic Light (name)", s -> {
                    // Of the four incoming fields, only the two named as traffic light outputs are
                    // offered; "email" and "traffic_light" are not.
                    assertArrayEquals(new String[] {"Traffic light (email)", "Traffic Light (name)"},
                            combo(field(s, "Traffic light field:")).getItems());
                    choose(combo(field(s, "Traffic light field:")), "Traffic Light (name)");
                    // Red is ticked on top of the GREEN loaded from the settings, so both must be
                    // saved and ORANGE must not.
                    tick(button(field(s, "Traffic light selection:"), "Red"));
                    press(button(s, "OK"));
                });
        assertThat(xml, containsString("<trafficLightFieldName>Traffic Light (name)</trafficLightFieldName>"));
        assertThat(xml, containsString("<trafficLight>GREEN</trafficLight>"));
        assertThat(xml, containsString("<trafficLight>RED</trafficLight>"));
        assertThat(xml, not(containsString("ORANGE")));
    }

    @Test
    public void cancelWritesNothing() throws Exception {
        // The step file is created before the dialog opens so its exact bytes can be compared
        // afterwards.
        final File stepXml = stepFile("EasydqEmail", "email", "<emailField>mail</emailField>");
        final byte[] before = Files.readAllBytes(stepXml.toPath());
        final String result = drive(() -> OpenDialog.open(PARENT, stepXml, csv("name,mail"), null), s -> {
            // The email field is changed before Cancel so the test can tell a write from no write.
            choose(combo(field(s, "Email field:")), "name");
            press(button(s, "Cancel"));
        });
        // Cancel makes the dialog return null and leaves every byte of the file unchanged.
        assertNull(result);
        assertArrayEquals(before, Files.readAllBytes(stepXml.toPath()));
    }

    @Test
    public void okWithoutEmailFieldOrConnectionWarnsAndStillSaves() throws Exception {
        // The meta starts with a connection and a field so the test can see OK clear both.
        final EmailStepMeta meta = new EmailStepMeta();
        meta.setConnectionInformation(CONNECTION);
        meta.setEmailFieldName("mail");
        final List<String> warnings = new ArrayList<>();
        // The anonymous subclass records each warning in the list instead of showing it, which
        // would otherwise block the driven dialog.
        final EmailStepDialog dialog = new EmailStepDialog(PARENT, meta, trans("mail"), "email") {
            @Override
            protected void showWarning(String message) {
                warnings.add(message);
            }
        };
        final String result = drive(dialog::open, s -> {
            combo(field(s, "Email field:")).setText("");
            // The "- please select -" entry stands for no connection, and OK stores that as a null
            // connection on the meta.
            choose(combo(field(s, "Connection:")), "- please select -");
            press(button(s, "OK"));
        });
        assertEquals("email", result);
        // Both warnings are expected, the connection warning first, and OK still returns the step
        // name and saves.
        assertEquals(asList("No connection selection, Data Quality services will not be available!",
                "No field has been mapped as email input"), warnings);
        assertNull(meta.getConnectionInformation());
        // Clearing the combo text saves an empty string, not null.
        assertEquals("", meta.getEmailFieldName());
    }

    @Test
    public void okWithTwoFieldsForOneNamePartWarnsAndStillSaves() throws Exception {
        final NameStepMeta meta = new NameStepMeta();
        meta.setConnectionInformation(CONNECTION);
        final List<String> warnings = new ArrayList<>();
        final NameStepDialog dialog = new NameStepDialog(PARENT, meta, trans("first", "last"), "name") {
            @Override
            protected void showWarning(String message) {
                warnings.add(message);
            }
        };
        drive(dialog::open, s -> {
            // Every field is ticked without choosing a part, so both keep the default
            // Representation, and that triggers the warning.
            for (Button checkbox : all(field(s, "Name fields:"), Button.class)) {
                tick(checkbox);
            }
            press(button(s, "OK"));
        });
        assertEquals(asList("Multiple fields have been mapped to the same name part!"), warnings);
        assertEquals(2, meta.getNameFieldNames().size());
        // Despite the warning, both mappings are saved, each as Representation.
        assertEquals(asList(NamePart.Representation, NamePart.Representation), meta.getNameFieldTypes());
    }

    /**
     * Runs the dialog on a fresh step file and returns the file's text after the dialog closes;
     * "step" is the name stepFile writes.
     */
    private String openStep(String id, String tag, String settings, String header, Action action) throws Exception {
        final File stepXml = stepFile(id, tag, settings);
        assertEquals("step", drive(() -> OpenDialog.open(PARENT, stepXml, csv(header), null), action));
        final String xml = read(stepXml);
        // The filter step has no connection, so only the other steps are checked for their
        // credentials.
        if (!id.equals("EasydqTrafficLightFilter")) {
            assertThat(xml, containsString(CREDENTIALS));
        }
        return xml;
    }

    private File stepFile(String id, String tag, String settings) throws Exception {
        // The filter step gets no credentials element, matching the check in openStep.
        final String credentials = id.equals("EasydqTrafficLightFilter") ? "" : CREDENTIALS;
        return write("step.xml", "<step><name>step</name><type>" + id + "</type><" + tag + "_step>" + credentials
                + settings + "</" + tag + "_step></step>");
    }

    /**
     * The file holds only a header line, which the dialog reads as the incoming field names.
     */
    private File csv(String header) throws Exception {
        return write("rows.csv", header + "\n");
    }

    /**
     * Each call overwrites any file of the same name; the per-test temporary folder keeps tests
     * from seeing each other's files.
     */
    private File write(String name, String text) throws Exception {
        final File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Builds a row meta with one value per given name and passes it to TransMeta, which gives the
     * directly built dialogs their incoming fields.
     */
    private static TransMeta trans(String... fields) {
        final RowMeta rowMeta = new RowMeta();
        for (String name : fields) {
            rowMeta.addValueMeta(new ValueMeta(name));
        }
        return new TransMeta(rowMeta);
    }
}
