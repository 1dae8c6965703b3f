/*
 * Builds a Citrus test Maven module from a WSDL file. main fills in the settings and calls
 * processWsdl. processWsdl parses the WSDL, asks WsdlUtil for XSD files and per-service operation
 * maps, and calls automateAPITest once for each XSD and service pair. automateAPITest creates the
 * module with mvn, adds Jetty settings to its pom, builds the folder tree and copies support
 * sources and the XSD in. It then has APIResourceGenerator and IntegrationFilesGenerator write
 * code and config into the module. The instance fields carry the module folder and the current XSD
 * names between these steps, so the path-building helpers give correct paths only after
 * automateAPITest has set them. Most steps print their errors and return a boolean that callers
 * log without stopping.
 */
package com.accenture.touchlesstesting.util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerFactoryConfigurationError;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSSerializer;
import org.xml.sax.SAXException;

import com.accenture.touchlesstesting.propertyreader.PropertyFileReader;

public class APITestUtil {

	/**
	 * Serves three purposes: base folder for the module, source folder for the support files
	 * copied into it, and working directory of the mvn command.
	 */
	String currentDir = System.getProperty("user.dir"); // Current working directory
	/**
	 * Set for each XSD by automateAPITest from the XSD file name without its extension, together
	 * with the lowercase form below. The helper methods and generators read these fields, so they
	 * always describe the XSD being processed at that moment.
	 */
	String xsdName;
	String lowerCaseXsdName;
	String mavenModuleName;
	/**
	 * Set in automateAPITest to currentDir + "/" + mavenModuleName before any helper builds a path
	 * from it.
	 */
	String moduleCurrentDir;
	/**
	 * Starts and ends with a slash, so it is joined straight after a source root and before the
	 * lowercase XSD name, e.g. "<module>/src/main/java/com/accenture/citrus/bookstore/model".
	 */
	String packagePath = "/com/accenture/citrus/";
	/**
	 * Written into the pom as server.port and passed to the Citrus context generator; main
	 * replaces this default with 18003.
	 */
	int portNo = 18001;
	/**
	 * Written into the pom as server.stop.port, which the Jetty plugin reads as its stopPort.
	 */
	int stopPortNo = 18103;
	String xsdFileName;
	/**
	 * Only passed on to generateJaxbClasses.
	 */
	String jdkPath;

	/**
	 * The JDK folder and the WSDL path come from config.properties; the module name and ports are
	 * fixed values. Each field must be set before processWsdl, because automateAPITest reads them.
	 */
	public static void main(String[] args) {
		APITestUtil apiUtil = new APITestUtil();
		PropertyFileReader propertyFileReader = new PropertyFileReader();

		apiUtil.currentDir = System.getProperty("user.dir");
		apiUtil.portNo = 18003;
		apiUtil.stopPortNo = 18103;
		// PropertyFileReader.getValue supplies this value and the WSDL path below.
		apiUtil.jdkPath = propertyFileReader.getValue("JDK_PATH");
		// mvn archetype:generate runs in currentDir, so the module lands in
		// <currentDir>/BookStore_Citrus, the same folder automateAPITest puts in moduleCurrentDir.
		apiUtil.mavenModuleName = "BookStore_Citrus";

		apiUtil.processWsdl(propertyFileReader.getValue("WSDL_PATH"));

	}

	/**
	 * Returns nothing; a WSDL parse error is printed, and in that case no XSD is processed and no
	 * module is generated.
	 */
	private void processWsdl(String wsdl) {
		LinkedHashMap<String, LinkedHashMap<String, WsdlOperationVO>> servicePortOperationsMap = null;
		try {
			WSDLFactory wsdlFactory = WSDLFactory.newInstance();

			// readWSDL takes the path string as its location; if it fails, control goes to the
			// WSDLException catch and every later step is skipped.
			Definition wsdlDefinition = wsdlFactory.newWSDLReader().readWSDL(wsdl);
			File wsdlFile = new File(wsdl);
			String absolutePath = wsdlFile.getAbsolutePath();
			// Keeps everything before the last separator of the absolute path, e.g.
			// "D:\ws\wsdl\BookStore.wsdl" gives "D:\ws\wsdl". That folder is handed to
			// generateXsdFromWsdl along with the base name "BookStore".
			String filePath = absolutePath.substring(0, absolutePath.lastIndexOf(File.separator));

			List<String> xsdFilesList = null;
			try {
				 xsdFilesList = WsdlUtil.generateXsdFromWsdl(new FileInputStream(wsdlFile), filePath, FilenameUtils.removeExtension(wsdlFile.getName()), wsdlDefinition);
			} catch (FileNotFoundException fileNotFoundException) {
				// If the WSDL file cannot be opened here, xsdFilesList stays null. The services
				// are still read, but the XSD loop below is skipped.
				fileNotFoundException.printStackTrace();
			}
			
			Iterator<Service> services = WsdlUtil.getWsdlServices(wsdlDefinition);
			System.out.println("Services - " + services);

			// LinkedHashMap keeps services in WSDL iteration order, and that order drives the
			// automateAPITest calls.
			servicePortOperationsMap = new LinkedHashMap<String, LinkedHashMap<String, WsdlOperationVO>>();

			while (services.hasNext()) {
				Service wsdlService = services.next();
				String serviceName = wsdlService.getQName().getLocalPart();
				System.out.println("Service names - " + serviceName);

				Map<String, Port> portMap = wsdlService.getPorts();
				for (Map.Entry<String, Port> portEntry : portMap.entrySet()) {
					String portName = portEntry.getKey();
					Port port = portEntry.getValue();
					System.out.println("Port name - " + portName);

					LinkedHashMap<String, WsdlOperationVO> wsdlBindingOperationMap = WsdlUtil.getOperations(port);
					// The key is the service name alone. When a service has several ports, each
					// put replaces the previous one, so the operations of the port iterated last
					// are kept.
					servicePortOperationsMap.put(serviceName, wsdlBindingOperationMap);
				}
			}

			System.out.println("Current Dir - " + this.currentDir);
			// A null or empty list means nothing is generated at all.
			if (xsdFilesList != null && xsdFilesList.size() > 0) {
				System.out.println("Generated "+xsdFilesList.size()+" xsd files");
				// Loop through number of xsd files
				for(int i=0;i<xsdFilesList.size();i++){
					System.out.println("XSD File name - " + xsdFilesList.get(i));
					String xsdFileName = xsdFilesList.get(i);
					
					// The file is built from the name string exactly as WsdlUtil returned it;
					// automateAPITest derives xsdName from its name.
					File xsdFile = new File(xsdFileName);
					LinkedHashMap<String, WsdlOperationVO> wsdlOperationMap = null;
				if (servicePortOperationsMap != null) {
					// Every service map is paired with every XSD. For example, 2 XSDs and 1
					// service give two automateAPITest calls, and both work on the same module
					// folder.
					List<String> serviceNameList = new ArrayList<String>(servicePortOperationsMap.keySet());
					for (String serviceName : serviceNameList) {
						System.out.println("Service name - " + serviceName);
						wsdlOperationMap = servicePortOperationsMap.get(serviceName);
						System.out.println("wsdlOperationMap - " + wsdlOperationMap);
						// Each call overwrites the xsdName fields and regenerates the per-XSD
						// files for this XSD.
						automateAPITest(xsdFile, wsdlOperationMap);
					}
				}
				}
			}
		} catch (TransformerFactoryConfigurationError transformerFactoryConfigurationError) {
			transformerFactoryConfigurationError.printStackTrace();
		} catch (WSDLException wsdlException) {
			wsdlException.printStackTrace();
		}

	}

