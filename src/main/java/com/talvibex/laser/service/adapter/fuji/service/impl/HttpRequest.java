package com.talvibex.laser.service.adapter.fuji.service.impl;

import java.util.HashMap;
import java.util.Map;

import com.talvibex.laser.service.adapter.jindie.utils.HttpRequestUtiles;
import com.talvibex.laser.service.tool.util.JsonUtil;

/**
 * Posts a page query (pageNo, pageSize, an id and the last query time, those given) to the
 * retail system's api path at the address of the setting fuji.request-url; the answer text.
 */
public class HttpRequest {

	public static String httpPost(String path, Integer pageNo, Integer pageSize, String id, String queryTime)
			throws Exception {
		Map<String, Object> query = new HashMap<String, Object>();
		query.put("pageNo", null == pageNo ? null : pageNo.toString());
		query.put("pageSize", null == pageSize ? null : pageSize.toString());
		query.put("id", id);
		query.put("queryTime", queryTime);
		return HttpRequestUtiles.httpPost(path, JsonUtil.buildNonNullBinder().toJson(query),
				HttpOneRequest.requestUrl());
	}
}
