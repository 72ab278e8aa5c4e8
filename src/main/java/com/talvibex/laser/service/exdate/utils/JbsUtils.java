package com.talvibex.laser.service.exdate.utils;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/** Answers of the exchange's WMS services and the sign of their requests. */
public class JbsUtils {

	/** {"success":false,"msg":msg,"dataObj":dataObj} as JSON */
	public static String getErrorMap(String msg, String dataObj) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("success", false);
		map.put("msg", msg);
		map.put("dataObj", dataObj);
		return JsonUtil.buildNormalBinder().toJson(map);
	}

	/** {"success":true,"msg":"success","dataObj":dataObj} as JSON */
	public static String getSuccessMap(String dataObj) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("success", true);
		map.put("msg", "success");
		map.put("dataObj", dataObj);
		return JsonUtil.buildNormalBinder().toJson(map);
	}

	/** md5 (upper-case hex) of the query string followed by the JSON body (sign_method=md5) */
	public static String getSign(String paramsUrl, String body) {
		try {
			String s = (null == paramsUrl ? "" : paramsUrl) + (null == body ? "" : body);
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : d)
				sb.append(String.format("%02X", b));
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
