/*
 * Declares the invoice service with two methods. The send method takes an InvInvlistDomain, and
 * the receive method takes the written-back data as a raw string. Both return a String and declare
 * the broad Exception.
 */
package com.talvibex.laser.service.sap.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.sap.domian.InvInvlistDomain;

/**
 * 发票
 *
 */
@ApiService(id = "invoiceService", name = "发票", description = "发票数据")
public interface InvoiceService {

    @ApiMethod(code = "jbsSap.invoice.sendInvoice", name = "推送发票数据", paramStr = "invInvlist", description = "推送发票数据")
    String sendInvoice(InvInvlistDomain invInvlist) throws Exception;


    @ApiMethod(code = "jbsSap.invoice.receiveInvoice", name = "接收回写发票数据", paramStr = "dataStr", description = "接收回写发票数据")
    String receiveInvoice(String dataStr) throws Exception;

}
