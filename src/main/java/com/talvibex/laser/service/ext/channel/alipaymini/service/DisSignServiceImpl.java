/*
 * Signing and verification for this channel do no cryptographic work: sign ignores its maps and
 * always returns "SUCCESS", and verifySign always returns true, so every message passes
 * verification.
 */
package com.talvibex.laser.service.ext.channel.alipaymini.service;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.alipaymini.AlipayMiniConstants;
import com.talvibex.laser.service.ext.channel.discom.api.DisSignService;

import java.util.Map;

public class DisSignServiceImpl extends BaseServiceImpl implements DisSignService {
	 protected String SYS_CODE = "alipaymini.DisSignServiceImpl";
		protected String getChannelCode() {
			return AlipayMiniConstants.channelCode;
		}
	  
	 @Override
	 public String sign(Map<String, Object> paramMap, Map<String, String> configMap) {
		// 不做签名，直接返回SUCCESS
		return "SUCCESS";
	}
	
	@Override
	public boolean verifySign(Map<String, Object> paramMap, Map<String, String> configMap) {
		// 不做验签，直接通过
		return true;
	}
	
}
