/*
 * Declares the invoice operations exposed through ApiService and ApiMethod annotations: issuing an
 * invoice from a goods list plus its invoice header, and downloading invoices for a tenant. Each
 * ApiMethod gives a code, a display name and a paramStr whose comma-separated names match the Java
 * parameters in order. Both methods return a String result.
 */
package com.talvibex.laser.service.erp.service.erp;

import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.List;

/**
 * The id and the ApiMethod code strings are declared here as annotation values; renaming the Java
 * methods leaves them unchanged.
 */
@ApiService(id="asinvoiceService", name="发票", description="发票")
public interface AsinvoiceService {

    /**
     * 开具发票
     * @param invInvlistGoodsList
     * @param invInvlist
     */
    @ApiMethod(code = "axErp.asinvoice.sendMakeInvoice", name = "开具发票", paramStr = "invInvlistGoodsList,invInvlist", description = "开具发票")
    String sendMakeInvoice(List<InvInvlistGoods> invInvlistGoodsList, InvInvlist invInvlist);

    /**
     * 发票下载
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "axErp.asinvoice.getInvoice", name = "发票下载", paramStr = "tenantCode", description = "发票下载")
    String downLoadInvoice(String tenantCode);
}
