package com.talvibex.laser.service.adapter.fuji.service.impl;

import org.springframework.core.env.Environment;

import com.talvibex.laser.service.adapter.jindie.utils.HttpRequestUtiles;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

/**
 * Posts one query model (its non-null properties as JSON) to the retail system's api path at the
 * address of the setting fuji.request-url; the answer text.
 */
public class HttpOneRequest {

	public static String httpPost(String path, Object model) throws Exception {
		return HttpRequestUtiles.httpPost(path, JsonUtil.buildNonNullBinder().toJson(model), requestUrl());
	}

	static String requestUrl() {
		return SpringApplicationContextUtil.getBean(Environment.class).getProperty("fuji.request-url");
	}
}
