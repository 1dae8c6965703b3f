/*
 * Writes a Spring XML context file for a SOAP service. It prints fixed channel, gateway, logging
 * and transformer beans, then adds one router mapping, one service activator and one
 * endpoint-mapping key for each operation in the given map. generateIntegrationXML runs the only
 * path: createFile, then writeToXml, then closeFile, which share the printStream and
 * fileOutputStream fields. setXmlName must be called first, because xmlName supplies the folder,
 * the file name and the prefix of every generated id.
 */
package com.accenture.touchlesstesting.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Set;

public class IntegrationFilesGenerator {

	/**
	 * Both streams are opened by createFile, written by writeToXml and closed by closeFile, and
	 * they stay null until generateIntegrationXML runs.
	 */
	PrintStream printStream = null;
	FileOutputStream fileOutputStream = null;
	/**
	 * If setXmlName is never called, the text "null" ends up in the path and in every id.
	 */
	String xmlName; 

	public static void main(String[] args) {

	}

	public void generateIntegrationXML(String currentDir,
			String schemaName,
			LinkedHashMap<String, WsdlOperationVO> wsdlOperationMap) {

		// With currentDir "/work" and xmlName "order", the file is
		// /work/src/main/resources/com/accenture/citrus/order/order.xml.
		System.out.println("generateIntegrationXML currentDir - " + currentDir + "..xmlName - " + xmlName);
		// The folder named xmlName must already exist, or opening the stream fails.
		String fileName = (currentDir)
				+"/src/main/resources/com/accenture/citrus/"+xmlName+"/"+xmlName+".xml";

		System.out.println("File name - " + fileName);

		File newFile = new File(fileName);
		// The three steps must run in this order, since writing and closing use the streams that
		// createFile opens. Failures are only printed, so the caller sees no exception.
		try {
			createFile(newFile);
			writeToXml(schemaName, wsdlOperationMap);
			closeFile();

		} catch (FileNotFoundException exp) {
			exp.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * A FileOutputStream on an existing file truncates it, so each run replaces the whole XML; a
	 * missing folder raises FileNotFoundException.
	 */
	private void createFile(File runnerFile) throws FileNotFoundException {
		fileOutputStream = new FileOutputStream(runnerFile);
		printStream = new PrintStream(fileOutputStream);

	}
	
	public String getXmlName() {
		return xmlName;
	}

	public void setXmlName(String xmlName) {
		this.xmlName = xmlName;
	}
	
	/**
	 * Prints the document from top to bottom: the root element and its namespaces, then the
	 * channels and gateway, then the router and activators built from the map, then the endpoint
	 * mapping, the implementation bean and the transformers.
	 */
	private void writeToXml(String schemaName, LinkedHashMap<String, WsdlOperationVO> wsdlOperationMap) {

		printStream
				.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + "\n");
		printStream
				.println("<beans xmlns=\"http://www.springframework.org/schema/beans\"");
		printStream
				.println("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:int=\"http://www.springframework.org/schema/integration\"");
		printStream
				.println("xmlns:ws=\"http://www.springframework.org/schema/integration/ws\"");
		printStream
				.println("xmlns:oxm=\"http://www.springframework.org/schema/oxm\"");
		printStream
		.println("xmlns:int-xml=\"http://www.springframework.org/schema/integration/xml\"");
		printStream
		.println("xsi:schemaLocation=\"http://www.springframework.org/schema/beans");
		printStream
						.println(" http://www.springframework.org/schema/beans/spring-beans.xsd");
		printStream
				.println("http://www.springframework.org/schema/integration");
		printStream
				.println("http://www.springframework.org/schema/integration/spring-integration.xsd");
		printStream
				.println("http://www.springframework.org/schema/integration/ws");
		printStream
				.println("http://www.springframework.org/schema/integration/ws/spring-integration-ws.xsd");
		printStream
				.println("http://www.springframework.org/schema/oxm");
		printStream
				.println("http://www.springframework.org/schema/oxm/spring-oxm.xsd");
		printStream
				.println("http://www.springframework.org/schema/integration/xml http://www.springframework.org/schema/integration/xml/spring-integration-xml-1.0.xsd\">");

		// Each id joins xmlName to a fixed suffix; for xmlName "order" this channel is
		// orderErrorChannel, and it is tapped to the orderLogger adapter declared below.
		printStream.println("<int:channel id=\""+xmlName+"ErrorChannel\">");
		printStream.println("\t<int:interceptors>");
		printStream.println("\t<int:wire-tap channel=\""+xmlName+"Logger\" />");
		printStream.println("\t</int:interceptors>");
		printStream.println("</int:channel>");
		printStream.println("\n");

		// The gateway puts incoming payloads on the InboundChannel and takes replies from the
		// OutboundChannel, so these ids must match the channels declared below.
		printStream
				.println("\t<ws:inbound-gateway id=\""+xmlName+"InboundGateway\"");
		printStream
				.println("request-channel=\""+xmlName+"InboundChannel\" reply-channel=\""+xmlName+"OutboundChannel\" />");
		printStream.println("\n");

		printStream.println("\t<int:logging-channel-adapter id=\""+xmlName+"Logger\"");
		printStream.println("\tlog-full-message=\"true\" level=\"INFO\" />");
		printStream.println("\n");

		printStream.println("\t<int:channel id=\""+xmlName+"InboundChannel\">");
		// With no load balancer, the channel hands every message to its first subscriber, the
		// payload-type-router below, and not in turn to the unmarshalling-transformer as well.
		printStream.println("\t\t<int:dispatcher load-balancer=\"none\" failover=\"false\" />");
		// Interceptors run in the order listed: the logger tap, then the validating interceptor,
		// then the UnmarshallerTransformer bean, all before the router receives the message.
		printStream.println("\t\t<int:interceptors>");
		
		printStream.println("\t\t<int:wire-tap channel=\""+xmlName+"Logger\" />");
		printStream
				.println("\t\t<bean class=\"com.accenture.citrus."+xmlName+".validation.XmlSchemaValidatingChannelInterceptor\">");
		// For xmlName "order" and schemaName "orderService", this reads
		// classpath:com/accenture/citrus/order/schema/orderService.xsd.
		printStream
				.println("\t\t\t<constructor-arg value=\"classpath:com/accenture/citrus/"+xmlName+"/schema/"+schemaName+".xsd\" />");
		printStream.println("\t\t</bean>");
		printStream
				.println("\t\t<bean class=\"org.springframework.integration.transformer.MessageTransformingChannelInterceptor\">");
		printStream.println("\t\t\t<constructor-arg ref=\""+xmlName+"UnmarshallerTransformer\" />");
		printStream.println("\t\t</bean>");
		printStream.println("\t\t</int:interceptors>");
		printStream.println("\t</int:channel>");
		printStream.println("\n");

		// Replies from the service activators pass through the MarshallingTransformer here before
		// the gateway returns them.
		printStream.println("\t<int:channel id=\""+xmlName+"OutboundChannel\">");
		printStream.println("\t\t<int:interceptors>");
		printStream
				.println("\t\t<bean class=\"org.springframework.integration.transformer.MessageTransformingChannelInterceptor\">");
		printStream.println("\t\t\t<constructor-arg ref=\""+xmlName+"MarshallingTransformer\" />");
		printStream.println("\t\t</bean>");
		printStream.println("\t\t</int:interceptors>");
		printStream.println("\t</int:channel>");
		printStream.println("\n");
		
		System.out.println("Integration Files Generator >>>> ");

		// All three sections are filled in one pass, so operation k gives the k-th line of each,
		// in the map's insertion order.
		StringBuffer payloadTypeRouterMapping = new StringBuffer();
		StringBuffer serviceActivator = new StringBuffer();
		StringBuffer propertyKey = new StringBuffer();
		
		// A null map or a null entry adds nothing, which leaves the router without mappings and
		// the props empty.
		if(wsdlOperationMap != null ){

			Set<String> portOperationSet = wsdlOperationMap.keySet();

			for (String portName : portOperationSet) {

				WsdlOperationVO wsdlOperationVO = wsdlOperationMap.get(portName);

				// For xmlName "order", operation "GetOrder" and input model "getOrderRequest",
				// this adds an activator that calls method getOrder from getOrderChannel. It also
				// adds a mapping from com.accenture.citrus.order.model.GetOrderRequest to
				// getOrderChannel, and the key getOrder mapped to orderInboundGateway.
				if(wsdlOperationVO != null ){

					System.out.println("OperationName - " + wsdlOperationVO.getOperationName());
					System.out.println("InputQnameUrl - " + wsdlOperationVO.getInputQnameUrl());
					System.out.println("InputLocalPart - " + wsdlOperationVO.getInputLocalPart());
					System.out.println("OutputQnameUrl - " + wsdlOperationVO.getOutputQnameUrl());
					System.out.println("OutputLocalPart - " + wsdlOperationVO.getOutputLocalPart());
					System.out.println("InputModelClass - " + wsdlOperationVO.getInputModelClass());
					System.out.println("OutputModelClass - " + wsdlOperationVO.getOutputModelClass());
					
					
					//Create service activator tag
					
					serviceActivator.append("\t<int:service-activator ref=\""+xmlName+"\" method=\""
							+toInitLowerCase(wsdlOperationVO.getOperationName())+"\""
							+"\tinput-channel=\""+toInitLowerCase(wsdlOperationVO.getOperationName())+
							"Channel\" output-channel=\""+xmlName+"OutboundChannel\" />"+"\n");
					
					
					//Create payload type router tag
					
					payloadTypeRouterMapping.append("\t\t<int:mapping type=\"com.accenture.citrus."+xmlName+".model."
							+toInitCap(wsdlOperationVO.getInputModelClass())
							+"\" \tchannel=\""+toInitLowerCase(wsdlOperationVO.getOperationName())+"Channel\" />"+"\n");
					
					
					
					//Create endpoint mapping property key
					
					propertyKey.append("\t\t<prop key=\""+toInitLowerCase(wsdlOperationVO.getOperationName())+"\">"
							+xmlName+"InboundGateway</prop>"+"\n");
					
					
				}
			}
		}
		
		// With resolution-required true, a payload whose type has no mapping raises an error
		// instead of being dropped.
		printStream
		.println("\t<int:payload-type-router input-channel=\""+xmlName+"InboundChannel\"");
		printStream
				.println("\tresolution-required=\"true\">");
		
		printStream.println(payloadTypeRouterMapping.toString());
		printStream.println("\t</int:payload-type-router>");
		printStream.println("\n");
		
		
		printStream.println(serviceActivator.toString());
		
		printStream
		.println("<!-- SOAP WebService servlet mapping -->");
		
		// The listed keys map to the inbound gateway, and the same gateway is the defaultEndpoint,
		// so every request reaches it.
		printStream
		.println("\t<bean id=\"defaultPayloadMapping\"");
		printStream
		.println("\tclass=\"org.springframework.ws.server.endpoint.mapping.PayloadRootQNameEndpointMapping\">");
	
		printStream
		.println("\t\t<property name=\"mappings\">");
		
		printStream
		.println("\t\t\t<props>");
		
		printStream
		.println(propertyKey.toString());
			
		printStream
		.println("\t\t\t</props>");
		
		printStream
		.println("\t\t</property>");
		
		
		printStream
		.println("\t<property name=\"defaultEndpoint\" ref=\""+xmlName+"InboundGateway\" />");
		
		printStream
		.println("\t<property name=\"interceptors\">");
		
		printStream
		.println("\t\t<list>");
		
		printStream
		.println("\t\t<bean id=\"loggingInterceptor\" class=\"org.springframework.ws.server.endpoint.interceptor.PayloadLoggingInterceptor\" />");
		
		printStream
		.println("\t\t</list>");
		
		printStream
		.println("\t</property>");
		
		printStream
		.println("\t</bean>");
		
		// The class name comes from schemaName with its first letter raised; for example,
		// "orderService" under xmlName "order" gives com.accenture.citrus.order.OrderServiceImpl,
		// the ref that every service activator calls.
		printStream
		.println("\t<bean id=\""+xmlName+"\" class=\"com.accenture.citrus."+xmlName+"."+toInitCap(schemaName)+"Impl\"/>");
		
		printStream.println("\n");
		
		// Both transformer beans share the xmlName+"Marshaller" bean: this one turns XML into
		// objects, and the one below turns objects into XML.
		printStream
		.println("\t<bean id=\""+xmlName+"UnmarshallerTransformer\" class=\"org.springframework.integration.xml.transformer.UnmarshallingTransformer\">");
		printStream
		.println("\t\t<constructor-arg>");
		printStream
		.println("\t\t\t<ref bean=\""+xmlName+"Marshaller\" />");
		printStream
		.println("\t\t</constructor-arg>");
		printStream
		.println("\t</bean>");
		
		// This transformer subscribes to the same InboundChannel as the payload-type-router above,
		// after it, so the channel's dispatcher never hands it a message.
		printStream
		.println("<int-xml:unmarshalling-transformer id=\""+xmlName+"UnMarshallingTransformer\" input-channel=\""+xmlName+"InboundChannel\" output-channel=\""+xmlName+"OutboundChannel\" unmarshaller=\""+xmlName+"Marshaller\" />");
		
		printStream
		.println("\t<bean id=\""+xmlName+"MarshallingTransformer\" class=\"org.springframework.integration.xml.transformer.MarshallingTransformer\">");
		printStream
		.println("\t\t<constructor-arg>");
		printStream
		.println("\t\t\t<ref bean=\""+xmlName+"Marshaller\" />");
		printStream
		.println("\t\t</constructor-arg>");
		printStream
		.println("\t\t<constructor-arg>");
		// The second constructor argument converts the marshalled result into a String payload.
		printStream
		.println("\t\t<bean class=\"org.springframework.integration.xml.transformer.ResultToStringTransformer\" />");
		printStream
		.println("\t\t</constructor-arg>");
		printStream
		.println("\t</bean>");
		
		
		
		printStream
				.println("</beans>" + "\n");

	}

	/**
	 * Closing the PrintStream closes the FileOutputStream a second time, which has no effect on an
	 * already closed stream.
	 */
	private void closeFile() throws IOException {

		fileOutputStream.flush();
		printStream.flush();

		fileOutputStream.close();

		printStream.close();
	}
	
	/**
	 * Raises only the first character, so "orderService" gives "OrderService". An empty string
	 * throws ArrayIndexOutOfBoundsException, and null throws NullPointerException.
	 */
	public static String toInitCap(String value) {
		   char[] array = value.toCharArray();
		    array[0] = Character.toUpperCase(array[0]);
		   return new String(array);
		}
	
	/**
	 * Lowers only the first character, so "GetOrder" gives "getOrder"; empty and null input throw
	 * as in toInitCap.
	 */
	public static String toInitLowerCase(String value) {
		   char[] array = value.toCharArray();
		    array[0] = Character.toLowerCase(array[0]);
		   return new String(array);
		}
}
