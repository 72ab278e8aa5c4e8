/*
 * Bundles a trade's seqno, tenant and channel mode with its participant list; unlike the other
 * beans here it implements Serializable directly rather than extending BaseDomain.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import java.io.Serializable;
import java.util.List;

public class PtradeBean implements Serializable {

	private static final long serialVersionUID = 647873469643495358L;

	private String fchannelMode;
	/**
	 * Stored and returned by reference: null until set, and any change to the list is seen by
	 * every holder.
	 */
	private List<PtePtradeParticipantDomain> partList;
	private String ptradeSeqno;
	private String tenantCode;

	public String getFchannelMode() {
		return fchannelMode;
	}

	public void setFchannelMode(String fchannelMode) {
		this.fchannelMode = fchannelMode;
	}

	public List<PtePtradeParticipantDomain> getPartList() {
		return partList;
	}

	public void setPartList(List<PtePtradeParticipantDomain> partList) {
		this.partList = partList;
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
