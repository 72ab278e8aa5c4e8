package com.talvibex.laser.service.ext.channel.jd.service;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.discom.api.DisSignService;
import com.talvibex.laser.service.ext.channel.jd.JdConstants;
import com.talvibex.laser.service.ext.channel.jd.utils.JdHelper;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The channel's signing (the framework's sendCall signs every request through its channel's
 * disSignService): sign = JdHelper.getSign over the request's fields (as text) with the config's secret,
 * put in the request as "sign".
 */
public class DisSignServiceImpl extends BaseServiceImpl implements DisSignService {

	private String SYS_CODE = "jddj.DisSignServiceImpl";

	protected String getChannelCode() {
		return JdConstants.channelCode;
	}

	@Override
	public String sign(Map<String, Object> paramMap, Map<String, String> configMap) {
		if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(configMap)) {
			logger.error(SYS_CODE + ".sign.param");
			return "ERROR";
		}
		paramMap.remove("sign");
		// JdHelper concatenates text only: the request's values (a store's hours are numbers) are signed as text
		Map<String, Object> fields = new HashMap<String, Object>();
		for (Map.Entry<String, Object> e : paramMap.entrySet()) {
			fields.put(e.getKey(), null == e.getValue() ? null : String.valueOf(e.getValue()));
		}
		String sign = JdHelper.getSign((String) fields.get("token"), (String) fields.get("app_key"), fields,
				configMap.get("secret"));
		if (null == paramMap.get("timestamp") || "".equals(paramMap.get("timestamp"))) {
			paramMap.put("timestamp", fields.get("timestamp"));
		}
		paramMap.put("sign", sign);
		return "SUCCESS";
	}

	/** a message from the marketplace: its sign over its own fields (the api's system fields and jd_param_json) */
	@Override
	public boolean verifySign(Map<String, Object> paramMap, Map<String, String> configMap) {
		if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(configMap) || null == paramMap.get("sign")) {
			return false;
		}
		Map<String, Object> fields = new HashMap<String, Object>();
		for (String key : new String[] { "app_key", "format", "jd_param_json", "timestamp", "token", "v" }) {
			if (null != paramMap.get(key)) {
				fields.put(key, String.valueOf(paramMap.get(key)));
			}
		}
		return String.valueOf(paramMap.get("sign")).equals(JdHelper.getSign((String) fields.get("token"), (String) fields.get("app_key"),
				fields, configMap.get("secret")));
	}
}
