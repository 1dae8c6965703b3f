/*
 * Runs the uft module's converter on the configured result file. It checks the report with the
 * same assertions as the touchlesstesting test, so both converters must write the same report
 * content.
 */
package com.accenture.uft;

import static com.accenture.touchlesstesting.util.UFTToExtentReportConverterTest.assertReportOfTheExampleResult;

import java.io.File;

import org.junit.Test;

import com.accenture.touchlesstesting.propertyreader.PropertyFileReader;

public class UFTToExtentReportConverterTest {

	@Test
	public void mainConvertsTheConfiguredResultFile() throws Exception {
		File report = new File(new PropertyFileReader().getValue("UFT_REPORT_FILENAME"));
		report.delete();

		UFTToExtentReportConverter.main(new String[0]);

		assertReportOfTheExampleResult(report);
	}
}
