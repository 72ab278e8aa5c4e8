/*
 * Groups the values of one record that links several codes (send, gift, user, member and tenant)
 * with a quantity, an amount, an id, a state flag, two timestamps and a memo. Every accessor pair
 * reads or writes one field directly, so no value is derived. The quantity and the amount are not
 * checked against each other or computed from anything here.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class GtGiftUserrelDomain extends BaseDomain implements Serializable {

	/**
	 * Explicit serialization id, so Java does not compute one from the fields and methods.
	 */
	private static final long serialVersionUID = 1L;

	private Integer dataState;
	/**
	 * Date fields hold the caller's object itself; getGmtCreate returns that same reference, so
	 * edits to it change this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String giftUserrelCode;
	private String giftSendCode;
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberName;
	private String giftUserCode;
	private String tenantCode;
	/**
	 * BigDecimal keeps decimal values exact, but its equals also compares scale, so 2.0 and 2.00
	 * differ under equals while compareTo reports them equal.
	 */
	private BigDecimal giftUserrelNum;
	/**
	 * Set separately from giftUserrelNum, and nothing here multiplies a quantity by a price, so
	 * setting the num to 3 leaves this amount as it was.
	 */
	private BigDecimal giftUserrelAmt;
	private Integer giftUserrelId;
	private String giftCode;
	private String memo;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getGiftUserrelCode() {
		return giftUserrelCode;
	}

	public void setGiftUserrelCode(String giftUserrelCode) {
		this.giftUserrelCode = giftUserrelCode;
	}

	public String getGiftSendCode() {
		return giftSendCode;
	}

	public void setGiftSendCode(String giftSendCode) {
		this.giftSendCode = giftSendCode;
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

	public BigDecimal getGiftUserrelNum() {
		return giftUserrelNum;
	}

	public void setGiftUserrelNum(BigDecimal giftUserrelNum) {
		this.giftUserrelNum = giftUserrelNum;
	}

	public BigDecimal getGiftUserrelAmt() {
		return giftUserrelAmt;
	}

	public void setGiftUserrelAmt(BigDecimal giftUserrelAmt) {
		this.giftUserrelAmt = giftUserrelAmt;
	}

	public Integer getGiftUserrelId() {
		return giftUserrelId;
	}

	public void setGiftUserrelId(Integer giftUserrelId) {
		this.giftUserrelId = giftUserrelId;
	}

	public String getGiftCode() {
		return giftCode;
	}

	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