	/**
	 * Prints each operation object's WSDL names and model classes. A null map or a null entry is
	 * skipped, and model classes are listed only when the list is non-empty, which is after
	 * automateAPITest has filled it.
	 */
	public void displayXsdOperations(LinkedHashMap<String, WsdlOperationVO> wsdlOperationMap) {
		if (wsdlOperationMap != null) {
			System.out.println("displayXsdOperations >>>");
			Set<String> portOperationSet = wsdlOperationMap.keySet();
			WsdlOperationVO wsdlOperationVO = null;
			for (String portName : portOperationSet) {
				wsdlOperationVO = wsdlOperationMap.get(portName);
				if (wsdlOperationVO != null) {
					System.out.println("OperationName - " + wsdlOperationVO.getOperationName());
					System.out.println("InputQnameUrl - " + wsdlOperationVO.getInputQnameUrl());
					System.out.println("InputLocalPart - " + wsdlOperationVO.getInputLocalPart());
					System.out.println("OutputQnameUrl - " + wsdlOperationVO.getOutputQnameUrl());
					System.out.println("OutputLocalPart - " + wsdlOperationVO.getOutputLocalPart());

					System.out.println("InputModelClass - " + wsdlOperationVO.getInputModelClass());
					System.out.println("OutputModelClass - " + wsdlOperationVO.getOutputModelClass());

					if (wsdlOperationVO.getModelClasses() != null && wsdlOperationVO.getModelClasses().size() > 0) {
						for (String modelClass : wsdlOperationVO.getModelClasses()) {
							System.out.println("modelClass - " + modelClass);
						}
					}
				}

			}
		}
	}

