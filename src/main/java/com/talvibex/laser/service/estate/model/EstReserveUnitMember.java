/*
 * Describes one person record carrying a reserveUnitCode string: name, phone, sex, identity card
 * number, address, bill number, project, two Integer classification numbers, tenant, Date stamps,
 * memo and state. Accessors only store and return fields, and the class formats or checks none of
 * them.
 */
package com.talvibex.laser.service.estate.model;

import com.talvibex.laser.service.estate.domain.EstReserveUnitMemberDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * EstReserveUnitMember: row of the estate service's table (properties of EstReserveUnitMemberDomain plus the row's own dates, memo and state).
 */
public class EstReserveUnitMember implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer reserveUnitMemberId;
	private String reserveUnitMemberCode;
	/**
	 * Only the code string is held, not an EstReserveUnit reference. Placing this member into an
	 * EstReserveUnit's fields does not make this value match that unit's reserveUnitCode.
	 */
	private String reserveUnitCode;
	private String memberName;
	private String memberPhone;
	/**
	 * A free string, not an enum or a number; the class defines no allowed values.
	 */
	private String memberSex;
	/**
	 * Stored exactly as passed, so leading spaces or letter case are kept and not normalized here.
	 */
	private String identityCardNumber;
	private String memberAddr;
	private String opBillno;
	private String projectCode;
	/**
	 * memberType and membership are separate Integers. Null means unset, and == between boxed
	 * values above 127 is usually false, so compare them with equals.
	 */
	private Integer memberType;
	private Integer membership;
	private String tenantCode;
	/**
	 * Stored by reference; changing the caller's Date afterwards changes this record's timestamp.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getReserveUnitMemberId() {
		return reserveUnitMemberId;
	}

	public void setReserveUnitMemberId(Integer reserveUnitMemberId) {
		this.reserveUnitMemberId = reserveUnitMemberId;
	}

	public String getReserveUnitMemberCode() {
		return reserveUnitMemberCode;
	}

	public void setReserveUnitMemberCode(String reserveUnitMemberCode) {
		this.reserveUnitMemberCode = reserveUnitMemberCode;
	}

	public String getReserveUnitCode() {
		return reserveUnitCode;
	}

	public void setReserveUnitCode(String reserveUnitCode) {
		this.reserveUnitCode = reserveUnitCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberPhone() {
		return memberPhone;
	}

	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
	}

	public String getMemberSex() {
		return memberSex;
	}

	public void setMemberSex(String memberSex) {
		this.memberSex = memberSex;
	}

	public String getIdentityCardNumber() {
		return identityCardNumber;
	}

	public void setIdentityCardNumber(String identityCardNumber) {
		this.identityCardNumber = identityCardNumber;
	}

	public String getMemberAddr() {
		return memberAddr;
	}

	public void setMemberAddr(String memberAddr) {
		this.memberAddr = memberAddr;
	}

	public String getOpBillno() {
		return opBillno;
	}

	public void setOpBillno(String opBillno) {
		this.opBillno = opBillno;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public Integer getMemberType() {
		return memberType;
	}

	public void setMemberType(Integer memberType) {
		this.memberType = memberType;
	}

	public Integer getMembership() {
		return membership;
	}

	public void setMembership(Integer membership) {
		this.membership = membership;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
