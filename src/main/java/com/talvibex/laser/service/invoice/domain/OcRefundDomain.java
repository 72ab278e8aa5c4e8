/*
 * Carries one refund record of seven properties, one of them a list of OcRefundGoodsDomain items,
 * through plain accessors. The refund's own refundCode is not copied into its goods items, each of
 * which has a refundCode field of its own.
 */
package com.talvibex.laser.service.invoice.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.List;

/**
 * Bean of the invoice service; the properties its callers get and set.
 */
public class OcRefundDomain extends BaseDomain {
	private String contractBillcode;
	private String memberBcode;
	private String memberBname;
	/**
	 * The setter keeps the caller's list and the getter returns it unchanged, so both share one
	 * list. The value is null until set.
	 */
	private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;
	/**
	 * Setting this does not update refundCode on any item in the goods list.
	 */
	private String refundCode;
	/**
	 * BigDecimal.equals compares scale, so 10.0 and 10.00 are not equal. compareTo returns 0 for
	 * them.
	 */
	private BigDecimal refundMoney;
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public List<OcRefundGoodsDomain> getOcRefundGoodsDomainList() {
		return ocRefundGoodsDomainList;
	}

	public void setOcRefundGoodsDomainList(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) {
		this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public BigDecimal getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
