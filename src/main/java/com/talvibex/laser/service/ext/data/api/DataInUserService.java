/*
 * Declares the user sync contract. A state change takes a Map<String, Object>. Create and update
 * each take a UmUserinfo together with a UmUser, and all three return String.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.data.domain.UmUser;
import com.talvibex.laser.service.ext.data.domain.UmUserinfo;

import java.util.Map;

/**
 * Codes use the prefix data.inUser. For the two-argument create and update calls, paramStr lists
 * umUserinfo before umUser, matching the declaration order, so swapping the parameters calls for
 * the same swap in paramStr.
 */
@ApiService(id = "dataInUserService", name = "用户", description = "外向内同步")
public interface DataInUserService {
    /**
     * 入口编号：data.inUser.saveSendUserinfoState
     * 用户状态变更
     */
    @ApiMethod(code = "data.inUser.saveSendUserinfoState", name = "用户状态变更", paramStr = "map", description = "")
    String saveSendUserinfoState(Map<String, Object> map);
    /**
     * 入口编号：data.inUser.saveSendUserinfo
     * 用户新增
     */
    @ApiMethod(code = "data.inUser.saveSendUserinfo", name = "用户新增", paramStr = "umUserinfo,umUser", description = "")
    String saveSendUserinfo(UmUserinfo umUserinfo, UmUser umUser);
    /**
     * 入口编号：data.inUser.updateSendUserinfo
     * 用户修改
     */
    @ApiMethod(code = "data.inUser.updateSendUserinfo", name = "用户修改", paramStr = "umUserinfo,umUser", description = "")
    String updateSendUserinfo(UmUserinfo umUserinfo, UmUser umUser);

}
