/*
 * Sends a request to a remote service as a SOAP envelope over HTTP POST, turns the reply body into
 * a typed response object, and records every call that gets a reply as a route log. execute reads
 * a base URL from the cache through getUrlInfo and appends the fixed service path. It builds the
 * envelope in assRequestParam and posts it with RequestUtils. It then creates the response class
 * by reflection, fills it from the reply JSON, and hands a LogRouterlogDomain to sendLog in the
 * parent class. methodMap is separate state: the setMethodMap overloads build it and
 * getParamString flattens it into key=value pairs, and execute does not read it.
 */
package com.talvibex.laser.service.yankon.oa.utils.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.utils.ConvertUtil;
import com.talvibex.laser.service.yankon.oa.utils.RequestUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.http.ResponseEntity;
import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;

public class HttpFormfacade extends SupperFacade{
	private static String SYS_CODE = "HttpFormfacade";
	private static final SupperLogUtil logger = new SupperLogUtil(HttpFormfacade.class);

	/**
	 * Built by the setMethodMap overloads and read only by getParamString.
	 */
	private Map<String, Object> methodMap;

	public Map<String, Object> getMethodMap() {
		return methodMap;
	}

	public void setMethodMap(Map<String, Object> methodMap) {
		this.methodMap = methodMap;
	}

	/**
	 * Replaces methodMap with a new six-key map: senderParty, senderService and receiverService
	 * are empty strings, and the other three take the given values.
	 */
	public void setMethodMap(String receiverParty,String interfaceName,String interfaceNamespace) {
		this.methodMap = new HashMap();
		methodMap.put("senderParty", "");
		methodMap.put("senderService", "");
		methodMap.put("receiverService", "");
		methodMap.put("receiverParty", receiverParty);
		methodMap.put("interface", interfaceName);
		methodMap.put("interfaceNamespace", interfaceNamespace);
	}
	/**
	 * 自定义初始化一个方法
	 * @param interfaceName
	 * @param interfaceNamespace
	 */
	public void setMethodMap(String interfaceName,String interfaceNamespace) {
		// Same six keys as the three-argument overload, but receiverParty is fixed to BS_DMS.
		this.methodMap = new HashMap();
		methodMap.put("senderParty", "");
		methodMap.put("senderService", "");
		methodMap.put("receiverService", "");
		methodMap.put("receiverParty", "BS_DMS");
		methodMap.put("interface", interfaceName);
		methodMap.put("interfaceNamespace", interfaceNamespace);
	}

	/**
	 * Also fixes interfaceNamespace, so only the interface value differs between calls.
	 */
	public void setMethodMap(String interfaceName) {
		this.methodMap = new HashMap();
		methodMap.put("senderParty", "");
		methodMap.put("senderService", "");
		methodMap.put("receiverService", "");
		methodMap.put("receiverParty", "BS_DMS");
		methodMap.put("interface", interfaceName);
		methodMap.put("interfaceNamespace", "http://www.dms.com/DMS/BusinessData");
	}
	/**
	 * 封装请求参数
	 */
	public String getParamString() {
		// A null or empty map gives null rather than an empty string. Example: a map holding
		// interface=X and receiverParty=BS_DMS gives "interface=X&receiverParty=BS_DMS" or the
		// reverse order, since HashMap iteration order is unspecified.
		String str = "";
		if(MapUtil.isEmpty(methodMap)){
			return null;
		}
		Set<String> keySet = methodMap.keySet();
		for(String param:keySet){
			// Once str holds its first key=value pair it is non-blank, so "&" goes before every
			// later pair and never before the first.
			if(StringUtils.isNotBlank(str)){
				str = str+"&";
			}
			str = str+param+"="+ ConvertUtil.valueOf(methodMap.get(param));
		}
		return str;
	}

	public HttpFormfacade(String host){
		super(host);
	}

	public HttpFormfacade(){
	}

