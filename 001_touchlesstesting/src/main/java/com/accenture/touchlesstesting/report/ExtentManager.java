package com.accenture.touchlesstesting.report;

import java.io.File;

import com.relevantcodes.extentreports.ExtentReports;

/**
 * Holds the one ExtentReports that the generated tests write: ExtentReport.html in the working
 * directory, configured from extent-config.xml there.
 */
public class ExtentManager {

	static ExtentReports extent;

	public static synchronized ExtentReports getExtentManager() {
		// The report is created on the first call only. Synchronized so that threads racing that
		// first call share one report rather than each building its own.
		if (extent == null) {
			String reportName = System.getProperty("user.dir") + File.separator + "ExtentReport.html";
			System.out.println("Extent report file name - " + reportName);
			extent = new ExtentReports(reportName, true);
			extent.loadConfig(new File(System.getProperty("user.dir") + File.separator + "extent-config.xml"));
		}
		return extent;
	}

	public static ExtentReports getReporter() {
		return getExtentManager();
	}
}
