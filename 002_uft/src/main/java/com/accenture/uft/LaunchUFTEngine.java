package com.accenture.uft;

import com.accenture.touchlesstesting.propertyreader.PropertyFileReader;
import com.accenture.uft.library.utility.CmdExecute;

public class LaunchUFTEngine {

	String projectPath = System.getProperty("user.dir")+System.getProperty("file.separator");
	
	/**
	 * <p>This method is to launch UFT through the configured vbs launcher</p>
	 */
	public void launchUFTEngine(){
		String         testName = "test";
		String         propFileName = "Standard";
		
		PropertyFileReader propertyFileReader=new PropertyFileReader();
		String         vbsFile = projectPath+propertyFileReader.getValue("UFT_LAUNCHER");
		String         qtpEnginePath = projectPath+propertyFileReader.getValue("UFT_ENGINE_PATH");
		// The command is built by plain concatenation, so a property value containing a quote or
		// space changes how cscript splits its arguments.
		String 		   RFTCmd = "cscript.exe \""+vbsFile+"\"  \""+qtpEnginePath+"\" "+" RUNTEST "+testName+" \"" + propFileName + "\"";
		
		CmdExecute command = new CmdExecute();
		// testName is appended again after the command by CmdExecute, separated by a space.
		command.execute(RFTCmd, testName);
	}
	
	
}
