/*
 * Declares the user-side API service, covering user sync and login, customer account and credit
 * queries, credit adjustment, and pushing unbinding addresses. Every method returns a String, and
 * most codes share the zt.exUser prefix.
 */
package com.talvibex.laser.service.ext.chint.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksUnbindingAddressReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.chint.domain.zt.CrpRecharge;

import java.util.Map;

@ApiService(id="busUser", name="用户",description="")
public interface BusUserService {
    // 添加用户
    @ApiMethod(code = "zt.exUser.sendSaveBusUserinfo", name = "用户同步新增", paramStr = "umUserinfo,umUser,optype", description = "")
    String sendSaveBusUserinfo(UmUserinfoReDomain umUserinfo, UmUserReDomain umUser, String optype);

    // 用户登录
    @ApiMethod(code = "zt.exUser.sendSaveBusUserLogin", name = "用户同步登录", paramStr = "loginName,password,tenantCode", description = "")
    String sendSaveBusUserLogin(String loginName, String password, String tenantCode);

    /**
     * This is one of two methods that declare ApiException, and its paramStr keeps the capitalised
     * JsonStr name as declared.
     */
    @ApiMethod(code = "zt.exUser.getUserAccInfo", name = "Acme客户账户接口", paramStr = "tenantCode,faccountType,JsonStr", description = "Acme客户账户接口")
    String getUserAccInfo(String tenantCode, String faccountType,String JsonStr) throws ApiException;

    /**
     * Its code uses the zt.unbindingAddress prefix rather than zt.exUser.
     */
    @ApiMethod(code = "zt.unbindingAddress.unBindingAddressToSkshu",name="将申请解绑的项目地址推送给acme",paramStr = "sksUnbindingAddressReDomain",description = "将申请解绑的项目地址推送给acme")
    String unBindingAddressToSkshu(SksUnbindingAddressReDomain sksUnbindingAddressReDomain) throws ApiException;

    /**
     * The code ends in sendQueryBusOrderAccount, not the Java method name, and the query takes a
     * loose map of parameters.
     */
    @ApiMethod(code = "zt.exUser.sendQueryBusOrderAccount", name = "用户订单账户查询", paramStr = "map", description = "")
    String sendQueryReconciliationRecords(Map<String, Object> map);

    @ApiMethod(code = "zt.exUser.sendQueryCredit", name = "获取信用额度", paramStr = "map", description = "")
    public String sendQueryCredit(Map<String, Object> map);

    /**
     * paramStr is crpRechargeDomain, although the parameter type is CrpRecharge.
     */
    @ApiMethod(code = "zt.exUser.sendUpdateCredit", name = "信用额度调整", paramStr = "crpRechargeDomain", description = "")
    public String sendUpdateCredit(CrpRecharge crpRechargeDomain);
}
