/*
 * Describes one tag, with its code, name, display font and background, remark, a public-or-private
 * type flag, the owning user and member, and tenant and channel identifiers. All members are plain
 * getters and setters with no validation, so every field is null until set.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RsRtagDomain extends BaseDomain implements Serializable {
    /**
     * A fixed serial id keeps earlier serialized tags readable; changing it makes them fail to
     * deserialize.
     */
    private static final long serialVersionUID = -1307291417103923444L;

    //自增列
    private Integer rtagId;

    //标签代码
    @ColumnName("标签代码")
    private String rtagCode;

    //标签名称
    @ColumnName("标签名称")
    private String rtagName;

    //标签字体
    @ColumnName("标签字体")
    private String rtagFont;

    //标签背景
    @ColumnName("标签背景")
    private String rtagBack;

    //标签说明
    @ColumnName("标签说明")
    private String rtagRemark;

    //标签类型0对公1对私
    @ColumnName("标签类型0对公1对私")
    private String rtagType;

    //用户代码
    @ColumnName("用户代码")
    private String userCode;

    //用户代码
    @ColumnName("用户代码")
    private String memberCode;

    //用户名称
    @ColumnName("用户名称")
    private String memberName;

    //appcode
    @ColumnName("appcode")
    private String appmanageIcode;

    //租户ID
    @ColumnName("租户ID")
    private String tenantCode;

    //渠道代码
    @ColumnName("渠道代码")
    private String channelCode;

    //渠道名称
    @ColumnName("渠道名称")
    private String channelName;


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

    public Integer getRtagId() {
        return rtagId;
    }

    public void setRtagId(Integer rtagId) {
        this.rtagId = rtagId;
    }

    public String getRtagCode() {
        return rtagCode;
    }

    public void setRtagCode(String rtagCode) {
        this.rtagCode = rtagCode;
    }

    public String getRtagName() {
        return rtagName;
    }

    public void setRtagName(String rtagName) {
        this.rtagName = rtagName;
    }

    /**
     * The font and background are stored as free strings. Nothing here checks their format, so any
     * formatting rules fall to whatever reads them.
     */
    public String getRtagFont() {
        return rtagFont;
    }

    public void setRtagFont(String rtagFont) {
        this.rtagFont = rtagFont;
    }

    public String getRtagBack() {
        return rtagBack;
    }

    public void setRtagBack(String rtagBack) {
        this.rtagBack = rtagBack;
    }

    public String getRtagRemark() {
        return rtagRemark;
    }

    public void setRtagRemark(String rtagRemark) {
        this.rtagRemark = rtagRemark;
    }

    /**
     * The type is a String flag where "0" means public and "1" means private according to its
     * label. It must be compared as text, and a null or any other value passes through unchecked.
     */
    public String getRtagType() {
        return rtagType;
    }

    public void setRtagType(String rtagType) {
        this.rtagType = rtagType;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * memberCode shares the "用户代码" label with userCode, so the two codes are told apart only by
     * field name. Setting one leaves the other unchanged.
     */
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
