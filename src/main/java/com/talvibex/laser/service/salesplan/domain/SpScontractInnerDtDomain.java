package com.talvibex.laser.service.salesplan.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Bean of the sales plan service; the properties its callers get and set.
 */
public class SpScontractInnerDtDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	private Integer scontractInnerdtId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getScontractInnerdtId() {
		return scontractInnerdtId;
	}

	public void setScontractInnerdtId(Integer scontractInnerdtId) {
		this.scontractInnerdtId = scontractInnerdtId;
	}
}
