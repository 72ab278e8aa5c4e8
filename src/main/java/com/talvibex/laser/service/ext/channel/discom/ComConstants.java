/*
 * Shared string constants: a system code, two debit result values, and three names for service
 * settings.
 */
package com.talvibex.laser.service.ext.channel.discom;

public class ComConstants {

	public static final String SYS_CODE ="cmc";
	
	public static final String  DEBIT_SUCCESS = "SUCCESS";
	
	public static final String  DEBIT_ERROR = "ERROR";
	
	/**
	 * Unlike the constants above, these three are not final, so any code can reassign them at
	 * runtime.
	 */
	public static String      serviceUrl= "serviceUrl";
	
	public static String      secret= "secret";
	
	public static String      key= "key";
	
}
