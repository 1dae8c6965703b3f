package com.accenture.uft.library.utility;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.io.IOUtils;

/**
 * Utility class to execute OS Level commands and VB Scripts
 */
public class CmdExecute
	{
	
		public String cmd;
		
		/**
		 * No argument contructor
		 */
		public CmdExecute()
			{
				// Do nothing			
			}
		
		/**
		 * Constructor with a command argument.
		 */
		public CmdExecute(String cmd)
			{
				this.cmd = cmd;
			}
		
		/**
		 * Executes the command provide in the objects variable "cmd".
		 */
		public void execute()
			{
				this.execute(cmd);
			}
		
		/*
		 * Executes the command provided as the parameter to this method.
		 * @param cmd Command to be executed.
		 */
		public void execute(String cmd)
			{
				this.execute(cmd,"");
			}
		
		/**
		 * Executes the provided command with the provided argument appended.
		 */
		public void execute(String cmd, String arg)
			{
				System.out.println("Executing command " + cmd + " : " + arg);		
						
				BufferedReader std_input  = null; 
				BufferedReader std_error  = null; 
				// The argument is always appended after a space, even when empty, so execute(cmd)
				// ends the command with a trailing space.
				cmd = cmd + " " + arg;	
				try
					{
						String outStr = "";			
						// Runtime.exec(String) splits on whitespace only and ignores quotes, so
						// quoted paths containing spaces are broken into separate arguments.
						Process pro = Runtime.getRuntime().exec(cmd);			
						System.out.println("after executing command");		
						
						std_input   = new BufferedReader(new InputStreamReader(pro.getInputStream()));	
						// Standard error is gathered on a thread of its own while standard output
						// is read, so a process that fills the error pipe first cannot block both
						// sides; it is printed after standard output.
						ByteArrayOutputStream errorOutput = new ByteArrayOutputStream();
						Thread errorThread = new Thread(() -> {
							try (InputStream errorStream = pro.getErrorStream())
								{
									IOUtils.copy(errorStream, errorOutput);
								}
							catch(IOException exc)
								{
									exc.printStackTrace();
								}
						});
						errorThread.start();
						while ((outStr = std_input.readLine()) != null)
							{
								
								System.out.println(outStr);				
							}
						errorThread.join();
						std_error   = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(errorOutput.toByteArray())));
						while ((outStr = std_error.readLine()) != null)
							{
								
								System.out.println("Error form script execution" + outStr);				
							}
				System.out.println("coming out of execute");	
					}
				catch(Exception exc)
					{
							System.out.println("cause :" + exc.getCause());	
							System.out.println(exc.getMessage());	
							exc.printStackTrace();
					}
				finally
					{
						// Closing the reader closes the output pipe; the error pipe is closed by its thread
						try
							{
								if (std_input != null)
									std_input.close();
							}
						catch(IOException exc)
							{
								exc.printStackTrace();
							}
					}
			}
		
		/**
		 * @return the cmd
		 */
		public String getCmd() 
			{
				return cmd;
			}

		/**
		 * @param cmd the cmd to set
		 */
		public void setCmd(String cmd) 
			{
				this.cmd = cmd;
			}
		
	}
