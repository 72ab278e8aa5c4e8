/*
 * Describes one outbound API entry for prospective customers: its code and type, an API code and
 * name, the owning member, the callback type and API version, a call-success flag, the tenant, and
 * its parameters and data mapping. Every value except the integer key is a String, and each field
 * has only a plain getter and setter. The class makes no calls itself and only holds these values,
 * and every field except the key carries a ColumnName label.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PtPotentialSendApiDomain extends BaseDomain implements Serializable {

    /**
     * sendApi主键ID
     */
    private Integer potentialsendApiId;
    /**
     * 代码
     */
    @ColumnName("代码")
    private String potentialsendApiCode;
    /**
     * 类型
     */
    @ColumnName("类型")
    private String potentialsendApiType;
    /**
     * API代码
     */
    @ColumnName("API代码")
    private String potentialsendApiApicode;
    /**
     * 名称
     */
    @ColumnName("名称")
    private String potentialsendApiName;
    /**
     * 用户代码
     */
    @ColumnName("用户代码")
    private String memberCode;
    /**
     * 用户名称
     */
    @ColumnName("用户名称")
    private String memberName;
    /**
     * 回调类型
     */
    @ColumnName("回调类型")
    private String dataCalltype;
    /**
     * api版本
     */
    @ColumnName("api版本")
    private String dataCallver;
    /**
     * 调用成功标志
     */
    @ColumnName("调用成功标志")
    private String dataFlag;
    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * 参数
     */
    @ColumnName("参数")
    private String dataParam;
    /**
     * 数据对照
     */
    @ColumnName("数据对照")
    private String dataCom;

    /**
     * The integer key is the only field without a ColumnName label, and it stays null until set.
     */
    public Integer getPotentialsendApiId () {
        return potentialsendApiId;
    }

    public void setPotentialsendApiId (Integer potentialsendApiId) {
        this.potentialsendApiId = potentialsendApiId;
    }

    public String getPotentialsendApiCode () {
        return potentialsendApiCode;
    }

    public void setPotentialsendApiCode (String potentialsendApiCode) {
        this.potentialsendApiCode = potentialsendApiCode;
    }

    public String getPotentialsendApiType () {
        return potentialsendApiType;
    }

    public void setPotentialsendApiType (String potentialsendApiType) {
        this.potentialsendApiType = potentialsendApiType;
    }

    public String getPotentialsendApiApicode () {
        return potentialsendApiApicode;
    }

    public void setPotentialsendApiApicode (String potentialsendApiApicode) {
        this.potentialsendApiApicode = potentialsendApiApicode;
    }

    public String getPotentialsendApiName () {
        return potentialsendApiName;
    }

    public void setPotentialsendApiName (String potentialsendApiName) {
        this.potentialsendApiName = potentialsendApiName;
    }

    public String getMemberCode () {
        return memberCode;
    }

    public void setMemberCode (String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName () {
        return memberName;
    }

    public void setMemberName (String memberName) {
        this.memberName = memberName;
    }

    public String getDataCalltype () {
        return dataCalltype;
    }

    public void setDataCalltype (String dataCalltype) {
        this.dataCalltype = dataCalltype;
    }

    /**
     * The API version is kept as text, so a value such as "2.0" is neither parsed nor ordered
     * numerically here.
     */
    public String getDataCallver () {
        return dataCallver;
    }

    public void setDataCallver (String dataCallver) {
        this.dataCallver = dataCallver;
    }

    /**
     * The success flag is a String rather than a boolean, so any text, an empty string or null can
     * be stored; this class leaves its meaning to callers.
     */
    public String getDataFlag () {
        return dataFlag;
    }

    public void setDataFlag (String dataFlag) {
        this.dataFlag = dataFlag;
    }

    public String getTenantCode () {
        return tenantCode;
    }

    public void setTenantCode (String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getDataParam () {
        return dataParam;
    }

    /**
     * The parameters are held as one opaque String; this class neither parses nor validates them.
     */
    public void setDataParam (String dataParam) {
        this.dataParam = dataParam;
    }

    public String getDataCom () {
        return dataCom;
    }

    /**
     * The data mapping is likewise a single String that is stored and returned unchanged.
     */
    public void setDataCom (String dataCom) {
        this.dataCom = dataCom;
    }
}
