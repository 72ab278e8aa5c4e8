/*
 * Holds one city-level price statistic as plain mutable fields, each with a getter and setter that
 * store or return the value unchanged. Besides the price and the direction and size of its change,
 * it carries province and city, a category name, five spare text fields, channel, tenant, app,
 * seller and supplier codes, and a statistics time. No method reads another field, so values may
 * be set in any order and any field may stay null.
 */
package com.talvibex.laser.service.gd.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field type here is serializable, so an instance can be serialized whole. No
 * serialVersionUID is declared, so Java derives one from the class shape, and adding, removing or
 * retyping a field makes older serialized copies unreadable.
 */
public class GdRsinfoPriceChangeCityDomain extends BaseDomain implements Serializable{
    /**
     * Labelled as the auto-increment column; as an Integer it stays null until something assigns
     * it, since nothing here generates it.
     */
    @ColumnName("自增列")
    private Integer rsinfoCityId;
    @ColumnName("唯一编号")
    private String rsinfoCityCode;
    /**
     * Compare prices with compareTo rather than equals: BigDecimal equals also compares scale, so
     * 5.0 and 5.00 count as different while compareTo returns 0.
     */
    @ColumnName("价格")
    private BigDecimal price;
    /**
     * The label gives 1 for a rise and -1 for a fall, but the setter stores any Integer, including
     * 0 or null. Nothing ties this direction to the sign or size of priceChangeValue.
     */
    @ColumnName("价格变化1-涨-1跌")
    private Integer priceChange;
    @ColumnName("价格变化")
    private BigDecimal priceChangeValue;
    @ColumnName("省份编码")
    private String provinceCode;
    @ColumnName("省份名称")
    private String provinceName;
    @ColumnName("城市编码")
    private String cityCode;
    @ColumnName("城市名称")
    private String cityName;
    @ColumnName("分类名称")
    private String classtreeName;
    /**
     * Five spare text columns labelled redundant field 1 to 5; this class gives them no meaning
     * and stores whatever text is set.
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
     * Two parties are kept apart: memberCode and memberName are labelled seller, while memberCcode
     * and memberCname further down are labelled supplier, so mixing the C-suffixed pair with the
     * plain pair swaps the two roles.
     */
    @ColumnName("卖家代码")
    private String memberCode;
    @ColumnName("卖家名称")
    private String memberName;
    @ColumnName("供应商代码")
    private String memberCcode;
    @ColumnName("供应商名称")
    private String memberCname;
    @ColumnName("统计时间")
    private Date   statisticalTime;

    public Integer getRsinfoCityId() {
        return rsinfoCityId;
    }

    public void setRsinfoCityId(Integer rsinfoCityId) {
        this.rsinfoCityId = rsinfoCityId;
    }

    public String getRsinfoCityCode() {
        return rsinfoCityCode;
    }

    public void setRsinfoCityCode(String rsinfoCityCode) {
        this.rsinfoCityCode = rsinfoCityCode;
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

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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
     * Returns the stored Date itself rather than a copy, and the setter keeps the caller's
     * instance, so calling setTime on either changes this record's statistics time as well.
     */
    public Date getStatisticalTime() {
        return statisticalTime;
    }

    public void setStatisticalTime(Date statisticalTime) {
        this.statisticalTime = statisticalTime;
    }
}
