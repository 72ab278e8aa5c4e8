/*
 * Holds one row of store sales data as a mutable bean. The row carries member codes and names down
 * to store level, a date, a type and an attribute name, ten numeric attribute values, two cost
 * amounts (pgGiv and nonPgGiv), a goods class, a channel code and name, an app code and a tenant
 * code. Each field is private, with a getter and setter that store and return the value unchanged,
 * with no validation and no computed values, so any field may be null. Every field except
 * storeSellId has a @ColumnName label. The class extends BaseDomain and is Serializable, with no
 * transient fields.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * There is no explicit constructor, so a new instance has every field null until its setters are
 * called.
 */
public class DaStoreSellDomain extends BaseDomain implements Serializable {

    private Integer storeSellId;
    @ColumnName("代码")
    private String storeSellCode;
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
    /**
     * A java.util.Date holds a full instant, including the time of day, not just a calendar day;
     * the getter hands out the stored mutable instance.
     */
    @ColumnName("日期2019-05-01")
    private Date storeSellDate;
    @ColumnName("类别")
    private String storeSellType;
    @ColumnName("属性名称")
    private String storeSellName;

    @ColumnName("属性数值")
    private BigDecimal storeSellNum;

    @ColumnName("属性数值")
    private BigDecimal storeSellNum1;

    @ColumnName("属性数值")
    private BigDecimal storeSellNum2;

    @ColumnName("属性数值")
    private BigDecimal storeSellNum4;

    @ColumnName("属性数值")
    private BigDecimal storeSellNum5;

    @ColumnName("属性数值")
    private BigDecimal storeSellNum3;

    @ColumnName("属性数值")
    private BigDecimal storeSellNum6;

    @ColumnName("属性数值")
    private BigDecimal storeSellNum7;

    @ColumnName("属性数值")
    private BigDecimal storeSellNum8;

    @ColumnName("属性数值")
    private BigDecimal storeSellNum9;
    /**
     * The two cost amounts are kept separately. Nothing here sums them or links them to the
     * attribute values, so a total such as 120.00 + 30.50 = 150.50 exists only if a caller
     * computes it.
     */
    @ColumnName("宝洁商品成本")
    private BigDecimal pgGiv;
    @ColumnName("非宝洁商品成本")
    private BigDecimal nonPgGiv;
    @ColumnName("资源类别")
    private String goodsClass;
    @ColumnName("分销渠道代码")
    private String channelCode;
    @ColumnName("分销渠道名称")
    private String channelName;
    /**
     * The label text here is appcode, while the field is named appmanageIcode; both this and
     * tenantCode are plain strings that are never checked for presence.
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;


    public Integer getStoreSellId() {
        return storeSellId;
    }

    public void setStoreSellId(Integer storeSellId) {
        this.storeSellId = storeSellId;
    }

    public String getStoreSellCode() {
        return storeSellCode;
    }

    public void setStoreSellCode(String storeSellCode) {
        this.storeSellCode = storeSellCode;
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

    public Date getStoreSellDate() {
        return storeSellDate;
    }

    /**
     * Stores the caller's Date reference, so changes the caller later makes to that object also
     * change this row.
     */
    public void setStoreSellDate(Date storeSellDate) {
        this.storeSellDate = storeSellDate;
    }

    public String getStoreSellType() {
        return storeSellType;
    }

    public void setStoreSellType(String storeSellType) {
        this.storeSellType = storeSellType;
    }

    public String getStoreSellName() {
        return storeSellName;
    }

    public void setStoreSellName(String storeSellName) {
        this.storeSellName = storeSellName;
    }

    public BigDecimal getStoreSellNum() {
        return storeSellNum;
    }

    public void setStoreSellNum(BigDecimal storeSellNum) {
        this.storeSellNum = storeSellNum;
    }

    public BigDecimal getPgGiv() {
        return pgGiv;
    }

    public void setPgGiv(BigDecimal pgGiv) {
        this.pgGiv = pgGiv;
    }

    public BigDecimal getNonPgGiv() {
        return nonPgGiv;
    }

    public void setNonPgGiv(BigDecimal nonPgGiv) {
        this.nonPgGiv = nonPgGiv;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    /**
     * The numbered accessors follow the declaration order of their fields, with 4 and 5 placed
     * before 3. Each pair reads or writes only its own field.
     */
    public BigDecimal getStoreSellNum1() {
        return storeSellNum1;
    }

    public void setStoreSellNum1(BigDecimal storeSellNum1) {
        this.storeSellNum1 = storeSellNum1;
    }

    public BigDecimal getStoreSellNum2() {
        return storeSellNum2;
    }

    public void setStoreSellNum2(BigDecimal storeSellNum2) {
        this.storeSellNum2 = storeSellNum2;
    }

    public BigDecimal getStoreSellNum4() {
        return storeSellNum4;
    }

    public void setStoreSellNum4(BigDecimal storeSellNum4) {
        this.storeSellNum4 = storeSellNum4;
    }

    public BigDecimal getStoreSellNum5() {
        return storeSellNum5;
    }

    public void setStoreSellNum5(BigDecimal storeSellNum5) {
        this.storeSellNum5 = storeSellNum5;
    }

    public BigDecimal getStoreSellNum3() {
        return storeSellNum3;
    }

    public void setStoreSellNum3(BigDecimal storeSellNum3) {
        this.storeSellNum3 = storeSellNum3;
    }

    public BigDecimal getStoreSellNum6() {
        return storeSellNum6;
    }

    public void setStoreSellNum6(BigDecimal storeSellNum6) {
        this.storeSellNum6 = storeSellNum6;
    }

    public BigDecimal getStoreSellNum7() {
        return storeSellNum7;
    }

    public void setStoreSellNum7(BigDecimal storeSellNum7) {
        this.storeSellNum7 = storeSellNum7;
    }

    public BigDecimal getStoreSellNum8() {
        return storeSellNum8;
    }

    public void setStoreSellNum8(BigDecimal storeSellNum8) {
        this.storeSellNum8 = storeSellNum8;
    }

    public BigDecimal getStoreSellNum9() {
        return storeSellNum9;
    }

    /**
     * Like every setter here, this accepts null and any scale. BigDecimal equals treats 5.0 and
     * 5.00 as different values, while compareTo returns 0 for them.
     */
    public void setStoreSellNum9(BigDecimal storeSellNum9) {
        this.storeSellNum9 = storeSellNum9;
    }
}
