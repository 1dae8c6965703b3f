/*
 * Turns a UFT result XML file into an Extent HTML report. main reads the XML file name from the
 * property file and passes it, with an XPath for the test cases, to convertUFTToExtentReport. That
 * method parses the file, reads the report path from the property file and walks each
 * testsuite/testcase element. Each test case that has step children becomes one Extent test, its
 * steps are logged PASS or FAIL from their status text, and the report is flushed after each such
 * test case. Parsing and XPath errors are printed and end the conversion.
 */
package com.accenture.uft;

import com.accenture.touchlesstesting.propertyreader.PropertyFileReader;
import com.relevantcodes.extentreports.ExtentReports;
import com.relevantcodes.extentreports.ExtentTest;
import com.relevantcodes.extentreports.LogStatus;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * 
 * This class reads the UFT XML file and generate Extent Report accordingly
 * 
 *
 */

public class UFTToExtentReportConverter 
{
	/**
	 * Takes no arguments, since the input file name and the report path both come from the
	 * property file keys UFT_XML_FILENAME and UFT_REPORT_FILENAME.
	 */
	public static void main(String[] args)
	{
		// Read the required property from Property file
		PropertyFileReader propertyFileReader=new PropertyFileReader();
		
		String XMLFileName = propertyFileReader.getValue("UFT_XML_FILENAME");
		
		System.out.println("UFT xml file name - "+XMLFileName);
		
		System.out.println("UFT result file - "+XMLFileName);
		
		//Xpath expression to get the list of test cases in XML
		
		String xpath = "/testsuites/testsuite/testcase";
		
		// Convertor method
		
		convertUFTToExtentReport(XMLFileName,xpath);
	}

