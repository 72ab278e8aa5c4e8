package com.talvibex.laser.html.springmvc.authlogin.impl;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * WeChat (its browser's name, MicroMessenger) as the pages reach it: the tenant's access token of
 * its WeChat account, the one the account applied for and the tenant keeps in its settings
 * (DdFalgSetting, type and code "accessToken"), as the WeChat channel reads it.
 */
public class MicroMessenger {

	/** the tenant's WeChat access token, null when the tenant has none set */
	public String getaccessToken(String tenantCode) {
		if (null == tenantCode) {
			return null;
		}
		return SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-accessToken-accessToken");
	}
}
