package com.talvibex.laser.service.ext.channel.discom.service;

import com.talvibex.laser.service.distribution.domain.DisOauthTokenDomain;
import com.talvibex.laser.service.ext.channel.discom.ComConstants;
import com.talvibex.laser.service.ext.channel.discom.api.DisOauthService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.OauthBean;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of a channel's authorization service (disOauthService, cmc.disOauth.*): each call goes
 * through sendCall under its own code; the channel builds the token request from the callback's
 * parameters (sendGetTokenParam), may add to the request (befAppentParam) and gets, refreshes and
 * saves the token (sendGetToken, sendReflashToken). getUrl answers the channel's authorization
 * address (its config "url") with the request's parameters.
 */
public abstract class DisOauthBaseServiceImpl extends DisBaseServiceImpl implements DisOauthService {

	private String SYS_CODE = "cmc.DisOauthBaseServiceImpl";

	public abstract Map<String, Object> sendGetTokenParam(Map<String, Object> map);

	public abstract String sendGetToken(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);

	public abstract String sendReflashToken(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);

	public void befAppentParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap) {
	}

	public boolean befAppentParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, Object> param, Map<String, String> configMap) {
		return true;
	}

	@Override
	public String updateToken(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".updateToken.map");
			return "ERROR";
		}
		Map<String, Object> param = sendGetTokenParam(map);
		if (MapUtil.isEmpty(param)) {
			logger.error(SYS_CODE + ".updateToken.param", map.toString());
			return "ERROR";
		}
		return String.valueOf(sendCall(param, "cmc.disOauth.updateToken", (String) param.get("memberCode"), (String) param.get("tenantCode")));
	}

	@Override
	public String reflashToken(String oauthRefreshToken, String channelCode, String memberCode, String tenantCode) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("oauthRefreshToken", oauthRefreshToken);
		return String.valueOf(sendCall(param, "cmc.disOauth.reflashToken", memberCode, tenantCode));
	}

	@Override
	public String getUrl(String channelCode, String memberCode, String tenantCode) {
		return String.valueOf(sendCall(new HashMap<String, Object>(), "cmc.disOauth.getUrl", memberCode, tenantCode));
	}

	@Override
	public Map<String, Object> buildComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		if (StringUtils.isBlank(channelApiCode)) {
			logger.error(SYS_CODE + ".buildComParam.channelApiCode");
			return null;
		}
		befAppentParam(disChannel, sendParam, configMap);
		if (!befAppentParam(disChannel, sendParam, param, configMap)) {
			return null;
		}
		return sendParam;
	}

	@Override
	public Object sendComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
		if ("cmc.disOauth.updateToken".equals(channelApiCode)) {
			return sendGetToken(disChannel, sendhttpParam, configMap, param);
		}
		if ("cmc.disOauth.reflashToken".equals(channelApiCode)) {
			return sendReflashToken(disChannel, sendhttpParam, configMap, param);
		}
		if ("cmc.disOauth.getUrl".equals(channelApiCode)) {
			StringBuilder url = new StringBuilder(String.valueOf(configMap.get("url")));
			if (MapUtil.isNotEmpty(sendhttpParam)) {
				String sep = url.indexOf("?") < 0 ? "?" : "&";
				for (Map.Entry<String, Object> e : sendhttpParam.entrySet()) {
					url.append(sep).append(e.getKey()).append('=').append(e.getValue());
					sep = "&";
				}
			}
			return url.toString();
		}
		logger.error(SYS_CODE + ".sendComParam.channelApiCode", channelApiCode);
		return null;
	}

	/**
	 * The Basic authorization of the channel's app: its config's key and secret.
	 */
	protected String getAuthorization(Map<String, String> configMap) {
		String plain = configMap.get(ComConstants.key) + ":" + configMap.get(ComConstants.secret);
		return "Basic " + Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Saves the channel's token for the member (the channel's own member when none is given) with
	 * dis.oauth.saveOauthToken; its expiry is now plus expires_in (milliseconds).
	 */
	protected String saveDisToken(DisChannel disChannel, OauthBean oauthBean, String memberCode) {
		if (null == disChannel || null == oauthBean) {
			logger.error(SYS_CODE + ".saveDisToken.param");
			return "error";
		}
		if (StringUtils.isBlank(memberCode)) {
			memberCode = disChannel.getMemberCode();
		}
		DisOauthTokenDomain disOauthTokenDomain = new DisOauthTokenDomain();
		disOauthTokenDomain.setChannelCode(disChannel.getChannelCode());
		disOauthTokenDomain.setChannelName(disChannel.getChannelName());
		disOauthTokenDomain.setMemberCode(memberCode);
		disOauthTokenDomain.setMemberName(memberCode);
		disOauthTokenDomain.setOauthTokenExpireIn(oauthBean.getExpires_in());
		disOauthTokenDomain.setOauthTokenRefreshToken(oauthBean.getRefresh_token());
		disOauthTokenDomain.setOauthTokenToken(oauthBean.getAccess_token());
		long expireIn = null == oauthBean.getExpires_in() ? 0 : oauthBean.getExpires_in().longValue();
		disOauthTokenDomain.setOauthTokenUpdateTime(new Date(new Date().getTime() + expireIn));
		disOauthTokenDomain.setTenantCode(disChannel.getTenantCode());
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("disOauthTokenDomain", JsonUtil.buildNormalBinder().toJson(disOauthTokenDomain));
		internalInvoke("dis.oauth.saveOauthToken", paramMap);
		return "success";
	}
}
