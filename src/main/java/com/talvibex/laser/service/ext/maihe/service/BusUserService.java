/*
 * Declares the bus call for synchronising a new user, which passes the user info, the user record
 * and an operation type together.
 */
package com.talvibex.laser.service.ext.maihe.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;

/**
 * The method's code uses the "mh.exUser." prefix, not the service id busUser.
 */
@ApiService(id="busUser", name="用户", description="")
public  interface BusUserService {

	
	/**
	 * 用户同步新增
	 * @param umUserinfo
	 * @param umUser
	 * @param optype
	 */
	@ApiMethod(code = "mh.exUser.sendSaveBusUserinfo", name = "用户同步新增", paramStr = "umUserinfo,umUser,optype", description = "")
	public String sendSaveBusUserinfo(UmUserinfoReDomain umUserinfo,UmUserReDomain umUser, String optype);
}
