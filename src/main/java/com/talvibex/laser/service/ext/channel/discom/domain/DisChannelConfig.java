/*
 * Holds one row of channel interface configuration as a serializable bean: identifiers, scope and
 * type codes, a key with up to four values and four authentication values, tenant, timestamps,
 * memo and data state. Every String setter trims surrounding whitespace and keeps null as null,
 * while the Integer and Date setters store their argument unchanged, so the String getters never
 * return leading or trailing blanks. No field is validated or defaulted, and an unset field reads
 * as null.
 */
package com.talvibex.laser.service.ext.channel.discom.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable so instances can be passed or stored as Java-serialized objects; every
 * field type here (String, Integer, Date) is itself serializable.
 */
public class DisChannelConfig implements Serializable {
    /**
     * A fixed serial version keeps earlier serialized instances readable after compatible field
     * changes; changing this number makes them fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1046438812980910707L;
    /**
     * * ID
     */
    private Integer channelConfigId;

    /**
     * * 接口编码
     */
    private String channelApiCode;

    /**
     * * 接口配置编码
     */
    private String channelConfigCode;

    /**
     * 接口名称
     */
    private String channelName;

    /**
     * 渠道编码
     */
    private String channelCode;

    /**
     * * 接口配置类型：A接口配置；P渠道配置；C API配置
     */
    private String channelConfigScope;

    /**
     * 接口配置名称
     */
    private String channelConfigName;

    /**
     * 接口配置参数是否显示
     */
    private String channelConfigShow;

    /**
     * 接口配置参数键
     */
    private String channelConfigKey;

    /**
     * 接口配置类型
     */
    private String channelConfigType;

    /**
     * * 接口配置参数值
     */
    private String channelConfigValue;

    /**
     * 接口配置参数值1
     */
    private String channelConfigValue1;

    /**
     * 接口配置参数值2
     */
    private String channelConfigValue2;

    /**
     * 接口配置参数值3
     */
    private String channelConfigValue3;

    /**
     * 接口配置认证值
     */
    private String channelConfigAuvalue;

    /**
     * 接口配置认证值1
     */
    private String channelConfigAuvalue1;

    /**
     * 接口配置认证值2
     */
    private String channelConfigAuvalue2;

    /**
     * 接口配置认证值3
     */
    private String channelConfigAuvalue3;

    /**
     * * 租户编码
     */
    private String tenantCode;

    /**
     * * 创建时间
     */
    private Date gmtCreate;

    /**
     * * 修改时间
     */
    private Date gmtModified;

    /**
     * 备注
     */
    private String memo;

    /**
     * 数据状态
     */
    private Integer dataState;

    public Integer getChannelConfigId() {
        return channelConfigId;
    }

    /**
     * Stores the Integer as given; null is allowed and no range is checked.
     */
    public void setChannelConfigId(Integer channelConfigId) {
        this.channelConfigId = channelConfigId;
    }

    public String getChannelApiCode() {
        return channelApiCode;
    }

    /**
     * Trims before storing, e.g. " api01 " becomes "api01", and a blank string such as "   "
     * becomes the empty string rather than null.
     */
    public void setChannelApiCode(String channelApiCode) {
        this.channelApiCode = channelApiCode == null ? null : channelApiCode.trim();
    }

    public String getChannelConfigCode() {
        return channelConfigCode;
    }

