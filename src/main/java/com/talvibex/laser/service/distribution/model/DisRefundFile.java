/*
 * Holds one file entry of a refund through getter and setter pairs. It carries its own code and
 * id, the refund and contract codes it points at, a URL string, and state and time fields. Nothing
 * here checks that the URL is well formed or that the refund code exists.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisRefundFile {
	private String contractBillcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * refundCode and contractBillcode are plain Strings set by the caller. The bean holds no
	 * reference to a refund object, so its values stay the same when that refund changes.
	 */
	private String refundCode;
	private String refundFileCode;
	private Integer refundFileId;
	private String tenantCode;
	private String refundFileUrl;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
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

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getRefundFileCode() {
		return refundFileCode;
	}

	public void setRefundFileCode(String refundFileCode) {
		this.refundFileCode = refundFileCode;
	}

	public Integer getRefundFileId() {
		return refundFileId;
	}

	public void setRefundFileId(Integer refundFileId) {
		this.refundFileId = refundFileId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getRefundFileUrl() {
		return refundFileUrl;
	}

	public void setRefundFileUrl(String refundFileUrl) {
		this.refundFileUrl = refundFileUrl;
	}
}