	private static void convertUFTToExtentReport(String fileName, String xpath) 
	{
		//Objects to store Test Cases and test steps
		NodeList nodes_TestCase = null;
		
		NodeList nodes_TestSteps = null;
		
		String testCaseXpath = null;
		
		System.out.println("convertUFTToExtentReport");
		
		//Reading XML
		try {
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			// Keep external entities and DTDs from being resolved
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			documentBuilderFactory.setExpandEntityReferences(false);
			// The features above are set before newDocumentBuilder is called, because a builder
			// takes the factory's settings when it is created; the configured name is passed as a
			// system identifier, which the parser resolves as a URI or file path.
			Document xmlData = documentBuilderFactory.newDocumentBuilder().parse(new InputSource(fileName));
			javax.xml.xpath.XPath xPath =  XPathFactory.newInstance().newXPath();
			nodes_TestCase = (NodeList) xPath.evaluate(xpath, xmlData.getDocumentElement(), XPathConstants.NODESET); //Provide Xpath for Node list
			
			// When no test cases are found, nothing is written: the report path is never read and
			// no Extent report is created.
			if(nodes_TestCase != null && nodes_TestCase.getLength() > 0)
				{
					System.out.println("No. of Test Cases - "+nodes_TestCase.getLength());
				
							PropertyFileReader propertyFileReader=new PropertyFileReader();
										
							String filePath =  propertyFileReader.getValue("UFT_REPORT_FILENAME");
							
							System.out.println("UFT report file name - "+filePath);
							
							//Creating Extent Report
							
							ExtentReports extentManager = new ExtentReports(filePath, false);
							// The report's look is loaded from extent-config.xml in the working
							// directory the program was started from.
							extentManager.loadConfig(new File((System.getProperty("user.dir")+System.getProperty("file.separator")+"extent-config.xml")));
							
							for (int testCase_itr = 0; testCase_itr < nodes_TestCase.getLength(); testCase_itr++) 
					        { 
						        
								// The fields below are read by child index. In a pretty-printed
								// file the children alternate whitespace text and elements, so
								// indices 1, 3, 5 and 7 are the first four child elements, taken
								// as description, start time, end time and time taken; these
								// values are only printed.
								Node node_TestCase = nodes_TestCase.item(testCase_itr);
								
								//Reading Description, StartTime, EndTime, Time taken and test case name from XML
						        
						        String strDescription_ExtentReport=node_TestCase.getChildNodes().item(1).getTextContent();
						        System.out.println("Description - "+strDescription_ExtentReport);
						        String strStartTime_ExtentReport=node_TestCase.getChildNodes().item(3).getTextContent();
						        System.out.println("Start time - "+strStartTime_ExtentReport);
						        String strEndTime_ExtentReport=node_TestCase.getChildNodes().item(5).getTextContent();
						        System.out.println("End time - "+strEndTime_ExtentReport);
						        String strTimeTaken_ExtentReport=node_TestCase.getChildNodes().item(7).getTextContent();
						        System.out.println("Time taken - "+strTimeTaken_ExtentReport);
						        String testCase_Name = null;
                                // If the node is not an element, the name stays null and the
                                // Extent title becomes "UFT Test : null".
                                if (node_TestCase instanceof Element) {
                                    testCase_Name=((Element) node_TestCase).getAttribute("name");
                                    System.out.println("Test Case name - "+testCase_Name);
                                }
							
                                // Relative XPath, evaluated against the current testcase node, so
                                // it selects only that test case's direct step children.
                                testCaseXpath = "step";
                                
                                //Get all Test steps from XML
                                
                                nodes_TestSteps = (NodeList) xPath.evaluate(testCaseXpath, node_TestCase, XPathConstants.NODESET);
    					        
                                // A test case with no step children gets no Extent test at all.
                                if(nodes_TestSteps != null && nodes_TestSteps.getLength() > 0)
                                	{
                                		System.out.println("No. of Test Steps - "+nodes_TestSteps.getLength());
                                		
                                		//Setting name and description in Extent Report
                                		
                                		ExtentTest extentTest = extentManager.startTest("UFT Test : "+testCase_Name, testCase_Name);
										
                                		String testStep_ID = null;
                                		
                                		//Setting all the test step from XML to Extent report
                                		
                                		for(int testStep_itr = 0; testStep_itr < nodes_TestSteps.getLength(); testStep_itr++)
                                			{
                                				Node node_TestStep = nodes_TestSteps.item(testStep_itr); 
                                				
                                				if (node_TestStep instanceof Element) 
                                					{
			                          					// The step id is only printed and does not go into
			                          					// the report.
			                          					testStep_ID=((Element) node_TestStep).getAttribute("id");
			                          					System.out.println("Test step Id - "+testStep_ID);
			                          					
			                          					// Reading Test step description and status from XML
			                          					
			                          					String status = null;
			                          					
			                          					String testStep_status_xpath="status";
			                          					
			                          					// XPathConstants.NODE returns the first status child
			                          					// of the step.
			                          					Node nodes_TestStep_status  = (Node) xPath.evaluate(testStep_status_xpath.toLowerCase(), node_TestStep, XPathConstants.NODE);
			                          					
			                          					// The status is the text of the status element's
			                          					// first child node, for example PASS for
			                          					// <status>PASS</status>.
			                          					status = nodes_TestStep_status.getChildNodes().item(0).getTextContent();
			                          					
			                          					System.out.println("Status - "+status);
			                          					
			                          					// The log text is the step's first child node that is
			                          					// not blank, text or element, so the whitespace of a
			                          					// pretty-printed file is passed over.
			                          					String testStep_details = xPath.evaluate("node()[normalize-space()][1]", node_TestStep);
			                          					
			                          					//Setting the test step status in Extent report accordingly
			                          					if(status != null && status.equalsIgnoreCase("PASS"))
			                          						{
			                          							extentTest.log(LogStatus.PASS, testStep_details);
			                          						}
			                          					else 
			                          						{
			                          							// Any status other than PASS, compared
			                          							// case-insensitively, counts as a failure: "pass"
			                          							// logs PASS, while "Warning" or an empty status logs
			                          							// FAIL.
			                          							extentTest.log(LogStatus.FAIL, testStep_details);
			                          						}
                								}
                                			}
                                		//Ending the test steps
                                		
                                		extentManager.endTest(extentTest);
					        			// Flushing after each test case writes the report so far
					        			// to disk, so a later exception still leaves the earlier
					        			// test cases in the file.
					        			extentManager.flush();
					        			
                                	}
					        }
				}
				
			
			}
		
			
		catch (SAXException e) {
			// Each caught error is printed and the method returns, and test cases already flushed
			// stay in the report.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (XPathExpressionException e)
			{
				 e.printStackTrace();
			}
	}
}
