/*
 * Holds one item line of a sales summary, tied to its summary header by salesSumCode. The line
 * records the material, bar code and batch, the issuing site and storage location, a quantity with
 * its sales unit, and an original cost with its tax type, tax code and tax amount. Each amount,
 * quantity included, has a companion String for its +/- sign, so the BigDecimal alone does not
 * give the direction. Fields are plain storage reached through getter and setter pairs with no
 * checks.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class DaSalesSumListDomain  extends BaseDomain implements Serializable {

    private Integer salesSumListId;
    @ColumnName("代码")
    private String salesSumListCode;
    @ColumnName("汇总代码")
    private String salesSumCode;
    /**
     * matnr, issWerks and issLgort keep their short names as they stand; their labels carry the
     * readable meaning.
     */
    @ColumnName("物料")
    private String matnr;//物料
    /**
     * The blank line below does not detach this annotation; Java applies it to the next
     * declaration, barCode.
     */
    @ColumnName("条码")

    private String barCode;//条码

    @ColumnName("批次")
    private String batch;//批次

    @ColumnName("发货店/DC")
    private String issWerks;//发货店/DC

    @ColumnName("发货库存地点")
    private String issLgort;//发货库存地点

    /**
     * The signed quantity comes from combining cntSign with cnt; under the label's rule, a return
     * stored as cnt 2 with cntSign + reads as +2.
     */
    @ColumnName("数量+/-销售：-退货：+")
    private String cntSign;//数量+/-（销售：-退货：+）

    @ColumnName("数量")
    private BigDecimal cnt;//数量

    @ColumnName("销售单位")
    private String salesUom;//销售单位

    /**
     * originalCostSign and taxAmtSign pair with originalCost and taxAmt the same way cntSign pairs
     * with cnt.
     */
    @ColumnName("原价金额+/-")
    private String originalCostSign;//原价金额+/-

    @ColumnName("原价金额")
    private BigDecimal originalCost;//原价金额

    /**
     * taxAmtType and taxAmtCode are two separate Strings set independently; nothing here checks
     * that they agree.
     */
    @ColumnName("原价税类型")
    private String taxAmtType;//原价税类型

    @ColumnName("税码")
    private String taxAmtCode;//税码

    @ColumnName("原价税额+/-")
    private String taxAmtSign;//原价税额+/-

    /**
     * BigDecimal amounts compare by value only through compareTo; equals treats 2.50 and 2.5 as
     * different.
     */
    @ColumnName("原价税额")
    private BigDecimal taxAmt;//原价税额
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getSalesSumListId() {
        return salesSumListId;
    }

    public void setSalesSumListId(Integer salesSumListId) {
        this.salesSumListId = salesSumListId;
    }

    public String getSalesSumListCode() {
        return salesSumListCode;
    }

    public void setSalesSumListCode(String salesSumListCode) {
        this.salesSumListCode = salesSumListCode;
    }

    public String getSalesSumCode() {
        return salesSumCode;
    }

    public void setSalesSumCode(String salesSumCode) {
        this.salesSumCode = salesSumCode;
    }

    public String getMatnr() {
        return matnr;
    }

    public void setMatnr(String matnr) {
        this.matnr = matnr;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getIssWerks() {
        return issWerks;
    }

    public void setIssWerks(String issWerks) {
        this.issWerks = issWerks;
    }

    public String getIssLgort() {
        return issLgort;
    }

    public void setIssLgort(String issLgort) {
        this.issLgort = issLgort;
    }

    public String getCntSign() {
        return cntSign;
    }

    public void setCntSign(String cntSign) {
        this.cntSign = cntSign;
    }

    public BigDecimal getCnt() {
        return cnt;
    }

    public void setCnt(BigDecimal cnt) {
        this.cnt = cnt;
    }

    public String getSalesUom() {
        return salesUom;
    }

    public void setSalesUom(String salesUom) {
        this.salesUom = salesUom;
    }

    public String getOriginalCostSign() {
        return originalCostSign;
    }

    public void setOriginalCostSign(String originalCostSign) {
        this.originalCostSign = originalCostSign;
    }

    public BigDecimal getOriginalCost() {
        return originalCost;
    }

    public void setOriginalCost(BigDecimal originalCost) {
        this.originalCost = originalCost;
    }

    public String getTaxAmtType() {
        return taxAmtType;
    }

    public void setTaxAmtType(String taxAmtType) {
        this.taxAmtType = taxAmtType;
    }

    public String getTaxAmtCode() {
        return taxAmtCode;
    }

    public void setTaxAmtCode(String taxAmtCode) {
        this.taxAmtCode = taxAmtCode;
    }

    public String getTaxAmtSign() {
        return taxAmtSign;
    }

    public void setTaxAmtSign(String taxAmtSign) {
        this.taxAmtSign = taxAmtSign;
    }

    public BigDecimal getTaxAmt() {
        return taxAmt;
    }

    public void setTaxAmt(BigDecimal taxAmt) {
        this.taxAmt = taxAmt;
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
