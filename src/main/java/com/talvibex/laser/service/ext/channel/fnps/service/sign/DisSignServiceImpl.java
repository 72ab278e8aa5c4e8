/*
 * Signs outgoing parameter maps for the fnps channel and checks the sign on incoming ones. Both
 * paths turn the parameters into a string map, then pass it to SignUtil.fetchRealPath together
 * with the configured service URL and secret_key. sign writes the result into the caller's map.
 * verifySign compares the result with the "sign" value the map already holds.
 */
package com.talvibex.laser.service.ext.channel.fnps.service.sign;

import java.util.HashMap;
import java.util.Map;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.discom.api.DisSignService;
import com.talvibex.laser.service.ext.channel.fnps.FnpsConstants;
import com.talvibex.laser.service.ext.channel.fnps.common.SignUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

/**
 * 蜂鸟签名: the framework (DisBaseServiceImpl.sendCall) signs each call with its channel's disSignService;
 * the sign is common.SignUtil's (SHA1 of secret_key and the sorted parameters).
 */
public class DisSignServiceImpl extends BaseServiceImpl implements DisSignService {

	@Override
	public String sign(Map<String, Object> paramMap, Map<String, String> configMap) {
		// Returns the status text "ERROR" rather than throwing when either map is empty, and
		// paramMap is then left without a sign.
		if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(configMap)) {
			return "ERROR";
		}
		String sign = SignUtil.fetchRealPath(strMap(paramMap), configMap.get(FnpsConstants.serviceUrl), configMap.get("secret_key"));
		// A blank result from SignUtil also reports "ERROR" and leaves paramMap unchanged.
		if (StringUtils.isBlank(sign)) {
			return "ERROR";
		}
		// The sign goes into the caller's own map, so the caller reads it from there; the return
		// value only reports status.
		paramMap.put("sign", sign);
		return "SUCCESS";
	}

	@Override
	public boolean verifySign(Map<String, Object> paramMap, Map<String, String> configMap) {
		// A missing sign or an empty map counts as a failed check and never throws.
		if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(configMap) || null == paramMap.get("sign")) {
			return false;
		}
		// The received sign is compared as text, case-sensitively, with the recomputed one. A null
		// recomputed value gives false.
		return String.valueOf(paramMap.get("sign")).equals(SignUtil.fetchRealPath(strMap(paramMap), configMap.get(FnpsConstants.serviceUrl), configMap.get("secret_key")));
	}

	/**
	 * Copies every non-null entry, including any "sign" key already present. Values become
	 * String.valueOf text, so Integer 5 becomes "5".
	 */
	private Map<String, String> strMap(Map<String, Object> paramMap) {
		Map<String, String> map = new HashMap<String, String>();
		for (Map.Entry<String, Object> e : paramMap.entrySet()) {
			if (null != e.getValue()) {
				map.put(e.getKey(), String.valueOf(e.getValue()));
			}
		}
		return map;
	}
}
