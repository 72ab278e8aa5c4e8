package com.talvibex.laser.service.adapter.haoji.utils;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * The product center's settings, per tenant, from the cache setting "DdFalgSetting-key".
 */
public class HaoJiUtil {

	/** the setting tenant-type-code, null when a part is blank */
	public static String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		return SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + flagSettingType + "-" + flagSettingCode);
	}
}
