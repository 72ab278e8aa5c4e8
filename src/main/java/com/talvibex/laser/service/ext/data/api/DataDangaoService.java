/*
 * Declares gateway operations for a cake-shop partner: building H5 shop URLs, with or without a
 * jump page, saving and pushing orders, and receiving order-status updates. All five return a
 * String, and only sendDangaoContract takes a domain object.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;

@ApiService(id = "dataDangaoService", name = "人才对接蛋糕企业版", description = "")
public interface DataDangaoService {

	@ApiMethod(code = "data.dataDangaoService.getDangaoShopUrl", name = "获取蛋糕H5访问Url", paramStr = "userinfoCode,tenantCode,url", description = "获取蛋糕H5访问Url")
	public String getDangaoShopUrl(String userinfoCode, String tenantCode, String url);
	
	/**
	 * Reuses getDangaoShopUrl's name attribute but adds jumpPage, taking ocContractId and
	 * orderType in place of userinfoCode and url.
	 */
	@ApiMethod(code = "data.dataDangaoService.getDangaoShopUrlJumpPage", name = "获取蛋糕H5访问Url跳转页面", paramStr = "userinfoCode,tenantCode,url,jumpPage", description = "获取蛋糕H5访问Url")
	public String getDangaoShopUrlJumpPage(String ocContractId, String tenantCode, String orderType, String jumpPage);
	
	@ApiMethod(code = "data.dataDangaoService.saveDangaoContract", name = "订单", paramStr = "tradeno,tenantCode,userinfoCode", description = "订单")
	public String saveDangaoContract(String pototal, String tenantCode, String userinfoCode);
	
	@ApiMethod(code = "data.dataDangaoService.sendDangaoContract", name = "推送订单", paramStr = "ocContractDomain", description = "推送订单")
	public String sendDangaoContract(OcContractReDomain ocContractDomain);
	
	/**
	 * Unlike this partner's other handlers, tenantCode comes first and the raw status payload
	 * second, as resStream.
	 */
	@ApiMethod(code = "data.dataDangaoService.receivedOrderStatus", name = "接收订单状态", paramStr = "tenantCode,resStream", description = "接收订单状态")
	public String receivedOrderStatus(String tenantCode, String resStream);


}
