/*
 * Sends the list stored under "requestList" in a request's parameters as a JSON array, by POST
 * through OkHttp, and turns the reply body into the request's response type. execute builds the
 * URL from the host and the method path. httpRequestReJson normalises the list and calls
 * doPostByJson. If the HTTP step fails, it returns a failure record from buildfFaileJson instead
 * of throwing. The resulting string is parsed into the response class, falling back to an empty
 * instance when parsing gives null, and is then stored and passed to makeDomain.
 */
package com.talvibex.laser.service.pos.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.pos.common.facade.SupperFacade;
import com.talvibex.laser.service.pos.common.request.SupperRequest;
import com.talvibex.laser.service.pos.common.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;

public class HttpListfacade extends SupperFacade {
	private static String SYS_CODE = "HttpListfacade";
	private final static SupperLogUtil logger = new SupperLogUtil(HttpListfacade.class);
	private String httpRequestReJson(String requestUrl, Map<String, Object> sendhttpParam) {
		Object groupOrderMap = sendhttpParam.get("requestList");
		// The value is serialised and parsed back so that any list form becomes a list of maps. A
		// missing or empty value sends no request and returns an empty string.
		List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonNullBinder().toJson(groupOrderMap), Map.class);
		String json="";
		if(ListUtil.isEmpty(jsonToList)){
			logger.error("===:sendhttpParam=="+JsonUtil.buildNormalBinder().toJson(sendhttpParam));
			return json;
		}
		try {
			json= doPostByJson(requestUrl, jsonToList);
		}catch (Exception e){
			logger.error(SYS_CODE+".HttpListfacade.e",e);
			json= buildfFaileJson(e.toString(),jsonToList);
		}
		return json;
	}
	/**
	 * At most 3 attempts on ApiException, with waits of 2000 ms and then 3000 ms. Here only the
	 * response creation and parsing step throws ApiException.
	 */
	@Override
	@Retryable(value = ApiException.class,
			maxAttempts = 3,
			backoff = @Backoff(delay = 2000l,multiplier = 1.5))
	public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
		if(null==supperRequest) return null;
		String url =getHost() + (StringUtils.isBlank(supperRequest.getTopHttpMethod())? "" : supperRequest.getTopHttpMethod());
		String json=httpRequestReJson(url, supperRequest.getTextParams());
		// json is not null here: httpRequestReJson returns an empty string, the body text or the
		// failure JSON.
		logger.error("json===:===size is" + json.length());
		T localResponse=null;
		try {
			// A fresh instance is made first, so a null parse result, such as for the empty
			// string, still leaves a response object to fill.
			localResponse = supperRequest.getResponseClass().newInstance();
			T parsed = (T) JsonUtil.buildNormalBinder().getJsonToObject(json, supperRequest.getResponseClass());
			if (null != parsed) {
				localResponse = parsed;
			}
		} catch (Exception xe) {
			throw new ApiException(xe);
		} 
		localResponse.setMsg(json);
		//检查返回值
		localResponse.makeDomain(json);
		return localResponse;
	}
	 
	public HttpListfacade(String host, String appkey, String secret, String signtype) {
		super(host, appkey, secret, signtype);
	}
	public HttpListfacade(String host) {
		super(host);
	}
	@Override
	public String sign(Map<String, String> params) {
		return null;
	}
	/**
	 * A new OkHttpClient is built on each call. The body is read whole whatever the HTTP status,
	 * so error statuses come back as ordinary text and do not throw.
	 */
	public static String doPostByJson(String url, List list) throws Exception {
		OkHttpClient client = new OkHttpClient().newBuilder().build();
		MediaType mediaType = MediaType.parse("application/json");
		// With a media type that names no charset, RequestBody.create encodes the JSON string as
		// UTF-8.
		RequestBody body = RequestBody.create(mediaType, JsonUtil.buildNonDefaultBinder().toJson(list));
		Request request = new Request.Builder()
				.url(url)
				.method("POST", body)
				.addHeader("Content-Type","application/json")
				.build();
		Response response = client.newCall(request).execute();
		String StringTemp =  response.body().string();
		return StringTemp;
	}
	/**
	 * Builds a failure reply with faileCode "-1" and the exception text as msg. The sent list goes
	 * under param as a nested JSON string, so param is a string inside the outer JSON, not an
	 * array.
	 */
	public String buildfFaileJson(String e, List<Map<String, Object>> list){
		Map<String, Object> map = new HashMap<>();
		map.put("faileCode","-1");
		map.put("msg",e);
		map.put("param",JsonUtil.buildNonNullBinder().toJson(list));
		return JsonUtil.buildNormalBinder().toJson(map);
	}

}
