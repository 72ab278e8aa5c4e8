/*
 * Describes one priced item as plain mutable fields with pass-through getters and setters. It
 * holds the enterprise, an index, breed and specification each with code and names, a frame name,
 * province and city, a category, map coordinates, a description, a procurement status, five spare
 * fields, and the channel, tenant, app, seller and supplier identifiers. Unlike the two
 * price-change records it holds no price and no time. No method reads another field, so the order
 * of setting does not matter.
 */
package com.talvibex.laser.service.gd.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Only String and Integer fields are held, all serializable. Since no serialVersionUID is
 * declared, changing the field list changes the derived one, and older serialized copies stop
 * deserializing.
 */
public class GdRsinfoSkuDomain extends BaseDomain implements Serializable{
    /**
     * Labelled the auto-increment column; null until assigned, since nothing here generates it.
     */
    @ColumnName("自增列")
    private Integer rsinfoSkuId;
    /**
     * Labelled unique number; the class checks neither uniqueness nor format.
     */
    @ColumnName("唯一编号")
    private String rsinfoSkuCode;
    /**
     * Enterprise code, short name and full name are each free text, and nothing keeps the three
     * consistent.
     */
    @ColumnName("企业编码")
    private String cpCode;
    @ColumnName("企业简称")
    private String cpShortName;
    @ColumnName("企业名称")
    private String cpName;
    /**
     * The index, breed and specification groups each follow the same code, name and short name
     * pattern. Their setters store whatever is passed, including null.
     */
    @ColumnName("指标编码")
    private String indexCode;
    @ColumnName("指标名称")
    private String indexName;
    @ColumnName("指标简称")
    private String indexShortName;
    @ColumnName("品种编码")
    private String breedCode;
    @ColumnName("品种名称")
    private String breedName;
    @ColumnName("品种简称")
    private String breedShortName;
    @ColumnName("规格编码")
    private String scCode;
    @ColumnName("规格名称")
    private String scName;
    @ColumnName("规格简称")
    private String scShortName;
    /**
     * Labelled index frame name; stored as given, with no link enforced to the index fields above.
     */
    @ColumnName("指标框架名称")
    private String frameName;
    /**
     * Province and city are held as separate code and name pairs; nothing checks that the city
     * belongs to the province.
     */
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
     * Both coordinates are Strings, so no number parsing or range check happens when they are set.
     * A caller needing arithmetic must parse them and handle text that is not a number.
     */
    @ColumnName("经度")
    private String latitude;
    @ColumnName("纬度")
    private String longitude;
    @ColumnName("描述")
    private String description;
    /**
     * The label gives -1 for purchasing stopped and 1 for normal. As a nullable Integer it can
     * also be null or any other number, which readers should not treat as either state.
     */
    @ColumnName("采购状态-1停采，1正常")
    private Integer procurementStatus;
    /**
     * A second specification short name beside scShortName; the class sets no relation between the
     * two.
     */
    @ColumnName("规格简称1")
    private String scShortName1;
    /**
     * Five spare text columns labelled redundant field 1 to 5, with no meaning assigned here.
     */
    @ColumnName("冗余字段1")
    private String rsinfoSkuRdd1;
    @ColumnName("冗余字段2")
    private String rsinfoSkuRdd2;
    @ColumnName("冗余字段3")
    private String rsinfoSkuRdd3;
    @ColumnName("冗余字段4")
    private String rsinfoSkuRdd4;
    @ColumnName("冗余字段5")
    private String rsinfoSkuRdd5;
    @ColumnName("销售渠道代码")
    private String channelCode;
    @ColumnName("渠道名称")
    private String channelName;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Labelled appcode; held as free text like the other identifiers.
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    /**
     * memberCode and memberName are labelled seller, while memberCcode and memberCname are
     * labelled supplier; the extra C marks the supplier pair.
     */
    @ColumnName("卖家代码")
    private String memberCode;
    @ColumnName("卖家名称")
    private String memberName;
    @ColumnName("供应商代码")
    private String memberCcode;
    @ColumnName("供应商名称")
    private String memberCname;

