package com.accenture.touchlesstesting.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.factory.WSDLFactory;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.xml.sax.InputSource;

public class WsdlUtilTest {

	static Port port(String wsdl) throws Exception {
		Definition definition = WSDLFactory.newInstance().newWSDLReader().readWSDL(null,
				new InputSource(new StringReader(wsdl)));
		Map<?, ?> ports = WsdlUtil.getWsdlServices(definition).next().getPorts();
		return (Port) ports.values().iterator().next();
	}

	@Test
	public void getOperationsGivesNullWhenAnOperationHasNoBindingOperation() throws Exception {
		String wsdl = FileUtils.readFileToString(new File("src/test/resources/BookStore_Citrus.wsdl"),
				StandardCharsets.UTF_8);
		assertEquals(2, WsdlUtil.getOperations(port(wsdl)).size());

		String getBookBinding = wsdl.substring(wsdl.lastIndexOf("<wsdl:operation name=\"GetBook\">"),
				wsdl.indexOf("</wsdl:binding>"));
		assertNull(WsdlUtil.getOperations(port(wsdl.replace(getBookBinding, ""))));
	}
}
