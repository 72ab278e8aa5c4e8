/*
 * Holds one sub-order entry in the Orderlist of both OrderHSBDomain and OrderHSBReDomain, binding
 * each field to a JSON key spelled exactly as the field name through JsonProperty. Amounts are
 * BigDecimal, so decimal values keep their exact scale rather than passing through floating point.
 * Three nested lists attach per-item data to the sub-order: Parlist of OrderHSBFashionableDomain,
 * Cpnlist of OrderHSBVouchersDomain and Prjlist of OrderHSBAdditionalItemsDomain. The class only
 * stores values and checks no totals, ranges or required fields.
 */
package com.talvibex.laser.service.ext.channel.ccbhsbpay.domain;

import com.talvibex.laser.service.ext.bus.app.domain.bank.OrderHSBAdditionalItemsDomain;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Inherits whatever OrderHSBBaseDomain declares, and because both order classes nest this type,
 * any field added or renamed here changes the sub-orders of both.
 */
public class OrderHSBChildDomain extends OrderHSBBaseDomain implements Serializable {
    /**
     * A fixed serial version lets Java serialization keep reading stored instances after a
     * recompile, while changing it makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;



    //二级商户号
    @JsonProperty("Mkt_Mrch_Id")
    private String Mkt_Mrch_Id;

	//子订单号
    @JsonProperty("Sub_Ordr_Id")
    private String  Sub_Ordr_Id;

    //二级商户用户标识
    @JsonProperty("Udf_Id")
    private String Udf_Id;

    //商品订单号
    @JsonProperty("Cmdty_Ordr_No")
    private String Cmdty_Ordr_No;

    //交易金额
    @JsonProperty("Ordr_Amt")
    private BigDecimal Ordr_Amt;

    //退货金额
    @JsonProperty("Txnamt")
    private BigDecimal Txnamt;

    //补充金额
    @JsonProperty("Apd_Tamt")
    private BigDecimal Apd_Tamt;

    //商品描述
    @JsonProperty("Cmdty_Dsc")
    private String Cmdty_Dsc;

    //商品类型
    @JsonProperty("Cmdty_Tp")
    private String Cmdty_Tp;

    //分账规则编号
    @JsonProperty("Clrg_Rule_Id")
    private String Clrg_Rule_Id;

    //退款金额
    @JsonProperty("Rfnd_Amt")
    private BigDecimal Rfnd_Amt;

    //用于退货时填写 商品项数据
    @JsonProperty("Parlist")
    private List<OrderHSBFashionableDomain> Parlist;

    //用于代金券代扣时填写 代金券项数据
    @JsonProperty("Cpnlist")
    private List<OrderHSBVouchersDomain> Cpnlist;

    /*用于槟发交易中，对于不同的项目，即可进行不同方式的补充金额，也可对例如餐费进行某个时间段内的优惠券处理等*/
    @JsonProperty("Prjlist")
    private List<OrderHSBAdditionalItemsDomain> Prjlist;



    /**
     * Returns the stored list itself, not a copy. It is null until a setter or the JSON reader
     * fills it, so callers must check for null before iterating.
     */
    public List<OrderHSBFashionableDomain> getParlist() {
        return Parlist;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this sub-order.
     */
    public void setParlist(List<OrderHSBFashionableDomain> parlist) {
        Parlist = parlist;
    }

    public List<OrderHSBAdditionalItemsDomain> getPrjlist() {
        return Prjlist;
    }

    public void setPrjlist(List<OrderHSBAdditionalItemsDomain> prjlist) {
        Prjlist = prjlist;
    }

    public List<OrderHSBVouchersDomain> getCpnlist() {
        return Cpnlist;
    }

    public void setCpnlist(List<OrderHSBVouchersDomain> cpnlist) {
        Cpnlist = cpnlist;
    }

    public String getSub_Ordr_Id() {
        return Sub_Ordr_Id;
    }

    public void setSub_Ordr_Id(String sub_Ordr_Id) {
        Sub_Ordr_Id = sub_Ordr_Id;
    }

    /**
     * Rfnd_Amt is independent of Txnamt and Ordr_Amt, and nothing here keeps them consistent, so
     * any limit on a refund must be checked by the caller.
     */
    public BigDecimal getRfnd_Amt() {
        return Rfnd_Amt;
    }

    public void setRfnd_Amt(BigDecimal rfnd_Amt) {
        Rfnd_Amt = rfnd_Amt;
    }

    public String getMkt_Mrch_Id() {
        return Mkt_Mrch_Id;
    }

    public void setMkt_Mrch_Id(String mkt_Mrch_Id) {
        Mkt_Mrch_Id = mkt_Mrch_Id;
    }

    public String getUdf_Id() {
        return Udf_Id;
    }

    public void setUdf_Id(String udf_Id) {
        Udf_Id = udf_Id;
    }

    public String getCmdty_Ordr_No() {
        return Cmdty_Ordr_No;
    }

    public void setCmdty_Ordr_No(String cmdty_Ordr_No) {
        Cmdty_Ordr_No = cmdty_Ordr_No;
    }

    public BigDecimal getOrdr_Amt() {
        return Ordr_Amt;
    }

    public void setOrdr_Amt(BigDecimal ordr_Amt) {
        Ordr_Amt = ordr_Amt;
    }

    public BigDecimal getTxnamt() {
        return Txnamt;
    }

    public void setTxnamt(BigDecimal txnamt) {
        Txnamt = txnamt;
    }

    public BigDecimal getApd_Tamt() {
        return Apd_Tamt;
    }

    public void setApd_Tamt(BigDecimal apd_Tamt) {
        Apd_Tamt = apd_Tamt;
    }

    public String getCmdty_Dsc() {
        return Cmdty_Dsc;
    }

    public void setCmdty_Dsc(String cmdty_Dsc) {
        Cmdty_Dsc = cmdty_Dsc;
    }

    public String getCmdty_Tp() {
        return Cmdty_Tp;
    }

    public void setCmdty_Tp(String cmdty_Tp) {
        Cmdty_Tp = cmdty_Tp;
    }

    public String getClrg_Rule_Id() {
        return Clrg_Rule_Id;
    }

    public void setClrg_Rule_Id(String clrg_Rule_Id) {
        Clrg_Rule_Id = clrg_Rule_Id;
    }
}
