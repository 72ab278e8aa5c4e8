package com.talvibex.laser.service.adapter.oms.utils;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The tenant's settings of the warehouse link (url, gatewayPin, warehouseNo ...) and the answers of the part. */
public class DmUtil {

	/** The setting "tenant-type-code" of the cache map DdFalgSetting-key; null when a part is blank or it is not set. */
	public static String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode))
			return null;
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", field);
	}

	/** {sysRecode, errorCode, msg, dataObj, success} as JSON */
	public static String getMap(String sysRecode, String errorCode, String msg, String dataObj, boolean flag) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sysRecode", sysRecode);
		map.put("errorCode", errorCode);
		map.put("msg", msg);
		map.put("dataObj", dataObj);
		map.put("success", flag);
		return JsonUtil.buildNonDefaultBinder().toJson(map);
	}

	/** {sysRecode, errorCode, msg, dataObj, success} as JSON, dataObj a list (the items that failed, each its data and msg) */
	public static String getMapStr(String sysRecode, String errorCode, String msg, List<Map<String, String>> dataObj, boolean flag) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sysRecode", sysRecode);
		map.put("errorCode", errorCode);
		map.put("msg", msg);
		map.put("dataObj", dataObj);
		map.put("success", flag);
		return JsonUtil.buildNonDefaultBinder().toJson(map);
	}
}
