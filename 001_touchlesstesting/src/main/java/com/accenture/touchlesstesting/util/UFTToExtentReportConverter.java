/*
 * Reads a UFT result XML from the report folder of the working directory and turns it into an
 * ExtentReports report. main builds the file path and the test-case XPath.
 * convertUFTToExtentReport then parses the file, selects each testcase node, and opens one
 * ExtentTest for each case that has step children, logging every step as PASS or FAIL. The report
 * name comes from the UFT_REPORT_FILENAME property, and the layout from extent-config.xml in the
 * working directory. Any parse, I/O or XPath failure is printed and ends the conversion.
 */
package com.accenture.touchlesstesting.util;

import com.accenture.touchlesstesting.propertyreader.PropertyFileReader;
import com.relevantcodes.extentreports.ExtentReports;
import com.relevantcodes.extentreports.ExtentTest;
import com.relevantcodes.extentreports.LogStatus;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class UFTToExtentReportConverter {

	public static void main(String[] args) {
		// The result file under the working directory; '/' serves on Windows as well.
		String fileName = System.getProperty("user.dir")+"/report"
				+ "/AssignmentTestScript.xml";

		System.out.println("UFT result file - "+fileName);
		
		// The path is absolute, so only testcase elements under testsuite under a root testsuites
		// element are read.
		String xpath = "/testsuites/testsuite/testcase";
		
		convertUFTToExtentReport(fileName, xpath);

	}

	private static void convertUFTToExtentReport(String fileName, String xpath) {
		
		NodeList testCaseNodes = null;
		NodeList testStepNodes = null;
		System.out.println("convertUFTToExtentReport");

		try {

			//Do not resolve external entities from the result file
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(new InputSource(fileName));
			
			XPath xPath =  XPathFactory.newInstance().newXPath();

			testCaseNodes = (NodeList) xPath.evaluate(xpath, document.getDocumentElement(), XPathConstants.NODESET);
			
			// A file with no test cases creates no report at all.
			if(testCaseNodes != null && testCaseNodes.getLength() > 0){
				
				System.out.println("No. of Test Cases - "+testCaseNodes.getLength());

				//Initialize extent report
				
				PropertyFileReader pfr = new PropertyFileReader();
				String reportName = pfr.getValue("UFT_REPORT_FILENAME");
				
				System.out.println("UFT report file name - "+reportName);

				// Passing false keeps an existing report file and appends to it instead of
				// replacing it.
				ExtentReports report_manager = new ExtentReports(reportName, false);
				report_manager.loadConfig(new File(System.getProperty("user.dir")+System.getProperty("file.separator")+"extent-config.xml"));

				//Iterate over every test case node in the XML
				for (int i=0; i < testCaseNodes.getLength(); i++) {

					Node testCase = testCaseNodes.item(i);
					
					// Indexes 1, 3, 5, 7 and 9 hit the first five child elements only when
					// whitespace text nodes sit between them, as in an indented file.
					System.out.println("Description - "+testCase.getChildNodes().item(1).getTextContent());
					System.out.println("Start time - "+testCase.getChildNodes().item(3).getTextContent());
					System.out.println("End time - "+testCase.getChildNodes().item(5).getTextContent());
					System.out.println("Time taken - "+testCase.getChildNodes().item(7).getTextContent());
					System.out.println("Execution Date - "+testCase.getChildNodes().item(9).getTextContent());

					String xPathTestCaseName = null;
					
					if (testCase instanceof Element) {
						// getAttribute returns an empty string when the name attribute is absent,
						// so the test then starts with an empty name.
						xPathTestCaseName = ((Element) testCase).getAttribute("name");
						
						System.out.println("Test Case name - "+xPathTestCaseName);
					}
					
					//Find all test step nodes for the test case
					
					String xpathTestStep = "step";
					xPath =  XPathFactory.newInstance().newXPath();

					// The relative path "step" selects only the direct step children of this test
					// case.
					testStepNodes = (NodeList) xPath.evaluate(xpathTestStep.toLowerCase(), testCase, XPathConstants.NODESET);
					
					if(testStepNodes != null && testStepNodes.getLength() > 0){
						System.out.println("No. of Test Steps - "+testStepNodes.getLength());

						// There is one ExtentTest per case with steps; a case with no steps prints
						// its details but adds nothing to the report.
						ExtentTest testLog = report_manager.startTest("UFT Test : " + xPathTestCaseName, xPathTestCaseName);

						String xPathStepId = null;

						//Loop through test steps for the test case and log the result
						for (int j=0; j < testStepNodes.getLength(); j++) {
							Node testSteps = testStepNodes.item(j);

							if (testSteps instanceof Element) {
								xPathStepId = ((Element) testSteps).getAttribute("id");
								System.out.println("Test step Id - "+xPathStepId);
								
								String xpathTestStepStatus = "status";
								
								xPath =  XPathFactory.newInstance().newXPath();
								Node testStepStatus = (Node) xPath.evaluate(xpathTestStepStatus.toLowerCase(), testSteps, XPathConstants.NODE);
								
								// The status is the text of the first child of the step's status
								// element.
								String status = testStepStatus.getChildNodes().item(0).getTextContent();
									
								System.out.println("Status - "+status);
								
								// The step text is its first child node that is not blank, text or
								// element, so the whitespace of a pretty-printed file is passed over.
								String details = xPath.evaluate("node()[normalize-space()][1]", testSteps);

								// Only "PASS", in any letter case, counts as a pass; any other
								// status, such as "Warning", is logged as FAIL.
								if(status != null && status.equalsIgnoreCase("PASS")){
									testLog.log(LogStatus.PASS, details);
								}else{
									testLog.log(LogStatus.FAIL, details);
								}
								
							}
						}
						// Ending and flushing after each case writes the report so far, before the
						// next case is read.
						report_manager.endTest(testLog);
						report_manager.flush();
					}
				}
			}

		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
	}
}
