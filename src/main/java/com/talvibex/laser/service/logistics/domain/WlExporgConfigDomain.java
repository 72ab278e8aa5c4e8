/*
 * Holds one key-value configuration entry for an express organization as a mutable bean. It stores
 * the organization code, the key, the value, a remark, tenant and app codes, and channel and
 * member fields. All fields are private, start null and pass through plain accessors without
 * checks. WlExporgDomain gathers these entries in its wlExporgConfigReDomainList.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class WlExporgConfigDomain extends BaseDomain implements Serializable {
    /**
     * Fixed serialization id. Keep it while existing serialized instances must still load.
     */
    private static final long serialVersionUID = -6950213347864473695L;
    @ColumnName("自增列")
    private Integer exporgConfigId;
    @ColumnName("代码")
    private String exporgConfigCode;
    /**
     * Links the entry to an express organization by code. The same label is used on
     * WlExporgApiDomain.
     */
    @ColumnName("快递机构代码")
    private String exporgCode;
    /**
     * Key and value are separate plain Strings. Nothing here keeps keys unique per organization,
     * so duplicates are possible at this level.
     */
    @ColumnName("配置KEY")
    private String exporgConfigKey;
    @ColumnName("备注")
    private String exporgConfigRemark;
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * The value field is spelled exporgConfigVaule and its accessors repeat that spelling, so the
     * bean property is exporgConfigVaule. Renaming any one of them breaks callers that use that
     * name.
     */
    @ColumnName("配置值")
    private String exporgConfigVaule;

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

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    /**
     * Channel and member fields declared after their accessors. Declaration order has no effect in
     * Java.
     */
    @ColumnName("渠道代码")
    private String channelCode;
    @ColumnName("渠道名称")
    private String channelName;
    @ColumnName("用户代码")
    private String memberCode;
    @ColumnName("用户名称")
    private String memberName;
    @ColumnName("父级用户代码")
    private String memberMcode;
    @ColumnName("父级用户名称")
    private String memberMname;
    private String goodsClass;

    public Integer getExporgConfigId() {
        return exporgConfigId;
    }

    public void setExporgConfigId(Integer exporgConfigId) {
        this.exporgConfigId = exporgConfigId;
    }

    public String getExporgConfigCode() {
        return exporgConfigCode;
    }

    public void setExporgConfigCode(String exporgConfigCode) {
        this.exporgConfigCode = exporgConfigCode;
    }

    public String getExporgCode() {
        return exporgCode;
    }

    public void setExporgCode(String exporgCode) {
        this.exporgCode = exporgCode;
    }

    public String getExporgConfigKey() {
        return exporgConfigKey;
    }

    public void setExporgConfigKey(String exporgConfigKey) {
        this.exporgConfigKey = exporgConfigKey;
    }

    public String getExporgConfigRemark() {
        return exporgConfigRemark;
    }

    public void setExporgConfigRemark(String exporgConfigRemark) {
        this.exporgConfigRemark = exporgConfigRemark;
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
     * Returns the raw configuration text, or null until it is set. Nothing converts or trims it.
     */
    public String getExporgConfigVaule() {
        return exporgConfigVaule;
    }

    public void setExporgConfigVaule(String exporgConfigVaule) {
        this.exporgConfigVaule = exporgConfigVaule;
    }
}
