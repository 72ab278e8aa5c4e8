/*
 * Holds one condition row for an outbound prospect API: which prospect attribute is tested, the
 * comparison term, the code for that attribute, plus a name, an owning member and a tenant.
 * potentialsendApiCode is a separate field from the row's own potentialsendApiconfCode, and
 * nothing here stops several rows from carrying the same API code. Every member is a plain
 * accessor with no checks, so any field may be null or empty.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PtPotentialSendApiconfDomain extends BaseDomain implements Serializable {

    /**
     * sendApiconf主键ID
     */
    private Integer potentialsendApiconfId;
    /**
     * 代码
     */
    @ColumnName("代码")
    private String potentialsendApiconfCode;
    /**
     * 代码
     */
    @ColumnName("代码")
    private String potentialsendApiCode;
    /**
     * 潜客属性
     */
    @ColumnName("潜客属性")
    private String potentialsendApiconfType;
    /**
     * 条件默认=<>!=
     */
    @ColumnName("条件默认=<>!=")
    private String potentialsendApiconfTerm;
    /**
     * 潜客属性对应代码
     */
    @ColumnName("潜客属性对应代码")
    private String potentialsendApiconfOp;
    /**
     * 名称
     */
    @ColumnName("名称")
    private String upotentialsendApiconfName;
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
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getPotentialsendApiconfId () {
        return potentialsendApiconfId;
    }

    public void setPotentialsendApiconfId (Integer potentialsendApiconfId) {
        this.potentialsendApiconfId = potentialsendApiconfId;
    }

    public String getPotentialsendApiconfCode () {
        return potentialsendApiconfCode;
    }

    public void setPotentialsendApiconfCode (String potentialsendApiconfCode) {
        this.potentialsendApiconfCode = potentialsendApiconfCode;
    }

    public String getPotentialsendApiCode () {
        return potentialsendApiCode;
    }

    /**
     * The API code is set independently of this row's own code; no lookup or check against an API
     * entry happens here.
     */
    public void setPotentialsendApiCode (String potentialsendApiCode) {
        this.potentialsendApiCode = potentialsendApiCode;
    }

    public String getPotentialsendApiconfType () {
        return potentialsendApiconfType;
    }

    public void setPotentialsendApiconfType (String potentialsendApiconfType) {
        this.potentialsendApiconfType = potentialsendApiconfType;
    }

    /**
     * The term is a free String; the Javadoc lists comparison operators, but the setter accepts
     * any text, including an empty string or null.
     */
    public String getPotentialsendApiconfTerm () {
        return potentialsendApiconfTerm;
    }

    public void setPotentialsendApiconfTerm (String potentialsendApiconfTerm) {
        this.potentialsendApiconfTerm = potentialsendApiconfTerm;
    }

    /**
     * The attribute code pairs with potentialsendApiconfType but is set on its own, so the two can
     * disagree without any error in this class.
     */
    public String getPotentialsendApiconfOp () {
        return potentialsendApiconfOp;
    }

    public void setPotentialsendApiconfOp (String potentialsendApiconfOp) {
        this.potentialsendApiconfOp = potentialsendApiconfOp;
    }

    public String getUpotentialsendApiconfName () {
        return upotentialsendApiconfName;
    }

    public void setUpotentialsendApiconfName (String upotentialsendApiconfName) {
        this.upotentialsendApiconfName = upotentialsendApiconfName;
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

    public String getTenantCode () {
        return tenantCode;
    }

    public void setTenantCode (String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
