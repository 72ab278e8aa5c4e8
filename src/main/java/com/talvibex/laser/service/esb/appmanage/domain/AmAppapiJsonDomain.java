/*
 * Carries one API example-payload record: an id, the appapiCode and appapiVersion pair, a
 * routerType and routerDire, a remark, a tenantCode and four payload strings. Every field is
 * nullable and passes through its getter and setter unchanged. Nothing parses or validates the
 * payload text. Serializable is added on top of BaseDomain so the record survives Java
 * serialization.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * API报文示例（入参）
 */
public class AmAppapiJsonDomain extends BaseDomain implements Serializable {

	/**
	 * Keep this value fixed while the field layout stays compatible. A new value rejects data
	 * serialized under the old one.
	 */
	private static final long serialVersionUID = 4242002058167210797L;

	private Integer appapiJsonId;
	private String appapiCode;
	private String appapiVersion;
	private String routerType;
	/**
	 * This is an Integer rather than an int, so an unset value stays null instead of defaulting to
	 * zero. The routing bean uses the same name and type.
	 */
	private Integer routerDire;
	private String appapiJsonRemark;
	private String tenantCode;
	/**
	 * The four payload fields are plain Strings, stored exactly as given. Nothing here parses or
	 * checks their text.
	 */
	private String appapiJsonIn;
	private String appapiJsonOut;
	private String appapiJsonIndata;
	private String appapiJsonOutdata;

	public Integer getAppapiJsonId() {
		return appapiJsonId;
	}

	public void setAppapiJsonId(Integer appapiJsonId) {
		this.appapiJsonId = appapiJsonId;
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

	public String getRouterType() {
		return routerType;
	}

	public void setRouterType(String routerType) {
		this.routerType = routerType;
	}

	public Integer getRouterDire() {
		return routerDire;
	}

	public void setRouterDire(Integer routerDire) {
		this.routerDire = routerDire;
	}

	public String getAppapiJsonRemark() {
		return appapiJsonRemark;
	}

	public void setAppapiJsonRemark(String appapiJsonRemark) {
		this.appapiJsonRemark = appapiJsonRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAppapiJsonIn() {
		return appapiJsonIn;
	}

	public void setAppapiJsonIn(String appapiJsonIn) {
		this.appapiJsonIn = appapiJsonIn;
	}

	public String getAppapiJsonOut() {
		return appapiJsonOut;
	}

	public void setAppapiJsonOut(String appapiJsonOut) {
		this.appapiJsonOut = appapiJsonOut;
	}

	public String getAppapiJsonIndata() {
		return appapiJsonIndata;
	}

	public void setAppapiJsonIndata(String appapiJsonIndata) {
		this.appapiJsonIndata = appapiJsonIndata;
	}

	public String getAppapiJsonOutdata() {
		return appapiJsonOutdata;
	}

	public void setAppapiJsonOutdata(String appapiJsonOutdata) {
		this.appapiJsonOutdata = appapiJsonOutdata;
	}
}
