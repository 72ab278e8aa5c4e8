/*
 * Flat summary of a customer record that pairs the customer's name and report code with member
 * contact and state fields. Unlike the neighbouring beans, it neither extends HtmlInBean nor
 * implements Serializable, so it cannot be written through Java serialization. Every field starts
 * as null, and the accessors only read and write fields.
 */
package com.talvibex.laser.html.est.bean;

import java.util.Date;

public class MemberConcise{
	//客户名称
	private String memberName;
	//报备编码
	private String reportCode;
	//客户编号
    private String merberCode;
    //租户编码
    private String tenantCode;
    //外部会员编码
    private String merberExcode;
    //性别
    private String mbextendSex;
    //会员类型
    private Integer merberType;
    //固定电话
    private String merberTel;
    //移动电话
    private String merberPhone;
    //邮箱
    private String merberEmail;
    //备注
    private String merberRemark;
    //会员日期
    private Date merberedate;
    //会员状态
    private Integer merberState;
    //创建时间
    private String gmtCreate;
    //修改时间
    private String gmtModified;
    //备注
    private String memo;
    //数据状态
    private Integer dataState;
    
    /**
     * Has no comment and no constraint; it is filled only through setUserName.
     */
    private String userName;

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getReportCode() {
		return reportCode;
	}

	public void setReportCode(String reportCode) {
		this.reportCode = reportCode;
	}

	public String getMbextendSex() {
		return mbextendSex;
	}

	public void setMbextendSex(String mbextendSex) {
		this.mbextendSex = mbextendSex;
	}

	public String getMerberCode() {
		return merberCode;
	}

	public void setMerberCode(String merberCode) {
		this.merberCode = merberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMerberExcode() {
		return merberExcode;
	}

	public void setMerberExcode(String merberExcode) {
		this.merberExcode = merberExcode;
	}

	public Integer getMerberType() {
		return merberType;
	}

	public void setMerberType(Integer merberType) {
		this.merberType = merberType;
	}

	public String getMerberTel() {
		return merberTel;
	}

	public void setMerberTel(String merberTel) {
		this.merberTel = merberTel;
	}

	public String getMerberPhone() {
		return merberPhone;
	}

	public void setMerberPhone(String merberPhone) {
		this.merberPhone = merberPhone;
	}

	public String getMerberEmail() {
		return merberEmail;
	}

	public void setMerberEmail(String merberEmail) {
		this.merberEmail = merberEmail;
	}

	public String getMerberRemark() {
		return merberRemark;
	}

	public void setMerberRemark(String merberRemark) {
		this.merberRemark = merberRemark;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it, for example through
	 * setTime, changes this bean's value too.
	 */
	public Date getMerberedate() {
		return merberedate;
	}

	public void setMerberedate(Date merberedate) {
		this.merberedate = merberedate;
	}

	/**
	 * Boxed Integer; an unset state reads as null, not 0.
	 */
	public Integer getMerberState() {
		return merberState;
	}

	public void setMerberState(Integer merberState) {
		this.merberState = merberState;
	}

	/**
	 * The creation and modification times are kept as Strings, so no date parsing or format check
	 * happens here, unlike merberedate, which is a Date.
	 */
	public String getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(String gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Nullable Integer with no default, so code reading it must handle null before unboxing.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
