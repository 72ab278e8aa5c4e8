/*
 * Holds one row of sales statistics as a plain mutable bean. The row carries the member hierarchy
 * of distributor, business department and store, the order code, product category, brand and sales
 * representative, then money amounts and a statistics time, all scoped by a tenant code. Each
 * field is private and is reached only through a matching getter and setter pair that stores or
 * returns the value unchanged. No call order is needed, and no field is derived from another. Most
 * fields carry a @ColumnName label in Chinese that names the column they stand for; memberCcode
 * and memberCname carry none.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Extends BaseDomain and implements Serializable, so every field here needs a serializable type;
 * Integer, String, BigDecimal and Date all are.
 */
public class DaStatisticsDomain extends BaseDomain implements Serializable{

    /**
     * Integer rather than int, so an unset id reads as null, and unboxing that null into an int
     * throws NullPointerException.
     */
    @ColumnName("序号")
    private Integer statisticsId;
    @ColumnName("分销商代码")
    private String memberMcode;
    @ColumnName("分销商名称")
    private String memberMname;
    @ColumnName("经营部代码")
    private String memberCode;
    @ColumnName("经营部名称")
    private String memberName;
    @ColumnName("门店代码")
    private String memberBcode;
    @ColumnName("门店名称")
    private String memberBname;
    private String memberCcode;
    private String memberCname;
    @ColumnName("门店类型")
    private String memberBtypeCode;
    @ColumnName("门店类型名称")
    private String memberBtypeName;
    @ColumnName("订单编号")
    private String contractBillCode;
    @ColumnName("品类")
    private String paramCategory;
    @ColumnName("品类名称")
    private String paramCategoryName;
    @ColumnName("品牌")
    private String paramBrand;
    @ColumnName("品牌名称")
    private String paramBrandName;
    @ColumnName("销售代表")
    private String paramDsr;
    @ColumnName("销售代码名称")
    private String paramDsrName;
    /**
     * Kept as Integer although its label asks a yes-or-no question; nothing here limits the
     * values, so any integer or null can be stored.
     */
    @ColumnName("是否是示例公司商品")
    private Integer pgGoods;
    /**
     * The four money fields are BigDecimal; compare them with compareTo, because equals also
     * compares scale, so 5.0 and 5.00 are not equal by equals.
     */
    @ColumnName("售价")
    private BigDecimal sellingPrice;
    @ColumnName("成本（GIV）")
    private BigDecimal goodsCost;
    @ColumnName("优惠金额")
    private BigDecimal discountCount;
    @ColumnName("实收金额")
    private BigDecimal paidIn;
    /**
     * Labelled as the statistics time, this is a mutable Date that getCreateTime and setCreateTime
     * pass in and out as the same object, so changing a Date after setting it also changes this
     * row.
     */
    @ColumnName("统计时间")
    private Date createTime;
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * A second identifier beside statisticsId, labelled only as the code; the two are set
     * independently and nothing here links them.
     */
    @ColumnName("代码")
    private String statisticsCode;

    /**
     * Each accessor is a plain read or write of one field, with no null check, trimming or
     * validation, so any value, including null, is stored as passed.
     */
    public Integer getStatisticsId() {
        return statisticsId;
    }

    public void setStatisticsId(Integer statisticsId) {
        this.statisticsId = statisticsId;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberBtypeCode() {
        return memberBtypeCode;
    }

    public void setMemberBtypeCode(String memberBtypeCode) {
        this.memberBtypeCode = memberBtypeCode;
    }

    public String getMemberBtypeName() {
        return memberBtypeName;
    }

    public void setMemberBtypeName(String memberBtypeName) {
        this.memberBtypeName = memberBtypeName;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getContractBillCode() {
        return contractBillCode;
    }

    public void setContractBillCode(String contractBillCode) {
        this.contractBillCode = contractBillCode;
    }

    public String getParamCategory() {
        return paramCategory;
    }

    public void setParamCategory(String paramCategory) {
        this.paramCategory = paramCategory;
    }

    public String getParamBrand() {
        return paramBrand;
    }

    public void setParamBrand(String paramBrand) {
        this.paramBrand = paramBrand;
    }

    public String getParamDsr() {
        return paramDsr;
    }

    public void setParamDsr(String paramDsr) {
        this.paramDsr = paramDsr;
    }

    public String getParamCategoryName() {
        return paramCategoryName;
    }

    public void setParamCategoryName(String paramCategoryName) {
        this.paramCategoryName = paramCategoryName;
    }

    public String getParamBrandName() {
        return paramBrandName;
    }

    public void setParamBrandName(String paramBrandName) {
        this.paramBrandName = paramBrandName;
    }

    public String getParamDsrName() {
        return paramDsrName;
    }

    public void setParamDsrName(String paramDsrName) {
        this.paramDsrName = paramDsrName;
    }

    public Integer getPgGoods() {
        return pgGoods;
    }

    public void setPgGoods(Integer pgGoods) {
        this.pgGoods = pgGoods;
    }

    public BigDecimal getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(BigDecimal sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public BigDecimal getGoodsCost() {
        return goodsCost;
    }

    public void setGoodsCost(BigDecimal goodsCost) {
        this.goodsCost = goodsCost;
    }

    public BigDecimal getDiscountCount() {
        return discountCount;
    }

    public void setDiscountCount(BigDecimal discountCount) {
        this.discountCount = discountCount;
    }

    public BigDecimal getPaidIn() {
        return paidIn;
    }

    public void setPaidIn(BigDecimal paidIn) {
        this.paidIn = paidIn;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getStatisticsCode() {
        return statisticsCode;
    }

    public void setStatisticsCode(String statisticsCode) {
        this.statisticsCode = statisticsCode;
    }
}
