/*
 * Declares three login-related operations published under the ESB service id ssoService, each
 * returning a UmUserBean. getCode and refreshToken take no arguments, so their paramStr is empty.
 * getLogin takes code and tenantCode, which paramStr lists in signature order.
 */
package com.talvibex.laser.service.ext.channel.nanwang.login.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.user.domain.UmUserBean;

@ApiService(id= "ssoService", name= "登录相关", description= "登录相关")
public interface SSOService extends BaseService{

	/**
	 * 获取授权
	 * 
	 * @return UmUserBean
	 */
	@ApiMethod(code = "cmc.csgSSO.getCode", name = "获取授权", paramStr = "", description = "获取授权")
	public UmUserBean getCode() throws ApiException;
	
	/**
	 * 登陆
	 * 
	 * @return UmUserBean
	 */
	@ApiMethod(code = "cmc.csgSSO.getLogin", name = "登陆", paramStr = "code,tenantCode", description = "登陆")
	public UmUserBean getLogin(String code,String tenantCode) throws ApiException;
	
	/**
	 * 刷新token
	 * @return UmUserBean
	 */
	@ApiMethod(code = "cmc.csgSSO.refreshToken", name = "刷新token", paramStr = "", description = "刷新token")
	public UmUserBean refreshToken() throws ApiException;

}
