package com.talvibex.laser.service.ext.channel.dms.utils;

import com.talvibex.laser.service.exdate.utils.WebUtils;

import java.io.IOException;
import java.util.Map;

/**
 * Requests to the WCP open api (tags of users): the map POSTed as a JSON body; answers the body.
 */
public class WcpRequestUtil {

	private static final int TIMEOUT = 30000;

	public static String doPostByJson(String url, Map<String, Object> params) throws IOException {
		return WebUtils.doPostByJson(url, params, TIMEOUT, TIMEOUT, null);
	}
}
