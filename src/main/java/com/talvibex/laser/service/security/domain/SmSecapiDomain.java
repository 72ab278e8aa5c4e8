/*
 * Holds one security-API entry as a serializable bean extending BaseDomain. It carries an Integer
 * id and fields prefixed secapiO (a code, a name and an Integer type), plus an Integer secapiUtype
 * and a secapiCode. It also holds the appapiCode and appapiVersion it refers to, and a tenant
 * code. Accessor order does not follow field order, and only setTenantCode alters what it stores.
 */
package com.talvibex.laser.service.security.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class SmSecapiDomain  extends BaseDomain implements Serializable{

	/**
	 * Kept fixed so earlier serialized instances keep deserializing; changing it breaks them.
	 */
	private static final long serialVersionUID = -2599719525043684429L;

	private Integer secapiId;

    private String secapiOcode;

    private String secapiOname;

    private Integer secapiOtype;

    private Integer secapiUtype;
    
    private String secapiCode;

    private String appapiCode;

    private String appapiVersion;
    
    private String tenantCode;
  
    /**
     * Declared first among the accessors even though secapiUtype is the fifth field; this order
     * has no effect on behaviour.
     */
    public Integer getSecapiUtype() {
		return secapiUtype;
	}

	public void setSecapiUtype(Integer secapiUtype) {
		this.secapiUtype = secapiUtype;
	}

	public Integer getSecapiId() {
        return secapiId;
    }

    public void setSecapiId(Integer secapiId) {
        this.secapiId = secapiId;
    }

    public String getSecapiOcode() {
        return secapiOcode;
    }

    public void setSecapiOcode(String secapiOcode) {
        this.secapiOcode = secapiOcode;
    }

    public String getSecapiOname() {
        return secapiOname;
    }

    public void setSecapiOname(String secapiOname) {
        this.secapiOname = secapiOname;
    }

    public Integer getSecapiOtype() {
        return secapiOtype;
    }

    public void setSecapiOtype(Integer secapiOtype) {
        this.secapiOtype = secapiOtype;
    }

    public String getSecapiCode() {
		return secapiCode;
	}

	public void setSecapiCode(String secapiCode) {
		this.secapiCode = secapiCode;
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

	/**
	 * Null passes unchanged; otherwise whitespace at both ends is removed, as in the other domain
	 * beans of this package.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
}
