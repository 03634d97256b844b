/*
 * Loads and saves the connection information for the whole process. The static get delegates to
 * one instance built eagerly, whose getStore lazily deserializes a String-to-String map from the
 * file, wraps that map in a ConnectionInformationStore and registers the catalog as its change
 * listener. Each change notification then serializes the same map back over the file, so the file
 * holds the map's contents as of the latest change.
 */
package com.hi.contacts.kettle;

import com.hi.contacts.security.ConnectionInformation;
import com.hi.contacts.security.ConnectionInformationStore;
import com.hi.contacts.security.ConnectionInformationStoreChangeListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton catalog holding a ConnectionInformationStore that is persisted to a file
 * in the user's home directory.
 */
public class KettleConnectionInformationCatalog implements ConnectionInformationStoreChangeListener {

	/**
	 * Built during class initialization, so a failure to create the home directory surfaces when
	 * the class is first used.
	 */
	private static final KettleConnectionInformationCatalog instance = new KettleConnectionInformationCatalog();
	
	public static ConnectionInformationStore get() {
		return instance.getStore();
	}

	private final File _connectionStoreFile;
	/**
	 * The same map object is given to the store built in getStore and is what gets serialized on
	 * every change.
	 */
	private final HashMap<String, String> _map;
	/**
	 * volatile so the double-checked locking in getStore publishes a fully set-up store to other
	 * threads.
	 */
	private volatile ConnectionInformationStore store;
	
	protected KettleConnectionInformationCatalog(File file) {
		_connectionStoreFile = file;
		_map = new HashMap<String, String>();
	}
	
	private KettleConnectionInformationCatalog() {
		this(getUserHomeFile());
	}
	
	private static File getUserHomeFile() {
		String userHomePath = System.getProperty("user.home");
		File userHome = new File(userHomePath);
		File humanInferenceHome = new File(userHome, ".hi");
		// Only tries to create the .hi directory when nothing exists at that path; mkdir creates
		// just this one level, and a failure aborts construction.
		if (!humanInferenceHome.exists() && !humanInferenceHome.isDirectory()) {
			if (!humanInferenceHome.mkdir()) {
				throw new IllegalStateException("Could not create Human Inference home directory: " + humanInferenceHome);
			}
		}
		
		return new File(humanInferenceHome, "kettle-easydq.dat");
	}

	public ConnectionInformationStore getStore() {
		if (store == null) {
			synchronized (this) {
				if (store == null) {
					// A missing file is not an error: the store then starts from the empty map.
					if (_connectionStoreFile.exists()) {
						InputStream inputStream = null;
						try {
							inputStream = new FileInputStream(_connectionStoreFile);
							ObjectInputStream ois = new ObjectInputStream(inputStream);
							@SuppressWarnings("unchecked")
							HashMap<String, String> map = (HashMap<String, String>) ois
									.readObject();
							// Clearing before putAll makes the map hold exactly the file's
							// entries.
							_map.clear();
							_map.putAll(map);
						} catch (Exception e) {
							// Any read or cast failure, including a corrupt file, is rethrown
							// unchecked and leaves store null, so the next call tries the file
							// again.
							throw new IllegalStateException(
									"Could not read connection information file", e);
						} finally {
							try {
								if (inputStream != null) {
									inputStream.close();
								}
							} catch (IOException e) {
								// not much to do here...
							}
						}
					}

					final ConnectionInformationStore newStore = new ConnectionInformationStore(_map);
					// Registering this catalog means every change to the store rewrites the file. The
					// store is published only once it is registered.
					newStore.addChangeListener(this);
					store = newStore;
				}
			}
		}
		return store;
	}

	@Override
	public void onConnectionInformationChanged(
			List<ConnectionInformation> connections) {
		OutputStream outputStream = null;
		try {
			// FileOutputStream truncates the file, so each change rewrites the whole map; the
			// connections argument is not used, only _map is written.
			outputStream = new FileOutputStream(_connectionStoreFile);
			ObjectOutputStream oos = new ObjectOutputStream(outputStream);
			oos.writeObject(_map);
			oos.flush();
		} catch (Exception e) {
			throw new IllegalStateException(
					"Could not write connection information file", e);
		} finally {
			try {
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException e) {
				// not much to do here just continue...
			}
		}
	}
}