	/**
	 * Runs the whole generation for one XSD in a fixed order. The folders must exist before the
	 * copies, the JAXB model classes must exist before they are listed, and the context file must
	 * be generated before it is copied. Any exception ends this call, and processWsdl goes on to
	 * the next pair.
	 */
	public void automateAPITest(File xsdFile, LinkedHashMap<String, WsdlOperationVO> wsdlOperationMap) {
		APIResourceGenerator apiResGen = null;
		try {

			apiResGen = new APIResourceGenerator();

			// E.g. "BookStore.xsd" gives xsdName "BookStore" and lowerCaseXsdName "bookstore",
			// which then name the package folders.
			this.xsdName = FilenameUtils.removeExtension(xsdFile.getName());
			System.out.println("xsdName - " + this.xsdName);
			this.lowerCaseXsdName = xsdName.toLowerCase();
			System.out.println("lowerCaseXsdName - " + this.lowerCaseXsdName);

			// A false status is only logged. The run goes on with whatever folder already exists
			// at moduleCurrentDir, as happens when processWsdl calls this method again for the
			// same module.
			boolean isModuleCreated = generateMavenModule(this.mavenModuleName);
			System.out.println("Generate Maven module status - " + isModuleCreated);
			if (isModuleCreated) {
				System.out.println("Maven module " + this.mavenModuleName + " generated successfully!");
			}
			// Must be set before updatePomXml, generateFolderStructures and the copy helpers,
			// because all of them build paths from it.
			this.moduleCurrentDir = this.currentDir + "/" + this.mavenModuleName;

			System.out.println("mavenModuleName - " + this.mavenModuleName);
			System.out.println("moduleCurrentDir - " + this.moduleCurrentDir);

			// On a repeat call the pom already holds server.port, so updatePomXml returns true
			// without changing it.
			boolean isPomUpdated = updatePomXml(this.moduleCurrentDir, this.portNo, this.stopPortNo);
			System.out.println("Maven module pom update status - " + isPomUpdated);
			if (isPomUpdated) {
				System.out.println("Maven module " + this.mavenModuleName + " pom updated successfully!");
			}

			// Creates the WEB-INF, properties and schema folders. copyFiles needs them, because it
			// cannot create a destination whose folder is missing.
			boolean isXsdFolderCreate = generateFolderStructures(this.xsdName);
			System.out.println("Generate Folders status - " + isXsdFolderCreate);

			// These sources are read relative to the running project's folder. A missing one makes
			// FileUtils.copyFile throw, which ends this call before the XSD is copied.
			FileUtils.copyFile(new File(System.getProperty("user.dir") + "/extent-config.xml"),
					new File(this.moduleCurrentDir + "/extent-config.xml"));
			FileUtils.copyFile(new File(System.getProperty("user.dir")
					+ "/src/main/java/com/accenture/touchlesstesting/logger/CTLogger.java"),
					new File(this.moduleCurrentDir + "/src/main/java/com/accenture/touchlesstesting/logger/CTLogger.java"));
			FileUtils.copyFile(new File(System.getProperty("user.dir")
					+ "/src/main/java/com/accenture/touchlesstesting/propertyreader/PropertyFileReader.java"),
					new File(this.moduleCurrentDir
							+ "/src/main/java/com/accenture/touchlesstesting/propertyreader/PropertyFileReader.java"));
			// Copies the whole report folder, including subfolders, into the same package path
			// inside the module.
			FileUtils.copyDirectory(new File(System.getProperty("user.dir")
					+ "/src/main/java/com/accenture/touchlesstesting/report"),
					new File(this.moduleCurrentDir + "/src/main/java/com/accenture/touchlesstesting/report"));
			FileUtils.copyFile(new File(System.getProperty("user.dir")
					+ "/src/main/java/com/accenture/touchlesstesting/selenium/library/utility/RestCall.java"),
					new File(this.moduleCurrentDir
							+ "/src/main/java/com/accenture/touchlesstesting/selenium/library/utility/RestCall.java"));

			
			// Copy xsd
			String srcMainResourcesSchemaPath = this.moduleCurrentDir + "/src/main/resources"

					+ packagePath + this.lowerCaseXsdName + "/schema";
			System.out.println("srcMainResourcesSchemaPath - " + srcMainResourcesSchemaPath);
			System.out.println("Destination file name - " + srcMainResourcesSchemaPath + "/" + xsdName);

			// E.g. the XSD is copied to
			// "<module>/src/main/resources/com/accenture/citrus/bookstore/schema/BookStore.xsd".
			boolean isXsdCreate = copyXsdFiles(xsdName, xsdFile, srcMainResourcesSchemaPath);
			System.out.println("Xsd files creation status - " + isXsdCreate);
			
			// Generate Exception Class
			apiResGen.generateExceptionClass(this.moduleCurrentDir, this.xsdName);
			System.out.println("generated Exception Class");

			// Generate JAXB classes
			apiResGen.generateJaxbClasses(this.xsdName, this.moduleCurrentDir, this.jdkPath);
			System.out.println("Generated Jaxb Classes for " + this.xsdName);

			// Generate Validation Class
			apiResGen.generateValidationClass(this.moduleCurrentDir, this.xsdName);
			System.out.println("generated Validation Class");

			// Waits 5 s, so the model folder is listed only after this pause.
			Thread.sleep(5000);

			// Read model folder and get the classes
			WsdlOperationVO wsdlOperationVO = null;

			List<String> modelClasses = null;
			String srcMainJavaCitrusModelPath = this.moduleCurrentDir + "/src/main/java" + packagePath
					+ this.lowerCaseXsdName + "/model";
			System.out.println("srcMainJavaCitrusModelPath - " + srcMainJavaCitrusModelPath);
			File dir = new File(srcMainJavaCitrusModelPath);
			System.out.println("is Dir - " + dir.isDirectory());
			String[] extensions = new String[] { "java" };
			// Lists .java files recursively. ObjectFactory.java and package-info.java are dropped
			// (case-insensitively) and the rest are kept without extension, e.g. Book.java becomes
			// "Book".
			List<File> files = (List<File>) FileUtils.listFiles(dir, extensions, true);
			// If the folder has no .java files, modelClasses stays null and every operation gets
			// null.
			if (files != null && files.size() > 0) {
				modelClasses = new ArrayList<String>();
				for (File file : files) {
					System.out.println("file: " + file.getName());
					if (!file.getName().equalsIgnoreCase("ObjectFactory.java")
							&& !file.getName().equalsIgnoreCase("package-info.java")) {
						modelClasses.add(FilenameUtils.removeExtension(file.getName()));
					}
				}
			}

			if (wsdlOperationMap != null) {
				Set<String> portOperationSet = wsdlOperationMap.keySet();

				for (String portName : portOperationSet) {
					System.out.println("Operation Name - " + portName);
					wsdlOperationVO = wsdlOperationMap.get(portName);
					// The same list object is set on every operation of this map.
					wsdlOperationVO.setModelClasses(modelClasses);
				}
			}

			// Generate Citrus Properties file in test resources
			String srcTestResourcesPath = this.moduleCurrentDir + "/src/test/resources";
			// Writes into the src/test/resources root, which exists because
			// generateFolderStructures created a folder below it.
			boolean isPropertiesCreate = apiResGen.generateCitrusPropertiesFile(srcTestResourcesPath, this.xsdName);
			System.out.println("Properties files creation status - " + isPropertiesCreate);

			// Copy the properties file to other locations - main, webapp, main-resources
			boolean isPropertiesCopy = copyCitrusPropertiesFiles();
			System.out.println("Properties files copy status - " + isPropertiesCopy);

			// Generate Citrus Context file in test resources
			String srcMainJavaModelPath = this.moduleCurrentDir + "/src/main/java" + packagePath
					+ this.lowerCaseXsdName + "/model";
			// Receives the port and the model package folder for this XSD.
			boolean isCitrusContextCreate = apiResGen.generateCitrusContextFile(srcTestResourcesPath, this.xsdName,
					this.portNo, srcMainJavaModelPath);
			System.out.println("CitrusContext creation status - " + isCitrusContextCreate);

			// Copy Citrus Context file to webapp
			boolean isContextCopy = copyCitrusContextFiles(this.lowerCaseXsdName);
			// copyCitrusContextFiles reads the citrus-context.xml that the previous step is
			// expected to write under src/test/resources.
			System.out.println("Context files copy status - " + isContextCopy);

			// Generate citrus-lowerXsdName-servlet.xml
			String citrusServletPath = this.moduleCurrentDir + "/src/main/webapp/WEB-INF/citrus-"

					+ this.lowerCaseXsdName + "-servlet.xml";
			// E.g. "<module>/src/main/webapp/WEB-INF/citrus-bookstore-servlet.xml".
			boolean isCitrusServletCreate = apiResGen.generateCitrusServletFile(citrusServletPath);
			System.out.println("Citrus Serlvet file creation status - " + isCitrusServletCreate);

			// Generate mvc-dispatcher-servlet.xml
			String mvcServletPath = this.moduleCurrentDir + "/src/main/webapp/WEB-INF"
					+ "/mvc-dispatcher-servlet.xml";
			boolean isMvcServletCreate = apiResGen.generateMVCServletFile(mvcServletPath);
			System.out.println("MVC Serlvet file creation status - " + isMvcServletCreate);

			// Generate web.xml file
			String webXmlPath = this.moduleCurrentDir + "/src/main/webapp/WEB-INF" + "/web.xml";
			// Receives the lowercase XSD name, the same name used in the servlet and context file
			// names.
			boolean isWebXmlCreate = apiResGen.generateWebXmlFile(webXmlPath, this.lowerCaseXsdName);
			System.out.println("Web xml file creation status - " + isWebXmlCreate);

			// Generate integration XML file
			IntegrationFilesGenerator intgFileGen = new IntegrationFilesGenerator();
			// The xml name must be set before generateIntegrationXML runs.
			intgFileGen.setXmlName(this.lowerCaseXsdName);

			intgFileGen.generateIntegrationXML(this.moduleCurrentDir, this.xsdName, wsdlOperationMap);
			System.out.println("generated IntegrationXML");

			// Generate integration implementation class
			apiResGen.generateImplClass(this.moduleCurrentDir, this.xsdName, wsdlOperationMap);
			// The impl class generator and the DSL test class generator both receive the operation
			// map that now carries the model class list.
			System.out.println("generated IntegrationImpl");

			// Generate Test Java DSL classes
			apiResGen.generateJavaDSLTestClasses(this.moduleCurrentDir, this.xsdName, wsdlOperationMap);
			System.out.println("generated DSL TestClass");

		} catch (Exception exception) {
			// Prints and stops here; the files written by earlier steps stay in the module.
			exception.printStackTrace();
		}

	}

