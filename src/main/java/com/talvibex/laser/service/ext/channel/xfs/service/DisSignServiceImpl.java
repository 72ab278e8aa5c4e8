package com.talvibex.laser.service.ext.channel.xfs.service;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.discom.api.DisSignService;

import java.util.Map;

/**
 * The channel's signing (the framework's sendCall signs every call through its channel's disSignService):
 * the platform's calls are signed by nothing, they carry the account's haccid/hacckey headers
 * (util.RequestUtils), so a call goes out as it was built; the platform pushes nothing to verify.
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
