/*
 * Models the reply to an order lookup: order identifiers, the transaction amount, generation and
 * expiry times, a status code and the item list, each bound to an exact JSON key. Values stay as
 * text with no parsing, and the accessors only copy references in and out. toString prints every
 * field declared here, so the whole lookup result fits in one log line.
 */
package com.talvibex.laser.service.ext.bus.app.domain.bank;

import com.talvibex.laser.service.ext.channel.ccbhsbpay.domain.OrderHSBChildDomain;
import com.talvibex.laser.service.ext.channel.ccbhsbpay.domain.OrderHSBFashionableDomain;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class QueryOrderHSBReDomain extends OrderHSBBaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    // 请求平台调用HUB统一下单接口在微信端拉起支付的订单号
    @JsonProperty("Main_Ordr_No")
    private String Main_Ordr_No;

    @JsonProperty("Py_Trn_No")
    private  String Py_Trn_No;

    /**
     * Amount as text; convert it with new BigDecimal(getTxnamt()) only after a null check, since
     * that constructor throws on null.
     */
    @JsonProperty("Txnamt")
    private String Txnamt;

    @JsonProperty("Ordr_Gen_Tm")
    private String Ordr_Gen_Tm;

    /** 订单过期时间 YYYYMMDDHHMMSS**/
    @JsonProperty("Ordr_Ovtm_Tm")
    private String Ordr_Ovtm_Tm;

    /** 订单状态**/
    @JsonProperty("Ordr_Stcd")
    private String Ordr_Stcd;

    @JsonProperty("Prim_Ordr_No")
    private String Prim_Ordr_No;


    /** 项目列表 **/
    @JsonProperty("Orderlist")
    private List<OrderHSBChildDomain> Orderlist;

    public String getTxnamt() {
        return Txnamt;
    }

    public void setTxnamt(String txnamt) {
        Txnamt = txnamt;
    }

    public String getOrdr_Gen_Tm() {
        return Ordr_Gen_Tm;
    }

    public void setOrdr_Gen_Tm(String ordr_Gen_Tm) {
        Ordr_Gen_Tm = ordr_Gen_Tm;
    }

    public String getOrdr_Ovtm_Tm() {
        return Ordr_Ovtm_Tm;
    }

    public void setOrdr_Ovtm_Tm(String ordr_Ovtm_Tm) {
        Ordr_Ovtm_Tm = ordr_Ovtm_Tm;
    }

    /**
     * Codes are compared as text, and "1".equals(getOrdr_Stcd()) gives false, not an exception,
     * when the status is missing.
     */
    public String getOrdr_Stcd() {
        return Ordr_Stcd;
    }

    public void setOrdr_Stcd(String ordr_Stcd) {
        Ordr_Stcd = ordr_Stcd;
    }

    public String getPrim_Ordr_No() {
        return Prim_Ordr_No;
    }

    public void setPrim_Ordr_No(String prim_Ordr_No) {
        Prim_Ordr_No = prim_Ordr_No;
    }

    public List<OrderHSBChildDomain> getOrderlist() {
        return Orderlist;
    }

    /**
     * Keeps the caller's list rather than a copy; a null list prints as null in toString.
     */
    public void setOrderlist(List<OrderHSBChildDomain> orderlist) {
        Orderlist = orderlist;
    }

    /**
     * Covers only fields declared in this class, not inherited ones. Null fields print as null,
     * and Orderlist prints through List.toString, which calls each element's own toString.
     */
    @Override
    public String toString() {
        return "QueryOrderHSBReDomain{" +
                "Main_Ordr_No='" + Main_Ordr_No + '\'' +
                ", Py_Trn_No='" + Py_Trn_No + '\'' +
                ", Txnamt='" + Txnamt + '\'' +
                ", Ordr_Gen_Tm='" + Ordr_Gen_Tm + '\'' +
                ", Ordr_Ovtm_Tm='" + Ordr_Ovtm_Tm + '\'' +
                ", Ordr_Stcd='" + Ordr_Stcd + '\'' +
                ", Prim_Ordr_No='" + Prim_Ordr_No + '\'' +
                ", Orderlist=" + Orderlist +
                '}';
    }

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
}
