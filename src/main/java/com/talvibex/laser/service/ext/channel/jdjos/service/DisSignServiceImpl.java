package com.talvibex.laser.service.ext.channel.jdjos.service;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.discom.api.DisSignService;
import com.talvibex.laser.service.ext.channel.jd.utils.JdHelper;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The channel's signing (the framework's sendCall signs every request through its channel's
 * disSignService). The JD open platform's requests are signed by the JD SDK's client itself, with the
 * config's app key and secret: a request is ready when the config holds both. Its queue messages (JD cloud
 * queue) are not verified here; its pushed after-sale messages are (verifySign).
 */
public class DisSignServiceImpl extends BaseServiceImpl implements DisSignService {

	protected String SYS_CODE = "jdjos.DisSignServiceImpl";

	@Override
	public String sign(Map<String, Object> paramMap, Map<String, String> configMap) {
		if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(configMap) || StringUtils.isBlank(configMap.get("key"))
				|| StringUtils.isBlank(configMap.get("secret"))) {
			logger.error(SYS_CODE + ".sign.param");
			return "ERROR";
		}
		return "SUCCESS";
	}

	/**
	 * A pushed message (the after-sale ones saveSendRefundState takes: jd_param_json and the api's system fields)
	 * carries its sign as the JD marketplace signs its pushes (261's JdHelper): the upper MD5 of the sorted fields
	 * wrapped in the config's secret.
	 */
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
