/*
 * Declares two service-bus invoice operations, each taking one InvInvlist and returning a String;
 * paramStr "invInvlist" names that single argument.
 */
package com.talvibex.laser.bus.ext.data.wangdian.service;

import com.talvibex.laser.bus.ext.data.wangdian.inv.InvInvlist;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * 发票信息推送
 */
@ApiService(id = "busInvoice", name = "发票对接", description = "")
public interface BusInvoiceService {

    @ApiMethod(code = "wd.Invoice.sendInvoice", name = "请求开具发票", paramStr = "invInvlist", description = "请求开具发票")
    public String sendInvoice(InvInvlist invInvlist);


    /**
     * Has the same argument shape as sendInvoice, but is registered under its own code.
     */
    @ApiMethod(code = "wd.Invoice.sendRedInvoice", name = "发票红充", paramStr = "invInvlist", description = "发票红充")
    public String sendRedInvoice(InvInvlist invInvlist);

}
