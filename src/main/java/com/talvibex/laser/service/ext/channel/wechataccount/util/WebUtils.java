package com.talvibex.laser.service.ext.channel.wechataccount.util;

import java.io.IOException;
import java.util.Map;

/**
 * HTTP calls of the account pay channel: the platform's WebUtils.
 */
public class WebUtils {

	/** POST of the params as a JSON body, the timeouts in ms; the answer text. */
	public static String doPostMapByJson(String url, Map<String, String> params, int connectTimeout, int readTimeout)
			throws IOException {
		return com.talvibex.laser.service.tool.util.WebUtils.doPostJson(url, params, connectTimeout, readTimeout);
	}
}
