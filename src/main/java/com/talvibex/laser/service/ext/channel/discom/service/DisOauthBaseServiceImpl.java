/*
 * Runs a channel's OAuth calls in a fixed order: look up the channel and the api code's config,
 * build the parameters, then hand them to the subclass. updateToken, reflashToken and getUrl each
 * check their input, load channel and config, and go through buildTokenParam. That method writes
 * the api code and channel code into the call parameters, loads the configured api parameters and
 * applies both befAppentParam hooks. The first two methods pass the result to sendGetToken or
 * sendReflashToken, while getUrl turns it into a query string. Failures are logged and returned as
 * the string "error" (null for getUrl), never thrown.
 */
package com.talvibex.laser.service.ext.channel.discom.service;

import com.talvibex.laser.service.distribution.domain.DisOauthTokenDomain;
import com.talvibex.laser.service.ext.channel.discom.ComConstants;
import com.talvibex.laser.service.ext.channel.discom.api.DisOauthService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.OauthBean;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.net.URLEncoder;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the distribution channels' authorization services (cmc.disOauth.*): the channel, its
 * config and api parameters of the api code come from the caches DisBaseServiceImpl reads; the
 * channel's implementation adds to the parameters (befAppentParam), asks its gateway for the token
 * (sendGetToken, sendReflashToken) and keeps the answer through saveDisToken (dis.oauth.saveOauthToken,
 * which also puts it in the DisOauthToken-channelCode cache getToken reads).
 */
public abstract class DisOauthBaseServiceImpl extends DisBaseServiceImpl implements DisOauthService {

	/**
	 * Prefix of the log keys below, followed by method and step, e.g.
	 * cmc.DisOauthBaseServiceImpl.updateToken.map.
	 */
	private String SYS_CODE = "cmc.DisOauthBaseServiceImpl";

	/**
	 * Calls the channel with the built parameters; its string is what updateToken returns, and
	 * sendComParam routes every api code except the refresh code here.
	 */
	public abstract String sendGetToken(DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param);

	/**
	 * Refresh counterpart, reached from reflashToken and from sendComParam for
	 * cmc.disOauth.reflashToken.
	 */
	public abstract String sendReflashToken(DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param);

	/**
	 * No-op hook run first in buildTokenParam; an implementation overrides it to add fields to
	 * sendParam in place.
	 */
	public void befAppentParam(DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap) {
	}

