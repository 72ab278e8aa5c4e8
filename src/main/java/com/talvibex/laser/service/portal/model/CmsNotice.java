/*
 * Carries one notice, linking a notice code to channel, tenant and member codes, with a type and a
 * start/end date window. Getters return exactly what the setters stored. Nothing checks that the
 * codes exist or that the window is valid.
 */
package com.talvibex.laser.service.portal.model;

import java.util.Date;

public class CmsNotice {

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String noticeCode;
	private String channelCode;
	private String tenantCode;
	private Integer noticeType;
	/**
	 * No rule ties noticeEnd to noticeStart. An end earlier than the start, or either bound left
	 * null, is kept as given.
	 */
	private Date noticeEnd;
	private Integer noticeId;
	private Date noticeStart;
	private String memberCode;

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

	public String getNoticeCode() {
		return noticeCode;
	}

	public void setNoticeCode(String noticeCode) {
		this.noticeCode = noticeCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getNoticeId() {
		return noticeId;
	}

	public void setNoticeId(Integer noticeId) {
		this.noticeId = noticeId;
	}

	public Date getNoticeStart() {
		return noticeStart;
	}

	/**
	 * The Date reference is kept, not copied, so a caller that later moves the passed Date forward
	 * also moves this notice's start.
	 */
	public void setNoticeStart(Date noticeStart) {
		this.noticeStart = noticeStart;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
}
