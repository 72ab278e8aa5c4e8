/*
 * Reads an invoice-generation reply into seller tax number, request number, source and a list of
 * invoice entries, and keeps the whole parsed map as JSON in returnData.
 */
package com.talvibex.laser.service.sap.facade.response;

import com.talvibex.laser.service.sap.common.response.SupperResponse;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * 进销存发票生成接口
 */
public class JbsSapSendInvoiceResponse extends SupperResponse {

    private String sellerTaxNo;

    private String requestionNo;

    private String source;

    private List<JbsSapSendInvoiceInvoicesResponse> invoices;

    public String getSellerTaxNo() {
        return sellerTaxNo;
    }

    public void setSellerTaxNo(String sellerTaxNo) {
        this.sellerTaxNo = sellerTaxNo;
    }

    public String getRequestionNo() {
        return requestionNo;
    }

    public void setRequestionNo(String requestionNo) {
        this.requestionNo = requestionNo;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<JbsSapSendInvoiceInvoicesResponse> getInvoices() {
        return invoices;
    }

    public void setInvoices(List<JbsSapSendInvoiceInvoicesResponse> invoices) {
        this.invoices = invoices;
    }

    @Override
    public void makeDomain(String body) {
        // A blank body fails without setting a message.
        if (StringUtils.isBlank(body)){
            this.setSuccess(false);
            return;
        }
        Map<String,Object> bodyMap= JsonUtil.buildNormalBinder().getJsonToMap(body,String.class,Object.class);
        this.setSuccess(true);
        // String.valueOf turns a missing key into the text "null" rather than null.
        this.setSellerTaxNo(String.valueOf(bodyMap.get("sellerTaxNo")));
        this.setRequestionNo(String.valueOf(bodyMap.get("requestionNo")));
        this.setSource(String.valueOf(bodyMap.get("source")));
        // The invoices value is re-serialised, then bound to JbsSapSendInvoiceInvoicesResponse
        // objects.
        this.setInvoices(JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(bodyMap.get("invoices")), JbsSapSendInvoiceInvoicesResponse.class));
        this.setReturnData(JsonUtil.buildNormalBinder().toJson(bodyMap));
        // Success ends true only when the invoices list is null or empty. Any returned invoice
        // entry sets it back to false after all fields are filled.
        if (ListUtil.isNotEmpty(this.getInvoices())){
            this.setSuccess(false);
        }
    }
}
