/*
 * Declares the invoice API service, whose only method, sendInvoice, takes an InvInvlist under code
 * zt.busInvoice.sendInvoice and returns a String reply.
 */
package com.talvibex.laser.service.ext.chint.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.invoice.model.InvInvlist;

@ApiService(id="busInvoice", name="发票对接",description="")
public interface BusInvoiceService {
    @ApiMethod(code = "zt.busInvoice.sendInvoice", name = "请求开具发票", paramStr = "invInvlist", description = "请求开具发票")
    String sendInvoice(InvInvlist invInvlist);


}
