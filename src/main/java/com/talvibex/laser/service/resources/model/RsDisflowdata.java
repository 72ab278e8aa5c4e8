package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_disflowdata; properties are its columns.
 */
public class RsDisflowdata {

	private String disflowdataCode;

	private String tenantCode;

	public String getDisflowdataCode() {
		return disflowdataCode;
	}

	public void setDisflowdataCode(String disflowdataCode) {
		this.disflowdataCode = disflowdataCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
