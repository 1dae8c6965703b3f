/*
 * Holds five strings behind plain getters and setters that neither check nor convert values.
 */
package com.accenture.touchlesstesting.vo;

public class ExcelParallelExecutionDataVO {
	
	/**
	 * Fields are package-private, so classes in this package can bypass the setters; each stays
	 * null until set.
	 */
	String slNo;
	String scriptName;
	String hostAndPortNo;
	String browser;
	String batchNo;
	
	public String getSlNo() {
		return slNo;
	}
	public void setSlNo(String slNo) {
		this.slNo = slNo;
	}
	public String getScriptName() {
		return scriptName;
	}
	public void setScriptName(String scriptName) {
		this.scriptName = scriptName;
	}
	public String getHostAndPortNo() {
		return hostAndPortNo;
	}
	public void setHostAndPortNo(String hostAndPortNo) {
		this.hostAndPortNo = hostAndPortNo;
	}
	public String getBrowser() {
		return browser;
	}
	public void setBrowser(String browser) {
		this.browser = browser;
	}
	public String getBatchNo() {
		return batchNo;
	}
	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}
}
