/*
 * Serializable permission group: a code, name and type identify a named list of rights for an
 * appmanageIcode and tenant, with an id and data state. A second set of fields, seclistOtype,
 * seclistOcode, seclistUtype, seclistProxy and seclistDire, follows the first accessors. All of
 * them are plain holders, and any of them may be null.
 */
package com.talvibex.laser.service.esb.core.auth;

import java.io.Serializable;

/**
 * Permission group (cache SmSeclist-pro): a named list of rights given to an app.
 */
public class Seclist implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer seclistId;
	/**
	 * The code other records use to point at this list, such as Secapi.seclistCode.
	 */
	private String seclistCode;
	private String seclistName;
	/**
	 * A string type code, separate from the Integer seclistOtype and seclistUtype below.
	 */
	private String seclistType;
	private String appmanageIcode;
	private String tenantCode;
	private Integer dataState;

	public Integer getSeclistId() {
		return seclistId;
	}

	public void setSeclistId(Integer seclistId) {
		this.seclistId = seclistId;
	}

	public String getSeclistCode() {
		return seclistCode;
	}

	public void setSeclistCode(String seclistCode) {
		this.seclistCode = seclistCode;
	}

	public String getSeclistName() {
		return seclistName;
	}

	public void setSeclistName(String seclistName) {
		this.seclistName = seclistName;
	}

	public String getSeclistType() {
		return seclistType;
	}

	public void setSeclistType(String seclistType) {
		this.seclistType = seclistType;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	// members the security part (487) uses to key its cache
	private Integer seclistOtype;
	/**
	 * Otype and Utype are boxed Integers while Ocode, Proxy and Dire are strings, so a key built
	 * from these fields meets null, not 0, for an unset type.
	 */
	private String seclistOcode;
	private Integer seclistUtype;
	private String seclistProxy;
	private String seclistDire;

	public Integer getSeclistOtype() {
		return seclistOtype;
	}

	public void setSeclistOtype(Integer seclistOtype) {
		this.seclistOtype = seclistOtype;
	}

	public String getSeclistOcode() {
		return seclistOcode;
	}

	public void setSeclistOcode(String seclistOcode) {
		this.seclistOcode = seclistOcode;
	}

	public Integer getSeclistUtype() {
		return seclistUtype;
	}

	public void setSeclistUtype(Integer seclistUtype) {
		this.seclistUtype = seclistUtype;
	}

	public String getSeclistProxy() {
		return seclistProxy;
	}

	public void setSeclistProxy(String seclistProxy) {
		this.seclistProxy = seclistProxy;
	}

	public String getSeclistDire() {
		return seclistDire;
	}

	public void setSeclistDire(String seclistDire) {
		this.seclistDire = seclistDire;
	}
}
