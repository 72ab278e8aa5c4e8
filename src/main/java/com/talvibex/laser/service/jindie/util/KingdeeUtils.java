package com.talvibex.laser.service.jindie.util;

import com.talvibex.laser.service.external.util.HttpUtil;
import com.talvibex.laser.service.external.model.ResultVo;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * Calls of the ERP's web api (at K3CloundConfig.url, the setting kingdee.k3cloud.url), as the ERP
 * bridge of 319_external makes them: sign-in (its session cookie), bill save and bill query.
 */
public class KingdeeUtils {

	/**
	 * Signs in; the answer's data is a map with the session cookie under "cookie".
	 */
	public static ResultVo login() {
		String loginParam = BaseUtil.buildLogin("ACCT_ID_PLACEHOLDER", "USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER", 2052);
		ResponseEntity<String> responseEntity = HttpUtil.httpPost(K3CloundConfig.url + K3CloundConfig.login, loginParam);
		if (responseEntity.getStatusCode() == HttpStatus.OK) {
			String loginCookie = "";
			Set<String> keys = responseEntity.getHeaders().keySet();
			for (String key : keys) {
				if (key.equalsIgnoreCase("Set-Cookie")) {
					for (String cookie : responseEntity.getHeaders().get(key)) {
						if (cookie.startsWith("kdservice-sessionid")) {
							loginCookie = cookie;
							break;
						}
					}
				}
			}
			Map<String, Object> map = new HashMap<>();
			map.put("cookie", loginCookie);
			return ResultUtil.success(map);
		}
		Map<String, Object> result = JsonUtil.buildNormalBinder().getJsonToMap(responseEntity.getBody(), String.class, Object.class);
		return ResultUtil.error(null == result || null == result.get("Message") ? "login failed" : result.get("Message").toString());
	}

	/**
	 * Saves a bill; an error carries the ERP's Errors list.
	 */
	public static ResultVo save(String url, String cookie, String content) {
		Map<String, Object> header = new HashMap<>();
		header.put("Cookie", cookie);
		String result = HttpUtil.httpPost(url, header, content);
		JSONObject jsonObject = JSONObject.json2object(result);
		Map<String, Object> map = (Map<String, Object>) jsonObject.get("Result");
		Map<String, Object> responseStatus = (Map<String, Object>) map.get("ResponseStatus");
		if (Boolean.TRUE.equals(responseStatus.get("IsSuccess"))) {
			return ResultUtil.success(result);
		}
		List<Map<String, Object>> errors = (List<Map<String, Object>>) responseStatus.get("Errors");
		return ResultUtil.error(JsonUtil.buildNormalBinder().toJson(errors));
	}

	/**
	 * Queries bills; the answer's data is the list of rows, each the values in the order of the
	 * query's field keys.
	 */
	public static ResultVo viewList(String url, String cookie, String content) {
		Map<String, Object> header = new HashMap<>();
		header.put("Cookie", cookie);
		String result = HttpUtil.httpPost(url, header, content);
		List<ArrayList<Object>> rows = (List<ArrayList<Object>>) (List) JsonUtil.buildNormalBinder().getJsonToList(result, ArrayList.class);
		return ResultUtil.success(rows);
	}
}
