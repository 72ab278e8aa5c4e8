package com.talvibex.laser.service.ext.channel.jdoms.service;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.discom.api.DisSignService;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * The JD logistics (ECLP) channel's signing (the framework's sendCall signs every request through its channel's
 * disSignService). The JD open platform's requests are signed by the JD SDK's client itself, with the
 * config's app key and secret: a request is ready when the config holds both. The channel's messages
 * are not signed calls: none verifies (as jdjos' and jdvop').
 */
public class DisSignServiceImpl extends BaseServiceImpl implements DisSignService {

	private String SYS_CODE = "jdoms.DisSignServiceImpl";

	@Override
	public String sign(Map<String, Object> paramMap, Map<String, String> configMap) {
		if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(configMap) || StringUtils.isBlank(configMap.get("key"))
				|| StringUtils.isBlank(configMap.get("secret"))) {
			logger.error(SYS_CODE + ".sign.param");
			return "ERROR";
		}
		return "SUCCESS";
	}

	@Override
	public boolean verifySign(Map<String, Object> paramMap, Map<String, String> configMap) {
		return false;
	}
}
