/*
 * Declares gateway queries over supplier data: the supplier list, reconciliation batch numbers,
 * product confirmations, supplier statements for successful or all order states, and settlement
 * confirmations. It also declares a content-encryption helper and a per-supplier stock update.
 * Every method takes three strings and returns an HtmlJsonReBean.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.data.vo.HtmlJsonReBean;

/**
 * The service id and display name both describe data queries, and each method code reuses the id
 * after the data prefix.
 */
@ApiService(id = "dataCyyYouXiangService", name = "优想数据查询", description = "优想数据查询")
public interface DataCyyYouXiangService {

	// 查询供应商列表
	@ApiMethod(code = "data.dataCyyYouXiangService.queryUmUserInfoSupplierList", name = "查询供应商列表", paramStr = "appId,content,tenantCode", description = "查询供应商列表")
	HtmlJsonReBean queryUmUserInfoSupplierList(String pageStart, String pageSize, String orderBy);

	// 查询对账批次号
	@ApiMethod(code = "data.dataCyyYouXiangService.queryDaOrderTotalCheckCodeList", name = "查询对账批次号", paramStr = "appId,content,tenantCode", description = "查询对账批次号")
	HtmlJsonReBean queryDaOrderTotalCheckCodeList(String supplierId, String pageSize, String orderBy);

	// 查询产品确认单
	@ApiMethod(code = "data.dataCyyYouXiangService.queryProductConfirmation", name = "查询产品确认单", paramStr = "appId,content,tenantCode", description = "查询产品确认单")
	HtmlJsonReBean queryProductConfirmation(String supplierId, String pageSize, String orderBy);

	// 查询供应商对账单
	@ApiMethod(code = "data.dataCyyYouXiangService.querySupplierOrder", name = "查询供应商对账单(交易成功订单状态)", paramStr = "appId,content,tenantCode", description = "查询供应商对账单")
	HtmlJsonReBean querySupplierOrder(String checkCode, String pageSize, String orderBy);

	// 查询供应商对账单+
	@ApiMethod(code = "data.dataCyyYouXiangService.querySupplierOrderPlus", name = "查询供应商对账单(全部订单状态)", paramStr = "appId,content,tenantCode", description = "查询供应商对账单")
	HtmlJsonReBean querySupplierOrderPlus(String checkCode, String pageSize, String orderBy);
	
	// 查询结算确认单
	@ApiMethod(code = "data.dataCyyYouXiangService.querySettlementOrder", name = "查询结算确认单", paramStr = "appId,content,tenantCode", description = "查询结算确认单")
	HtmlJsonReBean querySettlementOrder(String startDate, String endDate, String orderBy);
	
	/**
	 * Takes productId, bsdId and skuCode; per its name attribute, it encrypts a JSON content
	 * string.
	 */
	@ApiMethod(code = "data.dataCyyYouXiangService.encryptContent", name = "加密JSON字符串content", paramStr = "appId,content,tenantCode", description = "加密JSON字符串content")
	public HtmlJsonReBean encryptContent(String productId, String bsdId, String skuCode);
	
	/**
	 * Scoped to one supplier per its name attribute, and takes the same productId, bsdId and
	 * skuCode strings as encryptContent.
	 */
	@ApiMethod(code = "data.dataCyyYouXiangService.updateSupplierAllGoodsStock", name = "修改指定供应商所有商品库存", paramStr = "appId,content,tenantCode", description = "修改指定供应商所有商品库存")
	public HtmlJsonReBean updateSupplierAllGoodsStock(String productId, String bsdId, String skuCode);

}
