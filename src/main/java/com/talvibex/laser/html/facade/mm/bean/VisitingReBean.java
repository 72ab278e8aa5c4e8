/*
 * Plain mutable bean carrying one visit record to the visiting pages, with no logic of its own:
 * each field is private behind a matching getter and setter, nothing validates values, and no
 * field is derived from another, so whoever builds an instance must fill every field the page
 * shows, including both halves of each user-code and display-name pair.
 */
package com.talvibex.laser.html.facade.mm.bean;

import java.util.Date;

/**
 * 到访客户 as the visiting pages read them (mm.merber.queryVisitingPage): the member service's MmVisiting, and the
 * related user (opRelative) the pages name, which the service does not fill.
 */
public class VisitingReBean {

	/**
	 * Integer rather than int, so a record not yet stored, or a query that leaves the id out,
	 * reads as null instead of 0.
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
	/** 创建时间 */
	private Date gmtCreate;
	/** 修改时间 */
	private Date gmtModified;
	/** 诚意类型（查询时填，不存库） */
	private Integer intentionOpType;
	/** 到访次数（查询时填，不存库） */
	private Integer visitingCount;
	/** 接待人姓名（查询时填，不存库） */
	private String userName;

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

	/**
	 * The receptionist's code here and the name in userName are independent fields; setting one
	 * leaves the other unchanged, so code that changes the receptionist must set both.
	 */
	public String getOpBillno() {
		return opBillno;
	}

	public void setOpBillno(String opBillno) {
		this.opBillno = opBillno;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so a caller that mutates it changes this
	 * bean's visit time too; gmtCreate and gmtModified behave the same way.
	 */
	public Date getVisitingDate() {
		return visitingDate;
	}

	public void setVisitingDate(Date visitingDate) {
		this.visitingDate = visitingDate;
	}

	public String getVisitingType() {
		return visitingType;
	}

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

	/**
	 * Null when the record carried no state; unboxing it straight into an int throws
	 * NullPointerException, so compare against null first, as with intentionOpType and
	 * visitingCount.
	 */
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

	public Integer getIntentionOpType() {
		return intentionOpType;
	}

	public void setIntentionOpType(Integer intentionOpType) {
		this.intentionOpType = intentionOpType;
	}

	public Integer getVisitingCount() {
		return visitingCount;
	}

	public void setVisitingCount(Integer visitingCount) {
		this.visitingCount = visitingCount;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	/** 关联用户（用户代码） */
	private String opRelative;

	public String getOpRelative() {
		return opRelative;
	}

	/**
	 * As with the receptionist pair, nothing here derives opRelativeName from opRelative, so both
	 * must be set together.
	 */
	public void setOpRelative(String opRelative) {
		this.opRelative = opRelative;
	}
	/** 关联用户姓名 */
	private String opRelativeName;

	public String getOpRelativeName() {
		return opRelativeName;
	}

	public void setOpRelativeName(String opRelativeName) {
		this.opRelativeName = opRelativeName;
	}
}
