/*
 * Checks that each step meta's settings come back unchanged after getXML writes them and loadXML
 * reads them into a new instance, the round trip a saved and reopened transformation makes. The
 * reload helper wraps the written XML in a step element, parses it with the JDK DOM parser and
 * passes the root element to a fresh meta's loadXML. It returns that fresh meta, so every
 * assertion sees only what passed through the XML. The service-step test first registers one
 * on-premise and one on-demand connection in the shared connection catalog, so the reloaded metas'
 * connections can be checked, and removes both in a finally block.
 */
package com.hi.contacts.kettle;

import static org.junit.Assert.assertEquals;

import com.hi.contacts.kettle.model.SuggestionHandling;
import com.hi.contacts.security.ConnectionInformation;
import com.hi.contacts.services.model.AddressMappingChoice;
import com.hi.contacts.services.model.AddressPart;
import com.hi.contacts.services.model.Country;
import com.hi.contacts.services.model.NamePart;
import com.hi.contacts.services.model.TrafficLight;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

/**
 * Each step's settings written as step XML and loaded into a new meta, as Kettle saves and opens a
 * transformation.
 */
public class StepXmlTest {

    /**
     * Covers the name, address, email and phone metas, mixing the two connection kinds so each
     * kind goes through at least two metas.
     */
    @Test
    public void serviceStepSettingsSurviveStepXml() throws Exception {
        // After the reload the test expects this on-premise connection to show as
        // "t1-xml-host:8181" and the on-demand one below to show its username "t1-xml-user".
        ConnectionInformation onPremise = ConnectionInformation.onPremise("t1-xml-host", "8181");
        ConnectionInformation onDemand = ConnectionInformation.onDemand("t1-xml-user", "pw".toCharArray(), "Kettle");
        // Both connections go into the shared catalog before any reload, because the reloaded
        // metas are asserted to hand back a connection with the expected display string.
        KettleConnectionInformationCatalog.get().addConnectionInformation(onPremise);
        KettleConnectionInformationCatalog.get().addConnectionInformation(onDemand);
        try {
            NameStepMeta name = new NameStepMeta();
            name.setConnectionInformation(onDemand);
            name.setNameFieldNames(Arrays.asList("first", "last"));
            name.setNameFieldTypes(Arrays.asList(NamePart.GivenName, NamePart.FamilyName));
            name.setSuggestionHandling(SuggestionHandling.SUGGESTIONS_AS_ROWS);
            // Reassigning name to the returned fresh meta means the following asserts read only
            // what loadXML restored, never the setter values.
            name = reload(name, new NameStepMeta());
            assertEquals("t1-xml-user", name.getConnectionInformation().getDisplayString());
            assertEquals(Arrays.asList("first", "last"), name.getNameFieldNames());
            assertEquals(Arrays.asList(NamePart.GivenName, NamePart.FamilyName), name.getNameFieldTypes());
            assertEquals(SuggestionHandling.SUGGESTIONS_AS_ROWS, name.getSuggestionHandling());

            AddressStepMeta address = new AddressStepMeta();
            address.setConnectionInformation(onPremise);
            address.setAddressFieldNames(Arrays.asList("street", "zip"));
            address.setAddressFieldTypes(Arrays.asList(AddressPart.STREET, AddressPart.POSTAL_CODE));
            address.setDefaultCountry(Country.UNITED_KINGDOM);
            address.setMappingChoice(AddressMappingChoice.ADDRESS_PARTS);
            address.setSuggestionHandling(SuggestionHandling.SUGGESTIONS_AS_ROWS);
            address = reload(address, new AddressStepMeta());
            // On-premise connections are expected to display as host:port, here "t1-xml-host" and
            // "8181" joined by a colon.
            assertEquals("t1-xml-host:8181", address.getConnectionInformation().getDisplayString());
            assertEquals(Arrays.asList("street", "zip"), address.getAddressFieldNames());
            assertEquals(Arrays.asList(AddressPart.STREET, AddressPart.POSTAL_CODE), address.getAddressFieldTypes());
            assertEquals(Country.UNITED_KINGDOM, address.getDefaultCountry());
            assertEquals(AddressMappingChoice.ADDRESS_PARTS, address.getMappingChoise());
            assertEquals(SuggestionHandling.SUGGESTIONS_AS_ROWS, address.getSuggestionHandling());

            EmailStepMeta email = new EmailStepMeta();
            email.setConnectionInformation(onPremise);
            email.setEmailFieldName("mail");
            email.setSuggestionHandling(SuggestionHandling.SUGGESTIONS_AS_ROWS);
            email = reload(email, new EmailStepMeta());
            // The email and phone metas are checked through their own display-string getters
            // rather than through getConnectionInformation.
            assertEquals("t1-xml-host:8181", email.getConnectionInformationDisplayString());
            assertEquals("mail", email.getEmailFieldName());
            assertEquals(SuggestionHandling.SUGGESTIONS_AS_ROWS, email.getSuggestionHandling());

            PhoneStepMeta phone = new PhoneStepMeta();
            phone.setConnectionInformation(onDemand);
            phone.setPhoneFieldName("tel");
            phone.setCountryFieldName("land");
            phone.setDefaultCountry(Country.GERMANY);
            phone = reload(phone, new PhoneStepMeta());
            assertEquals("t1-xml-user", phone.getConnectionInformationDisplayString());
            assertEquals("tel", phone.getPhoneFieldName());
            assertEquals("land", phone.getCountryFieldName());
            assertEquals(Country.GERMANY, phone.getDefaultCountry());
        } finally {
            // Removal sits in finally so a failed assertion does not leave the test connections in
            // the catalog, which other test classes read through the same get() instance.
            KettleConnectionInformationCatalog.get().removeConnectionInformation(onPremise);
            KettleConnectionInformationCatalog.get().removeConnectionInformation(onDemand);
        }
    }

