/*
 * Builds an Alipay SDK client for a gateway URL from a settings map, with JSON as the fixed
 * format.
 */
package com.talvibex.laser.service.ext.channel.alipaypc.util;

import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;

import java.util.Map;

/**
 * 
 *用于获取实例化后的AlipayClient
 *
 */
public class AlipayClientUtils {
	public static AlipayClient getAlipayClient(String url, Map<String,String> request) {
		// A null map gives null instead of a client, so callers must check the result.
		if(request == null){
			return null;
		}
		
		AlipayClient alipayClient = new DefaultAlipayClient(url, request.get("app_id"), request.get("rsa_private_key"), "json", request.get("charset"), request.get("rsa_public_key_open"));
		return alipayClient;
	}
}
