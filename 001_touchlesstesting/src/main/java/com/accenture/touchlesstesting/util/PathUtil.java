/*
 * Joins fileName to the grandparent folder of filePath, so "/a/b/c.txt" with "x" gives "/a/x".
 */
package com.accenture.touchlesstesting.util;

import java.nio.file.Path;
import java.nio.file.Paths;

public class PathUtil {
	
	public PathUtil() {
	}
	
	public String getRootFolder(String filePath, String fileName) {
		
		Path curPath = Paths.get(filePath);
		
		return curPath.getParent().getParent().toString() + System.getProperty("file.separator") + fileName;
	}
	

}
