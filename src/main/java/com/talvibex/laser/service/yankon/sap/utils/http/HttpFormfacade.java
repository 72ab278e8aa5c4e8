/*
 * Posts a request's text parameters as JSON to an endpoint whose base address and Basic
 * credentials are read from a shared cache, then turns the reply into the request's response type.
 * execute checks the request, the URL and the account, posts, and builds the result by
 * instantiating the response class and calling makeDomain on the reply JSON. methodMap is separate
 * state, filled by the setMethodMap overloads and rendered by getParamString; execute never reads
 * it.
 */
package com.talvibex.laser.service.yankon.sap.utils.http;

import com.talvibex.laser.service.yankon.oa.utils.http.ExRequest;
import com.talvibex.laser.service.yankon.oa.utils.http.SupperResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.sap.utils.RequestUtils;
import com.talvibex.laser.service.yankon.oa.utils.StringConvertUtil;

import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.http.ResponseEntity;
import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;

public class HttpFormfacade extends SupperFacade {
	private static String SYS_CODE ="HttpFormfacade";
	private static final SupperLogUtil logger = new SupperLogUtil(HttpFormfacade.class);

	/**
	 * Routing parameters; each setMethodMap overload replaces the whole map rather than merging
	 * into it.
	 */
	private Map<String, Object> methodMap;

	public Map<String, Object> getMethodMap() {
		return methodMap;
	}

	public void setMethodMap(Map<String, Object> methodMap) {
		this.methodMap = methodMap;
	}

	/**
	 * Builds six entries: the sender party, sender service and receiver service are empty strings,
	 * and the caller supplies the receiver party, interface and namespace.
	 */
	public void setMethodMap(String receiverParty, String interfaceName, String interfaceNamespace) {
		methodMap = new HashMap<>();
		methodMap.put("senderParty", "");
		methodMap.put("senderService", "");
		methodMap.put("receiverService", "");
		methodMap.put("receiverParty", receiverParty);
		methodMap.put("interface", interfaceName);
		methodMap.put("interfaceNamespace", interfaceNamespace);
	}

	/**
	 * As the three-argument form, but the receiver party is fixed; the one-argument form below
	 * also fixes the namespace.
	 */
	public void setMethodMap(String interfaceName, String interfaceNamespace) {
		methodMap = new HashMap<>();
		methodMap.put("senderParty", "");
		methodMap.put("senderService", "");
		methodMap.put("receiverService", "");
		methodMap.put("receiverParty", "BS_DMS");
		methodMap.put("interface", interfaceName);
		methodMap.put("interfaceNamespace", interfaceNamespace);
	}

	public void setMethodMap(String interfaceName) {
		methodMap = new HashMap<>();
		methodMap.put("senderParty", "");
		methodMap.put("senderService", "");
		methodMap.put("receiverService", "");
		methodMap.put("receiverParty", "BS_DMS");
		methodMap.put("interface", interfaceName);
		methodMap.put("interfaceNamespace", "http://www.dms.com/DMS/BusinessData");
	}

	/**
	 * Joins entries as key=value pairs separated by "&", in HashMap iteration order rather than
	 * insertion order; {"interface":"X"} gives "interface=X". A null or empty map gives null, not
	 * an empty string.
	 */
	public String getParamString() {
		String str = "";
		if (MapUtil.isEmpty(methodMap)) {
			return null;
		}
		Set<String> keySet = methodMap.keySet();
		for (String param : keySet) {
			if (StringUtils.isNotBlank(str)) {
				str += "&";
			}
			str += param + "=" + StringConvertUtil.valueOf(methodMap.get(param));
		}
		return str;
	}


