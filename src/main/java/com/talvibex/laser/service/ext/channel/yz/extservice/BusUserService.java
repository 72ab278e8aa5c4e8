/*
 * Declares one member-sync operation exposed under "busUser". Its paramStr passes the user-info
 * domain, the user domain and an operation-type string, in that order, and a status string comes
 * back.
 */
package com.talvibex.laser.service.ext.channel.yz.extservice;

import com.talvibex.laser.bus.ext.data.baizhishan.domain.user.UmUserReDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;

/**
 * The bridge's members pushed to the outside system (304_yz's extservice.impl.BusUserServiceImpl).
 */
@ApiService(id = "busUser", name = "用户", description = "")
public interface BusUserService {

	@ApiMethod(code = "yz.busUser.sendSaveBusUserinfo", name = "用户同步新增", paramStr = "umUserinfo,umUser,optype", description = "")
	public String sendSaveBusUserinfo(UmUserinfoReDomain umUserinfo, UmUserReDomain umUser, String optype);
}
