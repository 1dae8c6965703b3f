/*
 * Starts a local HTTP server at the port and path of the REST_URL setting, calls simpleGet, and
 * checks the method and raw query that arrived.
 */
package com.accenture.touchlesstesting.selenium.library.utility;

import static org.junit.Assert.assertEquals;

import java.net.InetSocketAddress;
import java.net.URL;

import org.junit.Test;

import com.accenture.touchlesstesting.propertyreader.PropertyFileReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class RestCallTest {

	@Test
	public void simpleGetSendsTestCaseNumberAndStatusToRestUrl() throws Exception {
		URL restUrl = new URL(new PropertyFileReader().getValue("REST_URL"));
		final String[] received = new String[2];
		// The server binds to localhost on the port written in REST_URL. URL.getPort gives -1 when
		// no port is written, and InetSocketAddress rejects -1.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", restUrl.getPort()), 0);
		server.createContext(restUrl.getPath(), new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				received[0] = exchange.getRequestMethod();
				received[1] = exchange.getRequestURI().getRawQuery();
				// A content length of 2 matches the two bytes of "ok" written next.
				exchange.sendResponseHeaders(200, 2);
				exchange.getResponseBody().write("ok".getBytes());
				exchange.close();
			}
		});
		server.start();
		try {
			new RestCall().simpleGet("TC 001", "p");
		} finally {
			server.stop(0);
		}

		assertEquals("GET", received[0]);
		// URLEncoder turns the space in "TC 001" into +, so the raw query shows TC+001.
		assertEquals("testCaseNumber=TC+001&status=p", received[1]);
	}
}
