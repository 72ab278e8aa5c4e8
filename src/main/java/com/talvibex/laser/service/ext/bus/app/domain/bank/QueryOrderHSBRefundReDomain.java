/*
 * Carries the reply to a refund query: two refund numbers, the refund amount as text and a refund
 * status, all bound to exact JSON keys. The Ittparty_Tms and Ittparty_Jrnl_No accessors override
 * ones declared in OrderHSBBaseDomain and are backed by fields of this class.
 */
package com.talvibex.laser.service.ext.bus.app.domain.bank;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class QueryOrderHSBRefundReDomain extends OrderHSBBaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("Ittparty_Tms")
    private String  Ittparty_Tms;
    @JsonProperty("Ittparty_Jrnl_No")
    private String  Ittparty_Jrnl_No;


    // 商城系统订单流水号
    @JsonProperty("Cust_Rfnd_Trcno")
    private  String Cust_Rfnd_Trcno;

    @JsonProperty("Rfnd_Trcno")
    private String Rfnd_Trcno;

    /**
     * Held as text, unlike the BigDecimal amount in RefundOrderNotifyDomain, so code moving a
     * value between the two must convert it, for example with new BigDecimal("5.00").
     */
    @JsonProperty("Rfnd_Amt")
    private String Rfnd_Amt;

    @JsonProperty("Refund_Rsp_St")
    private String Refund_Rsp_St;

    /**
     * Dispatch reaches this override even through a base-class reference, so the value read from
     * Ittparty_Tms here is the one returned.
     */
    @Override
    public String getIttparty_Tms() {
        return Ittparty_Tms;
    }

    @Override
    public void setIttparty_Tms(String ittparty_Tms) {
        Ittparty_Tms = ittparty_Tms;
    }

    @Override
    public String getIttparty_Jrnl_No() {
        return Ittparty_Jrnl_No;
    }

    @Override
    public void setIttparty_Jrnl_No(String ittparty_Jrnl_No) {
        Ittparty_Jrnl_No = ittparty_Jrnl_No;
    }

    public String getCust_Rfnd_Trcno() {
        return Cust_Rfnd_Trcno;
    }

    public void setCust_Rfnd_Trcno(String cust_Rfnd_Trcno) {
        Cust_Rfnd_Trcno = cust_Rfnd_Trcno;
    }

    public String getRfnd_Trcno() {
        return Rfnd_Trcno;
    }

    public void setRfnd_Trcno(String rfnd_Trcno) {
        Rfnd_Trcno = rfnd_Trcno;
    }

    public String getRfnd_Amt() {
        return Rfnd_Amt;
    }

    public void setRfnd_Amt(String rfnd_Amt) {
        Rfnd_Amt = rfnd_Amt;
    }

    public String getRefund_Rsp_St() {
        return Refund_Rsp_St;
    }

    public void setRefund_Rsp_St(String refund_Rsp_St) {
        Refund_Rsp_St = refund_Rsp_St;
    }
}
