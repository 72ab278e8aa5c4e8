/*
 * Declares one API method, skshu.busInvoice.sendInvoice, that takes an invoice list and returns a
 * String; the annotations label the interface and its method code.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.skshu.domain.inv.InvInvlist;

/**
 * 发票对接
 */
@ApiService(id = "busInvoice", name = "发票对接", description = "")
public interface BusInvoiceService {
	@ApiMethod(code = "skshu.busInvoice.sendInvoice", name = "请求开具发票", paramStr = "invInvlist", description = "请求开具发票")
	public String sendInvoice(InvInvlist invInvlist);
}
