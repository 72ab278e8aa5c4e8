/*
 * Declares the login operation published under the ESB service id nanwangService with method code
 * nw.nanwang.oauthNWLogin. Its paramStr lists the five parameter names in the same order as the
 * method signature.
 */
package com.talvibex.laser.service.ext.channel.nanwang.login.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

@ApiService(id= "nanwangService", name= "南网", description= "南网")
public interface NanwangService extends BaseService{
	/**
	 * 登陆
	 * @param userName: 用户名
     * @param password: 密码
     * @param appmanageIcode:平台编码
     * @param tenantCode: 租户ID
     * @param isValid
	 * @return String
	 */
	@ApiMethod(code = "nw.nanwang.oauthNWLogin", name = "用户价格设置新增", paramStr = "userName,password,appmanageIcode,tenantCode,isValid", description = "用户价格设置新增")
	public String oauthNWLogin(String userName,String password,String appmanageIcode,String tenantCode,String isValid) throws ApiException;
}