	/**
	 * The source XSD is copied to <schema folder>/<xsdName>.xsd. Any failure returns false instead
	 * of being thrown.
	 */
	private boolean copyXsdFiles(String xsdName, File xsdFile, String srcMainResourcesSchemaPath) throws IOException {
		boolean isXsdCreate = false;
		try {
			// The destination is named from xsdName plus ".xsd", e.g. "BookStore.xsd", in the
			// schema folder created by generateFolderStructures.
			File destinationXsdFile = new File(srcMainResourcesSchemaPath + "/" + xsdName + ".xsd");
			System.out.println("source file name - " + xsdFile.getName());
			System.out.println("destination file name - " + destinationXsdFile.getName());
			copyFiles(xsdFile, destinationXsdFile);
			isXsdCreate = true;
			System.out.println("Copy schema status - " + isXsdCreate);
			return isXsdCreate;
		} catch (Exception e) {
			e.printStackTrace();
			isXsdCreate = false;
			return isXsdCreate;
		}
	}

	/*
	 * Generate the Citrus properties file in main -> java -> com.accenture.citrus.properties
	 * and copy it to: 1. main -> resources -> com.accenture.citrus.properties 2. test ->
	 * resources 3. main -> webapp -> WEB-INF
	 */
	private boolean copyCitrusPropertiesFiles() throws IOException {
		// Uses its own APIResourceGenerator and reads moduleCurrentDir and lowerCaseXsdName, so it
		// only works after automateAPITest has set them.
		boolean isPropertiesCopy = false;
		try {
			APIResourceGenerator apiResGen = new APIResourceGenerator();

			String srcMainJavaCitrusPropertiesPath = this.moduleCurrentDir + "/src/main/java"
					+ packagePath + "/properties";
			System.out.println("srcMainJavaCitrusPropertiesPath - " + srcMainJavaCitrusPropertiesPath);

			// The path contains no XSD name, so each XSD processed rewrites this one shared
			// citrus.properties.
			boolean isMainJavaPropertiesCreate = apiResGen.generateCitrusPropertiesFile(srcMainJavaCitrusPropertiesPath,
					this.lowerCaseXsdName);
			System.out.println("isMainJavaPropertiesCreate - " + isMainJavaPropertiesCreate);

			// The generated file is expected to be named citrus.properties inside the folder that
			// was passed in.
			File srcPropertiesFile = new File(srcMainJavaCitrusPropertiesPath + "/" + "citrus.properties");
			System.out.println("source file name - " + srcPropertiesFile.getName());

			String srcMainResourcesCitrusPropertiesPath = this.moduleCurrentDir + "/src/main/resources"

					+ packagePath + "/properties/";
			System.out.println("srcMainResourcesCitrusPropertiesPath - " + srcMainResourcesCitrusPropertiesPath);
			File tgtPropertiesFile = new File(
					srcMainResourcesCitrusPropertiesPath + "/" + "citrus.properties");
			System.out.println("source file name - " + srcPropertiesFile.getName());
			System.out.println("destination file name - " + tgtPropertiesFile.getName());
			// Copies to the resources properties folder. The slash at the end of the folder string
			// plus the added "/" still resolves to the same file.
			boolean isMainResourcePropertiesCreate = copyFiles(srcPropertiesFile, tgtPropertiesFile);
			System.out.println("Copy properties Main -> Resources status - " + isMainResourcePropertiesCreate);

			String tgtTestResourcesPropertiesPath = this.moduleCurrentDir + "/src/test/resources";
			tgtPropertiesFile = new File(tgtTestResourcesPropertiesPath + "/" + "citrus.properties");
			System.out.println("source file name - " + srcPropertiesFile.getName());
			System.out.println("destination file name - " + tgtPropertiesFile.getName());
			// Copies to the root of src/test/resources, next to the citrus-context.xml that
			// automateAPITest generates there.
			boolean isTestResourcePropertiesCreate = copyFiles(srcPropertiesFile, tgtPropertiesFile);
			System.out.println("Copy properties Main -> Resources status - " + isTestResourcePropertiesCreate);

			String tgtMainWebappPath = this.moduleCurrentDir + "/src/main/webapp/WEB-INF";
			tgtPropertiesFile = new File(tgtMainWebappPath + "/" + "citrus.properties");
			// Copies to WEB-INF, which generateFolderStructures created.
			boolean isMainWebappPropertiesCreate = copyFiles(srcPropertiesFile, tgtPropertiesFile);
			System.out.println("Copy properties Main -> Webapp status - " + isMainWebappPropertiesCreate);

			// Returns true only when the generation and all three copies report true.
			if (isMainJavaPropertiesCreate && isMainResourcePropertiesCreate && isTestResourcePropertiesCreate
					&& isMainWebappPropertiesCreate)
				isPropertiesCopy = true;
			return isPropertiesCopy;
		} catch (Exception e) {
			e.printStackTrace();
			isPropertiesCopy = false;
			return isPropertiesCopy;
		}
	}

