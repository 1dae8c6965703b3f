/*
 * Builds a Citrus SOAP test project for one schema name. It runs the JDK xjc tool to produce JAXB
 * model classes, then writes a stub service class, TestNG test classes, an XML test case, an
 * exception class and an interceptor class, plus Spring, servlet, web.xml and properties files.
 * Each generator derives its paths and packages from currentDir and the schema name, opens the
 * target with createFile, prints through the shared ps stream and ends with closeFile, so one
 * cycle must finish before the next starts on the same instance. Generators driven by operations
 * walk the WsdlOperationVO map in insertion order and emit output only for non-null entries.
 */
package com.accenture.touchlesstesting.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.time.DateFormatUtils;

/**
 * This class is used to generate Citrus resources
 */
public class APIResourceGenerator {

	/**
	 * Instance variable declaration
	 */
	PrintStream ps = null;
	/**
	 * Stream behind ps, opened by createFile and closed by closeFile. Both fields are reassigned
	 * for every generated file, so they refer only to the file currently being written, and they
	 * stay null until the first createFile call.
	 */
	FileOutputStream fos = null;

	/**
	 * Method is used to generate JAXB classes
	 * 
	 * @param xsdName
	 * @param currentDir
	 * @param JDK_LOCATION
	 * @return true if the xjc command was started, false otherwise
	 * @throws Exception
	 */

	public boolean generateJaxbClasses(final String xsdName, final String currentDir, final String JDK_LOCATION)
			throws Exception {
		// The command is built as a list of separate arguments, so ProcessBuilder passes paths
		// that contain spaces as single arguments without going through a shell. Two catch levels
		// both end in false: the inner one for a failed process start, the outer one for failures
		// while the command is prepared.
		ProcessBuilder pb = null;
		try {
			/**
			 * Set up required parameters for JAXB XJC command
			 */

			System.out.println("currentDir - " + currentDir);
			System.out.println("xsdName - " + xsdName);
			System.out.println("JDK_LOCATION - " + JDK_LOCATION);
			// xjc.exe under the JDK folder, passed as a plain path.
			final String xjcPath = JDK_LOCATION + "/bin/xjc.exe";
			System.out.println("xjcPath - " + xjcPath);
			// Example: with xsdName "Order", this resolves to
			// <currentDir>/src/main/resources/com/accenture/citrus/order/schema/Order.xsd. The
			// classes go into package com.accenture.citrus.order.model.
			final String xsdPath = currentDir + "/src/main/resources/com/accenture/citrus/"
					+ xsdName.toLowerCase() + "/schema/" + xsdName + ".xsd";
			System.out.println("xsdPath - " + xsdPath);
			// Each option is followed directly by its value, and the list becomes the xjc argument
			// vector exactly as added, with no quoting applied.
			final String p = "-p";
			final String value = "com.accenture.citrus." + xsdName.toLowerCase() + ".model";
			final String d = "-d";
			// The generated model classes go below this root, the same src/main/java tree that
			// generateImplClass, generateExceptionClass and generateValidationClass write into.
			// The model package therefore sits next to the classes that import it with a wildcard.
			final String outputDirectory = currentDir + "/src/main/java";
			final ArrayList<String> command = new ArrayList<String>();
			/**
			 * Specify executable that needs to be called and its parameters
			 */
			command.add(xjcPath);
			command.add(xsdPath);
			command.add(p);
			command.add(value);
			command.add(d);
			command.add(outputDirectory);
			pb = new ProcessBuilder();
			pb.command(command);
			Process proc = null;
			try {
				/**
				 * Start the specified program
				 */
				proc = pb.start();
				System.out.println("Generated classes");
				/**
				 * Print the output messages of the executed command on the console screen
				 */
				APITestUtil.getCommandExecStream(proc);
				// The exit code of xjc is not examined here, so reaching this line means only that
				// the process was launched and its streams were handed on.
				return true;
			} catch (Exception exception) {
				exception.printStackTrace();
				return false;

			}

		} catch (Exception exception) {
			// This catch covers failures while the command is prepared, such as a null xsdName
			// making toLowerCase throw, and the method then falls through to return false.
			exception.printStackTrace();
		}
		return false;
	}

	/**
	 * This method is used to generate Implementation class for stubbed service
	 * 
	 * @param currentDir
	 * @param xsdName
	 * @param wsdlOperationMap
	 */
	public void generateImplClass(final String currentDir, final String xsdName,
			final LinkedHashMap<String, WsdlOperationVO> wsdlOperationMap) {
		// Example: xsdName "order" gives the class OrderImpl in
		// .../src/main/java/com/accenture/citrus/order/OrderImpl.java. The folder, like the
		// package line below, uses xsdName lowercased.
		final String initCapscriptName = IntegrationFilesGenerator.toInitCap(xsdName);
		final String fileName = currentDir + "/src/main/java/com/accenture/citrus/" + xsdName.toLowerCase() + "/"
				+ initCapscriptName + "Impl";
		final File runnerFile = new File(fileName + ".java");
		// fName is the file name without .java. It becomes the class name, the logger class and
		// scriptName, so the public class always matches its file name, as Java requires.
		final String fName = FilenameUtils.removeExtension(runnerFile.getName());
		try {
			/**
			 * Creates an empty file if it is already not existing
			 */
			if (!runnerFile.exists()) {
				// createNewFile only supplies a missing file. The FileOutputStream opened next
				// truncates any existing content, so rerunning the generator replaces the earlier
				// class instead of appending to it. Both calls fail when the package folder does
				// not exist, raising an IOException that is caught below.
				runnerFile.createNewFile();
			}
			/**
			 * Creates a PrintStream in a file
			 */
			createFile(runnerFile);
			/**
			 * Add imports to the file
			 */
			ps.println("package com.accenture.citrus." + xsdName.toLowerCase() + ";");
			ps.println("");
			ps.println("import java.util.HashMap;");
			ps.println("import java.util.Map;");
			ps.println("import java.util.concurrent.atomic.AtomicLong;");
			ps.println("import org.slf4j.LoggerFactory;");
			ps.println("import com.relevantcodes.extentreports.ExtentTest;");
			ps.println("import com.relevantcodes.extentreports.LogStatus;");
			ps.println("import com.accenture.touchlesstesting.logger.CTLogger;");
			ps.println("import org.springframework.integration.support.MessageBuilder;");
			ps.println("import org.springframework.messaging.Message;");
			// The wildcard import brings in the JAXB classes that generateJaxbClasses placed in
			// the model subpackage. That step must have run, and the classes must compile, for the
			// request and response types printed below to resolve.
			ps.println("import com.accenture.citrus." + xsdName.toLowerCase() + ".model.*;");
			ps.println("");
			ps.println("/**");
			ps.println("* Citrus implementation class for " + fName);
			ps.println("* ");
			ps.println("* @author      Jane Doe");
			ps.println("* @version     1.0");
			ps.println("*/");
			// Everything printed before the operation loop forms the class header and a
			// no-argument constructor. The brace that closes the class is printed only after the
			// loop.
			ps.println("public class " + fName + " {");
			ps.println("	private final static org.slf4j.Logger logger = LoggerFactory.getLogger(" + fName + ".class);");
			ps.println("	static String scriptName = \"" + fName + "\";");
			ps.println("\n");
			ps.println("	public " + fName + "() {");

			ps.println("	}");
			/**
			 * Iterates the operation and generates the corresponding methods
			 */
			if (wsdlOperationMap != null) {
				final Set<String> portOperationSet = wsdlOperationMap.keySet();
				for (String portName : portOperationSet) {
					final WsdlOperationVO wsdlOperationVO = wsdlOperationMap.get(portName);
					if (wsdlOperationVO != null) {

						final String methodName = wsdlOperationVO.getOperationName();
						// reqName and resName are used as Java type names in the generated
						// signature. Their toInitLowerCase forms serve as the parameter name and
						// the local response variable name.
						final String reqName = IntegrationFilesGenerator.toInitCap(wsdlOperationVO.getInputModelClass());
						final String resName = IntegrationFilesGenerator
								.toInitCap(wsdlOperationVO.getOutputModelClass());
						ps.println("/**");
						ps.println("* Method is used to  " + wsdlOperationVO.getOperationName());
						ps.println("* ");
						ps.println("* @param request - represents request");
						ps.println("* @return Message " + resName);
						ps.println("*/");
						ps.println(" public Message<" + resName + "> "
								+ IntegrationFilesGenerator.toInitLowerCase(wsdlOperationVO.getOperationName()) + "(Message<" + reqName
								+ "> " + IntegrationFilesGenerator.toInitLowerCase(reqName) + ") {");
						// The response is created empty through its no-argument constructor. The
						// generated body only logs the request payload and wraps that empty
						// response with MessageBuilder, leaving the placeholder comment where
						// response fields are to be set.
						ps.println("	" + resName + " " + IntegrationFilesGenerator.toInitLowerCase(resName) + " = new " + resName
								+ "();");
						// The log text embeds xsdName and the raw operation name as literals and
						// then concatenates the request payload at run time. For example, xsdName
						// Order with operation getOrder logs "[Order] getOrder - " followed by the
						// payload.
						ps.println("	logger.debug(\"[" + xsdName + "] " + methodName + " - \"+" + IntegrationFilesGenerator.toInitLowerCase(reqName)
								+ ".getPayload());");
						ps.println("	//set required response here");
						ps.println("	return MessageBuilder.withPayload(" + IntegrationFilesGenerator.toInitLowerCase(resName) + ").build();");
						ps.println(" }");
					}
				}
			}

			// Closes the generated class. closeFile then flushes and closes the stream, so the
			// file is complete on disk.
			ps.println("}");
			closeFile();
		} catch (FileNotFoundException fileNotFoundException) {
			// Opening the file failed, typically because the package folder under src/main/java is
			// missing. The error is only printed, and the method returns normally with no result
			// value.
			fileNotFoundException.printStackTrace();
		} catch (IOException ioException) {
			ioException.printStackTrace();
		}

	}

