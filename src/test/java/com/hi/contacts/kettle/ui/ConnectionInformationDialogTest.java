/*
 * Drives the connection manager dialog in two ways: opened from an email step dialog's Configure
 * button, and built directly on the shared connection catalog. Each interaction runs through
 * DialogDriver.drive, and the Configure case nests one drive inside another because Configure
 * blocks in the manager's own event loop. Widgets are found by position, so the tests rely on the
 * order of the Text fields and radio buttons in the dialog. The connections these tests may add,
 * "t2-premise:8123" and "t2-user", are removed after every test.
 */
package com.hi.contacts.kettle.ui;

import static com.hi.contacts.kettle.ui.DialogDriver.*;
import static java.util.Arrays.asList;
import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import com.hi.contacts.kettle.KettleConnectionInformationCatalog;
import com.hi.contacts.security.ConnectionInformation;
import com.hi.contacts.security.ConnectionInformationStore;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kettlehost.OpenDialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The connection manager: reached through a service step's Configure button it adds an
 * on-premise connection and hands it to the step; opened alone it adds, removes and selects.
 */
public class ConnectionInformationDialogTest {

    /**
     * This is the same catalog instance the step dialogs and StepXmlTest use, so a connection left
     * here would be visible to them.
     */
    private static final ConnectionInformationStore STORE = KettleConnectionInformationCatalog.get();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void removeConnections() {
        // Runs after every test, including one that failed before adding anything, so connections
        // added by these tests never remain in the shared catalog.
        STORE.removeConnectionInformation(STORE.getConnectionInformation("t2-premise:8123"));
        STORE.removeConnectionInformation(STORE.getConnectionInformation("t2-user"));
    }

    @Test
    public void configureAddsOnPremiseConnectionAndSelectsItInTheStep() throws Exception {
        // The step file has empty credentials and maps the field mail, and the CSV holds only its
        // header line, which gives the dialog one incoming field.
        final File stepXml = folder.newFile("email.xml");
        final File csv = folder.newFile("rows.csv");
        Files.write(stepXml.toPath(), "<step><name>email</name><type>EasydqEmail</type><email_step><credentials></credentials><emailField>mail</emailField></email_step></step>".getBytes(StandardCharsets.UTF_8));
        Files.write(csv.toPath(), "mail\n".getBytes(StandardCharsets.UTF_8));
        // The outer drive opens the email step dialog; the inner drive presses Configure and works
        // on the manager shell that opens on top of it.
        drive(() -> OpenDialog.open(PARENT, stepXml, csv, null), s -> {
            drive(() -> {
                press(button(s, "Configure"));
                return null;
            }, c -> {
                final List<Text> texts = all(c, Text.class);
                // By tree order, Text fields 2 and 3 take host and port, while fields 0 and 1 take
                // username and password, as addOnDemand uses them.
                texts.get(2).setText("t2-premise");
                texts.get(3).setText("8123");
                // The first radio chooses an on-demand connection and the second an on-premise
                // one; the first is cleared so only on-premise is chosen.
                radios(c).get(0).setSelection(false);
                radios(c).get(1).setSelection(true);
                press(button(c, "Add connection"));
            });
            // After Add connection the manager has closed, since the inner drive returned, and the
            // step's connection combo is expected to show the new connection's display string.
            assertEquals("t2-premise:8123", combo(field(s, "Connection:")).getText());
            press(button(s, "OK"));
        });
        final ConnectionInformation added = STORE.getConnectionInformation("t2-premise:8123");
        assertFalse(added.isOnDemand());
        assertEquals("http://t2-premise:8123/NameService", added.getEndpointUrl("NameService"));
        // Pressing OK in the step dialog writes the chosen connection's display string into the
        // credentials element of the step file.
        assertThat(new String(Files.readAllBytes(stepXml.toPath()), StandardCharsets.UTF_8),
                containsString("<credentials>t2-premise:8123</credentials>"));
    }

    @Test
    public void managerAddsRemovesAndSelectsOnDemandConnection() throws Exception {
        // Built with no selection listener, so adding a connection keeps the dialog open until one
        // is set below.
        final ConnectionInformationDialog dialog = new ConnectionInformationDialog(PARENT, SWT.DIALOG_TRIM, STORE, "");
        final List<ConnectionInformation> selected = new ArrayList<>();
        drive(dialog::open, c -> {
            final List<String> tabs = new ArrayList<>();
            for (TabItem item : all(c, org.eclipse.swt.widgets.TabFolder.class).get(0).getItems()) {
                tabs.add(item.getText());
            }
            assertEquals(asList("Connections", "About"), tabs);
            final org.eclipse.swt.widgets.List list = all(c, org.eclipse.swt.widgets.List.class).get(0);

            addOnDemand(c);
            assertTrue(asList(list.getItems()).contains("t2-user"));
            // The password is expected to be stored as the characters typed, returned as a char
            // array.
            assertArrayEquals("secret".toCharArray(), STORE.getConnectionInformation("t2-user").getPassword());

            list.setSelection(new String[] {"t2-user"});
            press(button(c, "Remove"));
            assertFalse(asList(list.getItems()).contains("t2-user"));
            assertNull(STORE.getConnectionInformation("t2-user"));

            // The connection is added again here, because the Remove step above deleted it and
            // Select needs it.
            addOnDemand(c);
            // The listener is set only now, so both earlier adds left the dialog open, as
            // addOnDemand asserts.
            dialog.setConnectionInformationSelectionListener(selected::add);
            // With both radios cleared, neither connection kind is chosen, so Add connection is
            // expected to add nothing and leave the dialog open even though a listener is set.
            radios(c).get(0).setSelection(false);
            press(button(c, "Add connection"));
            assertFalse("with neither choice made nothing is added or selected", c.isDisposed());
            list.setSelection(new String[] {"t2-user"});
            // Select passes the selected list entry to the listener and closes the dialog, which
            // ends this drive.
            press(button(c, "Select"));
        });
        // Exactly one connection is expected: the add with no kind chosen passed nothing to the
        // listener, and only Select did.
        assertEquals(1, selected.size());
        assertEquals("t2-user", selected.get(0).getUsername());
    }

    /**
     * With no selection listener set, both Select and a double-click on the list are expected to
     * close the manager, and open then returns null.
     */
    @Test
    public void selectAndDoubleClickWithoutSelectionListenerCloseTheManager() throws Exception {
        assertNull(drive(new ConnectionInformationDialog(PARENT, SWT.DIALOG_TRIM, STORE, "")::open,
                c -> press(button(c, "Select"))));
        assertNull(drive(new ConnectionInformationDialog(PARENT, SWT.DIALOG_TRIM, STORE, "")::open,
                c -> all(c, org.eclipse.swt.widgets.List.class).get(0).notifyListeners(SWT.MouseDoubleClick, new Event())));
    }

    private static void addOnDemand(Shell c) {
        final List<Text> texts = all(c, Text.class);
        texts.get(0).setText("t2-user");
        texts.get(1).setText("secret");
        radios(c).get(0).setSelection(true);
        radios(c).get(1).setSelection(false);
        press(button(c, "Add connection"));
        assertFalse("the dialog without a selection listener stays open", c.isDisposed());
    }

    /**
     * An SWT radio is a Button with the RADIO style bit set; collecting them in tree order makes
     * index 0 the on-demand choice and index 1 the on-premise choice.
     */
    private static List<Button> radios(Shell c) {
        final List<Button> radios = new ArrayList<>();
        for (Button button : all(c, Button.class)) {
            if ((button.getStyle() & SWT.RADIO) != 0) {
                radios.add(button);
            }
        }
        return radios;
    }
}
