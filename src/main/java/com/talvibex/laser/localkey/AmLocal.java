/*
 * Holds three string constants that share the AmAppwar- prefix, with no methods.
 */
package com.talvibex.laser.localkey;

public class AmLocal {
	//通过appman 升级war包升级
	public static final String WARTJAR = "AmAppwar-jar";
	//在线申请编码
	public static final String WARPICODE = "AmAppwar-icode";
	//应用升级程序  编码-war-jar
	public static final String WARTJARWAR = "AmAppwar-jar-war";
}
