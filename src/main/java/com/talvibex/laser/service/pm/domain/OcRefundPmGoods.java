/*
 * Holds a refund amount tied to a contract code and a settlement reference; unlike the other beans
 * here it extends no base class, so it carries only its own four fields.
 */
package com.talvibex.laser.service.pm.domain;

import java.math.BigDecimal;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class OcRefundPmGoods {
	private String contractBillcode;
	private String contractSettlOpno;
	/**
	 * A BigDecimal; nothing here compares it with a contract total or rejects a negative value.
	 */
	private BigDecimal refundPmgoodsRepmoney;
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractSettlOpno() {
		return contractSettlOpno;
	}

	public void setContractSettlOpno(String contractSettlOpno) {
		this.contractSettlOpno = contractSettlOpno;
	}

	public BigDecimal getRefundPmgoodsRepmoney() {
		return refundPmgoodsRepmoney;
	}

	public void setRefundPmgoodsRepmoney(BigDecimal refundPmgoodsRepmoney) {
		this.refundPmgoodsRepmoney = refundPmgoodsRepmoney;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
