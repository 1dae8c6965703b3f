/*
 * Runs APITestUtil.main end to end in the working directory against a copy of the example
 * BookStore WSDL. It then checks the generated BookStore_Citrus module: pom, model classes, Spring
 * Integration routing, web.xml, the Impl class and one Citrus test per operation. The test writes
 * BookStore_Citrus.wsdl and deletes the module, that WSDL and BookStore_Citrus.xsd afterwards, so
 * it refuses to start when the module or WSDL already exists.
 */
package com.accenture.touchlesstesting.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.junit.Test;

public class APITestUtilTest {

	static String read(String fileName) throws Exception {
		return FileUtils.readFileToString(new File(fileName), StandardCharsets.UTF_8);
	}

	@Test
	public void mainBuildsTheCitrusModuleOfTheWsdl() throws Exception {
		File module = new File("BookStore_Citrus");
		File wsdl = new File("BookStore_Citrus.wsdl");
		// Refusing leftovers keeps the finally block from deleting files this test did not write.
		assertFalse("leave no BookStore_Citrus in the working directory", module.exists() || wsdl.exists());
		// a second service over the same binding: the module is updated twice
		String example = read("src/test/resources/BookStore_Citrus.wsdl");
		// The slice runs from the service element to the closing definitions tag, so a renamed
		// copy can be appended right after it.
		String service = example.substring(example.indexOf("<wsdl:service"), example.indexOf("</wsdl:definitions>"));
		FileUtils.writeStringToFile(wsdl, example.replace(service, service + service.replace("BookStoreService", "BookStoreService2")),
				StandardCharsets.UTF_8);
		try {
			// main gets no arguments. The files it writes are read from the working directory
			// below.
			APITestUtil.main(new String[0]);

			String pom = read("BookStore_Citrus/pom.xml");
			// Although the module is updated twice, the port property must appear exactly once.
			assertEquals(pom, 1, StringUtils.countMatches(pom, "<server.port>18003</server.port>"));
			assertTrue(pom, pom.contains("<artifactId>jetty-maven-plugin</artifactId>"));
			String main = "BookStore_Citrus/src/main/java/com/accenture/citrus/bookstore_citrus/";
			// One model class is expected for each request and response element of the two
			// operations.
			for (String model : new String[] { "AddBookRequest", "AddBookResponse", "GetBookRequest", "GetBookResponse" }) {
				assertTrue(model, new File(main + "model/" + model + ".java").isFile());
			}
			String integration = read(
					"BookStore_Citrus/src/main/resources/com/accenture/citrus/bookstore_citrus/bookstore_citrus.xml");
			// Each request type is routed to a channel named after its operation, with the first
			// letter lowered, plus Channel.
			assertTrue(integration.contains("<int:mapping type=\"com.accenture.citrus.bookstore_citrus.model.AddBookRequest\" \tchannel=\"addBookChannel\" />"));
			assertTrue(integration.contains("<int:mapping type=\"com.accenture.citrus.bookstore_citrus.model.GetBookRequest\" \tchannel=\"getBookChannel\" />"));
			assertTrue(integration.contains("<int:service-activator ref=\"bookstore_citrus\" method=\"addBook\""));
			assertTrue(integration.contains("<int:service-activator ref=\"bookstore_citrus\" method=\"getBook\""));
			// The inbound channel is named after the module in lower case plus InboundChannel, and
			// its dispatcher is expected to turn load balancing off.
			assertTrue(integration.contains("<int:channel id=\"bookstore_citrusInboundChannel\">\n\t\t<int:dispatcher load-balancer=\"none\""));
			assertTrue(read("BookStore_Citrus/src/main/webapp/WEB-INF/web.xml").contains(
					"<param-name>cors.supportsCredentials</param-name>\n<param-value>false</param-value>"));
			String impl = read(main + "BookStore_CitrusImpl.java");
			assertTrue(impl, impl.contains("public Message<AddBookResponse> addBook(Message<AddBookRequest> addBookRequest)"));
			assertTrue(impl, impl.contains("public Message<GetBookResponse> getBook(Message<GetBookRequest> getBookRequest)"));
			String test = "BookStore_Citrus/src/test/java/com/accenture/citrus/bookstore_citrus/";
			// Each operation gets its own test class, named module_operation_IT, unlike
			// generateDSLTestClass, which puts all sends in one class.
			assertTrue(read(test + "BookStore_Citrus_AddBook_IT.java").contains(".soapAction(\"addBook\")"));
			assertTrue(read(test + "BookStore_Citrus_GetBook_IT.java").contains(".soapAction(\"getBook\")"));
		} finally {
			// Cleanup runs even when an assertion fails, so the precondition at the top holds on
			// the next run.
			FileUtils.deleteDirectory(module);
			wsdl.delete();
			new File("BookStore_Citrus.xsd").delete();
		}
	}
}
