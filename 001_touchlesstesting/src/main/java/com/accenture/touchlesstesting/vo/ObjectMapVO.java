/*
 * Holds a control name, an object path and a selector as strings with plain getters and setters.
 */
package com.accenture.touchlesstesting.vo;

public class ObjectMapVO {

	/**
	 * Package-private fields start null and take any value unchanged.
	 */
	String controlName;
	
	String objectPath;
	
	String selector;

	public String getControlName() {
		return controlName;
	}

	public void setControlName(String controlName) {
		this.controlName = controlName;
	}

	public String getObjectPath() {
		return objectPath;
	}

	public void setObjectPath(String objectPath) {
		this.objectPath = objectPath;
	}

	public String getSelector() {
		return selector;
	}

	public void setSelector(String selector) {
		this.selector = selector;
	}
}
