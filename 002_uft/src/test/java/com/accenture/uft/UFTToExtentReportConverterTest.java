package com.accenture.uft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.junit.Test;

import com.accenture.touchlesstesting.propertyreader.PropertyFileReader;

public class UFTToExtentReportConverterTest {

	@Test
	public void mainConvertsTheConfiguredResultFile() throws Exception {
		File report = new File(new PropertyFileReader().getValue("UFT_REPORT_FILENAME"));
		report.delete();

		UFTToExtentReportConverter.main(new String[0]);

		String html = FileUtils.readFileToString(report, StandardCharsets.UTF_8);
		assertTrue(html.contains("UFT Test : Login"));
		assertTrue(html.contains("UFT Test : PlaceOrder"));
		assertEquals(3, StringUtils.countMatches(html, "class='status pass'"));
		assertEquals(1, StringUtils.countMatches(html, "class='status fail'"));
	}
}
