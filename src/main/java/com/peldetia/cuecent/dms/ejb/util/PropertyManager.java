package com.peldetia.cuecent.dms.ejb.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * This class is a property manager and take care of getting values of the properties from property files.
 */

public class PropertyManager {

	/**
	 * Loaded once when the class initialises; every lookup reads this shared instance.
	 */
	private static Properties configProp = new Properties();
	static {
		new PropertyManager().load();
	}

	private void load() {
		// Resolved from the classpath root; if absent, in is null and load throws
		// NullPointerException, which is not an IOException and fails class initialisation.
		try (InputStream in = PropertyManager.class.getResourceAsStream("/CuecentdmsJNDI.properties")) {
			System.out.println(" in==>" + in);
			configProp.load(in);
		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	/**
	 * This method returns Property value of the specified property name 
	 * @param key
	 * @return
	 */
	public static String getProperty(String key) {
		String keyValue = null;
		try {
			keyValue = configProp.getProperty(key);
		} catch (Exception e) {
			// Creates an exception without throwing it, so a failed lookup still returns null.
			new Exception("Key not found");
		}
		return keyValue;
	}

	public static void main(String[] args) {
		System.out.println(PropertyManager.getProperty("PROVIDER_URL"));
	}
}
