/*
 * Holds one category-level price statistic as plain mutable fields with pass-through getters and
 * setters. It has the same fields as the city price record except province and city, so apart from
 * the trade identifiers classtreeName is its only grouping field. No method depends on another, so
 * fields can be set in any order and unset ones stay null.
 */
package com.talvibex.laser.service.gd.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * All field types are serializable. Without a declared serialVersionUID, the derived one changes
 * whenever the field set changes, so stored serialized copies must be rebuilt after such an edit.
 */
public class GdRsinfoPriceChangeClassDomain extends BaseDomain implements Serializable {
    @ColumnName("自增列")
    private Integer rsinfoClassId;
    @ColumnName("唯一编号")
    private String rsinfoClassCode;
    @ColumnName("价格")
    private BigDecimal price;
    /**
     * Labelled 1 for a rise and -1 for a fall; the setter accepts any Integer or null, so code
     * that branches on it should handle values outside those two.
     */
    @ColumnName("价格变化1-涨-1跌")
    private Integer priceChange;
    /**
     * The amount of change is held apart from its direction. BigDecimal keeps the scale it was
     * given, so 2.5 and 2.50 differ under equals but not under compareTo.
     */
    @ColumnName("价格变化")
    private BigDecimal priceChangeValue;
    @ColumnName("分类名称")
    private String classtreeName;
    /**
     * These five spare fields carry the same names as the city record's spare fields, so both
     * types expose the same getRsinfoCityRdd1 to getRsinfoCityRdd5 properties.
     */
    @ColumnName("冗余字段1")
    private String rsinfoCityRdd1;
    @ColumnName("冗余字段2")
    private String rsinfoCityRdd2;
    @ColumnName("冗余字段3")
    private String rsinfoCityRdd3;
    @ColumnName("冗余字段4")
    private String rsinfoCityRdd4;
    @ColumnName("冗余字段5")
    private String rsinfoCityRdd5;
    @ColumnName("销售渠道代码")
    private String channelCode;
    @ColumnName("渠道名称")
    private String channelName;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("appcode")
    private String appmanageIcode;
    /**
     * memberCode and memberName are labelled seller; memberCcode and memberCname below are
     * labelled supplier.
     */
    @ColumnName("卖家代码")
    private String memberCode;
    @ColumnName("卖家名称")
    private String memberName;
    @ColumnName("供应商代码")
    private String memberCcode;
    @ColumnName("供应商名称")
    private String memberCname;
    /**
     * Labelled statistics time; it is the only time value on the record and is stored as given,
     * with no default.
     */
    @ColumnName("统计时间")
    private Date   statisticalTime;

    public Integer getRsinfoClassId() {
        return rsinfoClassId;
    }

    public void setRsinfoClassId(Integer rsinfoClassId) {
        this.rsinfoClassId = rsinfoClassId;
    }

    public String getRsinfoClassCode() {
        return rsinfoClassCode;
    }

    public void setRsinfoClassCode(String rsinfoClassCode) {
        this.rsinfoClassCode = rsinfoClassCode;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Integer getPriceChange() {
        return priceChange;
    }

    public void setPriceChange(Integer priceChange) {
        this.priceChange = priceChange;
    }

    public BigDecimal getPriceChangeValue() {
        return priceChangeValue;
    }

    public void setPriceChangeValue(BigDecimal priceChangeValue) {
        this.priceChangeValue = priceChangeValue;
    }


    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }

    public String getRsinfoCityRdd1() {
        return rsinfoCityRdd1;
    }

    public void setRsinfoCityRdd1(String rsinfoCityRdd1) {
        this.rsinfoCityRdd1 = rsinfoCityRdd1;
    }

    public String getRsinfoCityRdd2() {
        return rsinfoCityRdd2;
    }

    public void setRsinfoCityRdd2(String rsinfoCityRdd2) {
        this.rsinfoCityRdd2 = rsinfoCityRdd2;
    }

    public String getRsinfoCityRdd3() {
        return rsinfoCityRdd3;
    }

    public void setRsinfoCityRdd3(String rsinfoCityRdd3) {
        this.rsinfoCityRdd3 = rsinfoCityRdd3;
    }

    public String getRsinfoCityRdd4() {
        return rsinfoCityRdd4;
    }

    public void setRsinfoCityRdd4(String rsinfoCityRdd4) {
        this.rsinfoCityRdd4 = rsinfoCityRdd4;
    }

    public String getRsinfoCityRdd5() {
        return rsinfoCityRdd5;
    }

    public void setRsinfoCityRdd5(String rsinfoCityRdd5) {
        this.rsinfoCityRdd5 = rsinfoCityRdd5;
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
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

    /**
     * Hands out the stored Date instance, and the setter keeps the caller's own, so mutating
     * either one changes this record's statistics time.
     */
    public Date getStatisticalTime() {
        return statisticalTime;
    }

    public void setStatisticalTime(Date statisticalTime) {
        this.statisticalTime = statisticalTime;
    }
}
