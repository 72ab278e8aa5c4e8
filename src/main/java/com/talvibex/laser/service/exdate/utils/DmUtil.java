package com.talvibex.laser.service.exdate.utils;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Answers of the exchange and the login to the tenant's K3Cloud (its session cookies). */
public class DmUtil {

	private static final String SYS_CODE = "exdate.DmUtil";

	private static final SupperLogUtil logger = new SupperLogUtil(DmUtil.class);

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

	/**
	 * Logs in to the tenant's K3Cloud (settings K3CLOUDUrl, DBID, K3CLOUDUserName, K3CLOUDPassword)
	 * and answers the session cookies, or null when a setting is missing or the login fails.
	 */
	public static String checkLogin(String tenantCode) {
		String url = FlagSettingUtils.getUrl(tenantCode, "K3CLOUDUrl", "K3CLOUDUrl");
		String dbid = FlagSettingUtils.getUrl(tenantCode, "DBID", "DBID");
		if (StringUtils.isBlank(url) || StringUtils.isBlank(dbid)) {
			logger.error(SYS_CODE + ".checkLogin.noUrl", tenantCode);
			return null;
		}
		List<Object> params = new ArrayList<Object>();
		params.add(dbid);
		params.add(FlagSettingUtils.getUrl(tenantCode, "K3CLOUDUserName", "K3CLOUDUserName"));
		params.add(FlagSettingUtils.getUrl(tenantCode, "K3CLOUDPassword", "K3CLOUDPassword"));
		params.add(2052);
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("parameters", params);
		try {
			return HttpRequestUtil.login(url + K3CloundConfig.login, JsonUtil.buildNormalBinder().toJson(body));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".checkLogin.e", e);
			return null;
		}
	}
}
