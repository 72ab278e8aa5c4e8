/*
 * Holds one bank configuration record as a plain serializable bean: private fields, each with a
 * public getter and setter, and only the implicit no-argument constructor, so every field starts
 * null. Every String setter trims leading and trailing whitespace and passes null through, while
 * the Integer and Date setters store values unchanged. There is no validation or cross-field
 * logic, and equals and hashCode are not overridden.
 */
package com.talvibex.laser.service.ext.channel.com.domain;

import java.io.Serializable;
import java.util.Date;

public class CmFchannelBankconfig implements Serializable{
	/**
	 * Fixed serialization version; changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -2048024564061316187L;
	/**
     * 银行配置id
     */
    private Integer fchannelBankconfigId;

    /**
     * 银行代码
     */
    private String fchannelBankCode;

    /**
     * 银行配置代码
     */
    private String fchannelBankconfigCode;

    /**
     * 银行配置名称
     */
    private String fchannelBankconfigName;

    /**
     * 银行配置获取接口
     */
    private String fchannelBankconfigShow;

    /**
     * 银行配置key
     */
    private String fchannelBankconfigKey;

    /**
     * 银行配置所属企业
     */
    private String fchannelBankconfigTerm;

    /**
     * 银行配置内容
     */
    private String fchannelBankconfigValue;

    /**
     * 备用1
     */
    private String fchannelBankconfigValue1;

    /**
     * 备用2
     */
    private String fchannelBankconfigValue2;

    /**
     * 备用3
     */
    private String fchannelBankconfigValue3;

    /**
     * 平台编码
     */
    private String tenantCode;

    /**
     * 创建时间
     */
    private Date gmtCreate;

    /**
     * 修改时间
     */
    private Date gmtModified;

    /**
     * 备注
     */
    private String memo;

    /**
     * 数据状态，0禁用,1启用,-1删除
     */
    private Integer dataState;

    public Integer getFchannelBankconfigId() {
        return fchannelBankconfigId;
    }

    public void setFchannelBankconfigId(Integer fchannelBankconfigId) {
        this.fchannelBankconfigId = fchannelBankconfigId;
    }

    public String getFchannelBankCode() {
        return fchannelBankCode;
    }

    public void setFchannelBankCode(String fchannelBankCode) {
        // Trimmed, so a padded bank code such as " B01 " is stored as "B01"; whitespace-only input
        // becomes an empty string, not null.
        this.fchannelBankCode = fchannelBankCode == null ? null : fchannelBankCode.trim();
    }

    public String getFchannelBankconfigCode() {
        return fchannelBankconfigCode;
    }

    public void setFchannelBankconfigCode(String fchannelBankconfigCode) {
        this.fchannelBankconfigCode = fchannelBankconfigCode == null ? null : fchannelBankconfigCode.trim();
    }

    public String getFchannelBankconfigName() {
        return fchannelBankconfigName;
    }

    public void setFchannelBankconfigName(String fchannelBankconfigName) {
        this.fchannelBankconfigName = fchannelBankconfigName == null ? null : fchannelBankconfigName.trim();
    }

    public String getFchannelBankconfigShow() {
        return fchannelBankconfigShow;
    }

    public void setFchannelBankconfigShow(String fchannelBankconfigShow) {
        this.fchannelBankconfigShow = fchannelBankconfigShow == null ? null : fchannelBankconfigShow.trim();
    }

    public String getFchannelBankconfigKey() {
        return fchannelBankconfigKey;
    }

    public void setFchannelBankconfigKey(String fchannelBankconfigKey) {
        // The key is trimmed, so lookups using the unpadded key match values that were set from
        // padded input.
        this.fchannelBankconfigKey = fchannelBankconfigKey == null ? null : fchannelBankconfigKey.trim();
    }

    public String getFchannelBankconfigTerm() {
        return fchannelBankconfigTerm;
    }

    public void setFchannelBankconfigTerm(String fchannelBankconfigTerm) {
        this.fchannelBankconfigTerm = fchannelBankconfigTerm == null ? null : fchannelBankconfigTerm.trim();
    }

    public String getFchannelBankconfigValue() {
        return fchannelBankconfigValue;
    }

    public void setFchannelBankconfigValue(String fchannelBankconfigValue) {
        // Trimming applies to the configuration content too, so any intended leading or trailing
        // whitespace in the value is lost; interior characters are kept.
        this.fchannelBankconfigValue = fchannelBankconfigValue == null ? null : fchannelBankconfigValue.trim();
    }

    public String getFchannelBankconfigValue1() {
        return fchannelBankconfigValue1;
    }

    public void setFchannelBankconfigValue1(String fchannelBankconfigValue1) {
        // The spare values get the same trim-and-pass-null handling as the main value.
        this.fchannelBankconfigValue1 = fchannelBankconfigValue1 == null ? null : fchannelBankconfigValue1.trim();
    }

    public String getFchannelBankconfigValue2() {
        return fchannelBankconfigValue2;
    }

    public void setFchannelBankconfigValue2(String fchannelBankconfigValue2) {
        this.fchannelBankconfigValue2 = fchannelBankconfigValue2 == null ? null : fchannelBankconfigValue2.trim();
    }

    public String getFchannelBankconfigValue3() {
        return fchannelBankconfigValue3;
    }

    public void setFchannelBankconfigValue3(String fchannelBankconfigValue3) {
        this.fchannelBankconfigValue3 = fchannelBankconfigValue3 == null ? null : fchannelBankconfigValue3.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Stores the Date reference as given; it is not set automatically, so it stays null until
        // a caller sets it.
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

    public void setMemo(String memo) {
        // Memo is trimmed, so a memo of only spaces is stored as an empty string.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Any Integer, including null, is accepted with no range check against the documented
        // codes.
        this.dataState = dataState;
    }
}
