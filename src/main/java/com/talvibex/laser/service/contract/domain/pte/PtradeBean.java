/*
 * Holds a channel mode, a fchannelPmodeCode, a tenant code and a PtePtradeParticipantDomain list
 * for PtePtradeDomain, with no logic of its own.
 */
package com.talvibex.laser.service.contract.domain.pte;

import com.talvibex.laser.service.contract.domain.PtePtradeParticipantDomain;
import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class PtradeBean {
	private String fchannelMode;
	private String fchannelPmodeCode;
	/**
	 * The setter stores the caller's list itself, so changes made to it afterwards are visible
	 * through getPartList; null stays null.
	 */
	private List<PtePtradeParticipantDomain> partList;
	private String tenantCode;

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