	/*
	 * Copy Citrus context file from test -> resources (citrus-context.xml) to main -> webapp -> WEB-INF
	 * as citrus-context.xml and citrus-<xsd-name>-context.xml
	 */

	private boolean copyCitrusContextFiles(String lowerCaseXsdName) throws IOException {
		// Copies citrus-context.xml, which must already exist under src/test/resources, into
		// WEB-INF under two names.
		boolean isContextCreate = false;
		String srcTestResourcesPath = this.moduleCurrentDir + "/src/test/resources/citrus-context.xml";

		String tgtMainWebappPath = this.moduleCurrentDir + "/src/main/webapp/WEB-INF/citrus-context.xml";
		File srcContextFile;
		File tgtContextFile;

		try {
			srcContextFile = new File(srcTestResourcesPath);
			tgtContextFile = new File(tgtMainWebappPath);

			copyFiles(srcContextFile, tgtContextFile);
			isContextCreate = true;
			System.out.println("Copy CitrusContext Main -> Webapp status - " + isContextCreate);

			// E.g. for "bookstore" the second copy is "WEB-INF/citrus-bookstore-context.xml".
			tgtMainWebappPath = this.moduleCurrentDir + "/src/main/webapp/WEB-INF/citrus-" + lowerCaseXsdName

					+ "-context.xml";
			tgtContextFile = new File(tgtMainWebappPath);

			copyFiles(srcContextFile, tgtContextFile);
			isContextCreate = true;
			System.out.println(
					"Created CitrusContext Main -> citrus-" + lowerCaseXsdName + "-context.xml - " + isContextCreate);

			return isContextCreate;
		} catch (Exception e) {
			e.printStackTrace();
			isContextCreate = false;
			return isContextCreate;
		}
	}

