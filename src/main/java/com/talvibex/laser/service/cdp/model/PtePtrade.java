/*
 * Holds one ptrade row: an Integer id and data state, a business order number, a ptrade sequence
 * number and a tenant code, each with plain accessors.
 */
package com.talvibex.laser.service.cdp.model;

public class PtePtrade {
	/**
	 * businessOrderno and ptradeSeqno are separate Strings, and this class checks neither of them
	 * for uniqueness.
	 */
	private String businessOrderno;
	private Integer dataState;

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	private Integer ptradeId;

	public Integer getPtradeId() {
		return ptradeId;
	}

	public void setPtradeId(Integer ptradeId) {
		this.ptradeId = ptradeId;
	}
	private String ptradeSeqno;

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
