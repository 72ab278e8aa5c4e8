/*
 * Static helpers with no shared state: one wraps result fields into a JSON string, one reads a
 * tenant-scoped value from a cached map, and one stamps the current local time.
 */
package com.talvibex.laser.service.ext.channel.nanwang.login.utils;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ZsUtil {
	/**
	 * All five keys are always put, even when their values are null, and success holds the flag as
	 * a Boolean.
	 */
	public static String getMap(String sysRecode, String errorCode, String msg, String dataObj, boolean flag) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sysRecode", sysRecode);
		map.put("errorCode", errorCode);
		map.put("msg", msg);
		map.put("dataObj", dataObj);
		map.put("success", flag);
		return JsonUtil.buildNormalBinder().toJson(map);
	}
	
	/**
	 * Returns null when any part is blank; otherwise tenant T1, type A and code B look up field
	 * T1-A-B under one fixed map key.
	 */
	public static String getUrl(String tenantCode,String flagSettingType,String flagSettingCode) {
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)|| StringUtils.isBlank(flagSettingCode))
			return null;
		String field=tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key",field);
	}
	
	public static String requestTimestamp() {
		SimpleDateFormat  sdf = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		String date = sdf.format(new Date());
		return date;
	}
}
