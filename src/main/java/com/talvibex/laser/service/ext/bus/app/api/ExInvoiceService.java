/*
 * Declares the "exInvoice" service, which sends an InvInvlist record to request an invoice or
 * cancel one, each answering with a String.
 */
package com.talvibex.laser.service.ext.bus.app.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.invoice.model.InvInvlist;

@ApiService(id = "exInvoice", name = "发票同步内部", description = "")
public interface ExInvoiceService {

	@ApiMethod(code = "app.exInvoice.sendInvoice", name = "请求开具发票", paramStr = "invInvlist", description = "请求开具发票")
	public String sendInvoice(InvInvlist inv);

	/**
	 * Takes the same InvInvlist type as sendInvoice and likewise returns only a String.
	 */
	@ApiMethod(code = "app.exInvoice.sendInvoiceCannel", name = "取消开具发票", paramStr = "invInvlist", description = "请求开具发票")
	public String sendInvoiceCannel(InvInvlist inv);

}
