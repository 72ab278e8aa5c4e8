/*
 * Declares the calls for an outside movie-shop partner. One call builds an H5 access URL for a
 * user. Others create an order from a trade number, push an order domain, handle a state
 * notification and query an order and update it. Each call is scoped by a tenantCode or by the
 * contract domain.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;

@ApiService(id="dataXuankuaService", name="人才对接电影企业版", description="")
public interface DataXuankuaService {
	
	/**
	 * This is the only method here that declares a checked Exception, so callers must handle a
	 * failure while the URL is built.
	 */
	@ApiMethod(code = "data.dataXuankuaService.getXuankuaShopUrl", name = "获取轩夸H5访问Url", paramStr = "userPhone,tenantCode,userinfoCode", description = "获取轩夸H5访问Url")
    public String getXuankuaShopUrl(String userPhone, String tenantCode, String userinfoCode) throws Exception;

	/**
	 * Takes only a trade number and a tenant code; the order details come from elsewhere.
	 */
	@ApiMethod(code = "data.dataXuankuaService.saveXuankuaContract", name = "订单", paramStr = "tradeno,tenantCode", description = "订单")
    public String saveXuankuaContract(String tradeno, String tenantCode);

	@ApiMethod(code = "data.dataXuankuaService.sendContract", name = "推送订单", paramStr = "ocContractDomain", description = "推送订单")
    public String sendContract(OcContractReDomain ocContractDomain);

	/**
	 * Takes six plain strings, among them an md5sign value, in the order they are declared here.
	 */
	@ApiMethod(code = "data.dataXuankuaService.sendContractState", name = "状态通知", paramStr = "tradeno,ordertype,orderstatus,refundReason,sign,tenantCode", description = "状态通知")
    public String sendContractState(String orderno, String orderstate, String orderstatus, String refundreason, String md5sign, String tenantCode);
	
	/**
	 * Despite its query name, the annotation says this call also updates the order.
	 */
	@ApiMethod(code = "data.dataXuankuaService.getOrderInfo", name = "查询并修改订单详情", paramStr = "ocContractReDomain", description = "查询并修改订单详情")
	public String getOrderInfo(OcContractReDomain ocContractReDomain);
}
