/*
 * Declares gateway operations for an external partner's enterprise service: an H5 access URL
 * lookup, order, refund and payment-query handlers, a payment notice, order-status intake, an
 * order-detail lookup, and a goods detail and tax-rate query. The order, refund, pay-query and
 * status handlers share a token, version, content, tenantCode signature and return
 * BaseApiResponse<String>. The remaining methods return a plain String.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.ext.data.response.BaseApiResponse;

@ApiService(id = "dataCyyMeituanService", name = "人才对接美团企业版", description = "")
public interface DataCyyMeituanService {

	@ApiMethod(code = "data.dataCyyMeituanService.getH5AccessUrl", name = "获取美团H5访问Url", paramStr = "staffNo,tenantCode,productType", description = "获取美团H5访问Url")
	public String getH5AccessUrl(String staffNo, String tenantCode, String productType);
	
	
	/**
	 * Same four-string shape as saveRefund, payQuery and receivedOrderstatus, with the generic
	 * response wrapper carrying a String payload.
	 */
	@ApiMethod(code = "data.dataCyyMeituanService.saveOrder", name = "下单", paramStr = "token,version,content,tenantCode", description = "下单")
	public BaseApiResponse<String> saveOrder(String token,String version, String content,String tenantCode);
	
	@ApiMethod(code = "data.dataCyyMeituanService.saveRefund", name = "退款", paramStr = "token,version,content,tenantCode", description = "退款")
	public BaseApiResponse<String> saveRefund(String token,String version, String content,String tenantCode);
	
	@ApiMethod(code = "data.dataCyyMeituanService.payQuery", name = "支付查询", paramStr = "token,version,content,tenantCode", description = "支付查询")
	public BaseApiResponse<String> payQuery(String token,String version, String content,String tenantCode);
	
	/**
	 * Unlike the wrapped handlers, this takes a contract domain and returns a bare String.
	 */
	@ApiMethod(code = "data.dataCyyMeituanService.payNotice", name = "支付成功通知", paramStr = "ocContractDomain", description = "支付成功通知")
	public String payNotice(OcContractDomain ocContractDomain);
	
	@ApiMethod(code = "data.dataCyyMeituanService.receivedOrderstatus", name = "接收订单状态变更推送", paramStr = "token,version,content,tenantCode", description = "接收订单状态变更推送")
	public BaseApiResponse<String> receivedOrderstatus(String token,String version, String content,String tenantCode);

	/**
	 * Its name attribute says it both queries and modifies order detail, driven by a single
	 * contract domain.
	 */
	@ApiMethod(code = "data.dataCyyMeituanService.getOrderInfo", name = "查询并修改订单详情", paramStr = "ocContractReDomain", description = "查询并修改订单详情")
	public String getOrderInfo(OcContractReDomain ocContractReDomain);
	
	/**
	 * Needs only tenantCode; no content or token is passed in.
	 */
	@ApiMethod(code = "data.dataCyyMeituanService.queryMaicaiDetail", name = "查询买菜的商品详情和税率", paramStr = "tenantCode", description = "查询买菜的商品详情和税率")
	public String queryMaicaiDetail(String tenantCode);
}
