/*
 * getRootFolder drops the file and its folder from a/b/c.txt. It then joins x to what is left, a,
 * with the platform separator.
 */
package com.accenture.touchlesstesting.util;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class PathUtilTest {

	@Test
	public void getRootFolderGoesUpTwoLevels() {
		assertEquals("a" + File.separator + "x", new PathUtil().getRootFolder("a/b/c.txt", "x"));
	}
}
