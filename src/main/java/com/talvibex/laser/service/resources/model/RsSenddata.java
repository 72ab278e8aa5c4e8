package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_senddata; properties are its columns.
 */
public class RsSenddata {

	private String fdBizcode;

	private String senddataCode;

	private String tenantCode;

	public String getFdBizcode() {
		return fdBizcode;
	}

	public void setFdBizcode(String fdBizcode) {
		this.fdBizcode = fdBizcode;
	}

	public String getSenddataCode() {
		return senddataCode;
	}

	public void setSenddataCode(String senddataCode) {
		this.senddataCode = senddataCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
