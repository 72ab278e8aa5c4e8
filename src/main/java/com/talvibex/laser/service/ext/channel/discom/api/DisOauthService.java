package com.talvibex.laser.service.ext.channel.discom.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/**
 * 授权调用
 */
@ApiService(id = "disOauthService", name = "授权", description = "")
public interface DisOauthService {
	/*
	 * 获取授权码
	 * */
	@ApiMethod(code = "cmc.disOauth.updateToken", name = "获取授权码", paramStr = "map", description = "")
	public String updateToken(Map<String,Object> map);
	
	/*
	 * 刷新授权码
	 * */
	@ApiMethod(code = "cmc.disOauth.reflashToken", name = "刷新授权码", paramStr = "oauthRefreshToken,channelCode,memberCode,tenantCode", description = "")
	public String reflashToken(String oauthRefreshToken, String channelCode, String memberCode, String tenantCode);
	/**
	 * 获取授权URL
	 * @param channelCode
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "cmc.disOauth.getUrl", name = "获取授权URL", paramStr = "channelCode,memberCode,tenantCode", description = "")
	public String getUrl(String channelCode, String memberCode, String tenantCode);


}
