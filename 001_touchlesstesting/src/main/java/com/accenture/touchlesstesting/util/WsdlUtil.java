package com.accenture.touchlesstesting.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.wsdl.BindingOperation;
import javax.wsdl.Definition;
import javax.wsdl.Operation;
import javax.wsdl.Part;
import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSSerializer;

public class WsdlUtil {

	private static Logger logger = Logger.getLogger(WsdlUtil.class.getName()); 

	/**
	 * This Util is used to create a schema file, 
	 * from the WSDL provided
	 * 
	 * @param is
	 * @param filePath
	 * @param fileName
	 * @return
	 */
	public static List<String> generateXsdFromWsdl(InputStream is, String filePath, String fileName, Definition wsdlDefinition) {

		try {

			System.out.println("filePath - "+filePath+".. fileName - "+fileName);

			DocumentBuilder builder = getDocBuilder();

			Document wsdlDoc = builder.parse(is);
			Document xsdDoc  = getDocBuilder().newDocument();

			// The WSDL stream is fully parsed here, so closing it only after populateXsdDoc
			// changes nothing about the read; it is not closed if parsing throws.
			List<String> xsdFilesList = populateXsdDoc(wsdlDoc, xsdDoc, filePath+"/", fileName, wsdlDefinition);

			is.close();

			return xsdFilesList;

		} catch(Exception e) {
			e.printStackTrace();
		} 

		// Any failure, including a parse error or a missing types element, ends here and yields
		// null instead of a list, so callers must check for null as well as for an empty list.
		return null;
	}

