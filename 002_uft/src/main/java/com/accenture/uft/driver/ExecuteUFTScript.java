/*
 * Starts a UFT run from the command line: main ignores its arguments and calls launchUFTEngine on
 * a new LaunchUFTEngine, which builds and runs the cscript launch command from property file
 * values.
 */
package com.accenture.uft.driver;

import com.accenture.touchlesstesting.propertyreader.PropertyFileReader;
import com.accenture.uft.LaunchUFTEngine;
import com.relevantcodes.extentreports.ExtentTest;

public class ExecuteUFTScript{
	ExtentTest extentTest;
	PropertyFileReader propertyFileReader=new PropertyFileReader();
	public static String myCurrentDir = (System.getProperty("user.dir")) + "\\";
	int countComp = 0;
	int countKeyComp = 0;

	public static void main(String[] args) {

		LaunchUFTEngine launchUFTEngine = new LaunchUFTEngine();
		launchUFTEngine.launchUFTEngine();
		
		
	}
}
