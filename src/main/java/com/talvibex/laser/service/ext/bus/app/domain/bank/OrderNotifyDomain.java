/*
 * Carries the fields of an order notification bound to exact JSON keys, mostly as raw strings,
 * including both amounts and the pay time. Getters and setters copy values in and out with no
 * parsing, so callers convert Ordr_Amt or Txnamt themselves; for example, new BigDecimal("12.30")
 * keeps scale 2. The Sign_Inf accessors override ones declared in OrderHSBBaseDomain and use this
 * class's own field.
 */
package com.talvibex.laser.service.ext.bus.app.domain.bank;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class OrderNotifyDomain extends OrderHSBBaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;


    // 请求平台调用HUB统一下单接口在微信端拉起支付的订单号
    @JsonProperty("Main_Ordr_No")
    private String Main_Ordr_No;

    @JsonProperty("Py_Trn_No")
    private  String Py_Trn_No;

    /** 订单金额 **/
    @JsonProperty("Ordr_Amt")
    private String Ordr_Amt;

    /**
     * Held apart from Ordr_Amt; the class neither compares nor links the two values, so any check
     * that they agree is left to the caller.
     */
    @JsonProperty("Txnamt")
    private String Txnamt;

    @JsonProperty("Pay_Time")
    private String Pay_Time;
    @JsonProperty("Ordr_Stcd")
    private String Ordr_Stcd;
    /**
     * Upper-case keys such as TYPE, PAY_CHANNEL and DEBIT_CREDIT_TYPE are bound exactly as
     * spelled, unlike the mixed-case keys above.
     */
    @JsonProperty("TYPE")
    private String TYPE;

    @JsonProperty("PAY_CHANNEL")
    private String PAY_CHANNEL;
    @JsonProperty("DEBIT_CREDIT_TYPE")
    private String DEBIT_CREDIT_TYPE;
    @JsonProperty("Sign_Inf")
    private String Sign_Inf;

    public String getMain_Ordr_No() {
        return Main_Ordr_No;
    }

    public void setMain_Ordr_No(String main_Ordr_No) {
        Main_Ordr_No = main_Ordr_No;
    }

    public String getPy_Trn_No() {
        return Py_Trn_No;
    }

    public void setPy_Trn_No(String py_Trn_No) {
        Py_Trn_No = py_Trn_No;
    }

    public String getOrdr_Amt() {
        return Ordr_Amt;
    }

    public void setOrdr_Amt(String ordr_Amt) {
        Ordr_Amt = ordr_Amt;
    }

    public String getTxnamt() {
        return Txnamt;
    }

    public void setTxnamt(String txnamt) {
        Txnamt = txnamt;
    }

    public String getPay_Time() {
        return Pay_Time;
    }

    public void setPay_Time(String pay_Time) {
        Pay_Time = pay_Time;
    }

    public String getOrdr_Stcd() {
        return Ordr_Stcd;
    }

    public void setOrdr_Stcd(String ordr_Stcd) {
        Ordr_Stcd = ordr_Stcd;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getPAY_CHANNEL() {
        return PAY_CHANNEL;
    }

    public void setPAY_CHANNEL(String PAY_CHANNEL) {
        this.PAY_CHANNEL = PAY_CHANNEL;
    }

    public String getDEBIT_CREDIT_TYPE() {
        return DEBIT_CREDIT_TYPE;
    }

    public void setDEBIT_CREDIT_TYPE(String DEBIT_CREDIT_TYPE) {
        this.DEBIT_CREDIT_TYPE = DEBIT_CREDIT_TYPE;
    }

    /**
     * Overrides the base accessor, so code reading the value through an OrderHSBBaseDomain
     * reference gets what arrived under Sign_Inf here.
     */
    @Override
    public String getSign_Inf() {
        return Sign_Inf;
    }

    @Override
    public void setSign_Inf(String sign_Inf) {
        Sign_Inf = sign_Inf;
    }

}
