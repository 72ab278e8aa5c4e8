/*
 * Holds one discount line of a sales summary: a discount type with its amount, and a discount tax
 * type with its tax amount. Each amount is paired with a separate String field that carries its
 * +/- sign. The row refers by code to a summary and to a summary list line through salesSumCode
 * and salesSumListCode, and is scoped by an app code and a tenant code. All fields are reached
 * through plain getter and setter pairs that store and return values as given.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class DaSalesRateSumListDomain extends BaseDomain implements Serializable {

    @ColumnName("税率列表id")
    private Integer salesRateSumListId;
    @ColumnName("税率列表code")
    private String salesRateSumListCode;
    /**
     * Labelled as the order summary code, this matches by name the code field of DaSalesSumDomain;
     * no link between the objects is kept beyond this String.
     */
    @ColumnName("订单汇总code")
    private String salesSumCode;
    @ColumnName("订单汇总列表code")
    private String salesSumListCode;
    @ColumnName("折扣类型")
    private String discType;
    /**
     * The sign lives apart from discAmt, so a reader must combine discAmtSign with the BigDecimal
     * to get the signed amount; nothing here limits discAmtSign to particular values.
     */
    @ColumnName("折扣金额+/-")
    private String discAmtSign;
    @ColumnName("折扣金额")
    private BigDecimal discAmt;
    @ColumnName("折扣税类型")
    private String discTaxType;
    /**
     * discTaxSign pairs with discTax the same way discAmtSign pairs with discAmt.
     */
    @ColumnName("折扣税额+/-")
    private String discTaxSign;
    @ColumnName("折扣税额")
    private BigDecimal discTax;
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getSalesRateSumListId() {
        return salesRateSumListId;
    }

    public void setSalesRateSumListId(Integer salesRateSumListId) {
        this.salesRateSumListId = salesRateSumListId;
    }

    public String getSalesRateSumListCode() {
        return salesRateSumListCode;
    }

    public void setSalesRateSumListCode(String salesRateSumListCode) {
        this.salesRateSumListCode = salesRateSumListCode;
    }

    public String getSalesSumCode() {
        return salesSumCode;
    }

    public void setSalesSumCode(String salesSumCode) {
        this.salesSumCode = salesSumCode;
    }

    public String getSalesSumListCode() {
        return salesSumListCode;
    }

    public void setSalesSumListCode(String salesSumListCode) {
        this.salesSumListCode = salesSumListCode;
    }

    public String getDiscType() {
        return discType;
    }

    public void setDiscType(String discType) {
        this.discType = discType;
    }

    public String getDiscAmtSign() {
        return discAmtSign;
    }

    public void setDiscAmtSign(String discAmtSign) {
        this.discAmtSign = discAmtSign;
    }

    public BigDecimal getDiscAmt() {
        return discAmt;
    }

    public void setDiscAmt(BigDecimal discAmt) {
        this.discAmt = discAmt;
    }

    public String getDiscTaxType() {
        return discTaxType;
    }

    public void setDiscTaxType(String discTaxType) {
        this.discTaxType = discTaxType;
    }

    public String getDiscTaxSign() {
        return discTaxSign;
    }

    public void setDiscTaxSign(String discTaxSign) {
        this.discTaxSign = discTaxSign;
    }

    public BigDecimal getDiscTax() {
        return discTax;
    }

    public void setDiscTax(BigDecimal discTax) {
        this.discTax = discTax;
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
}
