/*
 * Carries a refund notification: payment and refund numbers, the refunded amount as BigDecimal, a
 * response status with its text, and Sign_Inf, each bound to an exact JSON key. Accessors store
 * and return values unchanged, and the Sign_Inf pair overrides accessors declared in
 * OrderHSBBaseDomain.
 */
package com.talvibex.laser.service.ext.bus.app.domain.bank;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.math.BigDecimal;

public class RefundOrderNotifyDomain  extends OrderHSBBaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
    // 支付流水号
    @JsonProperty("Py_Trn_No")
    private  String Py_Trn_No;


    @JsonProperty("Cust_Rfnd_Trcno")
    private  String Cust_Rfnd_Trcno;

    // 对接方内部退款单号
    @JsonProperty("Super_Refund_No")
    private  String Super_Refund_No;

    /**
     * Jackson reads a JSON number or numeric string into BigDecimal and keeps its scale, so 8.00
     * compares equal to 8 only through compareTo, not equals.
     */
    @JsonProperty("Rfnd_Amt")
    private  BigDecimal Rfnd_Amt;

    /**
     * Status kept as text; compare it with a string literal and expect null when the key is
     * absent.
     */
    @JsonProperty("Refund_Rsp_St")
    private  String Refund_Rsp_St;

    @JsonProperty("Refund_Rsp_Inf")
    private  String Refund_Rsp_Inf;
    @JsonProperty("Sign_Inf")
    private String Sign_Inf;


    public String getPy_Trn_No() {
        return Py_Trn_No;
    }

    public void setPy_Trn_No(String py_Trn_No) {
        Py_Trn_No = py_Trn_No;
    }

    public String getCust_Rfnd_Trcno() {
        return Cust_Rfnd_Trcno;
    }

    public void setCust_Rfnd_Trcno(String cust_Rfnd_Trcno) {
        Cust_Rfnd_Trcno = cust_Rfnd_Trcno;
    }

    public String getSuper_Refund_No() {
        return Super_Refund_No;
    }

    public void setSuper_Refund_No(String super_Refund_No) {
        Super_Refund_No = super_Refund_No;
    }

    public BigDecimal getRfnd_Amt() {
        return Rfnd_Amt;
    }

    public void setRfnd_Amt(BigDecimal rfnd_Amt) {
        Rfnd_Amt = rfnd_Amt;
    }

    public String getRefund_Rsp_St() {
        return Refund_Rsp_St;
    }

    public void setRefund_Rsp_St(String refund_Rsp_St) {
        Refund_Rsp_St = refund_Rsp_St;
    }

    public String getRefund_Rsp_Inf() {
        return Refund_Rsp_Inf;
    }

    public void setRefund_Rsp_Inf(String refund_Rsp_Inf) {
        Refund_Rsp_Inf = refund_Rsp_Inf;
    }

    @Override
    public String getSign_Inf() {
        return Sign_Inf;
    }

    @Override
    public void setSign_Inf(String sign_Inf) {
        Sign_Inf = sign_Inf;
    }

}
