package com.talvibex.laser.service.ext.channel.dm.util;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * 配置工具
 */
public class DmUtil {

	/**
	 * The tenant's setting of that type and code (DdFalgSetting-key, field "tenant-type-code"), e.g. the
	 * pay page's address; null when it has none.
	 */
	public static String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
		return SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + flagSettingType + "-" + flagSettingCode);
	}
}
