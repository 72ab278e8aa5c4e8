/*
 * Describes one api of the catalog as a flat serializable bean. It holds the api's id, name, code
 * and version, the application that serves it, its display, sub and auth flags, proxy settings,
 * call type, category, route group, state and tenant, and its parameter definitions. Parameters
 * are stored per version: apiParamList holds the inputs of 1.0, and otherApiParamMap holds, under
 * each other version, what that version adds. No member validates, defaults or derives a value;
 * getters and setters read and write the fields directly.
 */
package com.talvibex.laser.service.suppercore.router;

import com.talvibex.laser.service.suppercore.transformer.ApiParam;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * An api of the catalog (cache "EcoreAppapi-pro", key code-version), as appmanage builds it from
 * AmAppapi and its parameters.
 */
public class ApiProperty implements Serializable {

	/**
	 * Explicit id, so deserialization checks this value rather than one computed from the class,
	 * and compatible field changes keep older serialized copies readable.
	 */
	private static final long serialVersionUID = -2861245396384014497L;

	private Integer appapiId;
	private String appapiName;
	/** api code, e.g. am.appmanage.saveAppapi */
	private String appapiCode;
	/** version, e.g. 1.0 */
	private String appapiVersion;
	private String appmanageAppkey;
	private String appapiRemark;
	private String appapiAcmark;
	private String appapiApitype;
	/**
	 * The flag, call type and state fields are boxed Integers, so an unset value is null and
	 * unboxing it throws a NullPointerException; read them with a null check.
	 */
	private Integer appapiOutshow;
	private Integer appapiInshow;
	private Integer appapiIssub;
	private Integer appapiAuth;
	/**
	 * Proxy settings are raw strings; this class neither parses nor checks them.
	 */
	private String appapiProxystr;
	private String appapiInproxy;
	private String appapiOutproxy;
	private String appmanageType;
	/** code of the application that serves the api */
	private String appmanageIcode;
	private Integer appapiCalltype;
	private String appapiCate;
	private String routeGroup;
	/**
	 * Boxed like the flags: null means unset, not 0.
	 */
	private Integer dataState;
	private Integer dataCstate;
	private String tenantCode;
	/** input parameters of version 1.0, in order */
	private List<ApiParam> apiParamList;
	/** parameters added by other versions, by version */
	private Map<String, List<ApiParam>> otherApiParamMap;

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

	public String getAppapiVersion() {
		return appapiVersion;
	}

	public void setAppapiVersion(String appapiVersion) {
		this.appapiVersion = appapiVersion;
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

	public String getRouteGroup() {
		return routeGroup;
	}

	public void setRouteGroup(String routeGroup) {
		this.routeGroup = routeGroup;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Integer getDataCstate() {
		return dataCstate;
	}

	public void setDataCstate(Integer dataCstate) {
		this.dataCstate = dataCstate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller's changes show in this bean.
	 */
	public List<ApiParam> getApiParamList() {
		return apiParamList;
	}

	/**
	 * Keeps the caller's list by reference; later changes to that list show here.
	 */
	public void setApiParamList(List<ApiParam> apiParamList) {
		this.apiParamList = apiParamList;
	}

	/**
	 * Returns the stored map itself. The full input list of a version other than 1.0 spans
	 * apiParamList plus that version's entry here.
	 */
	public Map<String, List<ApiParam>> getOtherApiParamMap() {
		return otherApiParamMap;
	}

	/**
	 * Stores the map by reference, without copying.
	 */
	public void setOtherApiParamMap(Map<String, List<ApiParam>> otherApiParamMap) {
		this.otherApiParamMap = otherApiParamMap;
	}
}
