package com.talvibex.laser.service.ext.channel.elm.service;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.discom.api.DisSignService;

import java.util.Map;

/**
 * The channel's signing (the framework's sendCall signs every call through its channel's disSignService;
 * elm had none): the platform's calls carry the shop's token and the app's metas the services put in
 * themselves, so a call goes out as it was built; the platform pushes nothing to verify.
 */
public class DisSignServiceImpl extends BaseServiceImpl implements DisSignService {

	@Override
	public String sign(Map<String, Object> paramMap, Map<String, String> configMap) {
		return "SUCCESS";
	}

	@Override
	public boolean verifySign(Map<String, Object> paramMap, Map<String, String> configMap) {
		return false;
	}
}
