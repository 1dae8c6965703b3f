/*
 * Checks that CmdExecute.execute runs its command and prints the output. A command that cannot
 * start is reported on standard output instead of thrown.
 */
package com.accenture.uft.library.utility;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CmdExecuteTest {

	/**
	 * Captures System.out while execute runs and restores it in finally, even if execute throws.
	 */
	String run(CmdExecute cmdExecute) {
		PrintStream out = System.out;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		System.setOut(new PrintStream(output, true));
		try {
			cmdExecute.execute();
		} finally {
			System.setOut(out);
		}
		return output.toString();
	}

	@Test
	public void executeRunsTheCommandGivenToTheConstructor() {
		String output = run(new CmdExecute("echo launched by CmdExecute"));

		// The surrounding newlines show that the echoed text is printed on a line of its own.
		assertTrue(output, output.contains("\nlaunched by CmdExecute\n"));
	}

	@Test
	public void aCommandThatCannotStartIsPrintedNotThrown() {
		String output = run(new CmdExecute("no-such-program-here"));

		assertTrue(output, output.contains("Cannot run program \"no-such-program-here\""));
	}
}