	/**
	 * This method is used to generate Citrus SOAP DSL test classes
	 * 
	 * @param currentDir
	 * @param xsdName
	 * @param wsdlOperationMap
	 */
	public void generateDSLTestClass(final String currentDir, final String xsdName,
			final LinkedHashMap<String, WsdlOperationVO> wsdlOperationMap) {
		// Writes one TestNG class named after the schema with an _IT suffix under src/test/java.
		// Its single test method sends and receives every operation of the map in sequence,
		// whereas generateJavaDSLTestClasses writes the same steps split into one class per
		// operation.
		final String initCapscriptName = IntegrationFilesGenerator.toInitCap(xsdName);
		final String fileName = currentDir + "/src/test/java/com/accenture/citrus/" + xsdName.toLowerCase() + "/"
				+ initCapscriptName + "_IT";
		final File runnerFile = new File(fileName + ".java");
		// fName, the file name without .java, names the class, its scriptName and the report test
		// started in runOnceBeforeClass.
		final String fName = FilenameUtils.removeExtension(runnerFile.getName());
		try {
			/**
			 * Creates an empty file if it is already not existing
			 */

			if (!runnerFile.exists()) {
				// As in generateImplClass, the FileOutputStream opened next truncates an existing
				// test class. A missing package folder under src/test/java makes createNewFile
				// throw an IOException.
				runnerFile.createNewFile();
			}
			/**
			 * Creates a PrintStream in a file
			 */
			createFile(runnerFile);
			/**
			 * Add imports to the file
			 */
			ps.println("package com.accenture.citrus." + xsdName.toLowerCase() + ";");
			ps.println("\n");
			ps.println("import java.util.Calendar;");
			ps.println("import java.util.Map;");
			ps.println("import org.springframework.beans.factory.annotation.Autowired;");
			ps.println("import org.springframework.beans.factory.annotation.Qualifier;");
			ps.println("import org.springframework.integration.support.MessageBuilder;");
			ps.println("import org.springframework.messaging.Message;");
			ps.println("import org.springframework.oxm.Marshaller;");
			ps.println("import org.testng.annotations.AfterClass;");
			ps.println("import org.testng.annotations.BeforeClass;");
			ps.println("import org.testng.annotations.Test;");
			ps.println("import com.accenture.touchlesstesting.report.ExtentManager;");
			ps.println("import com.accenture.touchlesstesting.report.ExtentTestManager;");
			ps.println("import com.consol.citrus.annotations.CitrusTest;");
			ps.println("import com.consol.citrus.context.TestContext;");
			ps.println("import com.consol.citrus.dsl.testng.TestNGCitrusTestDesigner;");
			ps.println("import com.consol.citrus.validation.xml.XmlMarshallingValidationCallback;");
			ps.println("import com.consol.citrus.ws.client.WebServiceClient;");
			ps.println("import com.relevantcodes.extentreports.ExtentReports;");
			ps.println("import com.relevantcodes.extentreports.ExtentTest;");
			ps.println("import com.relevantcodes.extentreports.LogStatus;");
			ps.println("import com.accenture.citrus." + xsdName.toLowerCase() + ".model.*;");
			ps.println("");
			ps.println("/**");
			ps.println("* Citrus Test class for " + fName);
			ps.println("* ");
			ps.println("* @author      Jane Doe");
			ps.println("* @version     1.0");
			ps.println("*/");
			ps.println("\n");
			ps.println("@Test");
			ps.println("public class " + fName + " extends TestNGCitrusTestDesigner {");
			ps.println("	static ExtentReports extent;");
			ps.println("	static String scriptName = \"" + fName + "\";");
			ps.println("	static ExtentTest extentTest;");
			ps.println("	@Autowired");
			// The qualifiers <name>Client and <name>Marshaller must match bean ids in the Citrus
			// context. generateCitrusContextFile declares a SOAP client and a JAXB marshaller with
			// exactly these lowercased ids, for example orderClient and orderMarshaller for
			// xsdName Order.
			ps.println("	@Qualifier(\"" + xsdName.toLowerCase() + "Client\" )");
			ps.println("	private WebServiceClient " + xsdName.toLowerCase() + "Client;");
			ps.println("\n");

			ps.println("	@Autowired");
			ps.println("	@Qualifier(\"" + xsdName.toLowerCase() + "Marshaller\" )");
			ps.println("	private Marshaller " + xsdName.toLowerCase() + "Marshaller;");
			ps.println("\n");

			ps.println("	@Test");
			ps.println("	@CitrusTest");
			// The test method name is test followed by toInitCap of the lowercased name. Every
			// operation is emitted into this one method body, which stays open until the brace
			// printed after the loop.
			ps.println("	public void test" + IntegrationFilesGenerator.toInitCap(xsdName.toLowerCase()) + "() {");
			ps.println("		System.out.println(\"" + xsdName.toLowerCase() + "Client " + fName + " - \"+"
					+ xsdName.toLowerCase() + "Client);");
			ps.println("		System.out.println(\"" + xsdName.toLowerCase() + "Marshaller " + fName + " - \"+ "
					+ xsdName.toLowerCase() + "Marshaller);");
			// At run time this prints the default URI from the client's endpoint configuration,
			// which comes from the request-url set on the client bean.
			ps.println("		System.out.println(\"" + xsdName.toLowerCase() + "uri - \"+" + xsdName.toLowerCase()
					+ "Client.getEndpointConfiguration().getDefaultUri());");
			ps.println("		extentTest = ExtentTestManager.getTest();");
			ps.println("		 String payloadMessage = \"give xml payload \";");
			/**
			 * Iterates the operation and generates the corresponding test methods
			 */
			if (wsdlOperationMap != null) {
				final Set<String> portOperationSet = wsdlOperationMap.keySet();
				for (String portName : portOperationSet) {
					final WsdlOperationVO wsdlOperationVO = wsdlOperationMap.get(portName);
					if (wsdlOperationVO != null) {

						final String methodName = wsdlOperationVO.getOperationName();
						final String reqName = IntegrationFilesGenerator.toInitCap(wsdlOperationVO.getInputModelClass());
						final String resName = IntegrationFilesGenerator
								.toInitCap(wsdlOperationVO.getOutputModelClass());
						// lowerResName is derived from the raw output model class name rather than
						// from resName. It names the parameter of the generated validate method.
						final String lowerResName = IntegrationFilesGenerator
								.toInitLowerCase(wsdlOperationVO.getOutputModelClass());
						ps.println("\n");
						ps.println("		 /* create pay load message */");
						// Each operation declares its request variable at method scope, named by
						// toInitLowerCase of the request type. The object is created empty, and
						// the inputs are left to be filled in by hand at the placeholder comment.
						ps.println("	 " + reqName + " " + IntegrationFilesGenerator.toInitLowerCase(reqName) + " = new " + reqName + "(); ");
						ps.println("		 /* set required inputs */");
						ps.println("		extentTest.log(LogStatus.INFO, " + "\"Sending " + methodName
								+ " SOAP message\");");
						// The SOAP action is the operation name with its first letter lowered.
						// payloadModel receives the request object itself rather than an XML
						// string.
						ps.println("		soap().client(" + xsdName.toLowerCase() + "Client).send()" + ".soapAction(\""
								+ IntegrationFilesGenerator.toInitLowerCase(methodName) + "\")" + ".payloadModel(" + IntegrationFilesGenerator.toInitLowerCase(reqName)
								+ ");");
						ps.println("		extentTest.log(LogStatus.INFO, " + "\"Sent " + methodName
								+ " SOAP message\");");
						ps.println("\n");
						// The receive step hands the response, unmarshalled into resName, to an
						// anonymous callback. The callback only writes to the report, branching on
						// the response's isSuccess(), so the generated response type must provide
						// that method.
						ps.println("		soap().client(" + xsdName.toLowerCase()
								+ "Client).receive().validationCallback(new XmlMarshallingValidationCallback<" + resName
								+ ">() {");
						ps.println(" 		@Override");
						ps.println("		public void validate(" + resName + " " + lowerResName
								+ " , Map<String, Object> headers, TestContext context) {");
						ps.println("			if (" + lowerResName + ".isSuccess()) {");


						ps.println(" 			extentTest.log(LogStatus.INFO, " + "\"Received " + methodName
								+ " SOAP Message\");");

						ps.println("			} else {");

						ps.println(" 			extentTest.log(LogStatus.INFO, " + "\"Not received " + methodName
								+ " SOAP Message\");");

						ps.println("			}");
						ps.println("		  }");
						ps.println("		 });");



						// Printed after each receive, still inside the single test method, so the
						// console shows how far the sequence of operations progressed.
						ps.println("			System.out.println(\"After receive " + methodName + "\");");
					}
				}
			}

			// This brace closes the single test method opened before the loop. The BeforeClass and
			// AfterClass hooks follow as static methods of the same class.
			ps.println("		}");
			ps.println("\n");
			ps.println("		@BeforeClass");
			ps.println("		public static void runOnceBeforeClass() {");
			// runOnceBeforeClass starts the report test named "API Test : " plus fName before the
			// test method calls ExtentTestManager.getTest(). runOnceAfterClass later ends that
			// test and flushes the reporter.
			ps.println("			extent = ExtentManager.getExtentManager();");
			ps.println("			ExtentTestManager.startTest(\"API Test : "+fName+"\", \"TestNGCitrusTestDesigner\");");
			ps.println("		}");
			ps.println("		@AfterClass");
			ps.println("		public static void runOnceAfterClass() {");

			ps.println("			ExtentManager.getReporter().endTest(ExtentTestManager.getTest());");
			ps.println("			ExtentManager.getReporter().flush();");
			ps.println("		}");
			ps.println("}");
			closeFile();
		} catch (FileNotFoundException fileNotFoundException) {
			// Same failure handling as generateImplClass, with the exception message added to the
			// console output. The method returns normally either way.
			System.out.println("Test file not found - " + fileNotFoundException.getMessage());
			fileNotFoundException.printStackTrace();
		} catch (IOException ioException) {
			System.out.println("IOException in Test file creation - " + ioException.getMessage());
			ioException.printStackTrace();
		}

	}

