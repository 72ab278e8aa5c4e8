/*
 * Serializable input object for a batch message, extending BaseDomain; MnsBatchmnsReDomain builds
 * on it. It carries the tenant code, batch id and code, send date, phone, content, subject,
 * business name and type, member code and data tenant, each with a plain getter and setter. No
 * method validates or derives a value, and every setter accepts null.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 批量消息（mns_batchmns）的传入对象。
 */
public class MnsBatchmnsDomain extends BaseDomain implements Serializable {

	/**
	 * Declared explicitly so the stream identifier stays the same when the class is recompiled
	 * after compatible edits such as added fields.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private Integer batchmnsId;
	/**
	 * The send date is held by reference; the setter does not copy it.
	 */
	private Date mnslistSenddate;
	private String batchmnsCode;
	/**
	 * The phone number is free text; no format check is done in this class.
	 */
	private String mnslistPhone;
	private String mnslistContent;
	private String mnslistSubject;
	private String mnslistBusname;
	private String mnslistBustype;
	private String memberCode;
	private String dataTenant;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getBatchmnsId() {
		return batchmnsId;
	}

	public void setBatchmnsId(Integer batchmnsId) {
		this.batchmnsId = batchmnsId;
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
}
