package com.accenture.touchlesstesting.report;

import java.util.HashMap;
import java.util.Map;

import com.relevantcodes.extentreports.ExtentTest;

/**
 * Keeps the test that each thread started on the report of ExtentManager.
 */
public class ExtentTestManager {

	/**
	 * Keyed by thread id and only touched inside synchronized methods, since HashMap does not
	 * guard itself. A second startTest on one thread replaces that thread's earlier test.
	 */
	static Map<Long, ExtentTest> extentTestMap = new HashMap<Long, ExtentTest>();

	public static synchronized ExtentTest startTest(String testName, String description) {
		ExtentTest extentTest = ExtentManager.getReporter().startTest(testName, description);
		extentTestMap.put(Thread.currentThread().getId(), extentTest);
		return extentTest;
	}

	public static synchronized ExtentTest getTest() {
		return extentTestMap.get(Thread.currentThread().getId());
	}

	/**
	 * Returns the status of the current thread's test as its first letter, for example "p" for
	 * pass and "f" for fail, or null when the thread has started no test.
	 */
	public static synchronized String getThreadStatus() {
		ExtentTest extentTest = getTest();
		if (extentTest == null) {
			return null;
		}
		// The run status follows all steps logged so far, so a FAIL after a PASS turns it from "p"
		// to "f".
		return extentTest.getRunStatus().toString().substring(0, 1);
	}

	/**
	 * Returns the name the current thread's test was started with, or null when it has none.
	 */
	public static synchronized String getTestCaseNumber() {
		ExtentTest extentTest = getTest();
		if (extentTest == null) {
			return null;
		}
		return extentTest.getTest().getName();
	}
}
