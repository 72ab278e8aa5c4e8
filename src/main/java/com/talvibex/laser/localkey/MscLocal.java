/*
 * Holds two string constants that share one comment but differ in value.
 */
package com.talvibex.laser.localkey;

public class MscLocal {

	//渠道&终端D-R-K
	public static final String MSCHANNELCONFIG = "MscMschannelConfig-mschannelCode";
	//渠道&终端D-R-K
	public static final String MSCHANNEL = "MscMschannel-mschannelCode";
	
}
