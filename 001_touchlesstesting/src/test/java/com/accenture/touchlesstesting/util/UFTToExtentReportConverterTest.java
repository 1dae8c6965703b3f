/*
 * Runs the UFT result converter on report/AssignmentTestScript.xml and checks the HTML report
 * named by UFT_REPORT_FILENAME. The run is made once with the result file present and once with it
 * moved away. The check of the example report is public and static, so the uft module's test
 * reuses it.
 */
package com.accenture.touchlesstesting.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.junit.Test;

import com.accenture.touchlesstesting.propertyreader.PropertyFileReader;

public class UFTToExtentReportConverterTest {

	/**
	 * Each test deletes this file first, so a stale report cannot pass the checks.
	 */
	File report = new File(new PropertyFileReader().getValue("UFT_REPORT_FILENAME"));

	@Test
	public void mainWritesEveryTestCaseAndStepStatus() throws Exception {
		report.delete();

		UFTToExtentReportConverter.main(new String[0]);

		assertReportOfTheExampleResult(report);
	}

	/**
	 * Checks the report of report/AssignmentTestScript.xml: both test cases and their step statuses.
	 */
	public static void assertReportOfTheExampleResult(File report) throws Exception {
		String html = FileUtils.readFileToString(report, StandardCharsets.UTF_8);
		assertTrue(html.contains("UFT Test : Login"));
		assertTrue(html.contains("UFT Test : PlaceOrder"));
		// The example result yields three steps marked pass and one marked fail across both test
		// cases.
		assertEquals(3, StringUtils.countMatches(html, "class='status pass'"));
		assertEquals(1, StringUtils.countMatches(html, "class='status fail'"));
		assertTrue(html.contains("Confirm the order"));
	}

	@Test
	public void missingResultFileIsPrintedAndWritesNoReport() throws Exception {
		report.delete();
		File result = new File("report/AssignmentTestScript.xml");
		File moved = new File("report/AssignmentTestScript.xml.moved");
		// Moving the file away makes main meet a missing result file. The file is moved back in
		// the finally block so later tests still find it.
		FileUtils.moveFile(result, moved);
		PrintStream err = System.err;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// The exception is printed to System.err, so the stream is captured here and restored
		// afterwards.
		System.setErr(new PrintStream(output, true));
		try {
			UFTToExtentReportConverter.main(new String[0]);
		} finally {
			System.setErr(err);
			FileUtils.moveFile(moved, result);
		}

		assertTrue(output.toString().contains("FileNotFoundException"));
		// No report is written when reading the result fails.
		assertFalse(report.exists());
	}
}
