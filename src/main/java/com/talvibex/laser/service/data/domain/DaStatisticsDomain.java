/*
 * Holds one row of sales statistics as a mutable bean. The row carries codes and names for several
 * member levels, store type, order code, category, brand and sales representative, plus price,
 * cost, discount, paid amount, two quantities and a timestamp. Each field is private, with a plain
 * getter and setter that store or return the value exactly as given, with no checks, defaults or
 * derived values, so null is a legal state for every field. Most fields carry a @ColumnName label;
 * memberCcode, memberCname, goodsNum and refundNum have none. The class extends BaseDomain and is
 * Serializable, and no field is transient, so every value travels with the object.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, so an instance starts with every field null
 * and is filled through the setters one by one.
 */
public class DaStatisticsDomain extends BaseDomain implements Serializable {

    /**
     * The id is a boxed Integer, so a row can hold null here; unboxing that null into an int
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
     * This is stored as an Integer rather than a boolean, so the setter accepts null or any int
     * value; no range is enforced here.
     */
    @ColumnName("是否是宝洁商品")
    private Integer pgGoods;
    /**
     * Amounts are BigDecimal, so decimal values stay exact. Its equals counts scale, so 9.9 and
     * 9.90 are unequal while compareTo returns 0. The class ties none of these amounts together:
     * paidIn is stored as set, not derived from sellingPrice minus discountCount, so 20.00 minus
     * 5.00 gives 15.00 only if a caller sets it that way.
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
     * Date is mutable, and getCreateTime returns the stored instance itself, so calling setTime on
     * the returned value changes this row as well.
     */
    @ColumnName("统计时间")
    private Date createTime;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("代码")
    private String statisticsCode;

    private BigDecimal goodsNum;

    private BigDecimal refundNum;

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(BigDecimal refundNum) {
        this.refundNum = refundNum;
    }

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

    /**
     * Returns the boxed value, which may be null. The == operator on two Integer objects compares
     * references, so it is reliable only inside the cached range of -128 to 127; equals works for
     * any value.
     */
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

    /**
     * Keeps the caller's Date instance rather than a copy, so later changes the caller makes to
     * that Date show up in this row.
     */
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

    /**
     * statisticsCode is a string code kept apart from the numeric statisticsId; neither setter
     * checks format, uniqueness or that the two agree.
     */
    public void setStatisticsCode(String statisticsCode) {
        this.statisticsCode = statisticsCode;
    }
}
