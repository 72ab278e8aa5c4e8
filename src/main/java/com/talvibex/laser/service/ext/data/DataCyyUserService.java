/*
 * Declares an interface, registered through the ESB service annotations, that looks up a user by
 * mobile number and tenant code and returns a UserVo.
 */
package com.talvibex.laser.service.ext.data;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.data.domain.UserVo;

/**
 * 
 * @Desc  		 对接深圳总工会用户的接口
 *
 */
@ApiService(id = "dataCyyUserService", name = "对接深圳总工会用户", description = "对接深圳总工会用户")
public interface DataCyyUserService {
	
	/**
	 * Exposed under the code data.User.getUserVo, and paramStr names both arguments in the same
	 * order as the signature: mobile, then tenantCode.
	 */
	@ApiMethod(code = "data.User.getUserVo", name = "获取总工会用户是否存在", paramStr = "mobile,tenantCode", description = "获取总工会用户是否存在")
	public UserVo getUserVo(String mobile,String tenantCode);

}
