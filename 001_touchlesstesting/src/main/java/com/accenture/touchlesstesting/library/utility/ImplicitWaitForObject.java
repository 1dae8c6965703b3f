/*
 * Sets the WebDriver's implicit wait to 50 seconds, so every element lookup polls up to that long
 * before failing.
 */
package com.accenture.touchlesstesting.library.utility;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.WebDriver;

public class ImplicitWaitForObject {

public void implicitWait(WebDriver driver) {
		driver.manage().timeouts().implicitlyWait(50, TimeUnit.SECONDS);
	}

}
