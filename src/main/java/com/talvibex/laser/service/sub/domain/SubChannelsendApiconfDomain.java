/*
 * Holds one api configuration entry as plain mutable state. Getters return fields unchanged and
 * setters store arguments without checks, so each field is null until set. channelsendApiCode,
 * memberCode, memberName and tenantCode have the same names and types as fields in
 * SubChannelsendApiDomain. Those shared names are what a value can be copied across by.
 */
package com.talvibex.laser.service.sub.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * <p> api业务 <p>
 * 
 */
public class SubChannelsendApiconfDomain extends BaseDomain implements Serializable {
  
    private Integer channelsendApiconfId;

 
    @ColumnName("代码")
    private java.lang.String channelsendApiconfCode;

    /**
     * Has the same name and type as channelsendApiCode in SubChannelsendApiDomain. It is stored
     * independently of channelsendApiconfCode above.
     */
    @ColumnName("代码")
    private java.lang.String channelsendApiCode;

    /**
     * Its label names a user attribute, and channelsendApiconfOp below holds the matching code.
     * Both are plain strings, and no link between them is enforced.
     */
    @ColumnName("用户属性")
    private java.lang.String channelsendApiconfType;

 
    /**
     * Free text. The label names "=", "<>" and "!=", but the setter stores any string, so checking
     * the value against those operators falls to whatever reads it.
     */
    @ColumnName("条件默认=<>!=")
    private java.lang.String channelsendApiconfTerm;

 
    @ColumnName("用户属性对应代码")
    private java.lang.String channelsendApiconfOp;

 
    @ColumnName("名称")
    private java.lang.String channelsendApiconfName;

 
    @ColumnName("用户代码")
    private java.lang.String memberCode;

 
    @ColumnName("用户名称")
    private java.lang.String memberName;
	
    @ColumnName("租户ID")
    private java.lang.String tenantCode;

	public java.lang.String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(java.lang.String tenantCode) {
		this.tenantCode = tenantCode;
	}

    public Integer getChannelsendApiconfId() {
        return this.channelsendApiconfId;
    }
    
    public void setChannelsendApiconfId(Integer channelsendApiconfId) {
        this.channelsendApiconfId = channelsendApiconfId;
    }

    public java.lang.String getChannelsendApiconfCode() {
        return this.channelsendApiconfCode;
    }

    public void setChannelsendApiconfCode(java.lang.String channelsendApiconfCode) {
        this.channelsendApiconfCode = channelsendApiconfCode;
    }

    public java.lang.String getChannelsendApiCode() {
        return this.channelsendApiCode;
    }

    public void setChannelsendApiCode(java.lang.String channelsendApiCode) {
        this.channelsendApiCode = channelsendApiCode;
    }

    public java.lang.String getChannelsendApiconfType() {
        return this.channelsendApiconfType;
    }

    public void setChannelsendApiconfType(java.lang.String channelsendApiconfType) {
        this.channelsendApiconfType = channelsendApiconfType;
    }

 
    public java.lang.String getChannelsendApiconfTerm() {
        return this.channelsendApiconfTerm;
    }

    /**
     * No trimming or normalising happens here, so "=" and " = " are stored as different values.
     */
    public void setChannelsendApiconfTerm(java.lang.String channelsendApiconfTerm) {
        this.channelsendApiconfTerm = channelsendApiconfTerm;
    }

 
    public java.lang.String getChannelsendApiconfOp() {
        return this.channelsendApiconfOp;
    }

    /**
     * Any string is accepted, including one with no relation to the current
     * channelsendApiconfType.
     */
    public void setChannelsendApiconfOp(java.lang.String channelsendApiconfOp) {
        this.channelsendApiconfOp = channelsendApiconfOp;
    }

 
    public java.lang.String getChannelsendApiconfName() {
        return this.channelsendApiconfName;
    }

    public void setChannelsendApiconfName(java.lang.String channelsendApiconfName) {
        this.channelsendApiconfName = channelsendApiconfName;
    }

 
    public java.lang.String getMemberCode() {
        return this.memberCode;
    }

    public void setMemberCode(java.lang.String memberCode) {
        this.memberCode = memberCode;
    }

 
    public java.lang.String getMemberName() {
        return this.memberName;
    }

    /**
     * Null is stored as given and clears a previously set name.
     */
    public void setMemberName(java.lang.String memberName) {
        this.memberName = memberName;
    }
}