	/**
	 * Method is used to generate the XmlSchemaValidationException class
	 * 
	 * @param currentDir
	 * @param xsdName
	 */
	public void generateExceptionClass(String currentDir, String xsdName) {
		// Writes a fixed exception class into the exceptions subpackage; only the package line
		// depends on xsdName, so Order gives the folder .../citrus/order/exceptions. That folder
		// must already exist, since createNewFile does not create parent directories.
		final String fileName = currentDir + "/src/main/java/com/accenture/citrus/" + xsdName.toLowerCase() + "/"
				+ "exceptions/" + "XmlSchemaValidationException";
		final File runnerFile = new File(fileName + ".java");
		try {
			/**
			 * Creates an empty file if it is already not existing
			 */
			if (!runnerFile.exists()) {
				runnerFile.createNewFile();
			}
			/**
			 * Creates a PrintStream in a file
			 */
			createFile(runnerFile);
			/**
			 * Add imports to the file
			 */
			ps.println("package com.accenture.citrus." + xsdName.toLowerCase() + ".exceptions;");
			ps.println("\n");
			ps.println("import org.slf4j.Logger;");
			ps.println("import org.slf4j.LoggerFactory;");
			ps.println("import org.springframework.messaging.Message;");
			ps.println("import org.springframework.messaging.MessageHandlingException;");
			ps.println("/**");
			ps.println("* Citrus is used to provide XML schema validation exception");
			ps.println("* ");
			ps.println("* @author      Jane Doe");
			ps.println("* @version     1.0");
			ps.println("*/");
			ps.println("\n");
			// The generated exception extends MessageHandlingException and passes only the failed
			// message to super, logging the cause at error level instead. The interceptor written
			// by generateValidationClass throws it with the first schema error as the cause.
			ps.println("public class XmlSchemaValidationException extends MessageHandlingException {");
			ps.println("	private static final long serialVersionUID = 1L;");
			ps.println(
					"	private static Logger log = LoggerFactory.getLogger(XmlSchemaValidationException.class);");
			ps.println(" /**");
			ps.println(" * @param failedMessage - represents failed message");
			ps.println(" * @param cause - represents Throwable object");
			ps.println(" */");
			ps.println(" 	public XmlSchemaValidationException(Message<?> failedMessage, Throwable cause) {");
			ps.println("		super(failedMessage);");
			ps.println("		log.error(\"Schema validation error\", cause);");
			ps.println(" 	}");
			ps.println("}");
			closeFile();
		} catch (FileNotFoundException fileNotFoundException) {
			System.out.println("Test file not found - " + fileNotFoundException.getMessage());
			fileNotFoundException.printStackTrace();
		} catch (IOException ioException) {
			System.out.println("IOException in Test file creation - " + ioException.getMessage());
			ioException.printStackTrace();
		}

	}

	/**
	 * Method is used to generate the XML schema validating channel interceptor class
	 * 
	 * @param currentDir
	 * @param xsdName
	 */
	public void generateValidationClass(String currentDir, String xsdName) {
		// Writes the channel interceptor into the validation subpackage. It imports
		// XmlSchemaValidationException from the exceptions subpackage, so generateExceptionClass
		// must also run for the generated code to compile.
		final String fileName = currentDir + "/src/main/java/com/accenture/citrus/" + xsdName.toLowerCase()
				+ "/" + "validation/" + "XmlSchemaValidatingChannelInterceptor";
		final File runnerFile = new File(fileName + ".java");
		try {
			// As in the other generators, this only ensures the file exists; the stream opened by
			// createFile overwrites whatever it held.
			if (!runnerFile.exists()) {
				runnerFile.createNewFile();
			}
			createFile(runnerFile);
			ps.println("package com.accenture.citrus." + xsdName.toLowerCase() + ".validation;");
			ps.println("\n");
			ps.println("import java.io.IOException;");
			ps.println("import javax.xml.XMLConstants;");
			ps.println("import org.slf4j.Logger;");
			ps.println("import org.slf4j.LoggerFactory;");
			ps.println("import org.springframework.core.io.Resource;");
			ps.println("import org.springframework.integration.xml.DefaultXmlPayloadConverter;");
			ps.println("import org.springframework.integration.xml.XmlPayloadConverter;");
			ps.println("import org.springframework.messaging.Message;");
			ps.println("import org.springframework.messaging.MessageChannel;");
			ps.println("import org.springframework.messaging.MessagingException;");
			ps.println("import org.springframework.messaging.support.ChannelInterceptorAdapter;");
			ps.println("import org.springframework.xml.validation.XmlValidationException;");
			ps.println("import org.springframework.xml.validation.XmlValidator;");
			ps.println("import org.springframework.xml.validation.XmlValidatorFactory;");
			ps.println("import org.xml.sax.SAXParseException;");

			ps.println("import com.accenture.citrus." + xsdName.toLowerCase() + ".exceptions.XmlSchemaValidationException;");
			ps.println("/**");
			ps.println("* Class is used as XML schema validating channel intercepter");
			ps.println("* ");
			ps.println(
					"* Channel intercepter validating incoming messages with a given XSD Schema resource. In case of validation errors the");
			ps.println("* intercepter raises a {@link XmlValidationException}. The exception can be handled by an exception resolver for");
			ps.println("* transforming into proper SOAP faults for example.");
			ps.println("* ");
			ps.println("* @author Jane Doe");
			ps.println("* @version     1.0");
			ps.println("	   */");
			ps.println("\n");
			ps.println("public class XmlSchemaValidatingChannelInterceptor extends ChannelInterceptorAdapter {");
			ps.println("/** XML validator */");
			ps.println("private XmlValidator xmlValidator;");
			ps.println("/** Payload converter */");
			ps.println(" private XmlPayloadConverter converter = new DefaultXmlPayloadConverter();");
			ps.println("/**");
			ps.println(" * Logger");
			ps.println(" */");
			ps.println(
					"private static Logger log = LoggerFactory.getLogger(XmlSchemaValidatingChannelInterceptor.class);");
			ps.println("static String scriptName = \"XmlSchemaValidatingChannelInterceptor\";");
			ps.println("/**");
			ps.println(" * Constructor");
			ps.println(" * ");
			ps.println(" * @param schemaResource - represents schema resource");
			ps.println(" * @throws IOException - represents exception");
			ps.println(" */");
			// The one-argument constructor delegates with the string xml-schema, which selects W3C
			// XML Schema. Any other string passed to the two-argument constructor selects RELAX
			// NG, because the check is a plain equals against that literal.
			ps.println(" 	public XmlSchemaValidatingChannelInterceptor(Resource schemaResource) throws IOException {");
			ps.println("		this(schemaResource, \"xml-schema\");");
			ps.println(" 	}");
			ps.println("/**");
			ps.println("* Constructor.");
			ps.println("* ");
			ps.println("* @param schemaResource - represents schema resource");
			ps.println("* @param schemaLanguage - represents schema language");
			ps.println("* @throws IOException - represents exception");
			ps.println("*/");
			ps.println(
					"	public XmlSchemaValidatingChannelInterceptor(Resource schemaResource, String schemaLanguage) throws IOException {");
			ps.println("		if (schemaLanguage.equals(\"xml-schema\")) {");
			ps.println(
					"			  this.xmlValidator = XmlValidatorFactory.createValidator(schemaResource, XMLConstants.W3C_XML_SCHEMA_NS_URI);");
			ps.println("		} else {");
			ps.println(
					" 		 this.xmlValidator = XmlValidatorFactory.createValidator(schemaResource, XMLConstants.RELAXNG_NS_URI);");
			ps.println("		}");
			ps.println(" 	}");
			ps.println("	@Override");
			// preSend validates before delegating to the adapter, so an invalid payload throws out
			// of preSend and the send is aborted. The debug line runs only when validation raised
			// nothing.
			ps.println("	public Message<?> preSend(Message<?> message, MessageChannel channel) {");
			ps.println("		validateSchema(message, channel);");
			ps.println("		log.debug(\"XSD schema validation successful\");");
			ps.println("		return super.preSend(message, channel);");
			ps.println(" 	}");
			ps.println("/**");
			ps.println("  * Method is used validate the payload of the message");
			ps.println("  * ");
			ps.println("  * @param message - represents message");
			ps.println("  * @param channel - represents channel");
			ps.println("  */");
			ps.println("	public void validateSchema(Message<?> message, MessageChannel channel) {");
			ps.println("		try {");
			// validate returns the array of parse errors, which is empty when the payload
			// conforms. The converter first turns the message payload into a Source the validator
			// can read.
			ps.println(
					" 		SAXParseException[] exceptions = xmlValidator.validate(converter.convertToSource(message.getPayload()));");
			// For a non-empty array, the message is built from a header naming the channel, or
			// <unknown> when it is null, followed by one line per error: a tab, the parser message
			// and "(line=L, col=C)". Two errors give the header plus two entries, and only the
			// first error becomes the exception's cause.
			ps.println("  		if (exceptions.length > 0) {");
			ps.println(
					"				StringBuilder msg = new StringBuilder(\"Invalid XML message on channel \");");
			ps.println("			if (channel != null) {");
			ps.println("				  msg.append(channel.toString());");
			ps.println("			} else {");
			ps.println("				 msg.append(\"<unknown>\");");
			ps.println("				}");
			// The doubled backslash makes the generated source contain the escape \n, so the
			// newline is produced when the generated class runs instead of breaking the printed
			// line.
			ps.println("			 msg.append(\":\\n\");");
			ps.println("			 for (SAXParseException e : exceptions) {");
			// Here the single backslash places a real tab character inside the generated string
			// literal, which Java accepts within quotes.
			ps.println("				 msg.append(\"\t\").append(e.getMessage());");
			ps.println("				 msg.append(\" (line=\").append(e.getLineNumber());");
			ps.println("				 msg.append(\", col=\").append(e.getColumnNumber()).append(\")\\n\");");
			ps.println("			}");
			ps.println("			 log.warn(\"XSD schema validation failed: {}\", msg.toString());");
			ps.println("				 throw new XmlSchemaValidationException(message, exceptions[0]);");
			ps.println("		 }");
			// An IOException while reading the payload is rethrown as a MessagingException.
			// Callers of preSend therefore see messaging exceptions for both kinds of failure,
			// since XmlSchemaValidationException is one as well.
			ps.println("		 } catch (IOException ioE) {");
			ps.println(
					"			  throw new MessagingException(\"Exception applying schema validation\", ioE);");
			ps.println("		");
			ps.println(" 		 }");
			ps.println("	 }");
			ps.println("}");
			closeFile();

		} catch (FileNotFoundException fileNotFoundException) {
			System.out.println("Test file not found - " + fileNotFoundException.getMessage());
			fileNotFoundException.printStackTrace();
		} catch (IOException ioException) {
			System.out.println("IOException in Test file creation - " + ioException.getMessage());
			ioException.printStackTrace();
		}

	}

