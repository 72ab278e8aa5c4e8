package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksUnbindingAddressReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;

/**
 * BUS对用户提供的个服务
 *
 */
@ApiService(id = "busUser",name = "用户",description = "")
public interface BusUserService {
	
	/**用户同步新增**/
	@ApiMethod(code="skshu.exUser.sendSaveBusUserinfo",name="用户同步新增",paramStr="umUserinfo,umUser,optype",description="")
	public String sendSaveBusUserinfo(UmUserinfoReDomain umUserinfo, UmUserReDomain umUser, String optype);
	
	/**用户同步登录**/
	@ApiMethod(code="skshu.exUser.sendSaveBusUserLogin",name="用户同步登录",paramStr="loginName,password,tenantCode",description="")
	public String sendSaveBusUserLogin(String loginName, String password, String tenantCode);
	
	/**
	 * 客户账户接口
	 * @param tenantCode
	 * @param faccountType 账户类型
	 * @param JsonStr 
	 * @throws ApiException
	 */
	@ApiMethod(code = "skshu.exUser.getUserAccInfo", name = "示例公司客户账户接口", paramStr = "tenantCode,faccountType,JsonStr", description = "示例公司客户账户接口")
	public String getUserAccInfo(String tenantCode,String faccountType,String JsonStr) throws ApiException;
	
	/**
	 * 推送申请解绑的项目地址
	 * @param sksUnbindingAddressReDomain
	 */
	@ApiMethod(code="skshu.unbindingAddress.unBindingAddressToSkshu", name = "将申请解绑的项目地址推送给示例公司", paramStr = "sksUnbindingAddressReDomain", description = "将申请解绑的项目地址推送给示例公司")
	public String unBindingAddressToSkshu(SksUnbindingAddressReDomain sksUnbindingAddressReDomain)throws ApiException;


}