	/** the channel's additions that also read the call's parameters; false stops the call */
	public boolean befAppentParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, Object> param,
			Map<String, String> configMap) {
		// By default every call proceeds.
		return true;
	}

	/**
	 * Builds updateToken's call parameters from its input map; the result must be a non-null
	 * mutable map, since buildTokenParam puts channelApiCode and channelCode into it.
	 */
	public abstract Map<String, Object> sendGetTokenParam(Map<String, Object> param);

	@Override
	public Map<String, Object> buildComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// Token parameters are already built by buildTokenParam, so this path passes sendParam
		// through unchanged.
		return sendParam;
	}

	@Override
	public Object sendComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// Only the refresh code goes to sendReflashToken; any other api code falls through to
		// sendGetToken.
		if ("cmc.disOauth.reflashToken".equals(channelApiCode)) {
			return sendReflashToken(disChannel, sendhttpParam, configMap, param);
		}
		return sendGetToken(disChannel, sendhttpParam, configMap, param);
	}

	/** the Basic authorization of the channel's app: Base64 of "key:secret" of the config (ComConstants' keys, as the channels read them) */
	protected String getAuthorization(Map<String, String> configMap) {
		// An absent or empty config yields null instead of a header.
		if (MapUtil.isEmpty(configMap)) {
			return null;
		}
		String str = configMap.get(ComConstants.key) + ":" + configMap.get(ComConstants.secret);
		// Example: key app and secret pw give "Basic " plus Base64 of "app:pw", i.e. "Basic
		// YXBwOnB3".
		return "Basic " + Base64.getEncoder().encodeToString(str.getBytes());
	}

	/** the channel's parameters of the api code with the implementation's additions; null when not configured */
	private Map<String, Object> buildTokenParam(String channelApiCode, DisChannel disChannel, Map<String, String> configMap,
			Map<String, Object> param) {
		// The api code and channel code go into the caller's param before the lookup, so
		// getApiparamAll, both hooks and the later send call all receive them.
		param.put("channelApiCode", channelApiCode);
		param.put("channelCode", disChannel.getChannelCode());
		Map<String, Object> sendParam = getApiparamAll(param, disChannel.getChannelCode(), channelApiCode,
				disChannel.getTenantCode());
		// No configured parameters for this channel, api code and tenant counts as not set up;
		// each caller turns the null into its failure value.
		if (MapUtil.isEmpty(sendParam)) {
			logger.error(SYS_CODE + ".buildTokenParam.sendParam", channelApiCode + "-" + disChannel.getTenantCode());
			return null;
		}
		// The void hook always runs before the boolean one, so the latter sees its additions and
		// can still stop the call by returning false.
		befAppentParam(disChannel, sendParam, configMap);
		if (!befAppentParam(disChannel, sendParam, param, configMap)) {
			return null;
		}
		return sendParam;
	}

	@Override
	public String updateToken(Map<String, Object> map) {
		// tenantCode must be a String; any other type makes the cast throw ClassCastException
		// instead of returning "error".
		if (MapUtil.isEmpty(map) || StringUtils.isBlank((String) map.get("tenantCode"))) {
			logger.error(SYS_CODE + ".updateToken.map", map);
			return "error";
		}
		String channelApiCode = "cmc.disOauth.updateToken";
		String tenantCode = (String) map.get("tenantCode");
		// The channel is found by the implementation's getChannelCode(), and the config lookup is
		// passed this api code.
		DisChannel disChannel = getDisChannel(tenantCode, getChannelCode());
		Map<String, String> configMap = getChannelConfig(tenantCode, getChannelCode(), channelApiCode);
		if (null == disChannel || MapUtil.isEmpty(configMap)) {
			logger.error(SYS_CODE + ".updateToken.disChannel", getChannelCode() + "-" + tenantCode);
			return "error";
		}
		// param is built here, and buildTokenParam then adds channelApiCode and channelCode to it.
		Map<String, Object> param = sendGetTokenParam(map);
		Map<String, Object> sendParam = buildTokenParam(channelApiCode, disChannel, configMap, param);
		if (null == sendParam) {
			return "error";
		}
		return sendGetToken(disChannel, sendParam, configMap, param);
	}

	@Override
	public String reflashToken(String oauthRefreshToken, String channelCode, String memberCode, String tenantCode) {
		// A blank refresh token or tenant stops the call before any lookup; channelCode is only
		// written to logs, since the channel comes from getChannelCode().
		if (StringUtils.isBlank(oauthRefreshToken) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".reflashToken.param", channelCode + "-" + memberCode + "-" + tenantCode);
			return "error";
		}
		String channelApiCode = "cmc.disOauth.reflashToken";
		DisChannel disChannel = getDisChannel(tenantCode, getChannelCode());
		Map<String, String> configMap = getChannelConfig(tenantCode, getChannelCode(), channelApiCode);
		if (null == disChannel || MapUtil.isEmpty(configMap)) {
			logger.error(SYS_CODE + ".reflashToken.disChannel", getChannelCode() + "-" + tenantCode);
			return "error";
		}
		// A fresh map carries the refresh token, member and tenant to the hooks and
		// sendReflashToken; memberCode may be null.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("oauthRefreshToken", oauthRefreshToken);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> sendParam = buildTokenParam(channelApiCode, disChannel, configMap, param);
		if (null == sendParam) {
			return "error";
		}
		return sendReflashToken(disChannel, sendParam, configMap, param);
	}

	/** the channel's authorization address (config serviceUrl) with the api parameters as its query */
	@Override
	public String getUrl(String channelCode, String memberCode, String tenantCode) {
		String channelApiCode = "cmc.disOauth.getUrl";
		DisChannel disChannel = getDisChannel(tenantCode, getChannelCode());
		Map<String, String> configMap = getChannelConfig(tenantCode, getChannelCode(), channelApiCode);
		// Without serviceUrl there is no base address to extend, so this fails with null like the
		// other checks.
		if (null == disChannel || MapUtil.isEmpty(configMap) || StringUtils.isBlank(configMap.get("serviceUrl"))) {
			logger.error(SYS_CODE + ".getUrl.disChannel", getChannelCode() + "-" + memberCode + "-" + tenantCode);
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> sendParam = buildTokenParam(channelApiCode, disChannel, configMap, param);
		if (null == sendParam) {
			return null;
		}
		StringBuilder url = new StringBuilder(configMap.get("serviceUrl"));
		// Example: serviceUrl /auth with params a=1 and b="x y" gives /auth?a=1&b=x+y; if
		// serviceUrl already holds "?", the first pair is joined with "&".
		String sep = url.indexOf("?") >= 0 ? "&" : "?";
		try {
			for (Map.Entry<String, Object> e : sendParam.entrySet()) {
				// Only values are URL-encoded as UTF-8, with keys appended as they are, and a null
				// value becomes empty, e.g. "a=".
				url.append(sep).append(e.getKey()).append("=")
						.append(URLEncoder.encode(null == e.getValue() ? "" : String.valueOf(e.getValue()), "UTF-8"));
				sep = "&";
			}
		} catch (Exception e) {
			// encode declares UnsupportedEncodingException for a named charset; any exception here
			// yields null rather than a partial address.
			logger.error(SYS_CODE + ".getUrl.e", sendParam, e);
			return null;
		}
		return url.toString();
	}

	/** keeps the token of the channel's member (the channel's own member when none is given) */
	protected String saveDisToken(DisChannel disChannel, OauthBean oauthBean, String memberCode) {
		if (null == disChannel || null == oauthBean) {
			logger.error(SYS_CODE + ".saveDisToken.param");
			return "error";
		}
		if (StringUtils.isBlank(memberCode)) {
			// A blank memberCode falls back to the channel's own member, so the token is stored
			// under it.
			memberCode = disChannel.getMemberCode();
		}
		DisOauthTokenDomain disOauthTokenDomain = new DisOauthTokenDomain();
		disOauthTokenDomain.setChannelCode(disChannel.getChannelCode());
		disOauthTokenDomain.setMemberCode(memberCode);
		disOauthTokenDomain.setOauthTokenExpireIn(oauthBean.getExpires_in());
		disOauthTokenDomain.setOauthTokenRefreshToken(oauthBean.getRefresh_token());
		disOauthTokenDomain.setOauthTokenToken(oauthBean.getAccess_token());
		// A missing expires_in counts as 0 seconds, which makes the stored time simply now.
		long expireIn = null == oauthBean.getExpires_in() ? 0 : oauthBean.getExpires_in().longValue();
		// The stored time is the moment the token expires, now plus expires_in seconds; for
		// example, expires_in 7200 puts it two hours ahead.
		disOauthTokenDomain.setOauthTokenUpdateTime(new Date(new Date().getTime() + expireIn * 1000L));
		disOauthTokenDomain.setTenantCode(disChannel.getTenantCode());
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The domain is sent as JSON text under the key disOauthTokenDomain.
		paramMap.put("disOauthTokenDomain", JsonUtil.buildNormalBinder().toJson(disOauthTokenDomain));
		try {
			// Any exception is logged and reported as "error"; a normal return gives "success"
			// without reading the call's result.
			internalInvoke("dis.oauth.saveOauthToken", paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".saveDisToken.e", paramMap, e);
			return "error";
		}
		return "success";
	}
}
