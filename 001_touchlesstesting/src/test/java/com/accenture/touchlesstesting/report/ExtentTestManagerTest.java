/*
 * Exercises the per-thread test registry and the shared report. A test started on this thread is
 * found again with its name and first-letter status, while another thread sees no test. Ending and
 * flushing the test writes its name into ExtentReport.html in the working directory.
 */
package com.accenture.touchlesstesting.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

import com.relevantcodes.extentreports.ExtentTest;
import com.relevantcodes.extentreports.LogStatus;

public class ExtentTestManagerTest {

	@Test
	public void eachThreadKeepsItsOwnTestAndStatus() throws Exception {
		ExtentTest extentTest = ExtentTestManager.startTest("TC_001", "ExtentTestManagerTest");
		assertSame(extentTest, ExtentTestManager.getTest());
		assertEquals("TC_001", ExtentTestManager.getTestCaseNumber());
		extentTest.log(LogStatus.PASS, "first step");
		assertEquals("p", ExtentTestManager.getThreadStatus());
		extentTest.log(LogStatus.FAIL, "second step");
		// After the FAIL step the status reads "f", although a PASS was logged first.
		assertEquals("f", ExtentTestManager.getThreadStatus());

		final String[] otherThread = { "not run" };
		Thread thread = new Thread() {
			public void run() {
				// getThreadStatus keys on the thread id, so this new thread, which started no
				// test, gets null. The array carries the value out of the inner class.
				otherThread[0] = ExtentTestManager.getThreadStatus();
			}
		};
		thread.start();
		thread.join();
		assertNull(otherThread[0]);

		ExtentManager.getReporter().endTest(extentTest);
		// flush writes the report file that is read below.
		ExtentManager.getReporter().flush();
		assertSame(ExtentManager.getExtentManager(), ExtentManager.getReporter());
		String html = FileUtils.readFileToString(new File("ExtentReport.html"), StandardCharsets.UTF_8);
		assertTrue(html.contains("TC_001"));
	}
}
