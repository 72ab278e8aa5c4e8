/*
 * Holds trade attributes that PtePtradeDomain keeps by reference in its ptradeBean field. Each
 * getter returns exactly what its setter stored, with no defaults, copying or checks, so an unset
 * property reads as null.
 */
package com.talvibex.laser.service.chargeProvided.trade.domain;

import java.util.List;

/**
 * Bean of the service; the properties its callers get and set.
 */
public class PtradeBean {
	/**
	 * extension, fchannelPmodeCode and tenantCode share names with PtePtradeDomain fields but are
	 * separate, and nothing here copies values between them.
	 */
	private String extension;
	private String fchannelMode;
	private String fchannelPmodeCode;
	private String orderShowurl;
	/**
	 * The list is stored and returned as the same object, so changes made to it after setPartList
	 * show through this bean.
	 */
	private List<PtePtradeParticipantDomain> partList;
	private String tenantCode;

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getFchannelMode() {
		return fchannelMode;
	}

	public void setFchannelMode(String fchannelMode) {
		this.fchannelMode = fchannelMode;
	}

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	public String getOrderShowurl() {
		return orderShowurl;
	}

	public void setOrderShowurl(String orderShowurl) {
		this.orderShowurl = orderShowurl;
	}

	public List<PtePtradeParticipantDomain> getPartList() {
		return partList;
	}

	public void setPartList(List<PtePtradeParticipantDomain> partList) {
		this.partList = partList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
