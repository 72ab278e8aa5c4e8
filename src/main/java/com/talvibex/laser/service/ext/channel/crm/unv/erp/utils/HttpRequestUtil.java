package com.talvibex.laser.service.ext.channel.crm.unv.erp.utils;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.io.IOException;
import java.util.Map;

/**
 * POST of the params as a JSON body to the CRM; the answer's body.
 */
public class HttpRequestUtil {

	public static String sendPostJson(String url, Map<String, Object> params) throws IOException {
		return com.talvibex.laser.service.exdate.utils.WebUtils.doPostByJson(url, JsonUtil.buildNormalBinder().toJson(params),
				30000, 30000);
	}
}
