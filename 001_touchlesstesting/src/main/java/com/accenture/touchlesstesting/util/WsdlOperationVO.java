/*
 * Holds the names read for one WSDL operation in plain fields, each with a getter and a setter and
 * no checks. IntegrationFilesGenerator builds method, channel and router type names from
 * operationName and inputModelClass, and only prints the other name fields.
 */
package com.accenture.touchlesstesting.util;

import java.util.List;

public class WsdlOperationVO {
	
	/**
	 * Must have at least one character when passed to the generator, which lowers its first
	 * letter.
	 */
	String operationName;
	String inputQnameUrl;
	String inputLocalPart;	
	String outputQnameUrl;
	String outputLocalPart;
	List<String> modelClasses;
	/**
	 * A simple class name that the generator capitalizes and places under
	 * com.accenture.citrus.<xmlName>.model.
	 */
	String inputModelClass;
	String outputModelClass;
	
	
	public WsdlOperationVO() {
	}


	public String getOperationName() {
		return operationName;
	}


	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	public String getInputLocalPart() {
		return inputLocalPart;
	}


	public void setInputLocalPart(String inputLocalPart) {
		this.inputLocalPart = inputLocalPart;
	}


	public String getOutputLocalPart() {
		return outputLocalPart;
	}


	public void setOutputLocalPart(String outputLocalPart) {
		this.outputLocalPart = outputLocalPart;
	}


	public String getInputQnameUrl() {
		return inputQnameUrl;
	}


	public void setInputQnameUrl(String inputQnameUrl) {
		this.inputQnameUrl = inputQnameUrl;
	}


	public String getOutputQnameUrl() {
		return outputQnameUrl;
	}


	public void setOutputQnameUrl(String outputQnameUrl) {
		this.outputQnameUrl = outputQnameUrl;
	}


	public List<String> getModelClasses() {
		return modelClasses;
	}


	public void setModelClasses(List<String> modelClasses) {
		this.modelClasses = modelClasses;
	}


	public String getInputModelClass() {
		return inputModelClass;
	}


	public void setInputModelClass(String inputModelClass) {
		this.inputModelClass = inputModelClass;
	}


	public String getOutputModelClass() {
		return outputModelClass;
	}


	public void setOutputModelClass(String outputModelClass) {
		this.outputModelClass = outputModelClass;
	} 
	

}