	/**
	 * This method is used to generate citrus-context.xml
	 * 
	 * @param currentDir
	 *            - directory in which the citrus context file is created
	 * @param xsdName
	 *            - this is used create citrus context
	 * @param serverPort
	 *            - port used in the SOAP client request url
	 * @param modelPath
	 *            - directory of the JAXB generated model classes
	 * @return boolean
	 */
	public boolean generateCitrusContextFile(final String currentDir, String xsdName, int serverPort,
			String modelPath) {
		// Writes citrus-context.xml directly in currentDir, with no package subfolder. The
		// returned flag becomes true only after every line has been printed and closeFile has
		// finished without an IOException.
		String fileName = currentDir + "/citrus-context.xml";
		final File runnerFile = new File(fileName);
		boolean isCitrusContextCreate = false;
		try {
			System.out.println("xsdName - " + xsdName);
			System.out.println("modelPath - " + modelPath);
			if (!runnerFile.exists()) {
				runnerFile.createNewFile();
				System.out.println("Context file created");
			}

			/**
			 * Creates a PrintStream in a file
			 */
			createFile(runnerFile);
			/**
			 * Add content to Citrus context file
			 */
			ps.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
			// Each namespace prefix declared here is paired with its XSD in the schemaLocation
			// list below. Spring uses those pairs to validate the citrus, citrus-ws, citrus-http,
			// context, util and oxm elements that follow.
			ps.println("<beans xmlns=\"http://www.springframework.org/schema/beans\"");
			ps.println(
					"xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:citrus=\"http://www.citrusframework.org/schema/config\"");
			ps.println("xmlns:citrus-ws=\"http://www.citrusframework.org/schema/ws/config\"");
			ps.println("xmlns:citrus-http=\"http://www.citrusframework.org/schema/http/config\"");
			ps.println("xmlns:context=\"http://www.springframework.org/schema/context\"");
			ps.println("xmlns:util=\"http://www.springframework.org/schema/util\" xmlns:oxm=\"http://www.springframework.org/schema/oxm\"");
			ps.println("xsi:schemaLocation=\" ");
			ps.println("http://www.springframework.org/schema/beans http://www.springframework.org/schema/beans/spring-beans.xsd ");
			ps.println("http://www.springframework.org/schema/context http://www.springframework.org/schema/context/spring-context.xsd ");
			ps.println("http://www.springframework.org/schema/util http://www.springframework.org/schema/util/spring-util.xsd ");
			ps.println("http://www.citrusframework.org/schema/config http://www.citrusframework.org/schema/config/citrus-config.xsd ");
			ps.println("http://www.citrusframework.org/schema/ws/config http://www.citrusframework.org/schema/ws/config/citrus-ws-config.xsd");
			ps.println("http://www.springframework.org/schema/oxm http://www.springframework.org/schema/oxm/spring-oxm.xsd");
			ps.println(
					"http://www.citrusframework.org/schema/http/config http://www.citrusframework.org/schema/http/config/citrus-http-config.xsd\">");
			// initCapscriptName only names the schema bean. The classpath location uses the
			// lowercased folder and the name as given, so Order points to
			// .../citrus/order/schema/Order.xsd, the same file generateJaxbClasses compiles.
			String initCapscriptName = IntegrationFilesGenerator.toInitCap(xsdName);
			ps.println("<!-- Common settings -->");
			ps.println("<citrus:schema-repository id=\"schemaRepository\">");
			ps.println("		<citrus:schemas>");
			ps.println("			<citrus:schema id=\"" + initCapscriptName + "Schema\""
					+ " location=\"classpath:com/accenture/citrus/" + xsdName.toLowerCase() + "/schema/" + xsdName
					+ ".xsd\" />");
			ps.println("		</citrus:schemas>");
			ps.println("</citrus:schema-repository>");
			ps.println("\n");
			// The placeholder loads citrus.properties from a shared properties package on the
			// classpath, not from the file that generateCitrusPropertiesFile writes into
			// currentDir.
			ps.println(
					"<context:property-placeholder location=\"classpath:com/accenture/citrus/properties/citrus.properties\" />");
			ps.println("\n");
			ps.println("<citrus:global-variables>");
			ps.println("	<citrus:variable name=\"project.name\" value=\"" + xsdName + " Module\" />");
			ps.println("</citrus:global-variables>");
			ps.println("\n");
			ps.println("<!-- Default namespace mappings used in XPath expression evaluations -->");
			ps.println("<citrus:namespace-context>");
			ps.println("	<citrus:namespace prefix=\"ns\" uri=\"http://www.w3.org/2001/XMLSchema\" /> ");
			ps.println("</citrus:namespace-context>");
			ps.println("\n");
			ps.println("<!-- SOAP client interceptor basically for logging whole SOAP envelope to logger -->");
			// The list id <name>ClientInterceptors is referenced by the interceptors attribute of
			// the SOAP client below, so the two names must stay in sync.
			ps.println("<util:list id=\"" + xsdName.toLowerCase() + "ClientInterceptors\">");
			ps.println("	<bean class=\"com.consol.citrus.ws.interceptor.LoggingClientInterceptor\" />");
			ps.println("</util:list>");
			ps.println("\n");
			ps.println(" <!-- Listeners -->");

			ps.println("<bean class=\"com.consol.citrus.report.MessageTracingTestListener\" />");
			ps.println("\n");
			ps.println(
					"<bean id=\"testNGCitrusTestDesigner\" class=\"com.consol.citrus.dsl.testng.TestNGCitrusTestDesigner\" />");
			ps.println("<!-- Message Sender/Receiver -->");
			// Worked example: xsdName Order with serverPort 8090 gives a client with id
			// orderClient whose request URL targets localhost port 8090 with path
			// /citrus-order/order. That id matches the @Qualifier in the generated DSL test
			// classes.
			ps.println("<citrus-ws:client id=\"" + xsdName.toLowerCase() + "Client\" "
					+ " request-url=\"http://localhost:" + serverPort + "/citrus-" + xsdName.toLowerCase() + "/"
					+ xsdName.toLowerCase() + "\"" + " interceptors=\"" + xsdName.toLowerCase()
					+ "ClientInterceptors\" />");
			// The HTTP client uses a fixed port of 8080 rather than serverPort, with path
			// /citrus-<name>.
			ps.println("<citrus-http:client id=\"" + xsdName.toLowerCase() + "HttpClient\" "
					+ " request-url=\"http://localhost:8080" + "/citrus-" + xsdName.toLowerCase() + "\"" + " />");
			ps.println("\n");
			ps.println(
					"<bean id=\"messageFactory\" class=\"org.springframework.ws.soap.saaj.SaajSoapMessageFactory\" />");
			ps.println(
					"<bean id=\"soapAttachmentValidator\" class=\"com.consol.citrus.ws.validation.SimpleSoapAttachmentValidator\" />");
			ps.println(
					"<bean id=\"soapFaultValidator\" class=\"com.consol.citrus.ws.validation.SimpleSoapFaultValidator\" />");
			ps.println("\n");
			// The marshaller id <name>Marshaller matches the qualifier injected into the DSL test
			// classes. The classes it binds are read from the model source folder below, so JAXB
			// generation must have run before this method.
			ps.println("<oxm:jaxb2-marshaller id=\"" + xsdName.toLowerCase() + "Marshaller\">");
			/**
			 * Iterates the JAXB generate model classes and add them to the marshaller
			 */
			File dir = new File(modelPath);
			System.out.println("is Dir - " + dir.isDirectory());
			String[] extensions = new String[] { "java" };
			List<File> files = (List<File>) FileUtils.listFiles(dir, extensions, true);
			for (File file : files) {
				System.out.println("file: " + file.getName());
				// ObjectFactory and package-info are JAXB support files rather than model types,
				// so they are skipped. Every other source file becomes a class-to-be-bound entry;
				// for example, Order.java gives citrus.order.model.Order. Files found in nested
				// subfolders are still mapped into the flat model package.
				if (!file.getName().equalsIgnoreCase("ObjectFactory.java")
						&& !file.getName().equalsIgnoreCase("package-info.java")) {
					ps.println("	<oxm:class-to-be-bound name=\"com.accenture.citrus." + xsdName.toLowerCase()
							+ ".model." + FilenameUtils.removeExtension(file.getName()) + "\" />");
				}
			}

			ps.println("</oxm:jaxb2-marshaller>");
			ps.println("\n");
			// The context ends by importing <name>/<name>.xml from the classpath, both parts
			// lowercased, for example order/order.xml.
			ps.println("<import resource=\"classpath:com/accenture/citrus/" + xsdName.toLowerCase() + "/"
					+ xsdName.toLowerCase() + ".xml\" />");
			ps.println("</beans>");

			closeFile();
			// Set only after closeFile returns, so any IOException from writing or closing leaves
			// the flag false.
			isCitrusContextCreate = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			isCitrusContextCreate = false;
		} catch (IOException e) {
			e.printStackTrace();
			isCitrusContextCreate = false;
		}
		return isCitrusContextCreate;
	}

