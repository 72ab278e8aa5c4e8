package com.talvibex.laser.api.demo;

import com.talvibex.laser.api.DefaultLaserClient;
import com.talvibex.laser.api.LaserApiException;
import com.talvibex.laser.api.LaserRequest;
import com.talvibex.laser.api.LaserResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

/**
 * The cart pages' client of the platform's open api: a request goes through the open-api client (DefaultLaserClient)
 * to the router at the url the caller gives (the cart pages read it from the setting laser.url). When the call fails
 * the response passed in is answered unchanged.
 */
public class ApiTest {

	private static final SupperLogUtil logger = new SupperLogUtil(ApiTest.class);

	/** the app the requests are sent as (the open-api client's app key) */
	private static final String APP_KEY = "laser";

	private final String url;

	public ApiTest(String url) {
		this.url = url;
	}

	public <T extends LaserResponse> T execRequest(LaserRequest<T> request, T response) {
		try {
			T answer = new DefaultLaserClient(url, APP_KEY, null, null).execute(request);
			return null == answer ? response : answer;
		} catch (LaserApiException e) {
			logger.error("ApiTest.execRequest", request.getApiMethodName(), e);
			return response;
		}
	}
}
