/*
 * Declares two ESB operations. One sends a user together with its profile and an operation type;
 * the other takes a free-form map to write sync results back.
 */
package com.talvibex.laser.service.ext.bus.app.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.user.UmUserReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;

import java.util.Map;

/**
 * The first code uses the busdata.exUser prefix while the second uses app.busUser. paramStr lists
 * the three parameters comma-separated in declaration order.
 */
@ApiService(id="busUser",name="用户",description="")
public interface BusUserService {
	/**
	 * 用户同步新增
	 * @param umUser
	 * @return
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserinfo", name = "用户同步新增", paramStr = "umUserinfo,umUser,optype", description = "")
	public String sendSaveBusUserinfo(UmUserinfoReDomain umUserinfo,UmUserReDomain umUser,String optype);
	
	/**
	 * 回写用户同步信息
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "app.busUser.sendUpdateUserUserinfoBack", name = "回写用户同步信息", paramStr = "map" ,description = "")
	public String sendUpdateUserUserinfoBack(Map<String, Object> map);
	
	
}
