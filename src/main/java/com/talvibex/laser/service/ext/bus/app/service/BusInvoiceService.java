/*
 * Declares three ESB operations, each taking one InvInvlist and returning a String: requesting an
 * invoice, approving an invoice application and rejecting one.
 */
package com.talvibex.laser.service.ext.bus.app.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.invoice.model.InvInvlist;

/**
 * Each code is app.busInvoice plus the method's own name, and all three reuse sendInvoice's
 * description text.
 */
@ApiService(id="busInvoice",name="发票对接",description="")
public interface BusInvoiceService {
	/**
	 * 请求开具发票
	 * @param invInvlist
	 * @return
	 */
	@ApiMethod(code = "app.busInvoice.sendInvoice", name = "请求开具发票", paramStr = "invInvlist" ,description = "请求开具发票")
	public String sendInvoice(InvInvlist invInvlist);
	/**
	 * 开票申请通过
	 * @param invInvlist
	 * @return
	 */
	@ApiMethod(code = "app.busInvoice.sendInvoiceApplyOk", name = "开票申请通过", paramStr = "invInvlist" ,description = "请求开具发票")
	public String sendInvoiceApplyOk(InvInvlist invInvlist);
	/**
	 * 开票申请决绝
	 * @param invInvlist
	 * @return
	 */
	@ApiMethod(code = "app.busInvoice.sendInvoiceCannel", name = "开票申请决绝", paramStr = "invInvlist" ,description = "请求开具发票")
	public String sendInvoiceCannel(InvInvlist invInvlist);
	
	
}
