package com.talvibex.laser.service.wdp.utils;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

/** The tenant's settings of the Wangdiantong link (sid, appkey, appsecret, url ...), as 006_wangdian's DmUtil reads them. */
public class DmUtil {

	/** The setting "tenant-type-code" of the cache map DdFalgSetting-key; null when a part is blank or it is not set. */
	public static String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode))
			return null;
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", field);
	}
}
