/*
 * Carries one LtLtuserList record's eighteen properties between service callers through plain
 * getters and setters with no checks, so any of them may be null until set. Besides its own codes
 * it has ltinfoName, ltinfoMoney, ltinfoMtype and ltinfoType, with the same names and types as on
 * LtLtinfoReDomain, plus member codes and names. These are its own fields, so they hold only what
 * a caller sets here. LtLtuserListReDomain extends it without adding members.
 */
package com.talvibex.laser.service.lt.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the lottery service; the properties its callers get and set.
 */
public class LtLtuserListDomain extends BaseDomain {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String ltinfoCode;
	/**
	 * BigDecimal keeps the amount exact; compare values with compareTo, since equals also weighs
	 * scale and so 2.0 differs from 2.00.
	 */
	private BigDecimal ltinfoMoney;
	private Integer ltinfoMtype;
	private String ltinfoName;
	private Integer ltinfoType;
	private String ltuserListCode;
	/**
	 * ltuserListDc is a plain String with no check on its content.
	 */
	private String ltuserListDc;
	private Integer ltuserListId;
	/**
	 * Boxed Integer: null until set, and unboxing null throws NullPointerException, so null-check
	 * it before arithmetic.
	 */
	private Integer ltuserListNum;
	/**
	 * Two code and name pairs, memberBcode with memberBname and memberCode with memberName, each
	 * stored independently; nothing keeps a code and its name in step.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberName;
	private String memo;
	private String tenantCode;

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

	/**
	 * Returns the stored Date object itself, so changing it in place changes this bean.
	 */
	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getLtinfoCode() {
		return ltinfoCode;
	}

	public void setLtinfoCode(String ltinfoCode) {
		this.ltinfoCode = ltinfoCode;
	}

	public BigDecimal getLtinfoMoney() {
		return ltinfoMoney;
	}

	public void setLtinfoMoney(BigDecimal ltinfoMoney) {
		this.ltinfoMoney = ltinfoMoney;
	}

	public Integer getLtinfoMtype() {
		return ltinfoMtype;
	}

	public void setLtinfoMtype(Integer ltinfoMtype) {
		this.ltinfoMtype = ltinfoMtype;
	}

	public String getLtinfoName() {
		return ltinfoName;
	}

	public void setLtinfoName(String ltinfoName) {
		this.ltinfoName = ltinfoName;
	}

	public Integer getLtinfoType() {
		return ltinfoType;
	}

	public void setLtinfoType(Integer ltinfoType) {
		this.ltinfoType = ltinfoType;
	}

	public String getLtuserListCode() {
		return ltuserListCode;
	}

	public void setLtuserListCode(String ltuserListCode) {
		this.ltuserListCode = ltuserListCode;
	}

	public String getLtuserListDc() {
		return ltuserListDc;
	}

	public void setLtuserListDc(String ltuserListDc) {
		this.ltuserListDc = ltuserListDc;
	}

	public Integer getLtuserListId() {
		return ltuserListId;
	}

	public void setLtuserListId(Integer ltuserListId) {
		this.ltuserListId = ltuserListId;
	}

	public Integer getLtuserListNum() {
		return ltuserListNum;
	}

	public void setLtuserListNum(Integer ltuserListNum) {
		this.ltuserListNum = ltuserListNum;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
