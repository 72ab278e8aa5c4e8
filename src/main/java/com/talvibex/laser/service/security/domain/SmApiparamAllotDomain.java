/*
 * Holds one parameter-allotment entry as a serializable bean extending BaseDomain. It ties an
 * appmanageAppkey and a paramVerifyCode to an allotValue, together with allot type, conType, user
 * and tenant codes. paramVerifyCode and conType share names with fields of SmParamVerifyDomain and
 * SmApiparamConDomain. Every setter stores its argument unchanged except setTenantCode.
 */
package com.talvibex.laser.service.security.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class SmApiparamAllotDomain  extends BaseDomain implements Serializable{

	/**
	 * A fixed id keeps serialized forms readable after recompilation; altering it breaks
	 * deserializing instances stored earlier.
	 */
	private static final long serialVersionUID = 8577053965987367196L;

	private Integer apiparamAllotId;

    private String allotCode;

    private String appmanageAppkey;

    private String paramVerifyCode;

    private String allotValue;

    private String allotType;

    /**
     * The only Integer field besides the id; every other value in this bean is a String.
     */
    private Integer allotUtype;

    private String conType;

    private String userCode;
    
    private String tenantCode;

    public Integer getApiparamAllotId() {
        return apiparamAllotId;
    }

    public void setApiparamAllotId(Integer apiparamAllotId) {
        this.apiparamAllotId = apiparamAllotId;
    }

    public String getAllotCode() {
        return allotCode;
    }

    public void setAllotCode(String allotCode) {
        this.allotCode = allotCode;
    }

    public String getAppmanageAppkey() {
        return appmanageAppkey;
    }

    public void setAppmanageAppkey(String appmanageAppkey) {
        this.appmanageAppkey = appmanageAppkey;
    }

    public String getParamVerifyCode() {
        return paramVerifyCode;
    }

    public void setParamVerifyCode(String paramVerifyCode) {
        this.paramVerifyCode = paramVerifyCode;
    }

    public String getAllotValue() {
        return allotValue;
    }

    public void setAllotValue(String allotValue) {
        this.allotValue = allotValue;
    }

    public String getAllotType() {
        return allotType;
    }

    public void setAllotType(String allotType) {
        this.allotType = allotType;
    }

    public Integer getAllotUtype() {
        return allotUtype;
    }

    public void setAllotUtype(Integer allotUtype) {
        this.allotUtype = allotUtype;
    }

    public String getConType() {
        return conType;
    }

    public void setConType(String conType) {
        this.conType = conType;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Trims surrounding whitespace and lets null through, so "  ab" becomes "ab" and an
		// all-space value becomes an empty string, not null.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
}
