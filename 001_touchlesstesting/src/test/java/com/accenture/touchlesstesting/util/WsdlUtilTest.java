/*
 * Parses the example BookStore WSDL with WSDL4J and checks three behaviours of WsdlUtil. It lists
 * the operations of the first port, and returns null when a port type operation lacks its binding
 * operation. It also writes each schema in the types section to an XSD file of its own.
 */
package com.accenture.touchlesstesting.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.factory.WSDLFactory;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.InputSource;

public class WsdlUtilTest {

	@Rule
	public TemporaryFolder xsdFolder = new TemporaryFolder();

	static String exampleWsdl() throws Exception {
		return FileUtils.readFileToString(new File("src/test/resources/BookStore_Citrus.wsdl"), StandardCharsets.UTF_8);
	}

	static Definition definition(String wsdl) throws Exception {
		// The context URI is null because the WSDL comes from a string and has no location.
		return WSDLFactory.newInstance().newWSDLReader().readWSDL(null, new InputSource(new StringReader(wsdl)));
	}

	/**
	 * Takes the first port of the first service.
	 */
	static Port port(String wsdl) throws Exception {
		Map<?, ?> ports = WsdlUtil.getWsdlServices(definition(wsdl)).next().getPorts();
		return (Port) ports.values().iterator().next();
	}

	@Test
	public void getOperationsGivesNullWhenAnOperationHasNoBindingOperation() throws Exception {
		String wsdl = exampleWsdl();
		assertEquals(2, WsdlUtil.getOperations(port(wsdl)).size());

		// lastIndexOf picks the binding's GetBook operation rather than the port type's. Cutting
		// up to </wsdl:binding> removes it, while the port type still declares GetBook.
		String getBookBinding = wsdl.substring(wsdl.lastIndexOf("<wsdl:operation name=\"GetBook\">"),
				wsdl.indexOf("</wsdl:binding>"));
		// When an operation is missing from the binding, the result is null rather than a shorter
		// list.
		assertNull(WsdlUtil.getOperations(port(wsdl.replace(getBookBinding, ""))));
	}

	@Test
	public void eachSchemaOfTheTypesGoesToAFileOfItsOwn() throws Exception {
		String wsdl = exampleWsdl();
		String getBookElements = wsdl.substring(wsdl.indexOf("<xsd:element name=\"GetBookRequest\">"),
				wsdl.indexOf("</xsd:schema>"));
		// Closing the schema just before the GetBookRequest element and opening a second one with
		// the same target namespace splits the types into two schemas.
		String twoSchemas = wsdl.replace(getBookElements,
				"</xsd:schema><xsd:schema targetNamespace=\"http://www.example.org/bookstore\">" + getBookElements);

		List<String> xsdFiles = WsdlUtil.generateXsdFromWsdl(
				new ByteArrayInputStream(twoSchemas.getBytes(StandardCharsets.UTF_8)), xsdFolder.getRoot().getPath(),
				"BookStore", definition(twoSchemas));

		// One file per schema, in document order: the AddBook elements land in the first and the
		// GetBook elements in the second.
		assertEquals(2, xsdFiles.size());
		String first = FileUtils.readFileToString(new File(xsdFiles.get(0)), StandardCharsets.UTF_8);
		String second = FileUtils.readFileToString(new File(xsdFiles.get(1)), StandardCharsets.UTF_8);
		assertTrue(first.contains("AddBookRequest"));
		assertFalse(first.contains("GetBookRequest"));
		assertTrue(second.contains("GetBookRequest"));
		assertFalse(second.contains("AddBookRequest"));
	}
}
