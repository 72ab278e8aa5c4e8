/*
 * Holds two string constants whose parts are joined by underscores, not hyphens.
 */
package com.talvibex.laser.localkey;

public class RdLocal {

	//配置规则 K:D-K
	public static final String RDRANDOMCONFIG = "RdRandomConfig_randomconfigBustype";
	//配置信息 K:D-K-P
	public static final String RDRANDOMLIST_VAL = "RdRandomList_Valid";
}