	/**
	 * Method is used to generate citrus.properties file
	 * 
	 * @param currentDir
	 * @param xsdName
	 */
	public boolean generateCitrusPropertiesFile(final String currentDir, String xsdName) {
		// Writes citrus.properties into currentDir with three fixed lines. The default test
		// package appends xsdName as given, without lowercasing, so Order gives ...citrus.Order.
		final String fileName = currentDir + "/citrus.properties";
		final File runnerFile = new File(fileName);

		boolean isCitrusPropertyCreate = false;
		try {
			if (!runnerFile.exists()) {
				runnerFile.createNewFile();
				System.out.println("Citrus properties file created");
			}

			createFile(runnerFile);
			ps.println("#Test creation");
			ps.println("default.test.author=Jane");
			ps.println("default.test.package=com.accenture.citrus." + xsdName);
			closeFile();
			isCitrusPropertyCreate = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			isCitrusPropertyCreate = false;
		} catch (IOException e) {
			e.printStackTrace();
			isCitrusPropertyCreate = false;
		}
		return isCitrusPropertyCreate;

	}

	/**
	 * This method is used to generate Citrus servlet file i.e. citrus-servlet.xml
	 * 
	 * @param fileName
	 * @return true if the file was written, false otherwise
	 */
	public boolean generateCitrusServletFile(final String fileName) {
		// The caller passes the full target path here. The written bean file declares no beans,
		// only namespaces and a description.
		final File runnerFile = new File(fileName);
		boolean isCitrusServletCreate = false;
		try {
			if (!runnerFile.exists()) {
				runnerFile.createNewFile();
				System.out.println("Citrus servlet file created");
			}
			/**
			 * Creates a PrintStream in a file
			 */
			createFile(runnerFile);
			/**
			 * Add content to Citrus servlet file
			 */
			ps.println("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>");
			ps.println("<beans xmlns=\"http://www.springframework.org/schema/beans\"");
			ps.println("xmlns:context=\"http://www.springframework.org/schema/context\"");
			ps.println("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
			ps.println(
					"xsi:schemaLocation=\"http://www.springframework.org/schema/beans http://www.springframework.org/schema/beans/spring-beans.xsd http://www.springframework.org/schema/context http://www.springframework.org/schema/context/spring-context.xsd \">");
			ps.println(
					"<description>Automatically loaded via DispatcherServlet in web.xml");
			ps.println("</description>");
			ps.println("</beans> ");
			closeFile();
			isCitrusServletCreate = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			isCitrusServletCreate = false;
		} catch (IOException e) {
			e.printStackTrace();
			isCitrusServletCreate = false;
		}

		return isCitrusServletCreate;
	}

	/**
	 * Method is used to generate MVC servlet xml
	 * 
	 * @param fileName
	 */
	public boolean generateMVCServletFile(final String fileName) {
		// Writes a Spring MVC configuration that scans a fixed controller package and resolves
		// view names to JSPs. A view named home, for example, maps to /WEB-INF/pages/home.jsp
		// through the prefix and suffix below.
		final File runnerFile = new File(fileName);
		boolean isMVCServletCreate = false;
		try {
			if (!runnerFile.exists()) {
				runnerFile.createNewFile();
				System.out.println("MVC servlet file created");
			}
			createFile(runnerFile);
			// This file starts directly with the beans element, without an XML declaration; XML
			// parsers accept a document that has none.
			ps.println("<beans xmlns=\"http://www.springframework.org/schema/beans\"");
			ps.println("xmlns:context=\"http://www.springframework.org/schema/context\"");
			ps.println("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
			ps.println("xsi:schemaLocation=\"");
			ps.println(" http://www.springframework.org/schema/beans   ");
			ps.println(" http://www.springframework.org/schema/beans/spring-beans.xsd");
			ps.println("http://www.springframework.org/schema/context ");
			ps.println("http://www.springframework.org/schema/context/spring-context.xsd\">");
			ps.println("<context:component-scan base-package=\"com.accenture.controller\" />");
			ps.println("<bean class=\"org.springframework.web.servlet.view.InternalResourceViewResolver\">");
			ps.println("	<property name=\"prefix\">");
			ps.println("		<value>/WEB-INF/pages/</value>");
			ps.println("	</property>");
			ps.println("	<property name=\"suffix\">");
			ps.println("		<value>.jsp</value>");
			ps.println("	</property>");
			ps.println("</bean>");
			ps.println("</beans>");
			closeFile();
			isMVCServletCreate = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			isMVCServletCreate = false;
		} catch (IOException e) {
			e.printStackTrace();
			isMVCServletCreate = false;
		}

		return isMVCServletCreate;
	}

	/**
	 * Method is used to generate web.xml file
	 * 
	 * @param fileName
	 * @param xsdName
	 * @return true if the file was written, false otherwise
	 */
	public boolean generateWebXmlFile(final String fileName, final String xsdName) {
		final File runnerFile = new File(fileName);
		boolean isWebXmlCreate = false;
		try {
			if (!runnerFile.exists()) {
				runnerFile.createNewFile();
				System.out.println("Web Xml file created");
			}
			createFile(runnerFile);
			ps.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
			ps.println("<web-app xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
			ps.println("xmlns=\"http://java.sun.com/xml/ns/javaee\"");
			ps.println(
					"xsi:schemaLocation=\"http://java.sun.com/xml/ns/javaee http://java.sun.com/xml/ns/javaee/web-app_2_5.xsd\"");
			ps.println("	version=\"2.5\">");
			ps.println("	<display-name>Citrus " + xsdName + " Sample</display-name>");
			ps.println("<description>Sample web application</description>");
			ps.println("<context-param>");
			ps.println("	<param-name>defaultHtmlEscape</param-name>");
			ps.println("	<param-value>true</param-value>");
			ps.println("</context-param>");
			ps.println("	<context-param>");
			ps.println("	<param-name>contextConfigLocation</param-name>");
			// Three files separated by spaces are loaded into the root context by
			// ContextLoaderListener: the per-name context, mvc-dispatcher-servlet.xml and
			// citrus-context.xml, all under WEB-INF.
			ps.println("<param-value>/WEB-INF/citrus-" + xsdName + "-context.xml "
					+ "/WEB-INF/mvc-dispatcher-servlet.xml /WEB-INF/citrus-context.xml</param-value>");
			ps.println("	</context-param>");
			ps.println("	<listener>");
			ps.println("		<listener-class>org.springframework.web.context.ContextLoaderListener</listener-class>");
			ps.println("	</listener>");
			ps.println("	<servlet>");
			ps.println("	<servlet-name>citrus-" + xsdName + "</servlet-name>");
			ps.println(
					"	<servlet-class>org.springframework.ws.transport.http.MessageDispatcherServlet</servlet-class>");
			ps.println("	<load-on-startup>1</load-on-startup>");
			ps.println("	</servlet>");
			ps.println("	<servlet-mapping>");
			ps.println("		<servlet-name>citrus-" + xsdName + "</servlet-name>");
			ps.println("		<url-pattern>/citrus-" + xsdName + "/*</url-pattern>");
			ps.println("	</servlet-mapping>");
			ps.println("	<servlet>");
			ps.println("		<servlet-name>citrus-resource</servlet-name>");
			ps.println(
					"		<servlet-class>org.springframework.js.resource.ResourceServlet</servlet-class>");
			ps.println("	<load-on-startup>1</load-on-startup>");
			ps.println("	</servlet>");
			ps.println(" 	<servlet-mapping>");
			ps.println("		<servlet-name>citrus-resource</servlet-name>");
			ps.println("		<url-pattern>/static/*</url-pattern>");
			ps.println("</servlet-mapping>");
			ps.println("	<servlet>");
			ps.println("	<servlet-name>mvc-dispatcher</servlet-name>");
			ps.println("	<servlet-class>org.springframework.web.servlet.DispatcherServlet</servlet-class>");
			ps.println("	<load-on-startup>1</load-on-startup>");
			ps.println("</servlet>");
			ps.println("<servlet-mapping>");
			ps.println("	<servlet-name>mvc-dispatcher</servlet-name>");
			ps.println("	<url-pattern>/" + xsdName + "/*</url-pattern>");
			ps.println("	</servlet-mapping>");
			// Filters run in the order their filter-mapping elements appear. Character encoding is
			// therefore applied before the hidden method filter reads request parameters.
			ps.println("	<filter>");
			ps.println("	<filter-name>encoding-filter</filter-name>");
			ps.println(
					"	<filter-class>org.springframework.web.filter.CharacterEncodingFilter</filter-class>");
			ps.println("	<init-param>");
			ps.println("		<param-name>encoding</param-name>");
			ps.println("		<param-value>UTF-8</param-value>");
			ps.println("	</init-param>");
			ps.println("	<init-param>");
			ps.println("		<param-name>forceEncoding</param-name>");
			ps.println("		<param-value>true</param-value>");
			ps.println("		</init-param>");
			ps.println("	</filter>");
			ps.println("	<filter>");
			ps.println("	<filter-name>method-filter</filter-name>");
			ps.println(
					"	<filter-class>org.springframework.web.filter.HiddenHttpMethodFilter</filter-class>");
			ps.println("	</filter>");
			ps.println("	<filter-mapping>");
			ps.println("	<filter-name>encoding-filter</filter-name>");
			ps.println("	<url-pattern>/*</url-pattern>");
			ps.println("</filter-mapping>");
			ps.println("<filter-mapping>");
			ps.println("	<filter-name>method-filter</filter-name>");
			ps.println("	<url-pattern>/*</url-pattern>");
			ps.println("	</filter-mapping>");
			// The CORS filter allows any origin with the listed methods and headers, exposes
			// Set-Cookie and disables credentials. Its mapping comes last, so it runs after the
			// encoding and method filters.
			ps.println(" 	<filter>");
			ps.println("	<filter-name>CORS</filter-name>");
			ps.println(
					"	<filter-class>com.thetransactioncompany.cors.CORSFilter</filter-class>");
			ps.println("	<init-param>");
			ps.println("		<param-name>cors.allowOrigin</param-name>");
			ps.println("	<param-value>*</param-value>");
			ps.println("</init-param>");
			ps.println("<init-param>");
			ps.println("	<param-name>cors.supportedMethods</param-name>");
			ps.println("	<param-value>GET, POST, HEAD, PUT, DELETE</param-value>");
			ps.println("</init-param>");
			ps.println("<init-param>");
			ps.println("	<param-name>cors.supportedHeaders</param-name>");
			ps.println(
					"<param-value>Accept, Origin, X-Requested-With, Content-Type, Last-Modified</param-value>");
			ps.println("</init-param>");
			ps.println("<init-param>");
			ps.println("<param-name>cors.exposedHeaders</param-name>");
			ps.println("<param-value>Set-Cookie</param-value>");
			ps.println("</init-param>");
			ps.println("<init-param>");
			ps.println("<param-name>cors.supportsCredentials</param-name>");
			ps.println("<param-value>false</param-value>");
			ps.println("</init-param>");
			ps.println("</filter>");
			ps.println("<filter-mapping>");
			ps.println("<filter-name>CORS</filter-name>");
			ps.println("<url-pattern>/*</url-pattern>");
			ps.println("</filter-mapping>");
			ps.println("	<session-config>");
			// The session timeout is given in minutes, so a session expires after 30 idle minutes.
			ps.println("<session-timeout>30</session-timeout>");
			ps.println("</session-config>");
			ps.println("<welcome-file-list>");
			ps.println("<welcome-file>index.jsp</welcome-file>");
			ps.println("</welcome-file-list>");
			ps.println("</web-app>");
			closeFile();
			isWebXmlCreate = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			isWebXmlCreate = false;
		} catch (IOException e) {
			e.printStackTrace();
			isWebXmlCreate = false;
		}

		return isWebXmlCreate;

	}

	/**
	 * This method is used to generate the Citrus XML test case file
	 * 
	 * @param currentDir
	 * @param schemaName
	 * @param wsdlOperationMap
	 * @param xsdName
	 */
	public void generateCitrusTestXML(String currentDir, String schemaName,
			LinkedHashMap<String, WsdlOperationVO> wsdlOperationMap, final String xsdName) {
		// Writes the XML test case named after the schema with an _IT suffix under
		// src/test/resources. Its testcase name equals the @CitrusXmlTest name in the class from
		// generateXMLTestClass, which links the two. FileOutputStream creates the file itself, but
		// the resources folder must already exist.
		System.out.println("generateCitrusTestXML currentDir - " + currentDir + "..xsdName - " + xsdName);
		String initCapscriptName = IntegrationFilesGenerator.toInitCap(xsdName);
		String fileName = currentDir + "/src/test/resources/com/accenture/citrus/"+xsdName.toLowerCase()+"/" + initCapscriptName + "_IT" + ".xml";
		System.out.println("File name - " + fileName);
		final File newFile = new File(fileName);
		try {
			createFile(newFile);
			// writeTestXml prints everything through ps, so it must run between createFile and
			// closeFile.
			writeTestXml(xsdName, wsdlOperationMap, initCapscriptName + "_IT");
			closeFile();
		} catch (FileNotFoundException exp) {
			exp.printStackTrace();
		} catch (IOException ioException) {
			ioException.printStackTrace();
		}
	}

	/**
	 * Builds the test case in two phases. The loop over operations only collects variables and
	 * send/receive actions in buffers, and printing happens afterwards, because the variables
	 * block must precede the actions in the document. Field names come from reflection on the
	 * compiled model classes, so those classes must be on this program's classpath.
	 */
	private void writeTestXml(String xsdName, LinkedHashMap<String, WsdlOperationVO> wsdlOperationMap,
			String testCaseName) {
		System.out.println("DIRECTORY - " + System.getProperty("user.dir"));
		ps.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		ps.println("<spring:beans xmlns=\"http://www.citrusframework.org/schema/testcase\"");
		ps.println("xmlns:ws=\"http://www.citrusframework.org/schema/ws/testcase\"");
		ps.println("xmlns:spring=\"http://www.springframework.org/schema/beans\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
		ps.println("xsi:schemaLocation=\"http://www.springframework.org/schema/beans http://www.springframework.org/schema/beans/spring-beans.xsd ");
		ps.println("http://www.citrusframework.org/schema/ws/testcase http://www.citrusframework.org/schema/ws/testcase/citrus-ws-testcase.xsd ");
		ps.println("http://www.citrusframework.org/schema/testcase http://www.citrusframework.org/schema/testcase/citrus-testcase.xsd\">");
		// today fills creationdate, and time fills last-updated-on. ZZ in the pattern prints the
		// zone offset with a colon, such as +01:00.
		String today = DateFormatUtils.format(new Date(), "yyyy-MM-dd");
		System.out.println("Today date - " + today);
		String time = DateFormatUtils.format(new Date(), "yyyy-MM-dd'T'HH:mm:ssZZ");
		System.out.println(" time - " + time);
		ps.println("\n");
		ps.println("	<testcase name=\"" + testCaseName + "\">");
		ps.println("		<meta-info>");
		ps.println("			<author>jane.doe</author>");
		ps.println("			<creationdate>" + today + "</creationdate>");
		ps.println("			<status>FINAL</status>");
		ps.println("			<last-updated-by>jane.doe</last-updated-by>");
		ps.println("			<last-updated-on>" + time + "</last-updated-on>");
		ps.println("		</meta-info>");
		ps.println("\n");
		ps.println("		<description>");
		ps.println("			This test shows basic SOAP WebService client server communication. ");
		ps.println("			Citrus sends a SOAP request. As client, Citrus receives the SOAP response.");
		ps.println("		</description>");
		ps.println("\n");
		// variables and actions accumulate across all operations. When two operations share field
		// names, their variable declarations appear more than once.
		final StringBuffer variables = new StringBuffer();
		final StringBuffer actions = new StringBuffer();
		final StringBuffer inputTags = new StringBuffer();
		final StringBuffer outputTags = new StringBuffer();
		System.out.println("Test XML Files Generator >>>> ");
		if (wsdlOperationMap != null) {
			final Set<String> portOperationSet = wsdlOperationMap.keySet();
			for (String portName : portOperationSet) {
				final WsdlOperationVO wsdlOperationVO = wsdlOperationMap.get(portName);
				if (wsdlOperationVO != null) {
					System.out.println("OperationName - " + wsdlOperationVO.getOperationName());
					System.out.println("InputQnameUrl - " + wsdlOperationVO.getInputQnameUrl());
					System.out.println("InputLocalPart - " + wsdlOperationVO.getInputLocalPart());
					System.out.println("OutputQnameUrl - " + wsdlOperationVO.getOutputQnameUrl());
					System.out.println("OutputLocalPart - " + wsdlOperationVO.getOutputLocalPart());
					System.out.println("InputModelClass - " + wsdlOperationVO.getInputModelClass());
					System.out.println("OutputModelClass - " + wsdlOperationVO.getOutputModelClass());

					try {
						// request and response tags belong to the current operation only
						inputTags.setLength(0);
						outputTags.setLength(0);
						// The input model class is loaded by its simple name inside the lowercased
						// model package. A class that is missing from the classpath throws
						// ClassNotFoundException, and the operation adds no actions; if only the
						// output class fails, the input variables already appended remain.
						Class inputclass = Class
								.forName("com.accenture.citrus." + xsdName.toLowerCase() + ".model."
										+ wsdlOperationVO.getInputModelClass());
						System.out.println("inputclass - " + inputclass.getName());
						
						System.out.println("\ninputclass Fields:");
						
						// getDeclaredFields returns the fields declared by the class itself,
						// private ones included but inherited ones excluded, in no order Java
						// guarantees. Each field becomes a variable and a request element with the
						// fixed value ACC; fields id and name give <id>ACC</id><name>ACC</name>.
						for (Field fld : inputclass.getDeclaredFields()) {
							System.out.println(" " + fld.getName());
							
							String value = "ACC";

							// Variable entries are appended with no separator, so several of them
							// land on one line of the output.
							variables.append("			<variable name=\""+fld.getName()+"\" value=\""+ value
									+ "\" />");
							inputTags.append("							<" + fld.getName() + ">" + value + "</"
									+ fld.getName() + ">");
						}

						Class outputclass = Class
								.forName("com.accenture.citrus." + xsdName.toLowerCase() + ".model."
										+ wsdlOperationVO.getOutputModelClass());
						System.out.println("outputclass - " + outputclass.getName());
						System.out.println("outputclass Fields:");
						// Response elements are written empty, giving only the expected structure.
						for (Field fld : outputclass.getDeclaredFields()) {
							System.out.println(" " + fld.getName());

							outputTags.append("							<" + fld.getName() + ">" + "</"
									+ fld.getName() + ">");
							
						}

						// The send action posts the request XML, wrapped in CDATA, to the
						// <name>Client endpoint and sets citrus_soap_action to the raw operation
						// name. The root element is the input model class name exactly as stored
						// in the operation.
						actions.append("		<send endpoint=\"" + xsdName.toLowerCase() + "Client" + "\">");
						actions.append("\n");
						actions.append("			<message>");
						actions.append("\n");
						actions.append("				<data>");
						actions.append("\n");
						actions.append("					<![CDATA[\n");
						actions.append("						<" + wsdlOperationVO.getInputModelClass() + ">");
						actions.append("\n");
						actions.append(inputTags.toString());
						actions.append("\n");
						actions.append("						</" + wsdlOperationVO.getInputModelClass() + ">");
						actions.append("\n");
						actions.append("					]]>\n");
						actions.append("					</data>");
						actions.append("\n");
						actions.append("			</message>");
						actions.append("\n");
						actions.append("			<header>");
						actions.append("\n");
						actions.append("				<element name=\"citrus_soap_action\" value=\""
								+ wsdlOperationVO.getOperationName() + "\" />");
						actions.append("\n");
						actions.append("			</header>");
						actions.append("\n");
						actions.append("		</send>");
						actions.append("\n");

						// The matching receive action expects a response whose root is the output
						// model class name, containing the empty child elements collected above.
						actions.append(
								"		<receive endpoint=\"" + xsdName.toLowerCase() + "Client" + "\">");
						actions.append("\n");
						actions.append("			<message>");
						actions.append("\n");
						actions.append("				<data>");
						actions.append("\n");
						actions.append("					<![CDATA[\n");
						actions.append("						<" + wsdlOperationVO.getOutputModelClass() + ">");
						actions.append("\n");
						actions.append(outputTags.toString());
						actions.append("\n");
						actions.append("						</" + wsdlOperationVO.getOutputModelClass() + ">");
						actions.append("\n");
						actions.append("					]]>\n");
						actions.append("				</data>");
						actions.append("\n");
						actions.append("			</message>");
						actions.append("\n");
						actions.append("		</receive>");
						actions.append("\n");
					} catch (ClassNotFoundException classNotFoundException) {
						// Only the failing operation is skipped; the loop continues with the next
						// entry.
						classNotFoundException.printStackTrace();
					}

				}
			}

		}
		// When no operation could be loaded, both buffers stay empty and the testcase holds only
		// meta-info and description, with no empty variables or actions blocks.
		if (!variables.toString().isEmpty()) {
			ps.println("		<variables>");
			ps.println(variables.toString());
			ps.println("		</variables>");
			ps.println("\n");
		}
		if (!actions.toString().isEmpty()) {
			ps.println("	<actions>");
			ps.println(actions.toString());
			ps.println("	</actions>");
		}
		ps.println("\n");
		ps.println("	</testcase>");
		ps.println("</spring:beans>\n");
	}

	/**
	 * Method is used to generate Citrus Test class using XML approach
	 * 
	 * @param currentDir
	 * @param xsdName
	 * @param wsdlOperationMap
	 */
	public void generateXMLTestClass(String currentDir, String xsdName,
			LinkedHashMap<String, WsdlOperationVO> wsdlOperationMap) {
		// Writes the schema name plus _XML_IT as a TestNG class whose empty test method carries
		// @CitrusXmlTest naming the _IT case that generateCitrusTestXML writes. The Citrus base
		// class runs that XML case in place of a Java body.
		String initCapscriptName = IntegrationFilesGenerator.toInitCap(xsdName);
		System.out.println("generateXMLTestClass currentDir - " + currentDir);
		final String fileName = currentDir + "/src/test/java/com/accenture/citrus/" + xsdName.toLowerCase() + "/"
				+ initCapscriptName + "_XML_IT";
		final File runnerFile = new File(fileName + ".java");
		final String fName = FilenameUtils.removeExtension(runnerFile.getName());
		try {
			/**
			 * Creates an empty file if it is already not existing
			 */
			if (!runnerFile.exists()) {
				runnerFile.createNewFile();
			}
			/**
			 * Creates a PrintStream in a file
			 */
			createFile(runnerFile);
			/**
			 * Add imports to the file
			 */
			ps.println("package com.accenture.citrus." + xsdName.toLowerCase() + ";");
			ps.println("\n");
			ps.println("import org.testng.annotations.AfterClass;");
			ps.println("import org.testng.annotations.BeforeClass;");
			ps.println("import org.testng.annotations.Test;");
			ps.println("import com.accenture.touchlesstesting.report.ExtentManager;");
			ps.println("import com.accenture.touchlesstesting.report.ExtentTestManager;");
			ps.println("import com.consol.citrus.annotations.CitrusXmlTest;");
			ps.println("import com.consol.citrus.testng.AbstractTestNGCitrusTest;");
			ps.println("import com.relevantcodes.extentreports.ExtentReports;");
			ps.println("import com.relevantcodes.extentreports.ExtentTest;");
			ps.println("import com.accenture.touchlesstesting.selenium.library.utility.RestCall;");
			ps.println("/**");
			ps.println("* Citrus Test class for " + fName + " XML approach");
			ps.println("* ");
			ps.println("* @author      Jane Doe");
			ps.println("* @version     1.0");
			ps.println("*/");
			ps.println("\n");
			ps.println("@Test");
			ps.println("public class " + fName + " extends AbstractTestNGCitrusTest {");
			ps.println("	static ExtentReports extent;");
			ps.println("	static String scriptName = \"" + fName + "\";");
			ps.println("	static ExtentTest extentTest;");
			ps.println("\n");
			ps.println("	@CitrusXmlTest(name = \"" + initCapscriptName + "_IT\")");
			ps.println("	public void test" + IntegrationFilesGenerator.toInitCap(xsdName.toLowerCase()) + "Xml() {");
			ps.println("	}");
			ps.println("\n");
			ps.println("	@BeforeClass");
			ps.println("	public static void runOnceBeforeClass() {");
			ps.println("		extent = ExtentManager.getExtentManager();");
			ps.println("		ExtentTestManager.startTest(\"API Test : "+fName+"\", \"AbstractTestNGCitrusTest\");");
			ps.println("	}");
			ps.println("\n");
			ps.println("	@AfterClass");
			ps.println("	public static void runOnceAfterClass() {");
			ps.println("		ExtentManager.getReporter().endTest(ExtentTestManager.getTest());");
			ps.println("		ExtentManager.getReporter().flush();");
			// After the report is flushed, a null or blank thread status defaults to p before it
			// is sent, together with the test case number, through RestCall.simpleGet.
			ps.println("		String status = ExtentTestManager.getThreadStatus();");
			ps.println("		if (status == null || status.trim().equals(\"\")) {");
			ps.println("			status = \"p\";");
			ps.println("		}");
			ps.println("		RestCall rc = new RestCall();");
			ps.println("		rc.simpleGet(ExtentTestManager.getTestCaseNumber(), status);");
			ps.println("	}");
			ps.println("}");
			closeFile();

		} catch (FileNotFoundException fileNotFoundException) {
			System.out.println("Test file not found - " + fileNotFoundException.getMessage());
			fileNotFoundException.printStackTrace();
		} catch (IOException ioException) {
			System.out.println("IOException in Test file creation - " + ioException.getMessage());
			ioException.printStackTrace();
		}

	}

	/**
	 * This method is used to create specified file
	 * 
	 * @param runnerFile
	 * @throws FileNotFoundException
	 */
	private void createFile(File runnerFile) throws FileNotFoundException {
		// Replaces both shared fields with a new stream on runnerFile. FileOutputStream truncates
		// an existing file or creates a missing one, and throws FileNotFoundException when the
		// parent folder is missing or the path is a directory. A stream still held in the fields
		// is not closed here, so each createFile must be paired with closeFile.
		fos = new FileOutputStream(runnerFile);
		ps = new PrintStream(fos);

	}

	/**
	 * This method is used to close the specifies file
	 * 
	 * @throws IOException
	 */
	private void closeFile() throws IOException {
		// PrintStream records write errors instead of throwing them, so the IOException declared
		// here can come only from flushing or closing the underlying FileOutputStream.
		fos.flush();
		ps.flush();
		fos.close();
		ps.close();
	}

	/**
	 * Emits the package line and the imports used by the per-operation test classes, the same list
	 * that generateDSLTestClass prints inline. It must be called right after createFile so that
	 * the package declaration is the first line of the file.
	 */
	private void addTestClassImports(String xsdName) {
		/**
		 * Add imports to the file
		 */
		ps.println("package com.accenture.citrus." + xsdName.toLowerCase() + ";");
		ps.println("\n");
		ps.println("import java.util.Calendar;");
		ps.println("import java.util.Map;");
		ps.println("import org.springframework.beans.factory.annotation.Autowired;");
		ps.println("import org.springframework.beans.factory.annotation.Qualifier;");
		ps.println("import org.springframework.integration.support.MessageBuilder;");
		ps.println("import org.springframework.messaging.Message;");
		ps.println("import org.springframework.oxm.Marshaller;");
		ps.println("import org.testng.annotations.AfterClass;");
		ps.println("import org.testng.annotations.BeforeClass;");
		ps.println("import org.testng.annotations.Test;");
		ps.println("import com.accenture.touchlesstesting.report.ExtentManager;");
		ps.println("import com.accenture.touchlesstesting.report.ExtentTestManager;");
		ps.println("import com.consol.citrus.annotations.CitrusTest;");
		ps.println("import com.consol.citrus.context.TestContext;");
		ps.println("import com.consol.citrus.dsl.testng.TestNGCitrusTestDesigner;");
		ps.println("import com.consol.citrus.validation.xml.XmlMarshallingValidationCallback;");
		ps.println("import com.consol.citrus.ws.client.WebServiceClient;");
		ps.println("import com.relevantcodes.extentreports.ExtentReports;");
		ps.println("import com.relevantcodes.extentreports.ExtentTest;");
		ps.println("import com.relevantcodes.extentreports.LogStatus;");
		ps.println("import com.accenture.citrus." + xsdName.toLowerCase() + ".model.*;");
		ps.println("");
	}

	/**
	 * Method is used to generate Citrus DSL Test classes for each method available
	 * in WSDL
	 * 
	 * @param currentDir
	 * @param xsdName
	 * @param wsdlOperationMap
	 */
	public void generateJavaDSLTestClasses(final String currentDir, final String xsdName,
			final LinkedHashMap<String, WsdlOperationVO> wsdlOperationMap) {
		// Writes one test class per non-null operation, each holding its own single send and
		// receive pair. createFile and closeFile run once per pass, so only one file is open at a
		// time. An IOException on any operation ends the whole loop, and later operations get no
		// class.
		final String initCapscriptName = IntegrationFilesGenerator.toInitCap(xsdName);
		String fileName = null;
		File runnerFile = null;
		String fName = "";
		try {
			if (wsdlOperationMap != null) {
				final Set<String> portOperationSet = wsdlOperationMap.keySet();
				for (String portName : portOperationSet) {
					final WsdlOperationVO wsdlOperationVO = wsdlOperationMap.get(portName);

					if (wsdlOperationVO != null) {
						final String methodName = wsdlOperationVO.getOperationName();
						// The file and class name combine the schema name and the raw operation
						// name. Two entries whose operations share a name map to the same file,
						// and the later entry overwrites the earlier one.
						fileName = currentDir + "/src/test/java/com/accenture/citrus/" + xsdName.toLowerCase() + "/"
								+ initCapscriptName + "_" + methodName + "_IT";
						runnerFile = new File(fileName + ".java");
						fName = FilenameUtils.removeExtension(runnerFile.getName());
						final String reqName = IntegrationFilesGenerator.toInitCap(wsdlOperationVO.getInputModelClass());
						final String resName = IntegrationFilesGenerator
								.toInitCap(wsdlOperationVO.getOutputModelClass());
						/**
						 * Creates an empty file if it is already not existing
						 */
						if (!runnerFile.exists()) {
							runnerFile.createNewFile();
						}
						/**
						 * Creates a PrintStream in a file
						 */
						createFile(runnerFile);
						/**
						 * Calls method to generate imports in the test class
						 */
						addTestClassImports(xsdName);

						ps.println("/**");
						ps.println("* Citrus Test class for " + fName);
						ps.println("* ");
						ps.println("* @author      Jane Doe");
						ps.println("* @version     1.0");
						ps.println("*/");
						ps.println("\n");
						ps.println("@Test");
						ps.println("public class " + fName + " extends TestNGCitrusTestDesigner {");
						ps.println("	static ExtentReports extent;");
						ps.println("	static String scriptName = \"" + fName + "\";");
						ps.println("	static ExtentTest extentTest;");
						ps.println("	@Autowired");
						ps.println("	@Qualifier(\"" + xsdName.toLowerCase() + "Client\" )");
						ps.println("	private WebServiceClient " + xsdName.toLowerCase() + "Client;");
						ps.println("\n");

						ps.println("	@Autowired");
						ps.println("	@Qualifier(\"" + xsdName.toLowerCase() + "Marshaller\" )");
						ps.println("	private Marshaller " + xsdName.toLowerCase() + "Marshaller;");
						ps.println("\n");

						ps.println("	@Test");
						ps.println("	@CitrusTest");
						// Every per-operation class names its test method after xsdName rather
						// than the operation, so all of these classes share the same method name
						// and differ only in class name.
						ps.println("	public void test" + IntegrationFilesGenerator.toInitCap(xsdName.toLowerCase()) + "() {");
						ps.println("		System.out.println(\"" + xsdName.toLowerCase() + "Client " + fName
								+ " - \"+" + xsdName.toLowerCase() + "Client);");
						ps.println("		System.out.println(\"" + xsdName.toLowerCase() + "Marshaller " + fName
								+ " - \"+ " + xsdName.toLowerCase() + "Marshaller);");
						ps.println("		System.out.println(\"" + xsdName.toLowerCase() + "uri - \"+"
								+ xsdName.toLowerCase() + "Client.getEndpointConfiguration().getDefaultUri());");
						ps.println("		extentTest = ExtentTestManager.getTest();");
						ps.println("		 String payloadMessage = \"give xml payload \";");
						ps.println("\n");
						ps.println("		 /* create pay load message */");
						ps.println("	 " + reqName + " " + IntegrationFilesGenerator.toInitLowerCase(reqName) + " = new " + reqName + "(); ");
						ps.println("		 /* set required inputs */");
						ps.println("		extentTest.log(LogStatus.INFO, " + "\"Sending " + methodName
								+ " SOAP message\");");
						ps.println("		soap().client(" + xsdName.toLowerCase() + "Client).send()" + ".soapAction(\""
								+ IntegrationFilesGenerator.toInitLowerCase(methodName) + "\")" + ".payloadModel(" + IntegrationFilesGenerator.toInitLowerCase(reqName)
								+ ");");
						ps.println("		extentTest.log(LogStatus.INFO, " + "\"Sent " + methodName
								+ " SOAP message\");");
						ps.println("\n");
						ps.println("		soap().client(" + xsdName.toLowerCase()
								+ "Client).receive().validationCallback(new XmlMarshallingValidationCallback<" + resName
								+ ">() {");
						ps.println(" 		@Override");
						ps.println("		public void validate(" + resName + " " + IntegrationFilesGenerator.toInitLowerCase(resName)
								+ " , Map<String, Object> headers, TestContext context) {");
						ps.println("			if (" + IntegrationFilesGenerator.toInitLowerCase(resName) + ".isSuccess()) {");


						ps.println(" 			extentTest.log(LogStatus.INFO, " + "\"Received " + methodName
								+ " SOAP Message\");");

						ps.println("			} else {");

						ps.println(" 			extentTest.log(LogStatus.INFO, " + "\"Not received " + methodName
								+ " SOAP Message\");");

						ps.println("			}");
						ps.println("		  }");
						ps.println("		 });");



						ps.println("			System.out.println(\"After receive " + methodName + "\");");

						ps.println("		}");
						ps.println("\n");
						ps.println("		@BeforeClass");
						ps.println("		public static void runOnceBeforeClass() {");
						ps.println("			extent = ExtentManager.getExtentManager();");
						ps.println(
								"			ExtentTestManager.startTest(\"API Test : "+fName+"\", \"TestNGCitrusTestDesigner\");");
						ps.println("		}");
						ps.println("		@AfterClass");
						ps.println("		public static void runOnceAfterClass() {");

						ps.println("			ExtentManager.getReporter().endTest(ExtentTestManager.getTest());");
						ps.println("			ExtentManager.getReporter().flush();");
						ps.println("		}");
						ps.println("}");
						// Closing inside the loop releases each file before createFile reassigns
						// the fields for the next operation.
						closeFile();
					}
				}
			}
		} catch (FileNotFoundException fileNotFoundException) {
			System.out.println("Test file not found - " + fileNotFoundException.getMessage());
			fileNotFoundException.printStackTrace();
		} catch (IOException ioException) {
			System.out.println("IOException in Test file creation - " + ioException.getMessage());
			ioException.printStackTrace();
		}

	}
}
