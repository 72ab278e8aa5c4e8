/*
 * Declares calls that push user data from this system outward: a state change, a create and an
 * update. Create and update each take a UmUserinfo together with its UmUser, and every call
 * returns a String.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.data.domain.UmUser;
import com.talvibex.laser.service.ext.data.domain.UmUserinfo;

import java.util.Map;

@ApiService(id="dataOutUserService", name="用户", description="内向外同步")
public interface DataOutUserService {
    //状态变更
	@ApiMethod(code = "data.outUser.saveSendRefundState", name = "用户状态变更", paramStr = "map", description = "")
	public String saveSendUserinfoState(Map<String , Object> param) ;
	
    //新增
	@ApiMethod(code = "data.outUser.saveSendUserinfo", name = "用户新增", paramStr = "umUserinfo,umUser", description = "")
    public String saveSendUserinfo(UmUserinfo  umUserinfo, UmUser  umUser);
	
    //修改
	@ApiMethod(code = "data.outUser.updateSendUserinfo", name = "用户修改", paramStr = "umUserinfo,umUser", description = "")
    public String updateSendUserinfo(UmUserinfo  umUserinfo, UmUser  umUser);
	
}