    public Integer getRsinfoSkuId() {
        return rsinfoSkuId;
    }

    public void setRsinfoSkuId(Integer rsinfoSkuId) {
        this.rsinfoSkuId = rsinfoSkuId;
    }

    public String getRsinfoSkuCode() {
        return rsinfoSkuCode;
    }

    public void setRsinfoSkuCode(String rsinfoSkuCode) {
        this.rsinfoSkuCode = rsinfoSkuCode;
    }

    public String getCpCode() {
        return cpCode;
    }

    public void setCpCode(String cpCode) {
        this.cpCode = cpCode;
    }

    public String getCpShortName() {
        return cpShortName;
    }

    public void setCpShortName(String cpShortName) {
        this.cpShortName = cpShortName;
    }

    public String getCpName() {
        return cpName;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public String getIndexCode() {
        return indexCode;
    }

    public void setIndexCode(String indexCode) {
        this.indexCode = indexCode;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getIndexShortName() {
        return indexShortName;
    }

    public void setIndexShortName(String indexShortName) {
        this.indexShortName = indexShortName;
    }

    public String getBreedCode() {
        return breedCode;
    }

    public void setBreedCode(String breedCode) {
        this.breedCode = breedCode;
    }

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public String getBreedShortName() {
        return breedShortName;
    }

    public void setBreedShortName(String breedShortName) {
        this.breedShortName = breedShortName;
    }

    public String getScCode() {
        return scCode;
    }

    public void setScCode(String scCode) {
        this.scCode = scCode;
    }

    public String getScName() {
        return scName;
    }

    public void setScName(String scName) {
        this.scName = scName;
    }

    public String getScShortName() {
        return scShortName;
    }

    public void setScShortName(String scShortName) {
        this.scShortName = scShortName;
    }

    public String getFrameName() {
        return frameName;
    }

    public void setFrameName(String frameName) {
        this.frameName = frameName;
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

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the raw Integer, so unboxing it into an int throws NullPointerException when the
     * status was never set.
     */
    public Integer getProcurementStatus() {
        return procurementStatus;
    }

    public void setProcurementStatus(Integer procurementStatus) {
        this.procurementStatus = procurementStatus;
    }

    public String getScShortName1() {
        return scShortName1;
    }

    public void setScShortName1(String scShortName1) {
        this.scShortName1 = scShortName1;
    }

    public String getRsinfoSkuRdd1() {
        return rsinfoSkuRdd1;
    }

    public void setRsinfoSkuRdd1(String rsinfoSkuRdd1) {
        this.rsinfoSkuRdd1 = rsinfoSkuRdd1;
    }

    public String getRsinfoSkuRdd2() {
        return rsinfoSkuRdd2;
    }

    public void setRsinfoSkuRdd2(String rsinfoSkuRdd2) {
        this.rsinfoSkuRdd2 = rsinfoSkuRdd2;
    }

    public String getRsinfoSkuRdd3() {
        return rsinfoSkuRdd3;
    }

    public void setRsinfoSkuRdd3(String rsinfoSkuRdd3) {
        this.rsinfoSkuRdd3 = rsinfoSkuRdd3;
    }

    public String getRsinfoSkuRdd4() {
        return rsinfoSkuRdd4;
    }

    public void setRsinfoSkuRdd4(String rsinfoSkuRdd4) {
        this.rsinfoSkuRdd4 = rsinfoSkuRdd4;
    }

    public String getRsinfoSkuRdd5() {
        return rsinfoSkuRdd5;
    }

    public void setRsinfoSkuRdd5(String rsinfoSkuRdd5) {
        this.rsinfoSkuRdd5 = rsinfoSkuRdd5;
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

    /**
     * Stores the supplier name as given, replacing any earlier value; passing null clears it.
     */
    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }
}
