/*
 * Holds one person attached to a reserve unit as a plain serializable holder. Each field is read
 * and written only through its own accessor pair, with no validation or conversion. Instances are
 * carried in the reserveUnitMembers list of ReportReBean.
 */
package com.talvibex.laser.html.est.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

/**
 * 访问人
 *
 */
public class ReserveUnitMemberBean extends HtmlInBean implements Serializable{

	/**
	 * Fixed so that serialized forms stay compatible; changing it makes instances serialized
	 * before the change fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 7105724505946023460L;

	/**
	 * Boxed Integer, so it stays null until set; getReserveUnitMemberId can therefore return null.
	 */
	private Integer reserveUnitMemberId;
	/**
	 * <br>
	 * 方法说明：入住编码
	 */
	private String reserveUnitMemberCode;
	/**
	 * <br>
	 * 方法说明：认购单元编码
	 */
	private String reserveUnitCode;
	/**
	 * <br>
	 * 方法说明：姓名
	 */
	private String memberName;
	/**
	 * <br>
	 * 方法说明：手机
	 */
	private String memberPhone;
	/**
	 * <br>
	 * 方法说明：性别
	 */
	private String memberSex;
	/**
	 * <br>
	 * 方法说明：身份证
	 */
	private String identityCardNumber;
	/**
	 * <br>
	 * 方法说明：会员地址
	 */
	private String memberAddr;
	/**
	 * <br>
	 * 方法说明：业务订单号
	 */
	private String  opBillno;
	/**
	 * <br>
	 * 方法说明：项目编号
	 */
	private String projectCode;
	/**
	 * <br>
	 * 方法说明：会员类型
	 */
	private Integer memberType;

	/**
	 * <br>
	 * 方法说明：是否为会员
	 */
	private Integer membership;
	/**
	 * <br>
	 * 方法说明：租户编码
	 */
	private String tenantCode;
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
	/**
	 * Stored exactly as given, without trimming. ReportReBean.setMerberPhone trims its phone, so a
	 * padded value here will not equal the trimmed one there.
	 */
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
	/**
	 * Stored and returned as the same string, with no format check.
	 */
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
	/**
	 * Boxed Integer, like memberType; unboxing either one to int while it is unset throws
	 * NullPointerException.
	 */
	public Integer getMembership() {
		return membership;
	}
	public void setMembership(Integer membership) {
		this.membership = membership;
	}


	/**
	 * @return the tenantCode
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * @param tenantCode the tenantCode to set
	 */
	public void setTenantCode(String tenantCode) {
		// Stored with no check against the tenantCode held by a ReportBean or ReserveUnitBean.
		this.tenantCode = tenantCode;
	}
}