	/**
	 * When this is called through a Spring Retry proxy, an ApiException leads to at most three
	 * attempts, waiting 2000 ms and then 3000 ms (2000 × 1.5) between them. Any other exception
	 * type is not retried.
	 */
	@Override
	@Retryable(value=ApiException.class,maxAttempts=3, backoff=@Backoff(delay=2000, multiplier=1.5))
	public <T extends  SupperResponse> T execute(SupperRequest<T> supperRequest) throws Exception {
		// A null request returns null before anything is posted or logged.
		if (null == supperRequest) {
			return null;
		}
		String urlInfo = getUrlInfo();
		if(StringUtils.isBlank(urlInfo)){
			throw new ApiException("获取URL失败");
		}
		// The cached value supplies only the base URL; the service path is always appended here.
		String url = urlInfo + "/services/OAservice4DMS";
		Map<String,String> finalSendMap = new HashMap<>();
		// Timing starts before the envelope is built, so the logged duration covers building the
		// envelope and log setup as well as the POST.
		Date d1 = new Date();
		String requestParam = assRequestParam(url,supperRequest);
		logger.info(SYS_CODE+".Httpfacade.execute============URL:", url);
		logger.info(SYS_CODE+".Httpfacade.execute============Param:",JsonUtil.buildNormalBinder().toJson(requestParam));
		// This log record is filled before the POST but sent only after the reply is examined, so
		// a POST that throws leaves no route log.
		LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
		logRouterlogDomain.setAppmanageIcode(supperRequest.getOperationCode());
		logRouterlogDomain.setAppmanageTicode(supperRequest.getTargetAppKey());
		logRouterlogDomain.setAppwarTappkey(supperRequest.getTargetAppKey());
		logRouterlogDomain.setRouteDire("61");
		logRouterlogDomain.setAppapiVersion("1.0");
		logRouterlogDomain.setRouterlogName(supperRequest.getApiMethodName());
		logRouterlogDomain.setAppapiCode(supperRequest.getApiMethod());
		String msg = JsonUtil.buildNormalBinder().toJson(supperRequest.getTextParams());
		logRouterlogDomain.setRouterlogMessage(msg);
		logRouterlogDomain.setTenantCode("568457092274532359");
		// finalSendMap is passed still empty.
		ResponseEntity<Map> response = RequestUtils.postForEntity(url, requestParam,finalSendMap);
		Date d2 = new Date();
		logger.info(SYS_CODE+".Httpfacade.接口请求耗时" + (d2.getTime() - d1.getTime()));
		Map<String,Object> resultMap = response.getBody();
		String json = JsonUtil.buildNormalBinder().toJson(resultMap);
		logger.info(SYS_CODE+".Httpfacade.execute============Response：",JsonUtil.buildNormalBinder().toJson(response));
		// A blank serialized body is logged with type 2 and the method returns null instead of a
		// response object.
		if (StringUtils.isBlank(json)) {
			logger.error(SYS_CODE+".execute.json.null", "response json is null");
			logRouterlogDomain.setRouterlogReturnstate("json");
			logRouterlogDomain.setRouterlogReturnstates("json is null");
			logRouterlogDomain.setRouterlogType("2");
			sendLog(logRouterlogDomain);
			return null;
		}
		T localResponse;
		try {
			// The response class needs an accessible no-argument constructor. Any failure here
			// becomes an ApiException, which the retry annotation also covers.
			localResponse = (T)supperRequest.getResponseClass().newInstance();
		} catch (Exception xe) {
			throw new ApiException(xe);
		}
		// The raw JSON is stored as msg before makeDomain parses it; the log's return-state text
		// reads getMsg back after parsing.
		localResponse.setMsg(json);
		localResponse.makeDomain(json);
		logRouterlogDomain.setRouterlogReturn(json);
		logRouterlogDomain.setRouterlogReturnstate(localResponse.getCode());
		logRouterlogDomain.setRouterlogReturnstates(localResponse.getMsg());
		// Route log type is 0 when the parsed response reports success and 1 otherwise; the
		// blank-body path above uses 2.
		logRouterlogDomain.setRouterlogType(localResponse.getSuccess() ? "0":"1");
		sendLog(logRouterlogDomain);
		return localResponse;
	}


	/**
	 * Returns null when the request has no text params. Otherwise the text params are serialized
	 * to JSON and placed as the text of oas:in0 inside a CreateWorkflowService envelope whose oas
	 * prefix is bound to the target URL.
	 */
	private <T extends SupperResponse> String assRequestParam(String url,SupperRequest<T> supperRequest) throws Exception {
		if(null==supperRequest|| MapUtil.isEmpty(supperRequest.getTextParams())){
			return null;
		}
		StringBuffer soapRequestData = new StringBuffer("");
		soapRequestData.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:oas=\""+url+"\">")
			.append("<soapenv:Header/>")
			.append("<soapenv:Body>")
			.append("<oas:CreateWorkflowService>")
			.append("<oas:in0>")
			.append(JsonUtil.buildNormalBinder().toJson(supperRequest.getTextParams()))
			.append("</oas:in0>")
			.append("</oas:CreateWorkflowService>")
			.append("</soapenv:Body>")
			.append("</soapenv:Envelope>");
		return soapRequestData.toString();
	}
	@Override
	public String sign(Map<String, String> param) {
		// 待做签名
		return null;
	}

	/**
	 * utf-8转unicode<br>
	 *
	 * @param string utf-8字符串<br>
	 * @return unicode字符串<br>
	 */
	public static String unicodeEncode(String string) {
		char[] utfBytes = string.toCharArray();
		String unicodeBytes = "";
		for (int i = 0; i < utfBytes.length; i++) {
			String hexB = Integer.toHexString(utfBytes[i]);
			while (hexB.length() < 4) {
				hexB = "0" + hexB;
			}
			unicodeBytes = unicodeBytes + "\\u" + hexB;
		}
		return unicodeBytes;
	}
	/**
	 * 从缓存配置获取账号数据
	 */
	private String getAccountInfo(String userName,String pwd){
		// Returns a message string when either input is null or the cache entry is blank, and
		// returns null once the entry has been parsed.
		if(null==userName||null==pwd){
			return "param is null";
		}
		// Uses the same cache hash key as getUrlInfo but a different field.
		String paramJson = SupDisUtil.getMap("DdFalgSetting-key", "568457092274532359-yankonInfo-sapAccount");
		//解析json
		if(StringUtils.isBlank(paramJson)){
			return "ddFlag data is null";
		}
		JSONObject jsonObject = JSONObject.json2object(paramJson);
		userName = ConvertUtil.valueOf(jsonObject.get("userName"));
		pwd = ConvertUtil.valueOf(jsonObject.get("pwd"));
		return null;
	}

	/**
	 * 获取url
	 */
	private String getUrlInfo(){
		// A blank or missing entry makes execute throw ApiException, which triggers the retry.
		return SupDisUtil.getMap("DdFalgSetting-key", "568457092274532359-yankonInfo-oaConnect");
	}
}
