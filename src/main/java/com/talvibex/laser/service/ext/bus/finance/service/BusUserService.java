/*
 * Declares the two user-sync operations exposed under the busUser service id; each takes the
 * company record, the operator record and an operation type, and returns a status string.
 */
package com.talvibex.laser.service.ext.bus.finance.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.user.UmUserReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;

@ApiService(id = "busUser", name = "用户", description = "")
public interface BusUserService {

    /**
     * In the implementation this call also runs the operator sync after a successful company sync.
     */
    @ApiMethod(code = "extf.exUser.sendSaveBusUserinfo", name = "用户同步新增", paramStr = "umUserinfo,umUser,optype", description = "")
    String sendSaveBusUserinfo(UmUserinfoReDomain umUserinfo,UmUserReDomain umUser, String optype);

    @ApiMethod(code = "extf.exUser.sendSaveBusUser", name = "操作员同步新增", paramStr = "umUserinfo,umUser,optype", description = "")
    String sendSaveBusUser(UmUserinfoReDomain umUserinfo,UmUserReDomain umUser, String optype);
}
