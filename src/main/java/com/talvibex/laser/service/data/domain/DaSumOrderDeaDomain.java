/*
 * Holds one detail line of a summary order as a mutable bean. The line carries its own id and
 * code, the code of its parent order, an item code and quantity, paid amounts with and without
 * tax, an external code, a reference price and several money figures that the labels describe as
 * derived from it, app and tenant codes, and five free string extension values. The getters and
 * setters only store and return values, so the class performs none of the arithmetic its labels
 * describe, and any field may be null. Every field has a @ColumnName label. The class extends
 * BaseDomain and is Serializable.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Only the implicit constructor exists, so every field starts null. A line is tied to its parent
 * only through the code string held in sumOrderCode.
 */
public class DaSumOrderDeaDomain extends BaseDomain implements Serializable {
    @ColumnName("id")
    private Integer sumOrderDeaId;
    @ColumnName("code")
    private String sumOrderDeaCode;
    @ColumnName("主表Code")
    private String sumOrderCode;
    @ColumnName("Itemcode")
    private String sumOrderGoodsNo;
    /**
     * The quantity is a boxed Integer while the money fields are BigDecimal, so multiplying them
     * needs BigDecimal.valueOf on the quantity first. A null quantity throws NullPointerException
     * when it is unboxed.
     */
    @ColumnName("qty数量")
    private Integer sumOrderGoodsNum;
    /**
     * Two separate paid amounts are kept, one with tax and one without. Their difference (for
     * example, 113.00 - 100.00 = 13.00) is not stored or checked here.
     */
    @ColumnName("支付金额（含税）")
    private BigDecimal sumOrderGoodsTaxmoney;
    @ColumnName("支付金额（不含税）")
    private BigDecimal sumOrderGoodsMoney;
    @ColumnName("外部编码")
    private String sumOrderGoodsOcode;
    @ColumnName("产品在SAP系统里的标价在SAP系统对接前由BUFAoffline提供")
    private BigDecimal sumOrderSapPrice;
    /**
     * The label describes this value as the reference price times the quantity, for example 12.50
     * × 4 = 50.00. The setter, however, stores whatever it is given, and nothing here keeps the
     * value in step with sumOrderSapPrice or sumOrderGoodsNum.
     */
    @ColumnName("SAPprice乘以qty")
    private BigDecimal sumOrderSapRefundMoney;
    @ColumnName("SAP退款金额")
    private BigDecimal sumOrderSapTax;
    /**
     * The label describes this as the amount without tax minus the refund figure, for example
     * 100.00 - 50.00 = 50.00. Like its neighbours, it is only stored, and because BigDecimal
     * allows negative values, a larger refund leaves it below zero.
     */
    @ColumnName("Refund_wo_tax减去SAP退款金额")
    private BigDecimal sumOrderNetIncome;
    /**
     * The label describes this as the tax minus the reference tax; it is stored exactly as set,
     * with no recomputation.
     */
    @ColumnName("Tax减去SAPtax")
    private BigDecimal sumOrderNetIncomeTax;
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * These five extension slots are untyped Strings with no meaning given here, so what each one
     * holds is decided entirely by the code that sets it.
     */
    @ColumnName("扩展字段1")
    private String sumOrderDeaValue1;
    @ColumnName("扩展字段2")
    private String sumOrderDeaValue2;
    @ColumnName("扩展字段3")
    private String sumOrderDeaValue3;
    @ColumnName("扩展字段4")
    private String sumOrderDeaValue4;
    @ColumnName("扩展字段5")
    private String sumOrderDeaValue5;

    public Integer getSumOrderDeaId() {
        return sumOrderDeaId;
    }

    public void setSumOrderDeaId(Integer sumOrderDeaId) {
        this.sumOrderDeaId = sumOrderDeaId;
    }

    public String getSumOrderDeaCode() {
        return sumOrderDeaCode;
    }

    public void setSumOrderDeaCode(String sumOrderDeaCode) {
        this.sumOrderDeaCode = sumOrderDeaCode;
    }

    public String getSumOrderCode() {
        return sumOrderCode;
    }

    public void setSumOrderCode(String sumOrderCode) {
        this.sumOrderCode = sumOrderCode;
    }

    public String getSumOrderGoodsNo() {
        return sumOrderGoodsNo;
    }

