/*
 * Holds one API definition as a mutable, serializable bean. It carries String and Integer fields
 * for codes, names, version, proxy strings and state, plus three lists of param, error and router
 * entries. Each accessor reads or writes one private field, and no call order is needed.
 * setTenantCode alone changes its input, by trimming it. Every other setter stores its argument as
 * passed.
 */
package com.talvibex.laser.html.appmanage.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, serializing an instance also writes the three lists. Their
 * elements must then be serializable, or Java throws NotSerializableException.
 */
public class AppapiBean extends HtmlInBean implements Serializable {
	/**
	 * This is the fixed stream id. Changing it makes instances serialized under the old value fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 8549411808782909730L;

	/**
	 * This is the only field normalized on the way in; see setTenantCode.
	 */
	private String tenantCode;

    /**
     * It is a boxed Integer, so it stays null until set. Code that unboxes it before it is set
     * gets a NullPointerException.
     */
    private Integer appapiId;

    private String appapiName;

    private String appapiCode;

    private String appmanageAppkey;


    private String appapiRemark;

    private String appapiAcmark;

    private String appapiVersion;

    private String appapiApitype;

    /**
     * Like every Integer field here, it has no default and no range check, so null, zero and
     * negative values are all kept as given.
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
	 * The lists are held by reference and start as null, not empty. The setters store the caller's
	 * list and the getters return that same object, so a change made through either side shows up
	 * in this bean.
	 */
	private List<AppapiParamReBean> paramList;
	private List<AppapiErrorReBean> errorList;
	private List<AppapiRouterReBean> routerList;

    

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Null stays null. Any other value loses leading and trailing whitespace, so "  t01 " is
        // stored as "t01".
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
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
        // Unlike setTenantCode, this setter does not trim. " x" and "x" therefore stay distinct
        // values.
        this.appapiName = appapiName;
    }

    public String getAppapiCode() {
        return appapiCode;
    }

    public void setAppapiCode(String appapiCode) {
        // The code is stored exactly as given. A lookup that matches it against another appapiCode
        // must use the same spacing and case.
        this.appapiCode = appapiCode;
    }

   
    

	public String getAppapiRemark() {
		return appapiRemark;
	}

	public String getAppmanageAppkey() {
		return appmanageAppkey;
	}

	public void setAppmanageAppkey(String appmanageAppkey) {
		this.appmanageAppkey = appmanageAppkey;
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

    public Integer getDataCstate() {
		return dataCstate;
	}

	public void setDataCstate(Integer dataCstate) {
		this.dataCstate = dataCstate;
	}

	


	public String getRouteGroup() {
		return routeGroup;
	}

	public void setRouteGroup(String routeGroup) {
		this.routeGroup = routeGroup;
	}

	public List<AppapiParamReBean> getParamList() {
		return paramList;
	}

	public void setParamList(List<AppapiParamReBean> paramList) {
		// Passing null sets the field to null, so the bean holds no list at all rather than an
		// empty one.
		this.paramList = paramList;
	}

	public List<AppapiErrorReBean> getErrorList() {
		return errorList;
	}

	public void setErrorList(List<AppapiErrorReBean> errorList) {
		this.errorList = errorList;
	}

	public List<AppapiRouterReBean> getRouterList() {
		return routerList;
	}

	public void setRouterList(List<AppapiRouterReBean> routerList) {
		this.routerList = routerList;
	}
}
