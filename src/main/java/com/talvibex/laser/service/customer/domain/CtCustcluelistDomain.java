/*
 * Stores a list entry's properties in private fields with getter and setter pairs, and nothing
 * more: no validation, defaults or links to other objects. All values start as null. It extends
 * BaseDomain and is Serializable.
 */
package com.talvibex.laser.service.customer.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the customer service; the properties its callers get and set.
 */
public class CtCustcluelistDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1L. A change makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * A plain string holding the same-named property found on CtCustclueDomain. No object
	 * reference or check backs it.
	 */
	private String custclueCode;
	private String tenantCode;
	/**
	 * Boxed Integer: null until set, and unboxing it then throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * getGmtCreate and getGmtModified return the stored mutable Date objects, not copies.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String custcluelistCode;
	private String userCode;
	private String userName;
	/**
	 * Free-form string with no set of allowed values checked here.
	 */
	private String custcluelistType;
	/**
	 * Boxed id; null when unset.
	 */
	private Integer custcluelistId;
	/**
	 * memberMcode and memberMname are set independently, and neither fills nor checks the other.
	 */
	private String memberMcode;
	private String memberMname;

	public String getCustclueCode() {
		return custclueCode;
	}

	public void setCustclueCode(String custclueCode) {
		this.custclueCode = custclueCode;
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

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getCustcluelistCode() {
		return custcluelistCode;
	}

	public void setCustcluelistCode(String custcluelistCode) {
		this.custcluelistCode = custcluelistCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCustcluelistType() {
		return custcluelistType;
	}

	public void setCustcluelistType(String custcluelistType) {
		this.custcluelistType = custcluelistType;
	}

	public Integer getCustcluelistId() {
		return custcluelistId;
	}

	public void setCustcluelistId(Integer custcluelistId) {
		this.custcluelistId = custcluelistId;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

}
