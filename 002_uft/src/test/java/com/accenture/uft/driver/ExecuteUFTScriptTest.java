/*
 * Runs ExecuteUFTScript.main with standard output captured. It checks the arguments that the stub
 * cscript.exe echoes, each on its own line, between "after executing command" and "coming out of
 * execute".
 */
package com.accenture.uft.driver;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import com.accenture.touchlesstesting.propertyreader.PropertyFileReader;

public class ExecuteUFTScriptTest {

	@Test
	public void mainHandsTheLauncherItsArgumentsOneByOne() {
		PropertyFileReader propertyFileReader = new PropertyFileReader();
		// The launcher and engine paths from config.properties are expected in quotes, each
		// prefixed with the working directory and a separator.
		String projectPath = System.getProperty("user.dir") + System.getProperty("file.separator");
		PrintStream out = System.out;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		System.setOut(new PrintStream(output, true));
		try {
			ExecuteUFTScript.main(new String[0]);
		} finally {
			System.setOut(out);
		}

		// stubs/cscript.exe prints each argument it received on a line of its own
		String expected = "after executing command\n"
				+ "\"" + projectPath + propertyFileReader.getValue("UFT_LAUNCHER") + "\"\n"
				+ "\"" + projectPath + propertyFileReader.getValue("UFT_ENGINE_PATH") + "\"\n"
				+ "RUNTEST\ntest\n\"Standard\"\ntest\ncoming out of execute";
		// Carriage returns are dropped so the match also holds for Windows line endings.
		assertTrue(output.toString(), output.toString().replace("\r", "").contains(expected));
	}
}
