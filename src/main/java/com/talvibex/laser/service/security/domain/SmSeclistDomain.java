/*
 * Serializable bean for one sm_seclist row: eighteen fields behind plain getters and setters with
 * no validation, trimming or defaults, so every field starts null. seclistId, seclistOtype,
 * seclistType and seclistUtype are Integer, seclistSdate and seclistEdate are Date, and all other
 * fields are String.
 */
package com.talvibex.laser.service.security.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 客户端安全控制（sm_seclist）传输对象。
 */
public class SmSeclistDomain extends BaseDomain implements Serializable {

	/**
	 * Explicit, so the serialized form does not depend on a computed UID that changes with the
	 * class shape.
	 */
	private static final long serialVersionUID = 1L;

	private Integer seclistId;
	private String seclistCode;
	/**
	 * Integer, unlike the String seclistRtype: compare with equals, since == on Integer is only
	 * reliable for cached values from -128 to 127, and an unset value unboxed to int throws
	 * NullPointerException.
	 */
	private Integer seclistOtype;
	private String seclistOcode;
	private String seclistOname;
	private Integer seclistType;
	private Integer seclistUtype;
	private String seclistRtype;
	private String seclistProxy;
	private String seclistDire;
	/**
	 * A String, not a boolean, so any flag value passes through unchecked.
	 */
	private String seclistDateflag;
	/**
	 * No rule in this class ties seclistSdate to seclistEdate; either may be null and the start
	 * may fall after the end.
	 */
	private Date seclistSdate;
	private Date seclistEdate;
	private String seclistValue1;
	private String seclistValue2;
	private String seclistOvalue1;
	private String seclistOvalue2;
	private String tenantCode;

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

	public String getSeclistOname() {
		return seclistOname;
	}

	public void setSeclistOname(String seclistOname) {
		this.seclistOname = seclistOname;
	}

	public Integer getSeclistType() {
		return seclistType;
	}

	public void setSeclistType(Integer seclistType) {
		this.seclistType = seclistType;
	}

	public Integer getSeclistUtype() {
		return seclistUtype;
	}

	public void setSeclistUtype(Integer seclistUtype) {
		this.seclistUtype = seclistUtype;
	}

	public String getSeclistRtype() {
		return seclistRtype;
	}

	public void setSeclistRtype(String seclistRtype) {
		this.seclistRtype = seclistRtype;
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

	public String getSeclistDateflag() {
		return seclistDateflag;
	}

	public void setSeclistDateflag(String seclistDateflag) {
		this.seclistDateflag = seclistDateflag;
	}

	public Date getSeclistSdate() {
		return seclistSdate;
	}

	public void setSeclistSdate(Date seclistSdate) {
		// Stores the caller's Date object itself, so later changes to that Date show through this
		// bean; the getter hands out the same object.
		this.seclistSdate = seclistSdate;
	}

	public Date getSeclistEdate() {
		return seclistEdate;
	}

	public void setSeclistEdate(Date seclistEdate) {
		this.seclistEdate = seclistEdate;
	}

	public String getSeclistValue1() {
		return seclistValue1;
	}

	public void setSeclistValue1(String seclistValue1) {
		this.seclistValue1 = seclistValue1;
	}

	public String getSeclistValue2() {
		return seclistValue2;
	}

	public void setSeclistValue2(String seclistValue2) {
		this.seclistValue2 = seclistValue2;
	}

	public String getSeclistOvalue1() {
		return seclistOvalue1;
	}

	public void setSeclistOvalue1(String seclistOvalue1) {
		this.seclistOvalue1 = seclistOvalue1;
	}

	public String getSeclistOvalue2() {
		return seclistOvalue2;
	}

	public void setSeclistOvalue2(String seclistOvalue2) {
		this.seclistOvalue2 = seclistOvalue2;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
