/*
 * Mutable bean for one appapi record, built from identity and naming strings, several nullable
 * Integer switches, proxy and routing strings, a tenant code and four child lists for parameters,
 * errors, routers and JSON entries. It extends BaseDomain and is Serializable, so its field types
 * must stay serializable for instances to be written out. Accessors store and return values as
 * given, except the tenant setter, which trims.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class AmAppapiDomain extends BaseDomain implements Serializable{
    /**
     * Java serialization compares this id on read, so changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -5581371281003145730L;
    private Integer appapiId;

    private String appapiName;

    /**
     * Unlike tenantCode, this code is stored exactly as passed, with no trimming.
     */
    private String appapiCode;

    /**
     * appmanageAppkey, appmanageType and appmanageIcode sit alongside the appapi fields in the
     * same bean, so one instance carries values from both groups.
     */
    private String appmanageAppkey;

  
    private String appapiRemark;

    private String appapiAcmark;
    
    private String appapiVersion;

    
    private String appapiApitype;

    /**
     * The Integer switches are boxed, so an unset value reads as null rather than 0, and unboxing
     * one directly throws NullPointerException.
     */
    private Integer appapiOutshow;

    private Integer appapiInshow;

    private Integer appapiIssub;

    private Integer appapiAuth;

    private String appapiProxystr;

    private String appapiInproxy;

    private String appapiOutproxy;
    
    private String appmanageType;
    
    private String appmanageIcode;
    
    private Integer appapiCalltype;
    
    private String appapiCate;
    
    private Integer dataCstate;

    private String routeGroup;
    
	/**
	 * Held trimmed, because setTenantCode strips surrounding whitespace before storing.
	 */
	private String tenantCode;
	
	/**
	 * The four child lists are stored by reference: setters keep the caller's list and getters
	 * hand it back, so edits on either side show in both. They start as null, not empty.
	 */
	private List<AmAppapiParamDomain> paramDomainList;


	private List<AmAppapiErrorDomain> errorDomainList;

	private List<AmAppapiRouterDomain> routerDomainList;

	private List<AmAppapiJsonDomain> appapiJsonDomainList;


	

    public Integer getDataCstate() {
		return dataCstate;
	}

	public void setDataCstate(Integer dataCstate) {
		this.dataCstate = dataCstate;
	}

    public Integer getAppapiCalltype() {
		return appapiCalltype;
	}

	public void setAppapiCalltype(Integer appapiCalltype) {
		this.appapiCalltype = appapiCalltype;
	}
    
	
	public String getAppapiCate() {
		return appapiCate;
	}

	public void setAppapiCate(String appapiCate) {
		this.appapiCate = appapiCate;
	}

	public String getAppmanageType() {
		return appmanageType;
	}

	public void setAppmanageType(String appmanageType) {
		this.appmanageType = appmanageType;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getAppapiId() {
        return appapiId;
    }

    public void setAppapiId(Integer appapiId) {
        this.appapiId = appapiId;
    }

    public String getAppapiName() {
        return appapiName;
    }

    public void setAppapiName(String appapiName) {
        this.appapiName = appapiName;
    }

    public String getAppapiCode() {
        return appapiCode;
    }

    public void setAppapiCode(String appapiCode) {
        this.appapiCode = appapiCode;
    }

    public String getAppmanageAppkey() {
        return appmanageAppkey;
    }

    public void setAppmanageAppkey(String appmanageAppkey) {
        this.appmanageAppkey = appmanageAppkey;
    }
    
    public String getAppapiRemark() {
        return appapiRemark;
    }

    public void setAppapiRemark(String appapiRemark) {
        this.appapiRemark = appapiRemark;
    }

    public String getAppapiAcmark() {
        return appapiAcmark;
    }

    public void setAppapiAcmark(String appapiAcmark) {
        this.appapiAcmark = appapiAcmark;
    }

	public String getAppapiVersion() {
		return appapiVersion;
	}

	public void setAppapiVersion(String appapiVersion) {
		this.appapiVersion = appapiVersion;
	}

	public String getAppapiApitype() {
		return appapiApitype;
	}

	public void setAppapiApitype(String appapiApitype) {
		this.appapiApitype = appapiApitype;
	}

	public Integer getAppapiOutshow() {
		return appapiOutshow;
	}

	public void setAppapiOutshow(Integer appapiOutshow) {
		this.appapiOutshow = appapiOutshow;
	}

	public Integer getAppapiInshow() {
		return appapiInshow;
	}

	public void setAppapiInshow(Integer appapiInshow) {
		this.appapiInshow = appapiInshow;
	}

	public Integer getAppapiIssub() {
		return appapiIssub;
	}

	public void setAppapiIssub(Integer appapiIssub) {
		this.appapiIssub = appapiIssub;
	}

	public Integer getAppapiAuth() {
		return appapiAuth;
	}

	public void setAppapiAuth(Integer appapiAuth) {
		this.appapiAuth = appapiAuth;
	}

	public String getAppapiProxystr() {
		return appapiProxystr;
	}

	public void setAppapiProxystr(String appapiProxystr) {
		this.appapiProxystr = appapiProxystr;
	}

	public String getAppapiInproxy() {
		return appapiInproxy;
	}

	public void setAppapiInproxy(String appapiInproxy) {
		this.appapiInproxy = appapiInproxy;
	}

	public String getAppapiOutproxy() {
		return appapiOutproxy;
	}

	public void setAppapiOutproxy(String appapiOutproxy) {
		this.appapiOutproxy = appapiOutproxy;
	}

	public String getRouteGroup() {
		return routeGroup;
	}

	public void setRouteGroup(String routeGroup) {
		this.routeGroup = routeGroup;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Null stays null and any other value is trimmed, so " T01 " is stored as "T01" and "   "
		// becomes the empty string. No other setter in this class trims.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}


	/**
	 * Returns the held list itself, or null if it was never set, so callers must null-check before
	 * iterating.
	 */
	public List<AmAppapiParamDomain> getParamDomainList() {
		return paramDomainList;
	}

	public void setParamDomainList(List<AmAppapiParamDomain> paramDomainList) {
		this.paramDomainList = paramDomainList;
	}

	public List<AmAppapiErrorDomain> getErrorDomainList() {
		return errorDomainList;
	}

	public void setErrorDomainList(List<AmAppapiErrorDomain> errorDomainList) {
		this.errorDomainList = errorDomainList;
	}

	/**
	 * Returns the stored router list reference unchanged, and an empty list and null remain
	 * distinct states here.
	 */
	public List<AmAppapiRouterDomain> getRouterDomainList() {
		return routerDomainList;
	}

	public void setRouterDomainList(List<AmAppapiRouterDomain> routerDomainList) {
		this.routerDomainList = routerDomainList;
	}

	public List<AmAppapiJsonDomain> getAppapiJsonDomainList() {
		return appapiJsonDomainList;
	}

	public void setAppapiJsonDomainList(List<AmAppapiJsonDomain> appapiJsonDomainList) {
		this.appapiJsonDomainList = appapiJsonDomainList;
	}

	
}
