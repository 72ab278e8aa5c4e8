package com.talvibex.laser.service.ext.channel.pinganbank.domain;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The answer of a transaction call: its flag (SUCCESS or FALSE), message and data, as JSON.
 */
public class CallBackBean {

	public static final String SUCCESS = "SUCCESS";

	public static final String FALSE = "FALSE";

	public static String returnMsg(String flag, String msg, String data) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("flag", flag);
		map.put("msg", msg);
		map.put("data", data);
		return JsonUtil.buildNormalBinder().toJson(map);
	}
}
