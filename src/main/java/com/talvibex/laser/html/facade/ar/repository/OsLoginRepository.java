package com.talvibex.laser.html.facade.ar.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The login of the pages (os.oauthserver.*): each method sends its api code through
 * HtmlIBaseService. The login pages pass the tenant codes joined by "," (the platform's and the
 * page's); the login is tried for each in turn, the first that answers flag true gives the session.
 * The answer: flag, message, and session (the session's JSON) when logged in.
 */
@Repository
public class OsLoginRepository extends SupperFacade {

	public Map<String, Object> dologin(String userName, String userPasswd, String browType, String appmanageIcode, String tenantCode) {
		Map<String, Object> result = null;
		for (String tenant : tenants(tenantCode)) {
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.validateLogin");
			pmap.putParam("userName", userName);
			pmap.putParam("userPasswd", userPasswd);
			pmap.putParam("browType", browType);
			pmap.putParam("appmanageIcode", appmanageIcode);
			pmap.putParam("tenantCode", tenant);
			result = answer(htmlIBaseService.sendMesReJson(pmap));
			if ((Boolean) result.get("flag")) {
				return result;
			}
		}
		return null == result ? answer(null) : result;
	}

	/** signs the user in by name alone (os.oauthserver.LoginWithName: after a phone binding); the answer as dologin's */
	public Map<String, Object> dologin(String userName, String browType, String appmanageIcode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.LoginWithName");
		pmap.putParam("userName", userName);
		pmap.putParam("browType", browType);
		pmap.putParam("proappCode", appmanageIcode);
		pmap.putParam("tenantCode", tenantCode);
		return answer(htmlIBaseService.sendMesReJson(pmap));
	}

	public Map<String, Object> dologinAll(String userName, String userPasswd, String browType, String appmanageIcode, String tenantCode,
			String loginType) {
		Map<String, Object> result = null;
		for (String tenant : tenants(tenantCode)) {
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.validateLoginByAll");
			Map<String, String> map = new HashMap<String, String>();
			map.put("userName", userName);
			map.put("userPasswd", userPasswd);
			map.put("browType", browType);
			map.put("appmanageIcode", appmanageIcode);
			map.put("tenantCode", tenant);
			map.put("loginType", loginType);
			pmap.putParamToJson("map", map);
			result = answer(htmlIBaseService.sendMesReJson(pmap));
			if ((Boolean) result.get("flag")) {
				return result;
			}
		}
		return null == result ? answer(null) : result;
	}

	/** ends the session of the user userName of the tenant, whatever its token (os.oauthserver.removeUserSession) */
	public void handLoginOut(String userName, String browType, String tenantCode, String appmanageIcode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.removeUserSession");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userName", userName);
		map.put("browType", browType);
		map.put("tenantCode", tenantCode);
		map.put("appmanageIcode", appmanageIcode);
		pmap.putParamToJson("map", map);
		htmlIBaseService.sendMesReJson(pmap);
	}

	public Map<String, Object> loginOut(String oauthTokenToken, String browType, String appmanageIcode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.LoginOut");
		pmap.putParam("oauthTokenToken", oauthTokenToken);
		pmap.putParam("browType", browType);
		pmap.putParam("appmanageIcode", appmanageIcode);
		pmap.putParam("tenantCode", tenantCode);
		String json = htmlIBaseService.sendMesReJson(pmap);
		Map<String, Object> result = toMap(json);
		return null == result ? new HashMap<String, Object>() : result;
	}

	private static String[] tenants(String tenantCode) {
		return StringUtils.isBlank(tenantCode) ? new String[] { tenantCode } : tenantCode.split(",");
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> toMap(String json) {
		if (StringUtils.isBlank(json) || !json.trim().startsWith("{")) {
			return null;
		}
		return (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
	}

	/** the session bean's answer as the pages read it: flag, message, session */
	private static Map<String, Object> answer(String json) {
		Map<String, Object> session = toMap(json);
		Map<String, Object> result = new HashMap<String, Object>();
		boolean flag = null != session && Boolean.TRUE.equals(session.get("flag"));
		result.put("flag", flag);
		Object msg = null == session ? null : session.get("msg");
		result.put("message", null == msg ? (null == json ? "" : json) : msg);
		if (flag) {
			result.put("session", json);
		}
		return result;
	}

	/** puts one value into the logged-in user's session (os.oauthserver.reLoadUserSession) */
	public HtmlJsonReBean updateLoginUserSession(String oauthTokenToken, String key, String value) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.reLoadUserSession");
		pmap.putParam("oauthTokenToken", oauthTokenToken);
		pmap.putParam("key", key);
		pmap.putParam("value", value);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
