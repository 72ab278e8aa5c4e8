package com.talvibex.laser.html.yqbclient.util;

import com.talvibex.laser.api.DefaultLaserClient;
import com.talvibex.laser.api.LaserApiException;
import com.talvibex.laser.api.LaserRequest;
import com.talvibex.laser.api.LaserResponse;
import com.talvibex.laser.html.core.util.SupResourceUtil;
import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The pages' client of the platform's open api: a request goes through the open-api client
 * (DefaultLaserClient) to the router at the setting laser.api.url. When the call fails the
 * response passed in is answered unchanged. A callback to the pages (the payment desk's) is checked with verify.
 */
public class BeijiaApi {

	private static final SupperLogUtil logger = new SupperLogUtil(BeijiaApi.class);

	/** the app the requests are sent as (the open-api client's app key) */
	private String appKey = "laser";

	public BeijiaApi() {
	}

	/** a client sending as the given app ("vshop", "yqb", ...) */
	public BeijiaApi(String appKey) {
		this.appKey = appKey;
	}

	@SuppressWarnings("unchecked")
	public <T extends LaserResponse> T execRequest(LaserRequest<T> request, T response) {
		String url = SupResourceUtil.getIn("laser.api", "url");
		try {
			T answer = new DefaultLaserClient(url, appKey, null, null).execute(request);
			return null == answer ? response : answer;
		} catch (LaserApiException e) {
			logger.error("BeijiaApi.execRequest", request.getApiMethodName(), e);
			return response;
		}
	}

	/**
	 * checks the sign of a callback's parameters as the open-api client signs (AuthUtil: the parameters sorted by name,
	 * without sign, sign_type and empty values, MD5 of that text and the key, the setting laser.api.sign-key); without
	 * a key or a sign, or with a sign that does not match, false
	 */
	public boolean verify(Map<String, String[]> params) {
		String key = SupResourceUtil.getIn("laser.api", "sign-key");
		if (StringUtils.isBlank(key) || null == params || null == params.get("sign") || params.get("sign").length == 0) {
			logger.error("BeijiaApi.verify", "no key or no sign");
			return false;
		}
		Map<String, String> content = new HashMap<String, String>();
		for (Map.Entry<String, String[]> entry : params.entrySet()) {
			if (null != entry.getValue() && entry.getValue().length > 0) {
				content.put(entry.getKey(), entry.getValue()[0]);
			}
		}
		return params.get("sign")[0].equalsIgnoreCase(MD5Util.MD5(AuthUtil.getSignCheckContentV1(content) + key));
	}
}
