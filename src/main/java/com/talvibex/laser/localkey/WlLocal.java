package com.talvibex.laser.localkey;

/**
 * Both keys start with WlExporg-, and only the suffix all or mp differs.
 */
public class WlLocal {

	//接口配置信息 D-R-K
	public static final String WLEXPORG = "WlExporg-all";
	//接口配置信息 D-R-K
	public static final String WLEXPORGMP = "WlExporg-mp";
}
