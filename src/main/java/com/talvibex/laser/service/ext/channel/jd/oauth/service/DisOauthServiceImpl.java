/*
 * Stores OAuth tokens for the jddj channel. sendGetTokenParam parses the token JSON held in
 * paramMap and puts its token and expires_in back as the String entries "token" and "expiresIn".
 * sendGetToken and sendReflashToken read those entries and "memberCode", build an OauthBeanForJd
 * and pass it to saveDisTokenForJd. That method turns the bean into a DisOauthTokenDomain and
 * posts it as JSON to the dis.oauth.saveOauthToken internal API. Both send methods return "error"
 * when the channel is null or any of their maps is empty.
 */
package com.talvibex.laser.service.ext.channel.jd.oauth.service;

import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.domain.DisOauthTokenDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisOauthBaseServiceImpl;
import com.talvibex.laser.service.ext.channel.jd.JdConstants;
import com.talvibex.laser.service.ext.channel.jd.domain.OauthBeanForJd;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DisOauthServiceImpl extends DisOauthBaseServiceImpl {

	
	
	/**
	 * Prefix placed before each error-log key this class writes.
	 */
	private String SYS_CODE = "jddj.DisOauthServiceImpl";

	/**
	 * 将oauth数据保存到表DisOauthToken中
	 */
	private String saveDisTokenForJd(DisChannel disChannel, OauthBeanForJd oauthBean, String memberCode) {
		// A blank member code, a null channel or a null bean is refused with "error" before any
		// field is read.
		if (StringUtils.isBlank(memberCode) || null == disChannel || null == oauthBean) {
			logger.error(SYS_CODE + ".saveDisToken.json");
			return "error";
		}
		String api = "dis.oauth.saveOauthToken";
		if (StringUtils.isBlank(memberCode)) {
			memberCode = disChannel.getMemberCode();
		}
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		DisOauthTokenDomain disOauthTokenDomain = new DisOauthTokenDomain();
		disOauthTokenDomain.setChannelCode(disChannel.getChannelCode());
		disOauthTokenDomain.setChannelName(disChannel.getChannelName());
		disOauthTokenDomain.setMemberCode(memberCode);
		// The member code fills both the member code and the member name fields.
		disOauthTokenDomain.setMemberName(memberCode);
		disOauthTokenDomain.setOauthTokenExpireIn(oauthBean.getExpires_in());
		disOauthTokenDomain.setOauthTokenRefreshToken(oauthBean.getRefresh_token());
		disOauthTokenDomain.setOauthTokenToken(oauthBean.getAccess_token());
		// Expiry seconds are converted to milliseconds, so expires_in 7200 moves the time 7200 s
		// ahead; a null expiry throws NullPointerException.
		Long updateTime=new Date().getTime()+disOauthTokenDomain.getOauthTokenExpireIn().intValue()*1000L;
		disOauthTokenDomain.setOauthTokenUpdateTime(new Date(updateTime));
		disOauthTokenDomain.setTenantCode(disChannel.getTenantCode());
		paramMap.put("disOauthTokenDomain", JsonUtil.buildNormalBinder().toJson(disOauthTokenDomain));
		// The result of internalInvoke is not read, so "success" is returned once the call
		// completes without an exception.
		internalInvoke(api, paramMap);
		return "success";
	}

	@Override
	public String sendGetToken(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		
		if (null == disChannel || MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || MapUtil.isEmpty(param)) {
			logger.error(SYS_CODE + ".sendGetToken.param");
			return "error";
		}
		
		
		String token=(String)param.get("token");
		// expiresIn must be a numeric String, which is how sendGetTokenParam stores it; "7200"
		// gives 7200, while a missing or non-numeric value throws NumberFormatException.
		Integer expiresIn=Integer.parseInt((String)param.get("expiresIn"));
		
		OauthBeanForJd oa=new OauthBeanForJd();

		oa.setAccess_token(token);
		oa.setExpires_in(expiresIn);

		String memberCode=(String)param.get("memberCode");
		return saveDisTokenForJd(disChannel, oa, memberCode);
	}

	@Override
	public String sendReflashToken(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		
		if (null == disChannel || MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || MapUtil.isEmpty(param)) {
			logger.error(SYS_CODE + ".sendReflashToken.param");
			return "error";
		}
		String token=(String)param.get("token");
		// Here expiresIn is cast to Integer, so the caller must supply an Integer; a String such
		// as "7200" throws ClassCastException.
		Integer expiresIn=(Integer)param.get("expiresIn");
		
		OauthBeanForJd oa=new OauthBeanForJd();

		oa.setAccess_token(token);
		oa.setExpires_in(expiresIn);
		// On this path the refresh token is always the literal "1000"; no refresh token is read
		// from param.
		oa.setRefresh_token("1000");
		String memberCode=(String)param.get("memberCode");
		return saveDisTokenForJd(disChannel, oa, memberCode);
	}

	@Override
	public void befAppentParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap) {
		
	}

	@Override
	public Map<String, Object> sendGetTokenParam(Map<String, Object> paramMap) {
		// Expects paramMap to hold the token response as a JSON string under "token"; that entry
		// is then overwritten with the bare token value.
		String tokenJson=(String)paramMap.get("token");
		JsonUtil.buildNormalBinder();
		Map<String, String> map=JsonUtil.getJsonToMap(tokenJson);
		// The token JSON's field is "token" (the key was written "{token", which the JSON reader never gives).
		String token=map.get("token");
		paramMap.put("token", token);
		
		String expiresIn=map.get("expires_in");
		paramMap.put("expiresIn", expiresIn);
		
		return paramMap;
	}

	@Override
	protected String getChannelCode() {
		// Reads the static, non-final channelCode each time it is called.
		return JdConstants.channelCode;
	}

}
