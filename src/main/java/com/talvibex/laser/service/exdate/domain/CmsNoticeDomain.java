/*
 * Holds the fields of a notice as a serializable bean: title, body text, an order number, the user
 * and member it concerns by code and name, a type and the tenant code. Each getter returns its
 * field unchanged and each setter overwrites it, with no checks.
 */
package com.talvibex.laser.service.exdate.domain;

import java.io.Serializable;

/** A notice (公告) to a member, sent to the notice service as JSON. */
public class CmsNoticeDomain implements Serializable {

	/**
	 * Java serialization compares this value when reading, so keeping it at 1 lets instances sent
	 * or stored earlier load after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private String noticeTitle;
	private String noticeContext;
	/**
	 * Boxed, so an unset order is null rather than 0, and unboxing it then throws
	 * NullPointerException.
	 */
	private Integer noticeOrder;
	private String userCode;
	private String userName;
	private String memberCode;
	private String memberCname;
	/**
	 * A String, so the allowed types are whatever callers write; nothing here checks them.
	 */
	private String noticeType;
	private String tenantCode;

	public String getNoticeTitle() {
		return noticeTitle;
	}

	public void setNoticeTitle(String noticeTitle) {
		this.noticeTitle = noticeTitle;
	}

	public String getNoticeContext() {
		return noticeContext;
	}

	public void setNoticeContext(String noticeContext) {
		this.noticeContext = noticeContext;
	}

	public Integer getNoticeOrder() {
		return noticeOrder;
	}

	public void setNoticeOrder(Integer noticeOrder) {
		this.noticeOrder = noticeOrder;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getNoticeType() {
		return noticeType;
	}

	public void setNoticeType(String noticeType) {
		this.noticeType = noticeType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
