/*
 * Holds the values of one ptrade entry as a mutable Serializable object: tenant and partner codes,
 * a ptradeSeqno, two fchannel codes, an order amount, an order show URL, an extension string and a
 * list of PtePtradeParticipantDomain entries. Each getter returns its field and each setter
 * overwrites it, with no checks, defaults or copies, so every field may be null and the fields can
 * be filled in any order.
 */
package com.talvibex.laser.service.transferaccounts.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Bean of the transferaccounts service; the properties its callers get and set.
 */
public class PtradeBean implements Serializable {

	/**
	 * Fixed at 1; changing it makes streams written under the current value fail to deserialize
	 * into this class.
	 */
	private static final long serialVersionUID = 1L;

	private String extension;
	private String fchannelMode;
	private String fchannelPmodeCode;
	private BigDecimal orderAmount;
	private String orderShowurl;
	/**
	 * Null until setPartList is called; nothing here creates an empty list.
	 */
	private List<PtePtradeParticipantDomain> partList;
	private String partnerCode;
	private String ptradeSeqno;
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

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getOrderShowurl() {
		return orderShowurl;
	}

	public void setOrderShowurl(String orderShowurl) {
		this.orderShowurl = orderShowurl;
	}

	/**
	 * Returns the stored list itself, so edits the caller makes to it change this bean too.
	 */
	public List<PtePtradeParticipantDomain> getPartList() {
		return partList;
	}

	public void setPartList(List<PtePtradeParticipantDomain> partList) {
		this.partList = partList;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
