package com.talvibex.laser.service.sap.utils;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 * Posts a message to the SAP link: {"header": {dtsend, sender, receiver, message_id,
 * interface_id}, "data": {...}} as JSON, with the link's Basic authorization, and reads the
 * answer as a map.
 */
public class RequestUtils {

	/** the message header of an interface (JbsUtils.makeHearder) */
	public static Map<String, Object> makeHeader(String interfaceId) {
		return new HashMap<String, Object>(JbsUtils.makeHearder(interfaceId));
	}

	/** the message: header and data */
	public static String makeRequestBody(Map<String, Object> header, Map<String, Object> body) {
		Map<String, Object> requestBody = new HashMap<String, Object>();
		requestBody.put("header", header);
		requestBody.put("data", body);
		return JsonUtil.buildNormalBinder().toJson(requestBody);
	}

	/**
	 * Basic authorization of the SAP client: the "client" (user:password) of the jbs_sap data
	 * setting, beside its "url".
	 */
	public static Map<String, String> makeApiHeader() {
		JSONObject config = JSONObject.json2object(
				SupDisUtil.getMap("DdFalgSetting-key", "2019071800001392-jbs_sap-jbs_sap"));
		String client = null == config || null == config.getString("client") ? "" : config.getString("client");
		return JbsUtils.makeApiHeader(client);
	}

	public static ResponseEntity<Map> postForEntity(String url, String requestBody, Map<String, String> apiHeader) {
		RestTemplate client = new RestTemplate();
		client.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		if (null != apiHeader) {
			for (Map.Entry<String, String> e : apiHeader.entrySet())
				headers.add(e.getKey(), e.getValue());
		}
		return client.postForEntity(url, new HttpEntity<String>(requestBody, headers), Map.class);
	}
}
