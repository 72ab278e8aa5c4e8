package com.talvibex.laser.service.adapter.jd.utils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.tool.util.JsonUtil;

/** The JD bridges' HTTP calls (on the shared WebUtils): form posts, and JSON lists posted as the body. */
public class WebUtils {

	/** Form POST of the params (URL-encoded); the last argument (a charset) is not used, UTF-8 is. */
	public static String doPost(String url, Map<String, String> params, int connectTimeout, int readTimeout,
			String charset) throws IOException {
		return com.talvibex.laser.service.tool.util.WebUtils.doPost(url, params, connectTimeout, readTimeout);
	}

	/** POST of the list as a JSON array, the headers (may be null) added; answers the body. */
	public static String doPostByJsonList(String url, List<?> list, int connectTimeout, int readTimeout,
			Map<String, String> headers) throws IOException {
		return com.talvibex.laser.service.exdate.utils.WebUtils.post(url,
				null == list ? "[]" : JsonUtil.buildNormalBinder().toJson(list), "application/json;charset=UTF-8",
				connectTimeout, readTimeout, headers);
	}
}
