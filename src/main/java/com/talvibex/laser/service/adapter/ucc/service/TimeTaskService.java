/*
 * Declares one remote operation, pullMessage, which takes a flag and a tenant code and returns
 * nothing. Its paramStr names those two parameters in order, so renaming or reordering them needs
 * a matching change there.
 */
package com.talvibex.laser.service.adapter.ucc.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

@ApiService(id = "timeTaskService", name = "定时拉取信息", description = "定时拉取信息")
public interface TimeTaskService {
	/**
	 * 定时拉取信息
	 * @param flag
	 * @param tenantCode
	 */
	@ApiMethod(code = "omns.goods.timeTaskService", name = "定时拉取信息", paramStr = "flag,tenantCode", description = "定时拉取信息")
	void pullMessage(String flag, String tenantCode)throws ApiException;
	
}