    public void setChannelConfigCode(String channelConfigCode) {
        this.channelConfigCode = channelConfigCode == null ? null : channelConfigCode.trim();
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName == null ? null : channelName.trim();
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    public String getChannelConfigScope() {
        return channelConfigScope;
    }

    /**
     * Trimming lets a padded scope such as " P " compare equal to "P"; the setter does not limit
     * the value to the documented codes, so any other string is stored as well.
     */
    public void setChannelConfigScope(String channelConfigScope) {
        this.channelConfigScope = channelConfigScope == null ? null : channelConfigScope.trim();
    }

    public String getChannelConfigName() {
        return channelConfigName;
    }

    public void setChannelConfigName(String channelConfigName) {
        this.channelConfigName = channelConfigName == null ? null : channelConfigName.trim();
    }

    public String getChannelConfigShow() {
        return channelConfigShow;
    }

    public void setChannelConfigShow(String channelConfigShow) {
        this.channelConfigShow = channelConfigShow == null ? null : channelConfigShow.trim();
    }

    public String getChannelConfigKey() {
        return channelConfigKey;
    }

    /**
     * The key is trimmed the same way as the values, so "k1 " and "k1" are stored identically.
     */
    public void setChannelConfigKey(String channelConfigKey) {
        this.channelConfigKey = channelConfigKey == null ? null : channelConfigKey.trim();
    }

    public String getChannelConfigType() {
        return channelConfigType;
    }

    public void setChannelConfigType(String channelConfigType) {
        this.channelConfigType = channelConfigType == null ? null : channelConfigType.trim();
    }

    public String getChannelConfigValue() {
        return channelConfigValue;
    }

    /**
     * The main value and its three numbered variants, Value1 to Value3, are independent fields;
     * setting one never touches the others.
     */
    public void setChannelConfigValue(String channelConfigValue) {
        this.channelConfigValue = channelConfigValue == null ? null : channelConfigValue.trim();
    }

    public String getChannelConfigValue1() {
        return channelConfigValue1;
    }

    public void setChannelConfigValue1(String channelConfigValue1) {
        this.channelConfigValue1 = channelConfigValue1 == null ? null : channelConfigValue1.trim();
    }

    public String getChannelConfigValue2() {
        return channelConfigValue2;
    }

    public void setChannelConfigValue2(String channelConfigValue2) {
        this.channelConfigValue2 = channelConfigValue2 == null ? null : channelConfigValue2.trim();
    }

    public String getChannelConfigValue3() {
        return channelConfigValue3;
    }

    public void setChannelConfigValue3(String channelConfigValue3) {
        this.channelConfigValue3 = channelConfigValue3 == null ? null : channelConfigValue3.trim();
    }

    public String getChannelConfigAuvalue() {
        return channelConfigAuvalue;
    }

    /**
     * Authentication values are trimmed like the rest, so any whitespace at their ends is lost,
     * while null passes through untouched.
     */
    public void setChannelConfigAuvalue(String channelConfigAuvalue) {
        this.channelConfigAuvalue = channelConfigAuvalue == null ? null : channelConfigAuvalue.trim();
    }

    public String getChannelConfigAuvalue1() {
        return channelConfigAuvalue1;
    }

    public void setChannelConfigAuvalue1(String channelConfigAuvalue1) {
        this.channelConfigAuvalue1 = channelConfigAuvalue1 == null ? null : channelConfigAuvalue1.trim();
    }

    public String getChannelConfigAuvalue2() {
        return channelConfigAuvalue2;
    }

    public void setChannelConfigAuvalue2(String channelConfigAuvalue2) {
        this.channelConfigAuvalue2 = channelConfigAuvalue2 == null ? null : channelConfigAuvalue2.trim();
    }

    public String getChannelConfigAuvalue3() {
        return channelConfigAuvalue3;
    }

    public void setChannelConfigAuvalue3(String channelConfigAuvalue3) {
        this.channelConfigAuvalue3 = channelConfigAuvalue3 == null ? null : channelConfigAuvalue3.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * The tenant code is trimmed like the other codes, so " T1" is stored as "T1".
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    /**
     * Returns the stored Date instance itself, so changing it through the returned reference also
     * changes this bean's creation time.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Stores the caller's Date reference without copying it, so later changes to that Date object
     * show up here.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * Memo text is trimmed too, so a memo of only spaces becomes empty and trailing line breaks
     * are removed.
     */
    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Stored unchanged; the bean gives no meaning to any particular dataState number.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
