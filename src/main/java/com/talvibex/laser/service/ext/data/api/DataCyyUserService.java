/*
 * Declares one gateway call that takes a mobile number and a tenantCode and returns a UserVo; its
 * name attribute says the call checks whether such a user exists.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.data.domain.UserVo;

@ApiService(id = "dataCyyUserService", name = "对接深圳总工会用户", description = "对接深圳总工会用户")
public interface DataCyyUserService {

	@ApiMethod(code = "data.user.getUserVo", name = "获取总工会用户是否存在", paramStr = "mobile,tenantCode", description = "获取总工会用户是否存在")
	public UserVo getUserVo(String mobile, String tenantCode);
}
