/*
 * Checks that implicitWait on a driver makes a later findElement wait for an element that a script
 * adds about a second after the lookup starts.
 */
package com.accenture.touchlesstesting.library.utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;

public class ImplicitWaitForObjectTest {

	@Test
	public void implicitWaitLetsALookupWaitForALateElement() {
		// The true argument turns on JavaScript in HtmlUnitDriver, which the setTimeout script
		// below needs.
		HtmlUnitDriver driver = new HtmlUnitDriver(true);
		try {
			driver.get("about:blank");
			// The wait is set before the script runs and before findElement, which must still be
			// waiting when the div appears after 1000 ms.
			new ImplicitWaitForObject().implicitWait(driver);
			driver.executeScript("setTimeout(function() { var late = document.createElement('div');"
					+ " late.id = 'late'; document.body.appendChild(late); }, 1000);");

			assertEquals("div", driver.findElement(By.id("late")).getTagName());
		} finally {
			driver.quit();
		}
	}
}
