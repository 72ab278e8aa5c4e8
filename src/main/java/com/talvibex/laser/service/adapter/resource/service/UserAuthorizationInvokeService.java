/*
 * Declares the ESB contract for user login authorization. Method code user.authorization routes to
 * saveUserAuthorization, whose three parameters are bound by the names channelId, channelToken and
 * thirdUserId listed in paramStr.
 */
package com.talvibex.laser.service.adapter.resource.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 * 用户登录授权服务
 */
@ApiService(id = "userAuthorizationInvokeService", name = "用户授权", description = "用户授权服务")
public interface UserAuthorizationInvokeService extends BaseService {
	@ApiMethod(code = "user.authorization", name = "用户授权", paramStr = "channelId,channelToken,thirdUserId", description = "用户授权")
	public String saveUserAuthorization(String channelId, String channelToken, String thirdUserId) throws ApiException;

}