	/**
	 * Spring Retry makes up to three attempts in total when an ApiException escapes, waiting 2000
	 * ms before the second attempt and 3000 ms (2000 × 1.5) before the third.
	 */
	@Retryable(value = {ApiException.class}, maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
	@Override
	public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) throws Exception {
		if (null == supperRequest) {
			return null;
		}
		String urlInfo = this.getUrlInfo();
		if (StringUtils.isBlank(urlInfo)) {
			logger.error(SYS_CODE+".execute.getUrlInfo.null", "urlInfo is null");
			throw new ApiException("getUrlInfo 链接信息为空");
		}

		String url = this.getHost();
		// The cached base URL comes first and the constructor's host is appended to it, so the
		// host acts as a path suffix.
		url = urlInfo + url;
		logger.info(SYS_CODE+".execute.url", url);

		Map<String, String> accountInfo = this.getAccountInfo();
		if (MapUtil.isEmpty(accountInfo)) {
			logger.error(SYS_CODE+".execute.getAccountInfo.null", "accountInfo is null");
			throw new ApiException("getAccountInfo 账号信息为空");
		}
		logger.info(SYS_CODE+".execute.url", accountInfo.get("userName"));

		Map<String, String> headMap = new HashMap<>();
		if (MapUtil.isEmpty(supperRequest.getTextParams())) {
			throw new ApiException("getTextParams 参数为空");
		}
		// Basic authentication: the user name and password are joined by a colon and then
		// Base64-encoded using the platform default charset.
		headMap.put("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString((accountInfo.get("userName") + ":" + accountInfo.get("pwd")).getBytes()));
		Date d1 = new Date();
		logger.info(SYS_CODE+".Httpfacade.execute============Param:", JsonUtil.buildNormalBinder().toJson(supperRequest.getTextParams()));
		ResponseEntity<Map> response = RequestUtils.postForEntity(url, JsonUtil.buildNormalBinder().toJson(supperRequest.getTextParams()), headMap);
		Date d2 = new Date();
		logger.info(SYS_CODE+".Httpfacade.接口请求耗时" + (d2.getTime() - d1.getTime()));
		Map<String,Object> resultMap = response.getBody();
		String json = JsonUtil.buildNormalBinder().toJson(resultMap);
		logger.info(SYS_CODE+".Httpfacade.execute============Response：", JsonUtil.buildNormalBinder().toJson(response));
		// An empty serialised reply yields null rather than an exception, so it does not trigger a
		// retry.
		if (StringUtils.isEmpty(json)) {
			logger.error(SYS_CODE+".execute.json.null", "response json is null");
			return null;
		}
		T localResponse = null;
		try {
			// newInstance needs an accessible no-argument constructor on the response class; a
			// failure here becomes an ApiException and so counts toward the retries.
			localResponse = supperRequest.getResponseClass().newInstance();
		} catch (Exception xe) {
			throw new ApiException(xe);
		}
		// msg starts as the raw JSON; makeDomain may overwrite it, as StockMatnrSyncResponse's
		// does.
		localResponse.setMsg(json);
		localResponse.makeDomain(json);
		return localResponse;
	}

	@Override
	public String sign(Map<String, String> param) {
		// No signature is produced here; the parameter map is ignored.
		return null;
	}

	public HttpFormfacade(String host) {
		super(host);
	}

	public HttpFormfacade() {
	}

	private Map<String, String> getAccountInfo() {

		// Reads a JSON text holding userName and pwd from a cached hash field; a blank value
		// returns null, which execute turns into an ApiException.
		String paramJson = SupDisUtil.getMap("DdFalgSetting-key", "568457092274532359-yankonInfo-sapAccount");
		if (StringUtils.isBlank(paramJson)) {
			logger.error(SYS_CODE+".getAccountInfo.data.null", "data is null");
			return null;
		}
		JSONObject jsonObject = JSONObject.json2object(paramJson);
		Map<String, String> loginMap = new HashMap<String, String>() {{
			put("userName", StringConvertUtil.valueOf(jsonObject.get("userName")));
			put("pwd", StringConvertUtil.valueOf(jsonObject.get("pwd")));
		}
		};
		return loginMap;
	}

	private String getUrlInfo() {
		// Uses the same cache hash as the account data but a different field; a null or blank
		// result makes execute throw.
		return SupDisUtil.getMap("DdFalgSetting-key", "568457092274532359-yankonInfo-sapConnect");
	}

}
