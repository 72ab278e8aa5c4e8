package com.talvibex.laser.localkey;

/**
 * MNSCHANNEL's value begins in lower case, unlike the other two keys.
 */
public class MnsLocal {

	//费项渠道 K:D-M
	public static final String MNSFEECHANNEL = "Mnsfee-mnschannelCode";
	//费项渠道 K:D
	public static final String MNSCHANNEL = "mnschannel-mnschannelCode";
	//费项配置 D-P-K
	public static final String MNSCONFIG = "Mnsconfig-mnsconfigBustype";
	
	
}
