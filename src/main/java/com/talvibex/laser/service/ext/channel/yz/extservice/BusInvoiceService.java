/*
 * Declares one operation exposed through the ESB annotations, routed by the service id
 * "busInvoice" and the method code "yz.busInvoice.sendInvoice". Its paramStr names the single
 * invoice-list argument, and the result comes back as a status string.
 */
package com.talvibex.laser.service.ext.channel.yz.extservice;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.invoice.model.InvInvlist;

/**
 * The bridge's invoice requests to the outside system (304_yz's extservice.impl.BusInvoiceServiceImpl).
 */
@ApiService(id = "busInvoice", name = "发票对接", description = "")
public interface BusInvoiceService {

	@ApiMethod(code = "yz.busInvoice.sendInvoice", name = "请求开具发票", paramStr = "invInvlist", description = "")
	public String sendInvoice(InvInvlist invInvlist);
}
