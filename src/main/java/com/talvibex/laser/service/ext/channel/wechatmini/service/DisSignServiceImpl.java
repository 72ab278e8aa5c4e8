package com.talvibex.laser.service.ext.channel.wechatmini.service;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.discom.api.DisSignService;

import java.util.Map;

/**
 * The channel's signing (the framework's sendCall signs every call through its channel's disSignService;
 * 292-294_wechatmini had none): the mini program's calls carry the access_token the services put in the
 * address, no sign, so a call goes out as it was built; a pushed message is taken unverified, as the
 * channels of the first commit that sign nothing do (alipaymini, fxg, ddwl, be).
 */
public class DisSignServiceImpl extends BaseServiceImpl implements DisSignService {

	@Override
	public String sign(Map<String, Object> paramMap, Map<String, String> configMap) {
		return "SUCCESS";
	}

	@Override
	public boolean verifySign(Map<String, Object> paramMap, Map<String, String> configMap) {
		return true;
	}
}
