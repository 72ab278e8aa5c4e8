/*
 * Carries one promotion row keyed by promotionCode, with member and tenant codes, an activity code
 * and name, two Integer counts and a modified time, as plain fields with a getter and setter each
 * and no logic.
 */
package com.talvibex.laser.service.ext.data.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * The platform's PmPromotionReDomain as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class PmPromotionReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	private String promotionCode;
	/**
	 * number and number1 are separate Integer wrappers that nothing here relates; each is null
	 * until set, and unboxing a null one into an int throws NullPointerException.
	 */
	private Integer number;
	private Integer number1;
	/**
	 * java.util.Date is mutable and is stored and returned by reference, so changing a Date after
	 * passing it in also changes this bean's value.
	 */
	private Date gmtModified;
	private String memberCode;
	private String tenantCode;
	/**
	 * promotionActcode and promotionActname are set independently; nothing keeps the name in step
	 * with the code.
	 */
	private String promotionActcode;
	private String promotionActname;


	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public Integer getNumber() {
		return number;
	}

	public void setNumber(Integer number) {
		this.number = number;
	}

	public Integer getNumber1() {
		return number1;
	}

	public void setNumber1(Integer number1) {
		this.number1 = number1;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPromotionActcode() {
		return promotionActcode;
	}

	public void setPromotionActcode(String promotionActcode) {
		this.promotionActcode = promotionActcode;
	}

	public String getPromotionActname() {
		return promotionActname;
	}

	public void setPromotionActname(String promotionActname) {
		this.promotionActname = promotionActname;
	}
}