    /**
     * The filter meta holds no connection, so this test needs no catalog setup; the selection is
     * compared as an EnumSet, so the order of the lights in the XML does not matter.
     */
    @Test
    public void filterSettingsSurviveStepXml() throws Exception {
        TrafficLightFilterStepMeta filter = new TrafficLightFilterStepMeta();
        filter.setTrafficLightFieldName("Traffic light (phone)");
        filter.setTrafficLightSelection(EnumSet.of(TrafficLight.ORANGE, TrafficLight.RED));
        filter = reload(filter, new TrafficLightFilterStepMeta());
        assertEquals("Traffic light (phone)", filter.getTrafficLightFieldName());
        assertEquals(EnumSet.of(TrafficLight.ORANGE, TrafficLight.RED), filter.getTrafficLightSelection());
    }

    /**
     * Both field names contain XML markup characters (an ampersand and angle brackets), so getXML
     * must escape them or the parse in reload fails or returns different text.
     */
    @Test
    public void fieldNamesWithMarkupAndUnsetFieldsSurviveStepXml() throws Exception {
        final String field = "R&D <name>";
        NameStepMeta name = new NameStepMeta();
        name.setNameFieldNames(Arrays.asList(field));
        name.setNameFieldTypes(Arrays.asList(NamePart.Representation));
        assertEquals(Arrays.asList(field), reload(name, new NameStepMeta()).getNameFieldNames());

        AddressStepMeta address = new AddressStepMeta();
        address.setAddressFieldNames(Arrays.asList(field));
        address.setAddressFieldTypes(Arrays.asList(AddressPart.STREET));
        assertEquals(Arrays.asList(field), reload(address, new AddressStepMeta()).getAddressFieldNames());

        EmailStepMeta email = new EmailStepMeta();
        // An email meta whose field was never set is expected to reload with null, not an empty
        // string.
        assertEquals(null, reload(email, new EmailStepMeta()).getEmailFieldName());
        email.setEmailFieldName(field);
        assertEquals(field, reload(email, new EmailStepMeta()).getEmailFieldName());

        PhoneStepMeta phone = new PhoneStepMeta();
        phone.setPhoneFieldName(field);
        // The country field gets an extra trailing ">" so the two phone fields differ and a swap
        // between them would be caught.
        phone.setCountryFieldName(field + ">");
        phone = reload(phone, new PhoneStepMeta());
        assertEquals(field, phone.getPhoneFieldName());
        assertEquals(field + ">", phone.getCountryFieldName());

        TrafficLightFilterStepMeta filter = new TrafficLightFilterStepMeta();
        filter.setTrafficLightFieldName(field);
        assertEquals(field, reload(filter, new TrafficLightFilterStepMeta()).getTrafficLightFieldName());
    }

    /** Loads the step XML of meta into the fresh meta, through a parsed step element. */
    private static <M extends AbstractStepMeta> M reload(AbstractStepMeta meta, M fresh) throws Exception {
        // The step element gives the parser a single root element around whatever getXML writes,
        // and that root is what loadXML receives as the step node.
        String xml = "<step>" + meta.getXML() + "</step>";
        // The empty list and map only fill loadXML's other two parameters; nothing else is passed
        // to the fresh meta.
        fresh.loadXML(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement(),
                new ArrayList<>(), new HashMap<>());
        return fresh;
    }
}