	/**
	 * Overwrites the destination with the source. The destination's folder must already exist,
	 * because createNewFile throws when it is missing and the method then returns false.
	 */
	private boolean copyFiles(File xsdFile, File destinationXsdFile) throws IOException {
		try {
			// Only makes an empty file when none exists; FileUtils.copyFile then replaces its
			// content.
			if (!destinationXsdFile.exists()) {
				destinationXsdFile.createNewFile();
				System.out.println("File exists, created a new file");
			}
			// A missing source makes copyFile throw, and the method then returns false.
			FileUtils.copyFile(xsdFile, destinationXsdFile);
			return true;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns true only when mvn exits with 0. A missing MAVEN_HOME or a failing command is
	 * printed and reported as false, not thrown.
	 */
	public boolean generateMavenModule(String moduleName) throws Exception {
		try {
			System.out.println("currentDir - " + currentDir);
			System.out.println("moduleName - " + moduleName);

			String mavenHome = System.getenv("MAVEN_HOME");
			System.out.println("mavenHome - " + mavenHome);
			String m2Repo = System.getenv("M2_REPO");
			System.out.println("m2Repo - " + m2Repo);
			// A null or empty MAVEN_HOME throws, but the catch below turns this into false.
			// M2_REPO is only logged.
			if (mavenHome == null || mavenHome.isEmpty()) {
				throw new Exception("Please set MAVEN_HOME in System->Environment variables");
			}
			String SPACE = " ";
			String cmdCommand = "cmd.exe";
			String cmdFlag = "/c";
			String mvnCommand = "mvn";
			String mvnFlag = "archetype:generate";
			String groupName = "com.accenture";
			String artifactName = moduleName;
			String archetypeArtifactId = "-DarchetypeArtifactId";
			String archetypeArtifactValue = "maven-archetype-quickstart";

			// Runs through cmd.exe, e.g. "cmd.exe /c mvn archetype:generate
			// -DgroupId=com.accenture -DartifactId=BookStore_Citrus -DinteractiveMode=false".
			String command = cmdCommand + SPACE + cmdFlag + SPACE + mvnCommand + SPACE + mvnFlag + " -DgroupId="
					+ groupName + " -DartifactId=" + artifactName + " -DinteractiveMode=false";

			// runCommand rethrows its exceptions; the catch below prints them and returns false.
			return runCommand(command);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return false;
	}

	private boolean runCommand(String command) throws Exception {
		Process process;
		try {
			// exec(String) splits the command on whitespace, so no joined value may contain a
			// space. A null environment makes the child inherit this process's environment, and it
			// runs in currentDir.
			process = Runtime.getRuntime().exec(command, null, new File(currentDir));
			// Blocks until the command finishes.
			return getCommandExecStream(process);

		} catch (Exception exception) {
			exception.printStackTrace();
			throw exception;
		}
	}

	/**
	 * Echoes the child's standard output as it arrives and returns true only for exit code 0.
	 * Standard error is shown only when the exit code is non-zero.
	 */
	public static boolean getCommandExecStream(Process process) throws IOException, InterruptedException {

		InputStream inputStream = process.getInputStream();
		InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
		BufferedReader inputBufferedReader = new BufferedReader(inputStreamReader);
		String line;

		// Standard error is gathered on a thread of its own while standard output is read, so a
		// child that fills the error pipe cannot block.
		ByteArrayOutputStream errorOutputStream = new ByteArrayOutputStream();
		Thread errorThread = new Thread(() -> {
			try {
				IOUtils.copy(process.getErrorStream(), errorOutputStream);
			} catch (IOException ioException) {
				ioException.printStackTrace();
			}
		});
		errorThread.start();

		// Reads until the child closes its output, usually when it exits; the default charset
		// decodes it.
		while ((line = inputBufferedReader.readLine()) != null) {
			System.out.println(line);
		}
		try {
			int exitValue = process.waitFor();
			// Joining makes sure the error buffer holds all of standard error before it is read
			// below.
			errorThread.join();
			System.out.println("\n\nExit Value is " + exitValue);
			if (exitValue == 0) {
				return true;
			} else {
				// The buffered error bytes are read again line by line only for a non-zero exit.
				InputStreamReader errorInputStreamReader = new InputStreamReader(new ByteArrayInputStream(errorOutputStream.toByteArray()));
				BufferedReader errorBufferedReader = new BufferedReader(errorInputStreamReader);
				String error;
				while ((error = errorBufferedReader.readLine()) != null) {
					System.out.println(error);
				}
				return false;
			}
		} catch (InterruptedException interruptedException) {
			interruptedException.printStackTrace();
			// Rethrown after printing, so runCommand and generateMavenModule see it.
			throw interruptedException;
		}

	}

	/*
	 * <properties> <jetty.version>9.2.15.v20160210</jetty.version>
	 * <server.port>portNo</server.port> <server.stop.port>stopPortNo</server.stop.port>
	 * </properties>
	 * 
	 * <build> <plugins> <plugin> <groupId>org.eclipse.jetty</groupId>
	 * <artifactId>jetty-maven-plugin</artifactId> <version>${jetty.version}</version>
	 * <configuration> <httpConnector> <port>${server.port}</port>
	 * <idleTimeout>60000</idleTimeout> </httpConnector>
	 * <stopPort>${server.stop.port}</stopPort> <stopWait>10</stopWait>
	 * </configuration> </plugin> </plugins> </build>
	 */
	private static boolean updatePomXml(String moduleCurrentDir, int portNo, int stopPortNo) throws Exception {
		// Adds Jetty properties and a jetty-maven-plugin build section to the module's pom.xml
		// once, and returns true if they are present afterwards.
		boolean isPomUpdated = false;
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder documentBuilder = null;
		try {
			// Any pom with a DOCTYPE fails to parse and gives false. A parser without this feature
			// throws ParserConfigurationException, which also gives false.
			documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			documentBuilder = documentBuilderFactory.newDocumentBuilder();
			Document document = documentBuilder.parse(moduleCurrentDir + "/pom.xml");
			Element parent = document.getDocumentElement();
			System.out.println("Parent name - " + parent.getTagName());
			// A pom that an earlier pass over the same module updated already has the server port
			if (document.getElementsByTagName("server.port").getLength() > 0) {
				return true;
			}
			Element properties = document.createElement("properties");

			Element jettyVersion = document.createElement("jetty.version");
			Text jettyVersionText = document.createTextNode("9.2.15.v20160210");
			jettyVersion.appendChild(jettyVersionText);
			properties.appendChild(jettyVersion);

			Element serverPort = document.createElement("server.port");
			// E.g. portNo 18003 writes <server.port>18003</server.port>, and the plugin's port
			// element below reads it through ${server.port}.
			Text serverPortText = document.createTextNode(String.valueOf(portNo));
			serverPort.appendChild(serverPortText);
			properties.appendChild(serverPort);

			Element serverStopPort = document.createElement("server.stop.port");
			Text serverStopPortText = document.createTextNode(String.valueOf(stopPortNo));
			serverStopPort.appendChild(serverStopPortText);
			properties.appendChild(serverStopPort);

			// The properties and build sections are appended as new children of the project root.
			parent.appendChild(properties);

			Element build = document.createElement("build");
			Element plugins = document.createElement("plugins");
			Element plugin = document.createElement("plugin");
			Element groupId = document.createElement("groupId");
			Text groupIdText = document.createTextNode("org.eclipse.jetty");
			groupId.appendChild(groupIdText);
			plugin.appendChild(groupId);
			Element artifactId = document.createElement("artifactId");
			Text artifactIdText = document.createTextNode("jetty-maven-plugin");
			artifactId.appendChild(artifactIdText);
			plugin.appendChild(artifactId);
			Element version = document.createElement("version");
			// Maven resolves this placeholder from the jetty.version property added above.
			Text versionText = document.createTextNode("${jetty.version}");
			version.appendChild(versionText);
			plugin.appendChild(version);
			Element configuration = document.createElement("configuration");
			Element httpConnector = document.createElement("httpConnector");
			configuration.appendChild(httpConnector);
			Element port = document.createElement("port");
			Text portText = document.createTextNode("${server.port}");
			port.appendChild(portText);
			httpConnector.appendChild(port);
			Element idleTimeout = document.createElement("idleTimeout");
			Text idleTimeoutText = document.createTextNode("60000");
			idleTimeout.appendChild(idleTimeoutText);
			httpConnector.appendChild(idleTimeout);
			Element stopPort = document.createElement("stopPort");
			Text stopPortText = document.createTextNode("${server.stop.port}");
			stopPort.appendChild(stopPortText);
			// stopPort sits directly under configuration, not inside httpConnector.
			configuration.appendChild(stopPort);
			Element stopWait = document.createElement("stopWait");
			Text stopWaitText = document.createTextNode("10");
			stopWait.appendChild(stopWaitText);
			configuration.appendChild(stopWait);
			plugin.appendChild(configuration);
			plugins.appendChild(plugin);
			build.appendChild(plugins);
			parent.appendChild(build);
			// The DOM implementation is cast to its load-and-save form to get a serializer.
			DOMImplementationLS domImplementationLS = (DOMImplementationLS) document.getImplementation();
			LSSerializer lsSerializer = domImplementationLS.createLSSerializer();
			LSOutput lsOutput = domImplementationLS.createLSOutput();
			lsOutput.setEncoding("UTF-8");
			// The pom is overwritten in place, in the encoding set above.
			try (FileOutputStream fileOutputStream = new FileOutputStream(new File(moduleCurrentDir + "/pom.xml"))) {
				lsOutput.setByteStream(fileOutputStream);
				// Set to pretty print (spaces and indents)
				lsSerializer.getDomConfig().setParameter("format-pretty-print", true);
				lsSerializer.write(document, lsOutput);
			}
			// Set only after the try-with-resources has written and closed the file.
			isPomUpdated = true;

		} catch (SAXException | IOException | ParserConfigurationException exception) {
			// Only these checked failures are turned into false. Other errors, such as a runtime
			// error from the serializer, go up to automateAPITest's catch.
			exception.printStackTrace();
			isPomUpdated = false;
		}

		return isPomUpdated;
	}

	/**
	 * Creates eleven folders: eight named after lowerCaseXsdName and three shared by every XSD
	 * (the two properties folders and WEB-INF). The xsdName parameter is not read; the fields are
	 * used instead.
	 */
	private boolean generateFolderStructures(String xsdName) {

		boolean isFolderGenerate = false;

		System.out.println("lowerCaseXsdName - " + this.lowerCaseXsdName);
		System.out.println("mavenModuleName - " + this.mavenModuleName);

		String srcMainJavaCitrusPath = this.moduleCurrentDir + "/src/main/java" + packagePath
				+ this.lowerCaseXsdName;
		System.out.println("srcMainJavaCitrusPath - " + srcMainJavaCitrusPath);

		String srcMainJavaCitrusExceptionPath = this.moduleCurrentDir + "/src/main/java" + packagePath
				+ this.lowerCaseXsdName + "/exceptions";
		System.out.println("srcMainJavaCitrusExceptionPath - " + srcMainJavaCitrusExceptionPath);

		String srcMainJavaCitrusModelPath = this.moduleCurrentDir + "/src/main/java" + packagePath
				+ this.lowerCaseXsdName + "/model";
		System.out.println("srcMainJavaCitrusModelPath - " + srcMainJavaCitrusModelPath);

		String srcMainJavaCitrusValidationPath = this.moduleCurrentDir + "/src/main/java" + packagePath
				+ this.lowerCaseXsdName + "/validation";
		System.out.println("srcMainJavaCitrusValidationPath - " + srcMainJavaCitrusValidationPath);

		String srcMainJavaCitrusPropertiesPath = this.moduleCurrentDir + "/src/main/java" + packagePath
				+ "/properties";
		System.out.println("srcMainJavaCitrusPropertiesPath - " + srcMainJavaCitrusPropertiesPath);

		String srcMainResourcesPath = this.moduleCurrentDir + "/src/main/resources" + packagePath
				+ this.lowerCaseXsdName;
		System.out.println("srcMainResourcesPath - " + srcMainResourcesPath);

		String srcMainResourcesCitrusPropertiesPath = this.moduleCurrentDir + "/src/main/resources" + packagePath
				+ "/properties";
		System.out.println("srcMainResourcesCitrusPropertiesPath - " + srcMainResourcesCitrusPropertiesPath);

		String srcMainResourcesSchemaPath = this.moduleCurrentDir + "/src/main/resources" + packagePath
				+ this.lowerCaseXsdName + "/schema";
		System.out.println("srcMainResourcesSchemaPath - " + srcMainResourcesSchemaPath);

		String srcMainWebappPath = this.moduleCurrentDir + "/src/main/webapp/WEB-INF";
		System.out.println("srcMainWebappPath - " + srcMainWebappPath);

		String srcTestJavaCitrusPath = this.moduleCurrentDir + "/src/test/java" + packagePath
				+ this.lowerCaseXsdName;
		System.out.println("srcTestJavaCitrusPath - " + srcTestJavaCitrusPath);

		// Creating this folder also creates src/test/resources, where automateAPITest later writes
		// files.
		String srcTestResourcesPath = this.moduleCurrentDir + "/src/test/resources" + packagePath
				+ this.lowerCaseXsdName;
		System.out.println("srcTestResourcesPath - " + srcTestResourcesPath);

		try {
			boolean isSrcMainJavaCitrusCreate = createDirectories(srcMainJavaCitrusPath);
			System.out.println("isSrcMainJavaCitrusCreate - " + isSrcMainJavaCitrusCreate);

			boolean isSrcMainJavaCitrusExceptionCreate = createDirectories(srcMainJavaCitrusExceptionPath);
			System.out.println("isSrcMainJavaCitrusExceptionCreate - " + isSrcMainJavaCitrusExceptionCreate);

			boolean isSrcMainJavaCitrusModelCreate = createDirectories(srcMainJavaCitrusModelPath);
			System.out.println("isSrcMainJavaCitrusModelCreate - " + isSrcMainJavaCitrusModelCreate);

			boolean isSrcMainJavaCitrusValidationCreate = createDirectories(srcMainJavaCitrusValidationPath);
			System.out.println("isSrcMainJavaCitrusValidationCreate - " + isSrcMainJavaCitrusValidationCreate);

			boolean isSrcMainJavaCitrusPropertiesCreate = createDirectories(srcMainJavaCitrusPropertiesPath);
			System.out.println("isSrcMainJavaCitrusPropertiesCreate - " + isSrcMainJavaCitrusPropertiesCreate);

			boolean isSrcMainResourceCreate = createDirectories(srcMainResourcesPath);
			System.out.println("isSrcMainResourceCreate - " + isSrcMainResourceCreate);

			boolean isSrcMainResourceCitrusPropertiesCreate = createDirectories(srcMainResourcesCitrusPropertiesPath);
			System.out.println("isSrcMainResourceCitrusPropertiesCreate - " + isSrcMainResourceCitrusPropertiesCreate);

			boolean isSrcMainResourceSchemaCreate = createDirectories(srcMainResourcesSchemaPath);
			System.out.println("isSrcMainResourceSchemaCreate - " + isSrcMainResourceSchemaCreate);

			boolean isSrcMainWebappCreate = createDirectories(srcMainWebappPath);
			System.out.println("isSrcMainWebappCreate - " + isSrcMainWebappCreate);

			boolean isSrcTestJavaCreate = createDirectories(srcTestJavaCitrusPath);
			System.out.println("isSrcTestJavaCreate - " + isSrcTestJavaCreate);

			boolean isSrcTestResourceCreate = createDirectories(srcTestResourcesPath);
			System.out.println("isSrcTestResourceCreate - " + isSrcTestResourceCreate);

			// true only when each checked folder was newly made. Because createDirectories reports
			// false for an existing folder, a second XSD in the same module gets false here;
			// automateAPITest only logs it.
			if (isSrcMainJavaCitrusCreate && isSrcMainJavaCitrusExceptionCreate && isSrcMainJavaCitrusModelCreate
					&& isSrcMainJavaCitrusValidationCreate && isSrcMainJavaCitrusPropertiesCreate
					&& isSrcMainResourceCreate && isSrcMainResourceSchemaCreate && isSrcMainWebappCreate
					&& isSrcTestJavaCreate && isSrcTestResourceCreate) {
				isFolderGenerate = true;
			}

			return isFolderGenerate;
		} catch (Exception e) {
			e.printStackTrace();
			isFolderGenerate = false;
			return isFolderGenerate;
		}
	}

	/**
	 * Returns true only when it created the folder. An existing folder also returns false and
	 * prints the error line, so false does not always mean failure.
	 */
	private boolean createDirectories(String directoryPath) throws Exception {
		System.out.println("Directory to be created - " + directoryPath);
		Path path = Paths.get(directoryPath);

		if (!Files.exists(path)) {
			try {
				// Creates any missing parent folders as well.
				Files.createDirectories(path);
				System.out.println("Created directory - " + directoryPath);
				return true;
			} catch (IOException ioException) {
				ioException.printStackTrace();
				System.out.println("Error creating directory - " + directoryPath);
				return false;
			}
		} else {
			System.out.println("Directory already exists");
			System.out.println("Error creating directory - " + directoryPath);
			return false;
		}

	}

}
