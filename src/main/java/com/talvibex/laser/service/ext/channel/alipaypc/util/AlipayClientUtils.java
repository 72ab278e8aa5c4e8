/*
 * Builds an Alipay SDK client from a per-request map, with the format fixed to json and the sign
 * type to RSA2.
 */
package com.talvibex.laser.service.ext.channel.alipaypc.util;

import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;

import java.util.Map;

public class AlipayClientUtils {
	
	/**
	 * 构建支付宝客户端
	 * @param url
	 * @param request
	 * @return request为空时返回null
	 */
	public static AlipayClient getAlipayClient(String url,Map<String,String> request){
		if(request==null){
			return null;
		}
		// The Alipay public key is read from the rsa_public_key_open entry.
		AlipayClient alipayClient = new DefaultAlipayClient(url,request.get("app_id"),
				request.get("rsa_private_key"),"json",
				request.get("charset"),
				request.get("rsa_public_key_open"),
				"RSA2");
		return alipayClient;
	}
}
