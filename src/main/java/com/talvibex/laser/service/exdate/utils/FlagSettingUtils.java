package com.talvibex.laser.service.exdate.utils;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

/**
 * Tenant settings of the exchange, read from the distributed cache "DdFalgSetting-key" under
 * "tenant-type-code" (e.g. "t1-aydSynUrl-url").
 */
public class FlagSettingUtils {

	public static String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		String codeParams = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", codeParams);
	}
}
