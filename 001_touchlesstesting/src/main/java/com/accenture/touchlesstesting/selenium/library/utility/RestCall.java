package com.accenture.touchlesstesting.selenium.library.utility;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import com.accenture.touchlesstesting.propertyreader.PropertyFileReader;

/**
 * Sends test results to the URL in the REST_URL setting.
 */
public class RestCall {

	/**
	 * Sends an HTTP GET with the test case number and status as query parameters and prints the
	 * answer.
	 */
	public void simpleGet(String testCaseNumber, String status) {
		// Every failure is printed and swallowed, so the caller never sees an exception. This
		// includes a null REST_URL, a null argument or an error status.
		try {
			PropertyFileReader propertyFileReader = new PropertyFileReader();
			// Encoding turns "TC 001" into "TC+001" in the query.
			String url = propertyFileReader.getValue("REST_URL") + "?testCaseNumber="
					+ URLEncoder.encode(testCaseNumber, "UTF-8") + "&status=" + URLEncoder.encode(status, "UTF-8");
			System.out.println("Rest call - " + url);
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("GET");
			System.out.println("Response code - " + connection.getResponseCode());
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				System.out.println(line);
			}
			bufferedReader.close();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
