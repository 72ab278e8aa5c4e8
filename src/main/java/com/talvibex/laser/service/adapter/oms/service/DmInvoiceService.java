/*
 * Declares the invoicing operations on the service bus: one call issues an invoice from its goods
 * lines and header, and a second reports back whether issuing succeeded. Both return a String and
 * may throw ApiException.
 */
package com.talvibex.laser.service.adapter.oms.service;

import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.List;

@ApiService(id = "dmInvoiceService", name = "大象发票", description = "大象发票")
public interface DmInvoiceService {


    /**
     * The goods lines and the invoice header are passed separately, with the list first, matching
     * paramStr.
     */
    @ApiMethod(code = "asi.asinvoice.sendMakeInvoice", name = "大象开票", paramStr = "invInvlistGoodsList,invInvlist", description = "大象开票")
    public String sendMakeInvoice(List<InvInvlistGoods> invInvlistGoodsList, InvInvlist invInvlist) throws ApiException;

    /**
     * The callback payload comes as a raw String together with the tenant code it belongs to.
     */
    @ApiMethod(code = "asi.asinvoice.sendCallback", name = "回调发票是否成功", paramStr = "params,tenantCode", description = "回调发票是否成功")
    public String sendCallback(String params,String tenantCode) throws ApiException;

}
