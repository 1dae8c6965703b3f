/*
 * Generates Citrus test sources into a temporary module folder and checks their text. The first
 * test builds a Java DSL test class that sends each operation. The second builds an XML test case
 * with its runner class. Each test first creates the package folder, com/accenture/citrus/shop for
 * the module name Shop, that the generator writes into. Only OrderRequest and OrderResponse exist
 * as model classes in the test sources, so only they yield fields.
 */
package com.accenture.touchlesstesting.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class APIResourceGeneratorTest {

	@Rule
	public TemporaryFolder moduleFolder = new TemporaryFolder();

	/**
	 * Builds an operation from its name and the simple names of its input and output model
	 * classes.
	 */
	static WsdlOperationVO operation(String name, String input, String output) {
		WsdlOperationVO wsdlOperationVO = new WsdlOperationVO();
		wsdlOperationVO.setOperationName(name);
		wsdlOperationVO.setInputModelClass(input);
		wsdlOperationVO.setOutputModelClass(output);
		return wsdlOperationVO;
	}

	/**
	 * Reads a generated file by its path relative to the module root.
	 */
	String generated(String fileName) throws Exception {
		return FileUtils.readFileToString(new File(moduleFolder.getRoot(), fileName), StandardCharsets.UTF_8);
	}

	@Test
	public void dslTestClassSendsEveryOperationInOneTest() throws Exception {
		moduleFolder.newFolder("src", "test", "java", "com", "accenture", "citrus", "shop");
		// LinkedHashMap keeps insertion order, so the operations are handed over as PlaceOrder,
		// then CancelOrder.
		LinkedHashMap<String, WsdlOperationVO> operations = new LinkedHashMap<String, WsdlOperationVO>();
		operations.put("PlaceOrder", operation("PlaceOrder", "OrderRequest", "OrderResponse"));
		operations.put("CancelOrder", operation("CancelOrder", "CancelRequest", "CancelResponse"));

		new APIResourceGenerator().generateDSLTestClass(moduleFolder.getRoot().getPath(), "Shop", operations);

		String testClass = generated("src/test/java/com/accenture/citrus/shop/Shop_IT.java");
		assertTrue(testClass.contains("public class Shop_IT extends TestNGCitrusTestDesigner {"));
		// A single test method, named test plus the module name, holds the sends of every
		// operation.
		assertEquals(1, StringUtils.countMatches(testClass, "public void testShop()"));
		// The soap action is the operation name with its first letter lowered. The payload
		// variable is the input class name lowered the same way: PlaceOrder and OrderRequest give
		// placeOrder and orderRequest.
		assertTrue(testClass.contains("send().soapAction(\"placeOrder\").payloadModel(orderRequest);"));
		assertTrue(testClass.contains("send().soapAction(\"cancelOrder\").payloadModel(cancelRequest);"));
		assertTrue(testClass.contains("new XmlMarshallingValidationCallback<CancelResponse>()"));
	}

	@Test
	public void citrusTestXmlListsTheFieldsOfTheModelClassesItFinds() throws Exception {
		// Both the resources folder for the XML case and the java folder for its runner class must
		// exist before generation.
		moduleFolder.newFolder("src", "test", "resources", "com", "accenture", "citrus", "shop");
		moduleFolder.newFolder("src", "test", "java", "com", "accenture", "citrus", "shop");
		LinkedHashMap<String, WsdlOperationVO> operations = new LinkedHashMap<String, WsdlOperationVO>();
		operations.put("PlaceOrder", operation("PlaceOrder", "OrderRequest", "OrderResponse"));
		// no model class of this name: the operation gets no actions
		operations.put("CancelOrder", operation("CancelOrder", "CancelRequest", "CancelResponse"));
		APIResourceGenerator apiResourceGenerator = new APIResourceGenerator();

		apiResourceGenerator.generateCitrusTestXML(moduleFolder.getRoot().getPath(), "Shop", operations, "Shop");
		apiResourceGenerator.generateXMLTestClass(moduleFolder.getRoot().getPath(), "Shop", operations);

		String testXml = generated("src/test/resources/com/accenture/citrus/shop/Shop_IT.xml");
		assertTrue(testXml.contains("<testcase name=\"Shop_IT\">"));
		// Each field of OrderRequest, item and quantity, becomes a variable with the value ACC.
		// The expected text keeps the tabs the generator writes between entries.
		assertTrue(testXml.contains("<variable name=\"item\" value=\"ACC\" />			<variable name=\"quantity\" value=\"ACC\" />"));
		assertTrue(testXml.contains("<OrderRequest>\n							<item>ACC</item>							<quantity>ACC</quantity>\n"));
		// Response fields are expected with no value, so success is written as an empty element.
		assertTrue(testXml.contains("<OrderResponse>\n							<success></success>\n"));
		// Only PlaceOrder finds its model classes, so exactly one send to the shopClient endpoint
		// is written.
		assertEquals(1, StringUtils.countMatches(testXml, "<send endpoint=\"shopClient\">"));
		assertFalse(testXml.contains("CancelOrder"));
		String testClass = generated("src/test/java/com/accenture/citrus/shop/Shop_XML_IT.java");
		// The runner class refers to the XML case by its name, Shop_IT, and reports the thread's
		// status through RestCall.
		assertTrue(testClass.contains("@CitrusXmlTest(name = \"Shop_IT\")"));
		assertTrue(testClass.contains("rc.simpleGet(ExtentTestManager.getTestCaseNumber(), status);"));
	}
}
