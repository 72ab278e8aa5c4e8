package com.talvibex.laser.bus.ext.data.baizhishan.common.respone;

import com.talvibex.laser.bus.ext.data.baizhishan.common.request.app.AppRequest;
import com.talvibex.laser.bus.ext.data.baizhishan.common.respone.app.AppResponse;
import com.talvibex.laser.bus.ext.data.baizhishan.utils.OKHttpClientUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Calls the app's api (the mall system behind 003's bus services): a GET of the request's url, or
 * a POST of its fields as JSON, with the member's token in X-Access-Token and X-From "app" as the
 * services' own calls send them; the JSON answer is read into an AppResponse.
 */
public class Facade {

	private static final SupperLogUtil logger = new SupperLogUtil(Facade.class);

	private static final MediaType JSON_TYPE = MediaType.parse("application/json;charset=utf-8");

	public AppResponse execute(AppRequest appRequest) {
		Request.Builder builder = new Request.Builder().url(appRequest.getUrl()).header("X-From", "app");
		if (null != appRequest.getToken()) {
			builder.header("X-Access-Token", appRequest.getToken());
		}
		if ("POST".equalsIgnoreCase(appRequest.getMethod())) {
			builder.post(RequestBody.create(JSON_TYPE, JsonUtil.buildNormalBinder().toJson(appRequest.getTextParams())));
		}
		try (Response response = OKHttpClientUtil.getOkHttpClirnt().newCall(builder.build()).execute()) {
			String body = response.body().string();
			AppResponse appResponse = (AppResponse) JsonUtil.buildNormalBinder().getJsonToObject(body, AppResponse.class);
			if (null == appResponse) {
				appResponse = new AppResponse();
			}
			if (null == appResponse.getCode()) {
				appResponse.setCode(response.code());
			}
			return appResponse;
		} catch (Exception e) {
			logger.error("busdata.Facade.execute", appRequest.getUrl() + ":" + e.getMessage());
			throw new ApiException("busdata.Facade.execute", e);
		}
	}

}
