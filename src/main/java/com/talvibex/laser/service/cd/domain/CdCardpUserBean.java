/*
 * Pairs a batch code and a member with a quantity (num) and a tenant; unlike CdCardpUserDomain it
 * neither extends BaseDomain nor holds a card code, user, state or timestamps.
 */
package com.talvibex.laser.service.cd.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A member taking num cards of a batch.
 */
public class CdCardpUserBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cardpCode;
	private String memberCode;
	private String memberName;
	private String cardpPhone;
	/**
	 * A BigDecimal, so a fractional or negative value is accepted as is; turning 2.5 into a whole
	 * count with intValueExact throws ArithmeticException.
	 */
	private BigDecimal num;
	private String tenantCode;

	public String getCardpCode() {
		return cardpCode;
	}

	public void setCardpCode(String cardpCode) {
		this.cardpCode = cardpCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getCardpPhone() {
		return cardpPhone;
	}

	public void setCardpPhone(String cardpPhone) {
		this.cardpPhone = cardpPhone;
	}

	public BigDecimal getNum() {
		return num;
	}

	public void setNum(BigDecimal num) {
		this.num = num;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
