/*
 * Holds one parameter-control entry as a serializable bean extending BaseDomain. It names an API
 * by appapiCode and appapiVersion under an appmanageIcode, and a parameter by paramName and
 * paramRelname. It then links a paramVerifyCode and a conCode with a conType and an Integer
 * conUtype. Accessors pass values straight through, apart from setTenantCode, which trims.
 */
package com.talvibex.laser.service.security.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class SmApiparamConDomain  extends BaseDomain implements Serializable{
	
	/**
	 * A negative value is a valid serialVersionUID; what matters is that it stays fixed so earlier
	 * serialized instances still load.
	 */
	private static final long serialVersionUID = -5386435104349318862L;

	private Integer apiparamConId;

    private String appmanageIcode;
    
    private String appapiCode;

    private String appapiVersion;
    
    /**
     * Kept apart from paramName; the bean holds both and never derives one from the other.
     */
    private String paramRelname;

    private String paramName;

    private String conType;

    private String paramVerifyCode;

    private String conCode;

    private Integer conUtype;
    
    private String tenantCode;
    
    public Integer getApiparamConId() {
        return apiparamConId;
    }

    public void setApiparamConId(Integer apiparamConId) {
        this.apiparamConId = apiparamConId;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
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
    
    public String getParamRelname() {
		return paramRelname;
	}

	public void setParamRelname(String paramRelname) {
		this.paramRelname = paramRelname;
	}

	public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getConType() {
        return conType;
    }

    public void setConType(String conType) {
        this.conType = conType;
    }

    public String getParamVerifyCode() {
        return paramVerifyCode;
    }

    public void setParamVerifyCode(String paramVerifyCode) {
        this.paramVerifyCode = paramVerifyCode;
    }

    public String getConCode() {
        return conCode;
    }

    public void setConCode(String conCode) {
        this.conCode = conCode;
    }

    public Integer getConUtype() {
        return conUtype;
    }

    public void setConUtype(Integer conUtype) {
        this.conUtype = conUtype;
    }

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Null passes through; any other value loses its leading and trailing whitespace before it is
	 * stored.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
}
