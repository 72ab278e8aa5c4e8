/*
 * Groups one send-goods document (its code, contract reference, sent totals, print value and
 * tenant) with the list of its goods lines. The totals and the list are set separately, so
 * contractSendnum and contractSendweight are not recalculated when lines are added or removed.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class SgSendgoodsDomain extends BaseDomain {
	private String contractBillcode;
	private BigDecimal contractSendnum;
	private BigDecimal contractSendweight;
	private String sendgoodsCode;
	private Integer sendgoodsPrint;
	/**
	 * The list is stored by reference: the getter returns the same object the setter received, so
	 * adding lines through either reference changes what this document holds. It is null until
	 * set.
	 */
	private List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public BigDecimal getContractSendnum() {
		return contractSendnum;
	}

	public void setContractSendnum(BigDecimal contractSendnum) {
		this.contractSendnum = contractSendnum;
	}

	public BigDecimal getContractSendweight() {
		return contractSendweight;
	}

	public void setContractSendweight(BigDecimal contractSendweight) {
		this.contractSendweight = contractSendweight;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public Integer getSendgoodsPrint() {
		return sendgoodsPrint;
	}

	public void setSendgoodsPrint(Integer sendgoodsPrint) {
		this.sendgoodsPrint = sendgoodsPrint;
	}

	public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
		return sgSendgoodsGoodsDomainList;
	}

	public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
		this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
