package com.accenture.touchlesstesting.propertyreader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Reads the settings in config.properties from the working directory.
 */
public class PropertyFileReader {

	Properties properties = new Properties();

	public PropertyFileReader() {
		String fileName = System.getProperty("user.dir") + File.separator + "config.properties";
		try (FileInputStream fileInputStream = new FileInputStream(fileName)) {
			properties.load(fileInputStream);
		} catch (IOException ioException) {
			// A missing or unreadable file is only printed. The reader is still built, its
			// properties stay empty, and every getValue then returns null.
			System.out.println("Error reading property file - " + fileName);
			ioException.printStackTrace();
		}
	}

	/**
	 * Returns the value of the key, or null when config.properties does not hold it.
	 */
	public String getValue(String key) {
		return properties.getProperty(key);
	}
}
