/*
 * String constants: a system code plus success and error words.
 */
package com.talvibex.laser.service.ext.skshu;

public class ComConstants {
	public  static final String SYS_CODE = "SKS";
	public  static final String success = "success";
	public  static final String error = "error";
}
