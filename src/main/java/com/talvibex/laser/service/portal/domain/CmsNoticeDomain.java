/*
 * Holds one notice record: its id and code, the tenant, member and channel codes it belongs to, a
 * numeric notice type, a start and end date, a data state and timestamps. Values pass unchecked
 * through plain getters and setters, and CmsNoticeReDomain extends the class without new fields.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class CmsNoticeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String memberCode;
	private String tenantCode;
	private Integer noticeId;
	private String noticeCode;
	/**
	 * Start and end are set separately and never compared here, so a start after its end, or
	 * either one left null, is stored as given.
	 */
	private Date noticeStart;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String channelCode;
	/**
	 * A boxed Integer rather than an int, so an unset type reads as null instead of 0, and
	 * unboxing it into an int then throws a NullPointerException.
	 */
	private Integer noticeType;
	private Date noticeEnd;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getNoticeId() {
		return noticeId;
	}

	public void setNoticeId(Integer noticeId) {
		this.noticeId = noticeId;
	}

	public String getNoticeCode() {
		return noticeCode;
	}

	public void setNoticeCode(String noticeCode) {
		this.noticeCode = noticeCode;
	}

	public Date getNoticeStart() {
		return noticeStart;
	}

	public void setNoticeStart(Date noticeStart) {
		this.noticeStart = noticeStart;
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

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getNoticeType() {
		return noticeType;
	}

	public void setNoticeType(Integer noticeType) {
		this.noticeType = noticeType;
	}

	public Date getNoticeEnd() {
		return noticeEnd;
	}

	public void setNoticeEnd(Date noticeEnd) {
		this.noticeEnd = noticeEnd;
	}
}
