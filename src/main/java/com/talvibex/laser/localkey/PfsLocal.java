/*
 * Holds three string constants; the last is the bare word all, unlike the two hyphenated code
 * keys.
 */
package com.talvibex.laser.localkey;

public class PfsLocal {


	//PfsHtmldata-code 缓存
	public static final String PFSHTMLDATA_CODE = "PfsHtmldata-code";
	//PfsHtmldataConf-code 缓存
	public static final String PFSHTMLDATACONF_CODE = "PfsHtmldataConf-code";
	//PfsHtmldata 缓存所有依赖
	public static final String PFSHTMLTAG_OPCODE_ALL = "all";
}
