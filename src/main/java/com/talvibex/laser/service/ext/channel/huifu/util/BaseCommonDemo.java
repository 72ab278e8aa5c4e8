package com.talvibex.laser.service.ext.channel.huifu.util;

import com.huifu.bspay.sdk.opps.core.BasePay;
import com.huifu.bspay.sdk.opps.core.config.MerConfig;
import com.huifu.bspay.sdk.opps.core.request.BaseRequest;

import java.util.Map;

/**
 * The SDK's set-up with a merchant's config and the call of a request, its answer's data.
 */
public class BaseCommonDemo {

	public static void doInit(MerConfig merConfig) throws Exception {
		BasePay.initWithMerConfig(merConfig);
	}

	public static Map<String, Object> doExecute(BaseRequest request) throws Exception {
		return BasePay.request(request);
	}
}
