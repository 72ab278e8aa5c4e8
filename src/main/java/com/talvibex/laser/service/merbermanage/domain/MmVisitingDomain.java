/*
 * Carries the input for creating or changing a record of a customer visit. It records who came
 * (customer code, name and phone), the project, the receiving user, and when and how the visit
 * happened. It also holds a remark, the application and tenant codes, a memo and a state.
 * Accessors are plain and unchecked. The visit time is a mutable java.util.Date held by reference,
 * so the object shares that Date with whoever set or read it.
 */
package com.talvibex.laser.service.merbermanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 到访客户的新增、修改参数。
 */
public class MmVisitingDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization version. Subclasses such as the batch item keep their own value.
	 */
	private static final long serialVersionUID = 62500740502361610L;

	/**
	 * Numeric key of the visit. It is an Integer so that it can be null on input that has no key
	 * yet.
	 */
	private Integer visitingId;
	/** 到访代码 */
	private String visitingCode;
	/** 客户代码 */
	private String memberCode;
	/** 客户名称 */
	private String memberName;
	/** 客户电话 */
	private String memberPhone;
	/** 项目代码 */
	private String opCode;
	/** 接待人（用户代码） */
	private String opBillno;
	/** 到访时间 */
	private Date visitingDate;
	/** 到访方式 */
	private String visitingType;
	/** 说明 */
	private String visitingRemark;
	/** 应用代码 */
	private String appmanageIcode;
	/** 租户代码 */
	private String tenantCode;
	/** 备注 */
	private String memo;
	/** 状态 */
	private Integer dataState;

	public Integer getVisitingId() {
		return visitingId;
	}

	public void setVisitingId(Integer visitingId) {
		this.visitingId = visitingId;
	}

	public String getVisitingCode() {
		return visitingCode;
	}

	public void setVisitingCode(String visitingCode) {
		this.visitingCode = visitingCode;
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

	public String getMemberPhone() {
		return memberPhone;
	}

	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
	}

	public String getOpCode() {
		return opCode;
	}

	public void setOpCode(String opCode) {
		this.opCode = opCode;
	}

	public String getOpBillno() {
		return opBillno;
	}

	public void setOpBillno(String opBillno) {
		this.opBillno = opBillno;
	}

	/**
	 * Returns the stored Date object itself. If a caller calls setTime on it, this object's visit
	 * time changes too.
	 */
	public Date getVisitingDate() {
		return visitingDate;
	}

	/**
	 * Keeps the caller's Date instance rather than a copy, and stores null as is.
	 */
	public void setVisitingDate(Date visitingDate) {
		this.visitingDate = visitingDate;
	}

	public String getVisitingType() {
		return visitingType;
	}

	/**
	 * The visit type is free text, and no list of allowed values is checked here.
	 */
	public void setVisitingType(String visitingType) {
		this.visitingType = visitingType;
	}

	public String getVisitingRemark() {
		return visitingRemark;
	}

	public void setVisitingRemark(String visitingRemark) {
		this.visitingRemark = visitingRemark;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
