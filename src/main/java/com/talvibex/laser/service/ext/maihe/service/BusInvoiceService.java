/*
 * Declares the single bus call busInvoice exposes for requesting an invoice; it takes an invoice
 * list model and returns a String.
 */
package com.talvibex.laser.service.ext.maihe.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.invoice.model.InvInvlist;

@ApiService(id="busInvoice", name="发票对接", description="")
public  interface BusInvoiceService {
	/**
	 * mh.busInvoice.sendInvoice
	 * @param invInvlist
	 */
	@ApiMethod(code = "mh.busInvoice.sendInvoice", name = "请求开具发票", paramStr = "invInvlist", description = "请求开具发票")
	public String sendInvoice(InvInvlist invInvlist);


}
