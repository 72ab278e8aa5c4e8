package com.talvibex.laser.html.yqbclient.util;

import com.talvibex.laser.api.DefaultLaserClient;
import com.talvibex.laser.api.LaserApiException;
import com.talvibex.laser.api.LaserRequest;
import com.talvibex.laser.api.LaserResponse;
import com.talvibex.laser.html.core.util.SupResourceUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

/**
 * The pages' client of the platform's open api: a request goes through the open-api client
 * (DefaultLaserClient) to the router at the setting laser.api.url. When the call fails the
 * response passed in is answered unchanged.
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
}