	/**
	 * Get the schema nodes in the WSDL doc
	 * @param wsdlDoc
	 * @param xsdDoc
	 */
	private static List<String> populateXsdDoc(Document wsdlDoc, Document xsdDoc, String filePath, String fileName, Definition wsdlDefinition) {

		// Holds the full path of each schema file actually written; a schema whose write failed is
		// left out.
		List<String> xsdFilesList = new ArrayList<String>();

		try {

			Element element = wsdlDoc.getDocumentElement();

			System.out.println("Namespace - "+wsdlDefinition.getNamespace(""));
			System.out.println("targetNamespace - "+wsdlDefinition.getTargetNamespace());

			Map<String, String> nameSpaceMap = wsdlDefinition.getNamespaces();

			// Get the nodes matching the node name
			Node typesNode = element.getElementsByTagName("wsdl:types").item(0);

			System.out.println("typesNode - "+typesNode);

			// Falls back to an unprefixed types element when the "wsdl:" prefix is not used; any
			// other prefix leaves typesNode null and the next line throws, which the IOException
			// handler does not catch.
			if(typesNode == null)
				typesNode = element.getElementsByTagName("types").item(0);

			// Get child nodes of typeNode
			NodeList xsdNodesList = typesNode.getChildNodes();

			String nsPrefix = "";

			if(xsdNodesList != null) {

				for(int i=0; i<xsdNodesList.getLength(); i++) {

					Node schemaNode = xsdNodesList.item(i);

					// Only the literal names "xsd:schema" and "schema" are matched, so a schema
					// under another prefix such as "xs:" is skipped.
					if(schemaNode.getNodeName().equals("xsd:schema") || schemaNode.getNodeName().equals("schema")) {

						// This plain element is a placeholder root: xsdDoc can hold one document
						// element, so it is appended now and later swapped for the namespaced root
						// by replaceChild.
						Element schemaRootNode = xsdDoc.createElement(schemaNode.getNodeName());

						String namespace = "http://www.w3.org/2001/XMLSchema";

						String prefix = "";

						Element newSchemaRootElement = xsdDoc.createElementNS(namespace, schemaNode.getNodeName());

						// The previous schema's root is removed first, so each file holds one schema
						if(xsdDoc.getDocumentElement() != null)
							xsdDoc.removeChild(xsdDoc.getDocumentElement());

						xsdDoc.appendChild(schemaRootNode);

						/*
						 * 	it might have been 'targetNamespace' or 'ms-xs:targetNamespace' as well. 
						 * in that case you would only need to know the name, then you can 
						 * use 'getLocalName' rather than 'getNodeName' 
						 */
						if(wsdlDefinition.getTargetNamespace() != null) {
							schemaRootNode.setAttribute("targetNamespace", wsdlDefinition.getTargetNamespace());
							newSchemaRootElement.setAttribute("targetNamespace", wsdlDefinition.getTargetNamespace());
						}

						System.out.println("hasAttribute: newSchemaRootElement -> Attr maps");
						NamedNodeMap map = newSchemaRootElement.getAttributes();
						for (int j = 0; j < map.getLength(); j++) {
							System.out.println("Named node map: " + map.item(j).getNodeName());
						}

						for(Map.Entry<String, String> nsEntry : nameSpaceMap.entrySet()) {

							String nsKey = nsEntry.getKey();
							String nsValue = nsEntry.getValue();
							System.out.println("nsKey - "+nsKey+".."+"nsValue - "+nsValue);
							// The default namespace (null or blank key) is skipped, since "xmlns:"
							// with an empty prefix is not a legal attribute name.
							if((nsKey != null) && (!nsKey.trim().equals(""))) {

								System.out.println("hasAttribute: "+schemaRootNode.hasAttribute(nsKey)+"...");
								System.out.println("hasAttribute: "+schemaRootNode.getAttribute("xmlns:"+nsKey.trim())+"...");
								// The check reads the placeholder, which only ever has
								// targetNamespace set, so every non-blank prefix from the WSDL
								// definition is copied onto the new root.
								if(!schemaRootNode.hasAttribute("xmlns:"+nsKey.trim())) {
									System.out.println("into hasAttribute");
									newSchemaRootElement.setAttribute("xmlns:"+nsKey.trim(), nsValue);	
								}
							}                            
						}

						NodeList schemaChildNodesList = schemaNode.getChildNodes();

						System.out.println("schemaChildNodesList - "+schemaChildNodesList);

						if(schemaChildNodesList != null) {

							for(int j=0; j<schemaChildNodesList.getLength(); j++ ) {

								Node temp = schemaChildNodesList.item(j);

								// Import the child node into the new schema root element
								Node toAdded = xsdDoc.importNode(temp, true);
								newSchemaRootElement.appendChild(toAdded);						

							}

							// Replacing the placeholder keeps xsdDoc at exactly one document
							// element, which the next schema removes before its own placeholder.
							xsdDoc.replaceChild(newSchemaRootElement, schemaRootNode);

							// Write content of schemaNode to stream; a second schema and each one
							// after it get the count of files written so far as a suffix.
							String xsdName = fileName+(xsdFilesList.isEmpty() ? "" : "_"+xsdFilesList.size())+".xsd";

							System.out.println("File Path - "+filePath);
							System.out.println("xsd name - "+xsdName);

							boolean isXsdCreate = writeToStream(xsdDoc, filePath, xsdName);

							System.out.println("isXsdCreate status - "+isXsdCreate);

							if(isXsdCreate)
								xsdFilesList.add(filePath + xsdName);
						}

					}

				} // for

			} // if(xsdNodesList != null)

			return xsdFilesList;

		} catch(IOException ex) {
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Writes the document to the given file and returns whether it was written
	 *  
	 * @param document
	 * @param filePath
	 * @param fileName
	 */
	private static boolean writeToStream(Document document, String filePath, String fileName) throws IOException {

		try {

			// The cast assumes the DOM implementation supports Load and Save, which the JDK
			// default parser does.
			DOMImplementationLS domImplementationLS = (DOMImplementationLS)document.getImplementation();

			LSSerializer lsSerializer = domImplementationLS.createLSSerializer();

			// Create the file to be written to
			System.out.println("Creating xsd - "+filePath+fileName);

			LSOutput lsOutput=domImplementationLS.createLSOutput();
			// With a byte stream set, the serializer writes the bytes in this encoding too.
			lsOutput.setEncoding("UTF-8");
			// filePath already ends with the separator added by generateXsdFromWsdl, so the two
			// are joined directly.
			try (FileOutputStream fileOutputStream = new FileOutputStream(new File(filePath + fileName))) {
				lsOutput.setByteStream(fileOutputStream);
				// Pretty print the xml before writing it
				lsSerializer.getDomConfig().setParameter("format-pretty-print", true);
				lsSerializer.write(document, lsOutput);
			}
			// Any serializer or file error is logged and turned into false, so the caller skips
			// that file instead of aborting.
			return true;

		} catch(Exception exception) {
			exception.printStackTrace();
		}

		return false;
	}

	private static DocumentBuilder getDocBuilder()
			throws ParserConfigurationException {

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Do not resolve external entities from parsed documents
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setXIncludeAware(false);
		factory.setExpandEntityReferences(false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		return builder;
	}

	/**
	 * Returns an iterator of services in a wsdl
	 * @param wsdlDefinition
	 * @return
	 */	
	public static Iterator<Service> getWsdlServices(Definition wsdlDefinition) {

		Iterator<Service> services = wsdlDefinition.getServices().values().iterator();

		return services;
	}	

	/**
	 * Return the hash map of operations within it, for a port
	 * @param port
	 * @return
	 */
	public static LinkedHashMap<String,WsdlOperationVO> getOperations(Port port) {

		// This holds a hashmap (binding operation name as key) of operations in the data
		LinkedHashMap<String, WsdlOperationVO> wsdlBindingOperationMap = new LinkedHashMap<String, WsdlOperationVO>();

		// Operations come from the port type, while their names are then matched against the
		// binding below; both must agree by name.
		List<Operation> operations = port.getBinding().getPortType()
				.getOperations();

		// Iterate over each operation within port
		for (Operation operation : operations) {
			WsdlOperationVO wsdlOperationVO = new WsdlOperationVO();

			// Get input message parts collection EG: input Part list [parameters=element
			// (ImportBatchRequest:ImportBatchRequest)]
			Part inputPart = (Part) operation.getInput().getMessage().getParts().values().iterator().next();
			System.out.println("Input message name - "+operation.getInput().getMessage().getQName().getPrefix());
			
			// The element's local name becomes the model class name, e.g.
			// {urn:x}ImportBatchRequest gives "ImportBatchRequest".
			String inputPartElementName = inputPart.getElementName().getLocalPart();
			
			System.out.println("inputPartElementName ---- "+inputPartElementName);

			System.out.println("Input Element name - "+inputPart.getName()+".. value - "+inputPart.getElementName());

			// Get output message parts collection EG: output Part list [parameters=element
			// (ImportBatchResponse:ImportBatchResponse)]
			Part outputPart = (Part) operation.getOutput().getMessage().getParts().values().iterator().next();

			String outputPartElementName = outputPart.getElementName().getLocalPart();
			System.out.println("outputPartElementName ---- "+outputPartElementName);

			// Find the binding operation matching the operation name
			BindingOperation bindingOperation = getBindingOperation(port, operation.getName());

			System.out.println("bindingOperation - "+bindingOperation);

			// If no matching binding operation is found for operation
			if(bindingOperation == null) {

				System.out.println("No matching Binding Operation for operation - " + operation.getName());
				// One operation without a binding operation discards the whole map and returns
				// null, not a partial result.
				return null;
			}

			System.out.println("bindingOperation name - "+bindingOperation.getName());

			System.out.println("getBindingOutput().getName() - "+bindingOperation.getBindingOutput().getName());

			wsdlOperationVO.setOperationName(bindingOperation.getName());

			// inputQname eg:- {namespaceURI}localPart
			wsdlOperationVO.setInputQnameUrl("{"+operation.getInput().getMessage().getQName().getNamespaceURI()+"}"+operation.getInput().getMessage().getQName().getLocalPart());

			wsdlOperationVO.setInputLocalPart(operation.getInput().getMessage().getQName().getLocalPart());

			// outputQname eg:- {namespaceURI}localPart
			wsdlOperationVO.setOutputQnameUrl("{"+operation.getOutput().getMessage().getQName().getNamespaceURI()+"}"+operation.getOutput().getMessage().getQName().getLocalPart());

			wsdlOperationVO.setOutputLocalPart(operation.getOutput().getMessage().getQName().getLocalPart());

			wsdlOperationVO.setInputModelClass(inputPartElementName);

			wsdlOperationVO.setOutputModelClass(outputPartElementName);

			// The map keeps port type order; a repeated binding name keeps its first position but
			// takes the last value.
			wsdlBindingOperationMap.put(bindingOperation.getName(), wsdlOperationVO);

		}

		return wsdlBindingOperationMap;

	}

	/**
	 * Returns the binding operation object for name and a specific port
	 * @param port
	 * @param elementName
	 * @return
	 */	
	public static BindingOperation getBindingOperation(Port port, String elementName) {

		List<BindingOperation> bindingOperations = port.getBinding().getBindingOperations();

		for(BindingOperation bindingOperation : bindingOperations) {

			// Matching is exact and case sensitive on the operation name; the first match wins.
			if(bindingOperation.getName().equals(elementName)) {
				return bindingOperation;
			}
		}

		return null;
	}

	public static void main(String[] args) { 

		StringWriter writer = new StringWriter();
		
		System.out.println(writer.toString());

	}
}
