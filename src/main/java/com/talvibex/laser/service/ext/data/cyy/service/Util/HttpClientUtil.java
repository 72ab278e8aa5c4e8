package com.talvibex.laser.service.ext.data.cyy.service.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * The cyy bridge's HTTP post (DataCyyApiServiceImpl's pushes to the supplier): the body sent with its content
 * type and the accepted answer type, through the gst bridge's client.
 */
public class HttpClientUtil {

	public static String invokePost(String url, String body, String contentType, String accept) throws Exception {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Content-Type", contentType);
		headers.put("Accept", accept);
		return com.talvibex.laser.bus.ext.data.gst.util.HttpClientUtil.invokePost(url, headers, body);
	}
}
