/*
 * Exposes one invoice operation through the esb annotations: sendInvoice takes an invoice list
 * record and returns a String, registered under the code asd.busInvoice.sendInvoice.
 */
package com.talvibex.laser.service.ext.channel.asd.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.invoice.model.InvInvlist;

@ApiService(id = "busInvoice", name = "发票对接", description = "")
public interface BusInvoiceService {
	/**
	 * 开票 提交
	 *
	 * @param invInvlist
	 * @return
	 */
	@ApiMethod(code = "asd.busInvoice.sendInvoice", name = "请求开具发票", paramStr = "invInvlist",
			description = "请求开具发票")
	public String sendInvoice(InvInvlist invInvlist);
}
