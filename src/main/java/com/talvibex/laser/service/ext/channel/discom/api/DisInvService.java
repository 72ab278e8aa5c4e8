/*
 * Declares the invoice operations published on the ESB under service id disInvService. Each method
 * is reached by the code in its ApiMethod annotation, every call ends with memberCode and
 * tenantCode, and each returns a String.
 */
package com.talvibex.laser.service.ext.channel.discom.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.invoice.domain.InvInvlistDomain;

/**
 * 发票
 */
@ApiService(id = "disInvService", name = "发票", description = "")
public interface DisInvService {

	@ApiMethod(code = "cmc.disInv.submitInvoice", name = "申请开票", paramStr = "invInvlistDomain,memberCode,tenantCode", description = "")
	public String submitInvoice(InvInvlistDomain invInvlistDomain, String memberCode, String tenantCode);

	/**
	 * Takes both an invoice code and an invoice id, in the same order that paramStr names them.
	 */
	@ApiMethod(code = "cmc.disInv.invoiceQuery", name = "发票查询", paramStr = "invoiceCode,invoiceId,memberCode,tenantCode", description = "")
	public String invoiceQuery(String invoiceCode, String invoiceId, String memberCode, String tenantCode);

	@ApiMethod(code = "cmc.disInv.getInvoiceInfo", name = "获取发票信息", paramStr = "invlistCode,memberCode,tenantCode", description = "")
	public String getInvoiceInfo(String invlistCode, String memberCode, String tenantCode);

	@ApiMethod(code = "cmc.disInv.queryInvoiceLogistics", name = "发票物流查询", paramStr = "invlistCode,memberCode,tenantCode", description = "")
	public String queryInvoiceLogistics(String invlistCode, String memberCode, String tenantCode);

	/**
	 * status is an Integer, so it may be null, and its allowed values are not defined here.
	 */
	@ApiMethod(code = "cmc.disInv.invoiceReceipt", name = "发票签收", paramStr = "invlistCode,status,memberCode,tenantCode", description = "")
	public String invoiceReceipt(String invlistCode, Integer status, String memberCode, String tenantCode);
}
