/*
 * Declares the invoice operations published as ApiService "busInvoice". Each method is keyed by
 * its ApiMethod code "busdata.busInvoice.*", and paramStr gives the single argument name. Three of
 * the methods take an InvInvlist; the tax-cloud query takes only an invoice code string. All of
 * them return a String. Only the OA review and the tax-cloud query declare ApiException.
 */
package com.talvibex.laser.service.ext.bus.data.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.invoice.model.InvInvlist;

/**
 * 发票对接接口
 **/
@ApiService(id = "busInvoice", name = "发票对接", description = "")
public interface BusInvoiceService {


    /**
     * Has no Javadoc. The annotation is its only description: it requests that an invoice be
     * issued for the given InvInvlist.
     */
    @ApiMethod(code = "busdata.busInvoice.sendInvoice", name = "请求开具发票", paramStr = "invInvlist", description = "请求开具发票")
    public String sendInvoice(InvInvlist invInvlist);


    /**
     * 促销活动申请审核
     * @param invInvlist
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "busdata.busInvoice.sendPromotionReviewToOa", name = "促销活动申请审核", paramStr = "invInvlist", description = "促销活动申请审核")
    String sendPromotionReviewToOa(InvInvlist invInvlist) throws ApiException;


    /**
     * 从税务云进行发票查询/获取
     * @param invoiceCode 发票编号
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "busdata.busInvoice.accessInvoiceFromYongyou", name = "从税务云进行发票查询/获取", paramStr = "invoiceCode", description = "从税务云进行发票查询/获取")
    public String accessInvoiceFromYongyou(String invoiceCode) throws ApiException;


    /**
     * 请求U9开具发票
     * @param invInvlist
     * @return
     */
    @ApiMethod(code = "busdata.busInvoice.sendInvoiceToU9", name = "请求U9开具发票", paramStr = "invInvlist", description = "请求U9开具发票")
    public String sendInvoiceToU9(InvInvlist invInvlist);
}
