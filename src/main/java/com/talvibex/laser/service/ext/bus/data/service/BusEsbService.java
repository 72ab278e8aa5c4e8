/*
 * Declares the ESB operations exposed under service id busEsbService: sendInvoice takes an invoice
 * list and asks for an invoice to be issued, and sendSaveBusEsbOrder takes a contract domain as a
 * user order; each returns a String result.
 */
package com.talvibex.laser.service.ext.bus.data.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;

@ApiService(id = "busEsbService", name = "Esb对接", description = "")
public interface BusEsbService {


    @ApiMethod(code = "busdata.busEsb.sendInvoice", name = "请求开具发票", paramStr = "invInvlist", description = "请求开具发票")
    String sendInvoice(InvInvlist invInvlist);

    @ApiMethod(code = "busdata.busEsb.sendSaveBusEsbOrder", name = "用户订单", paramStr = "ocContractDomain", description = "")
    String sendSaveBusEsbOrder(OcContractReDomain ocContractDomain);

}
