/*
 * Each phase builds a fresh catalog on one file and reads its store, so every assertion depends
 * only on what an earlier instance left in that file, not on state held in memory.
 */
package com.hi.contacts.kettle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hi.contacts.security.ConnectionInformation;
import com.hi.contacts.security.ConnectionInformationStore;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The connection store kept in its file: what one catalog adds or removes, a catalog opened later
 * on the same file sees.
 */
public class KettleConnectionInformationCatalogTest {

    /**
     * TemporaryFolder gives each test a new directory and deletes it afterwards, so the file does
     * not exist when the test starts.
     */
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void connectionsAreKeptInTheFile() throws Exception {
        File file = new File(tmp.getRoot(), "kettle-easydq.dat");
        ConnectionInformationStore store = new KettleConnectionInformationCatalog(file).getStore();
        store.addConnectionInformation(ConnectionInformation.onPremise("dq.example", "8090"));
        store.addConnectionInformation(ConnectionInformation.onDemand("alice", "s3cret".toCharArray(), "Kettle"));

        store = new KettleConnectionInformationCatalog(file).getStore();
        // On-premise entries are looked up by host and port joined with a colon; on-demand
        // entries, below, by user name.
        ConnectionInformation onPremise = store.getConnectionInformation("dq.example:8090");
        // The endpoint URL is built from scheme http, host and port, with the service name as last
        // path segment.
        assertEquals("http://dq.example:8090/NameService", onPremise.getEndpointUrl("NameService"));
        ConnectionInformation onDemand = store.getConnectionInformation("alice");
        assertEquals("alice", onDemand.getUsername());
        // Passwords are char arrays, so assertArrayEquals compares their contents rather than
        // identity.
        assertArrayEquals("s3cret".toCharArray(), onDemand.getPassword());
        // Removal goes through the store of the second catalog; the third one checks that it
        // reached the file.
        store.removeConnectionInformation(onPremise);

        store = new KettleConnectionInformationCatalog(file).getStore();
        // getConnectionInformation gives null for an unknown key, while the no-argument form lists
        // all entries, here only the one on-demand connection.
        assertNull(store.getConnectionInformation("dq.example:8090"));
        assertEquals("alice", store.getConnectionInformation("alice").getUsername());
        assertEquals(1, store.getConnectionInformation().size());
    }
}
