/*
 * Holds one detail row of a user download request; it is tied to its request only by the
 * usermfileCode value, keeps no reference to a request object and checks nothing.
 */
package com.talvibex.laser.service.file.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 用户下载申请明细
 */
public class FmUsermfileListDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 578318628050838096L;

	/**
	 * Boxed id, null until set, so callers must not unbox it without a null check.
	 */
	private Integer usermfileListId;
	private String usermfileListCode;
	private String usermfileCode;
	/**
	 * Set independently of the request's tenantCode; nothing here keeps the two equal.
	 */
	private String tenantCode;
	private String memo;

	public Integer getUsermfileListId() {
		return usermfileListId;
	}

	public void setUsermfileListId(Integer usermfileListId) {
		this.usermfileListId = usermfileListId;
	}

	public String getUsermfileListCode() {
		return usermfileListCode;
	}

	public void setUsermfileListCode(String usermfileListCode) {
		this.usermfileListCode = usermfileListCode;
	}

	public String getUsermfileCode() {
		return usermfileCode;
	}

	public void setUsermfileCode(String usermfileCode) {
		this.usermfileCode = usermfileCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
