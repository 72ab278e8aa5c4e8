/*
 * Plain data holder for an open-member record: tenant, name, third-party code, type, payment
 * password, company details and contact fields, each exposed by a getter and setter pair.
 */
package com.talvibex.laser.html.capital.bean;

/**
 * Only the default constructor exists, so every field starts null until a setter is called.
 */
public class OpenMerber{
	private String tenantCode;//租户编号
	private String userName;//姓名
	private String merberExcode;//第三方编号（手机）
	private String merberType;//合作商类型
	/**
	 * Held and returned as a plain String exactly as set; nothing in this class transforms or
	 * masks it.
	 */
	private String paypw;//支付密码
	private String merberCompname;//公司名称
	private String merberArea;//商圈所在地址
	private String merberTel;//公司电话
	private String merberPhone;//手机号码
	private String merberEmail;//邮箱
	private String merberCon;//联系
	
	/**
	 * Getters and setters store and return references as given, with no validation or trimming.
	 */
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getMerberExcode() {
		return merberExcode;
	}
	public void setMerberExcode(String merberExcode) {
		this.merberExcode = merberExcode;
	}
	public String getMerberType() {
		return merberType;
	}
	public void setMerberType(String merberType) {
		this.merberType = merberType;
	}
	public String getPaypw() {
		return paypw;
	}
	public void setPaypw(String paypw) {
		this.paypw = paypw;
	}
	public String getMerberCompname() {
		return merberCompname;
	}
	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}
	public String getMerberArea() {
		return merberArea;
	}
	public void setMerberArea(String merberArea) {
		this.merberArea = merberArea;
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
	public String getMerberCon() {
		return merberCon;
	}
	public void setMerberCon(String merberCon) {
		this.merberCon = merberCon;
	}
	

	
}
