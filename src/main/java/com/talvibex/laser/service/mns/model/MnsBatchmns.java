/*
 * Plain model with fifteen fields behind accessors that store and return values unchanged; it has
 * no base class and does not implement Serializable.
 */
package com.talvibex.laser.service.mns.model;

import java.util.Date;

/**
 * 批量消息（mns_batchmns）。
 */
public class MnsBatchmns {

	private String tenantCode;
	/**
	 * Date fields are kept by reference; a caller that mutates a returned Date changes this object
	 * too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	/**
	 * mnslistSenddate, mnslistPhone, mnslistContent, mnslistSubject, mnslistBusname and
	 * mnslistBustype match MnsMnsblist fields in name and type, so values can move between the two
	 * classes field by field without conversion.
	 */
	private Date mnslistSenddate;
	private String batchmnsCode;
	/**
	 * Held as one String with no format check or splitting done here.
	 */
	private String mnslistPhone;
	private String mnslistContent;
	private String mnslistSubject;
	private String mnslistBusname;
	private String mnslistBustype;
	private String memberCode;
	/**
	 * dataTenant is a separate string from tenantCode; nothing here keeps them equal.
	 */
	private String dataTenant;
	/**
	 * Boxed Integer, null until assigned; compare ids with equals, since == on Integer objects
	 * above 127 may be false for the same number.
	 */
	private Integer batchmnsId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getMnslistSenddate() {
		return mnslistSenddate;
	}

	public void setMnslistSenddate(Date mnslistSenddate) {
		this.mnslistSenddate = mnslistSenddate;
	}

	public String getBatchmnsCode() {
		return batchmnsCode;
	}

	public void setBatchmnsCode(String batchmnsCode) {
		this.batchmnsCode = batchmnsCode;
	}

	public String getMnslistPhone() {
		return mnslistPhone;
	}

	public void setMnslistPhone(String mnslistPhone) {
		this.mnslistPhone = mnslistPhone;
	}

	public String getMnslistContent() {
		return mnslistContent;
	}

	public void setMnslistContent(String mnslistContent) {
		this.mnslistContent = mnslistContent;
	}

	public String getMnslistSubject() {
		return mnslistSubject;
	}

	public void setMnslistSubject(String mnslistSubject) {
		this.mnslistSubject = mnslistSubject;
	}

	public String getMnslistBusname() {
		return mnslistBusname;
	}

	public void setMnslistBusname(String mnslistBusname) {
		this.mnslistBusname = mnslistBusname;
	}

	public String getMnslistBustype() {
		return mnslistBustype;
	}

	public void setMnslistBustype(String mnslistBustype) {
		this.mnslistBustype = mnslistBustype;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getDataTenant() {
		return dataTenant;
	}

	public void setDataTenant(String dataTenant) {
		this.dataTenant = dataTenant;
	}

	public Integer getBatchmnsId() {
		return batchmnsId;
	}

	public void setBatchmnsId(Integer batchmnsId) {
		this.batchmnsId = batchmnsId;
	}
}
