/*
 * Holds a single string constant and nothing else.
 */
package com.talvibex.laser.localkey;

public class DdLocal {

	//字典一个键值的缓存K
	public static final String DDFLAGCODE = "DdFalgSetting-key";
	
}
