/*
 * Carries four nullable String codes, each read and replaced by a plain getter and setter with no
 * validation or defaults, alongside whatever BaseDomain holds.
 */
package com.talvibex.laser.service.crp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * SgSendgoodsDomain: the properties its callers get and set.
 */
public class SgSendgoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mschannelCode;
	private String sendgoodsCode;
	private String tenantCode;
	/**
	 * Only a String: no contract object is referenced or checked, so it matches an
	 * OcContractDomain's contractBillcode only if callers set the same value.
	 */
	private String contractBillcode;

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
}
