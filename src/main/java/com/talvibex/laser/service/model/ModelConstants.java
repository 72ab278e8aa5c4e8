/*
 * Holds three shared string constants: a system code and two single-character flag values.
 */
package com.talvibex.laser.service.model;

public  class ModelConstants {
	
	public final static String SYS_CODE = "mr.MODEL" ;
	
	public final static String GET_TYPE_EXSIT = "1";  
	
	public final static String GET_TYPE_EXSIT_APP = "0";
}
