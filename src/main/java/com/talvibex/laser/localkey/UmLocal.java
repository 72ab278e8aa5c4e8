/*
 * Holds three string constants; the last is the single digit 1, not a hyphenated key.
 */
package com.talvibex.laser.localkey;

public class UmLocal {

	//Um缓存typeLine-List
	public static final String QUALITYPROAPP_LIST = "UmQualityProapp-list";
	//Um缓存typeLine-model
	public static final String QUALITYPROAPP_MODEL = "UmQualityProapp-model";
	//开始
	public static final String QUALITYPROAPP_TGINFO_START="1";
	
			
}
