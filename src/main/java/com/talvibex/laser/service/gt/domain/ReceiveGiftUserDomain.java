/*
 * Gathers nine values: several codes, two BigDecimal figures, two bill codes and a nested
 * OcContractGoodsDomain. Fields are stored exactly as passed. Nothing here copies skuCode or
 * memeberBcode into the nested object or back, so the flat fields and the nested ones are kept in
 * step only by callers.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class ReceiveGiftUserDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String giftUserCode;
	private String tenantCode;
	private String skuCode;
	/**
	 * The property name follows this field, so bean tools see it as memeberBcode, distinct from
	 * the memberBcode of OcContractGoodsDomain.
	 */
	private String memeberBcode;
	/**
	 * Two separate BigDecimal figures; neither is derived from the other.
	 */
	private BigDecimal giftUserCnum;
	private BigDecimal giftUserCamt;
	private String contractBillcode;
	private String contractBbillcode;
	/**
	 * Held by reference, so changes made through getOcContractGoodsDomain() alter the same object
	 * that any other holder of it sees.
	 */
	private OcContractGoodsDomain ocContractGoodsDomain;

	public String getGiftUserCode() {
		return giftUserCode;
	}

	public void setGiftUserCode(String giftUserCode) {
		this.giftUserCode = giftUserCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getMemeberBcode() {
		return memeberBcode;
	}

	public void setMemeberBcode(String memeberBcode) {
		this.memeberBcode = memeberBcode;
	}

	public BigDecimal getGiftUserCnum() {
		return giftUserCnum;
	}

	public void setGiftUserCnum(BigDecimal giftUserCnum) {
		this.giftUserCnum = giftUserCnum;
	}

	public BigDecimal getGiftUserCamt() {
		return giftUserCamt;
	}

	public void setGiftUserCamt(BigDecimal giftUserCamt) {
		this.giftUserCamt = giftUserCamt;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public OcContractGoodsDomain getOcContractGoodsDomain() {
		return ocContractGoodsDomain;
	}

	public void setOcContractGoodsDomain(OcContractGoodsDomain ocContractGoodsDomain) {
		this.ocContractGoodsDomain = ocContractGoodsDomain;
	}
}
