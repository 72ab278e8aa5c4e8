package com.talvibex.laser.service.ext.channel.be;

/**
 * The "be" distribution channel's code, the config key of its gateway address, the settlement
 * types of the order's money lines (6 paid total, 7-9 the platform's charges, 10 the shop's share
 * of activities) and the states of a reconciled order (0 new, 3 already there).
 */
public class BeConstants {

	public static final String channelCode = "be";

	public static final String serviceUrl = "serviceUrl";

	public static final String CONTRACTSETTLTYPE_6 = "6";
	public static final String CONTRACTSETTLTYPE_7 = "7";
	public static final String CONTRACTSETTLTYPE_8 = "8";
	public static final String CONTRACTSETTLTYPE_9 = "9";
	public static final String contractsettltype_10 = "10";

	public static final Integer DISOC_DATA_STATE_0 = 0;
	public static final Integer DISOC_DATA_STATE_3 = 3;
}
