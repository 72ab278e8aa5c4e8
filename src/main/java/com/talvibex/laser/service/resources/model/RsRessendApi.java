package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_ressend_api; properties are its columns.
 */
public class RsRessendApi {

	private String ressendApiApicode;

	private String ressendApiCode;

	private String tenantCode;

	public String getRessendApiApicode() {
		return ressendApiApicode;
	}

	public void setRessendApiApicode(String ressendApiApicode) {
		this.ressendApiApicode = ressendApiApicode;
	}

	public String getRessendApiCode() {
		return ressendApiCode;
	}

	public void setRessendApiCode(String ressendApiCode) {
		this.ressendApiCode = ressendApiCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
