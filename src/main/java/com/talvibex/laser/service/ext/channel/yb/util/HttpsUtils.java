/*
 * Sends form POSTs and returns the response text, or logs and returns null when anything throws,
 * so callers must treat null as failure. One overload hands the map straight to the tool WebUtils.
 * The other builds the UTF-8 urlencoded body itself and posts it, with optional headers, through
 * the exdate WebUtils.
 */
package com.talvibex.laser.service.ext.channel.yb.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.WebUtils;

/**
 * Form POSTs of the channel: the answer text, or null when the call fails (logged).
 */
public class HttpsUtils {

	protected static final SupperLogUtil logger = new SupperLogUtil(HttpsUtils.class);

	public String doPost(String url, Map<String, String> params) {
		try {
			return WebUtils.doPost(url, params, 10000, 30000);
		} catch (Exception e) {
			logger.error("HttpsUtils.doPost", url, e);
			return null;
		}
	}

	/** with the headers; the channel request only names the order in the log */
	public String doPost(String url, Map<String, Object> params, Map<String, String> headMap, ChannelRequest channelRequest) {
		try {
			StringBuilder body = new StringBuilder();
			// Entries with a null value are dropped. The rest are joined in the map's iteration
			// order, with each key and value URL-encoded; for example {a="x y", b=null, c=1} gives
			// a=x+y&c=1.
			for (Map.Entry<String, Object> e : params.entrySet()) {
				if (null == e.getValue()) {
					continue;
				}
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
			}
			return com.talvibex.laser.service.exdate.utils.WebUtils.post(url, body.toString(),
					"application/x-www-form-urlencoded;charset=" + StandardCharsets.UTF_8.name(), 10000, 30000,
					null == headMap ? new HashMap<String, String>() : headMap);
		} catch (Exception e) {
			// The clearing sequence number is added to the logged url only when the channel
			// request and its clearing record are both present, so a null request still logs.
			logger.error("HttpsUtils.doPost", url + (null == channelRequest || null == channelRequest.getCmChannelClear() ? ""
					: " " + channelRequest.getCmChannelClear().getChannelClearSeqno()), e);
			return null;
		}
	}
}
