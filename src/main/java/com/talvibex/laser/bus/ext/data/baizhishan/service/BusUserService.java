/*
 * Declares two ESB lookups that each return an AppUser for a tenant: one is keyed by the caller's
 * token and the other by a user id.
 */
package com.talvibex.laser.bus.ext.data.baizhishan.service;

import com.talvibex.laser.bus.ext.data.baizhishan.domain.AppUser;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 * Exposed under the id busUser, and it also inherits the BaseService contract; both methods take
 * tenantCode last, matching their paramStr lists.
 */
@ApiService(id = "busUser", name = "用户", description = "")
public interface BusUserService extends BaseService {

	/**
	 * 根据token查询用户信息
	 *
	 */
	@ApiMethod(code = "busdata.busUser.getUser", name = "获取用户信息", paramStr = "token,tenantCode", description = "获取用户信息")
	AppUser getUser(String token, String tenantCode);

	/**
	 * 根据用户id查询用户信息
	 *
	 */
	@ApiMethod(code = "busdata.busUser.getUserById", name = "提供用户id获取用户信息", paramStr = "userId,tenantCode", description = "提供用户id获取用户信息")
	AppUser getUserById(String userId, String tenantCode);
}
