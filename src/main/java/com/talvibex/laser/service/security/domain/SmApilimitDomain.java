/*
 * Holds one API-limit entry as a serializable bean extending BaseDomain. It carries an Integer id,
 * type and code strings, an Integer apilimitUtype, the API code and version it names, and a tenant
 * code. Every setter stores its argument as given except setTenantCode, which trims.
 */
package com.talvibex.laser.service.security.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class SmApilimitDomain  extends BaseDomain implements Serializable{

	/**
	 * Kept fixed so that serialized instances still deserialize after the class is recompiled;
	 * changing it makes earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 8626145181911119427L;
	private Integer apilimitId;

    private String apilimitType;

    private String apilimitCode;

    private Integer apilimitUtype;

    private String appapiCode;

    private String appapiVersion;
    
    private String tenantCode;

    public Integer getApilimitId() {
        return apilimitId;
    }

    public void setApilimitId(Integer apilimitId) {
        this.apilimitId = apilimitId;
    }

    public String getApilimitType() {
        return apilimitType;
    }

    public void setApilimitType(String apilimitType) {
        this.apilimitType = apilimitType;
    }

    public String getApilimitCode() {
        return apilimitCode;
    }

    public void setApilimitCode(String apilimitCode) {
        this.apilimitCode = apilimitCode;
    }

    public Integer getApilimitUtype() {
        return apilimitUtype;
    }

    public void setApilimitUtype(Integer apilimitUtype) {
        this.apilimitUtype = apilimitUtype;
    }

    public String getAppapiCode() {
        return appapiCode;
    }

    public void setAppapiCode(String appapiCode) {
        this.appapiCode = appapiCode;
    }

    public String getAppapiVersion() {
        return appapiVersion;
    }

    public void setAppapiVersion(String appapiVersion) {
        this.appapiVersion = appapiVersion;
    }

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Null stays null; otherwise surrounding whitespace is dropped, so " t01 " is stored as
		// "t01".
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
}
