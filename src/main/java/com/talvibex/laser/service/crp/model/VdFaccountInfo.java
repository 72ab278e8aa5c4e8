package com.talvibex.laser.service.crp.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * VdFaccountInfo: the properties its callers get and set.
 */
public class VdFaccountInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal faccountAmount;
	private String tenantCode;
	private String merchantCode;
	private String faccountOuterNo;

	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}
}
