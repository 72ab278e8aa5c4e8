/*
 * Declares the user service under id busUser, with both codes using the busdata.exUser prefix. One
 * method sends a user-info and user domain pair with an operation type. The other submits an
 * account recharge form as a single string and may throw ApiException.
 */
package com.talvibex.laser.service.ext.bus.data.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;

@ApiService(id = "busUser", name = "用户", description = "")
public interface BusUserService {
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserinfo", name = "用户同步新增", paramStr = "umUserinfo,umUser,optype", description = "")
	public String sendSaveBusUserinfo(UmUserinfoReDomain umUserinfo,UmUserReDomain umUser,String optype) ;
	
	@ApiMethod(code = "busdata.exUser.saveRechargeForm", name = "账户充值", paramStr = "dataStr", description = "")
	public String saveRechargeForm(String dataStr) throws ApiException;
}
