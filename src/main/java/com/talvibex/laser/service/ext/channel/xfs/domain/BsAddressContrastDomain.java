/*
 * Carries one row of an address mapping between a third-party region, described by its code, name,
 * parent code, parent chains and level, and a system address code and name, tagged with channel,
 * mapping type, app code and tenant. Instances are plain beans filled and read through paired
 * getters and setters; the class extends BaseDomain and is Serializable.
 */
package com.talvibex.laser.service.ext.channel.xfs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and adding,
 * removing or retyping a field changes it, which makes earlier serialized instances fail to
 * deserialize.
 */
public class BsAddressContrastDomain  extends BaseDomain implements Serializable {
    /**
     * Boxed Integer, so it is null until set; unboxing a null value into an int throws
     * NullPointerException.
     */
    @ColumnName("自增列")
    private Integer addressContrastId;
    @ColumnName("地址对照表代码")
    private String addressContrastCode;
    @ColumnName("三方地址code")
    private String addressThreeCode;
    @ColumnName("三方地址名称")
    private String addressThreeName;
    @ColumnName("三方地址父级code")
    private String addressThreeParentcode;
    /**
     * Both detail fields pack several ancestor values into one string joined by '/', so a consumer
     * has to split on '/' to get the individual ancestors.
     */
    @ColumnName("父级Code详情使用/分割")
    private String addressThreeParentcodeDetail;
    @ColumnName("父级Code详情使用/分割")
    private String addressThreeParentnameDetail;
    /**
     * The level is a String, so match it against text such as "101" rather than against a number.
     */
    @ColumnName("级别：101-省(直辖市)；102-市(直辖市)；103-区县；104-街道村镇")
    private String addressThreeLevel;
    /**
     * channelCode and channelName are independent fields; nothing here keeps the name in step with
     * the code.
     */
    @ColumnName("渠道代码")
    private String channelCode;
    @ColumnName("渠道名称")
    private String channelName;
    @ColumnName("省份对照类型01//鑫方胜")
    private String contrastType;
    /**
     * addressCode and addressName are the system side of the mapping, paired with the third-party
     * fields above.
     */
    @ColumnName("系统地址代码")
    private String addressCode;
    @ColumnName("系统地址代码")
    private String addressName;
    @ColumnName("备注")
    private String addressRemark;
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Every accessor stores or returns the value exactly as given, with no validation, so null and
     * empty values pass through unchanged.
     */
    public Integer getAddressContrastId() {
        return addressContrastId;
    }

    public void setAddressContrastId(Integer addressContrastId) {
        this.addressContrastId = addressContrastId;
    }

    public String getAddressContrastCode() {
        return addressContrastCode;
    }

    public void setAddressContrastCode(String addressContrastCode) {
        this.addressContrastCode = addressContrastCode;
    }

    public String getAddressThreeCode() {
        return addressThreeCode;
    }

    public void setAddressThreeCode(String addressThreeCode) {
        this.addressThreeCode = addressThreeCode;
    }

    public String getAddressThreeName() {
        return addressThreeName;
    }

    public void setAddressThreeName(String addressThreeName) {
        this.addressThreeName = addressThreeName;
    }

    public String getAddressThreeParentcode() {
        return addressThreeParentcode;
    }

    public void setAddressThreeParentcode(String addressThreeParentcode) {
        this.addressThreeParentcode = addressThreeParentcode;
    }

    public String getAddressThreeParentcodeDetail() {
        return addressThreeParentcodeDetail;
    }

    public void setAddressThreeParentcodeDetail(String addressThreeParentcodeDetail) {
        this.addressThreeParentcodeDetail = addressThreeParentcodeDetail;
    }

    public String getAddressThreeParentnameDetail() {
        return addressThreeParentnameDetail;
    }

    public void setAddressThreeParentnameDetail(String addressThreeParentnameDetail) {
        this.addressThreeParentnameDetail = addressThreeParentnameDetail;
    }

    public String getAddressThreeLevel() {
        return addressThreeLevel;
    }

    public void setAddressThreeLevel(String addressThreeLevel) {
        this.addressThreeLevel = addressThreeLevel;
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

    public String getContrastType() {
        return contrastType;
    }

    public void setContrastType(String contrastType) {
        this.contrastType = contrastType;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressRemark() {
        return addressRemark;
    }

    public void setAddressRemark(String addressRemark) {
        this.addressRemark = addressRemark;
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