    public void setSumOrderGoodsNo(String sumOrderGoodsNo) {
        this.sumOrderGoodsNo = sumOrderGoodsNo;
    }

    public Integer getSumOrderGoodsNum() {
        return sumOrderGoodsNum;
    }

    /**
     * Accepts null or any int, including zero or a negative value; derived amounts set earlier are
     * not updated when this changes.
     */
    public void setSumOrderGoodsNum(Integer sumOrderGoodsNum) {
        this.sumOrderGoodsNum = sumOrderGoodsNum;
    }

    public BigDecimal getSumOrderGoodsTaxmoney() {
        return sumOrderGoodsTaxmoney;
    }

    public void setSumOrderGoodsTaxmoney(BigDecimal sumOrderGoodsTaxmoney) {
        this.sumOrderGoodsTaxmoney = sumOrderGoodsTaxmoney;
    }

    public BigDecimal getSumOrderGoodsMoney() {
        return sumOrderGoodsMoney;
    }

    public void setSumOrderGoodsMoney(BigDecimal sumOrderGoodsMoney) {
        this.sumOrderGoodsMoney = sumOrderGoodsMoney;
    }

    public String getSumOrderGoodsOcode() {
        return sumOrderGoodsOcode;
    }

    public void setSumOrderGoodsOcode(String sumOrderGoodsOcode) {
        this.sumOrderGoodsOcode = sumOrderGoodsOcode;
    }

    public BigDecimal getSumOrderSapPrice() {
        return sumOrderSapPrice;
    }

    public void setSumOrderSapPrice(BigDecimal sumOrderSapPrice) {
        this.sumOrderSapPrice = sumOrderSapPrice;
    }

    public BigDecimal getSumOrderSapRefundMoney() {
        return sumOrderSapRefundMoney;
    }

    /**
     * Changing the price or the quantity afterwards leaves this value as it was, since the class
     * never recomputes it.
     */
    public void setSumOrderSapRefundMoney(BigDecimal sumOrderSapRefundMoney) {
        this.sumOrderSapRefundMoney = sumOrderSapRefundMoney;
    }

    public BigDecimal getSumOrderSapTax() {
        return sumOrderSapTax;
    }

    public void setSumOrderSapTax(BigDecimal sumOrderSapTax) {
        this.sumOrderSapTax = sumOrderSapTax;
    }

    public BigDecimal getSumOrderNetIncome() {
        return sumOrderNetIncome;
    }

    public void setSumOrderNetIncome(BigDecimal sumOrderNetIncome) {
        this.sumOrderNetIncome = sumOrderNetIncome;
    }

    public BigDecimal getSumOrderNetIncomeTax() {
        return sumOrderNetIncomeTax;
    }

    public void setSumOrderNetIncomeTax(BigDecimal sumOrderNetIncomeTax) {
        this.sumOrderNetIncomeTax = sumOrderNetIncomeTax;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getSumOrderDeaValue1() {
        return sumOrderDeaValue1;
    }

    public void setSumOrderDeaValue1(String sumOrderDeaValue1) {
        this.sumOrderDeaValue1 = sumOrderDeaValue1;
    }

    public String getSumOrderDeaValue2() {
        return sumOrderDeaValue2;
    }

    public void setSumOrderDeaValue2(String sumOrderDeaValue2) {
        this.sumOrderDeaValue2 = sumOrderDeaValue2;
    }

    public String getSumOrderDeaValue3() {
        return sumOrderDeaValue3;
    }

    public void setSumOrderDeaValue3(String sumOrderDeaValue3) {
        this.sumOrderDeaValue3 = sumOrderDeaValue3;
    }

    public String getSumOrderDeaValue4() {
        return sumOrderDeaValue4;
    }

    public void setSumOrderDeaValue4(String sumOrderDeaValue4) {
        this.sumOrderDeaValue4 = sumOrderDeaValue4;
    }

    public String getSumOrderDeaValue5() {
        return sumOrderDeaValue5;
    }

    /**
     * Like the other extension setters, this stores the string as given, with no length or format
     * check.
     */
    public void setSumOrderDeaValue5(String sumOrderDeaValue5) {
        this.sumOrderDeaValue5 = sumOrderDeaValue5;
    }
}
