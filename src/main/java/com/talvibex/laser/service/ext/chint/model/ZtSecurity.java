/*
 * Serializable holder for one row keyed by securityId and securityCode, with the goods barcode, a
 * remark, the user, cable details, customer address, goods class, a member pair and two company
 * code and name pairs, the fhdh date, tenant codes, state and audit times. Measurements and codes
 * are plain text, and every accessor only stores or returns its field, so nothing is converted or
 * validated here.
 */
package com.talvibex.laser.service.ext.chint.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A warranty card row (table zt_security): ZtSecurityDomain's fields with the state, times and memo the service sets.
 */
public class ZtSecurity implements Serializable {

	/**
	 * Held at 1L, so earlier serialized copies still load after fields change, with new fields
	 * left null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * securityId is a nullable Integer and securityCode is separate text; neither is derived from
	 * the other.
	 */
	private Integer securityId;
	private String securityCode;
	private String goodsBarcode;
	private String securityRemark;
	private String userCode;
	private String userName;
	/**
	 * Voltage and length are strings, so 10 and 10.0 are different texts, and no unit is attached
	 * or checked.
	 */
	private String cableRatedVoltage;
	private String colour;
	private String goodsSpec;
	/**
	 * Property names follow the accessors exactly, so name-based copying needs the keys cablesn
	 * and colour as written, not cableSn or color.
	 */
	private String cablesn;
	private String cableLength;
	/**
	 * custaddr is free text with no length or format limit here.
	 */
	private String custaddr;
	private String goodsClass;
	private String memberBcode;
	private String memberBname;
	/**
	 * companyPcode and companyPname, and companyCode and companyName, are two independent pairs;
	 * setting one pair leaves the other untouched.
	 */
	private String companyPcode;
	private String companyPname;
	private String companyCode;
	private String companyName;
	/**
	 * fhdh is a Date, not text, so whoever fills it must supply an already converted date; the
	 * object is stored by reference.
	 */
	private Date fhdh;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * Integer, so a missing state stays null rather than 0.
	 */
	private Integer dataState;
	/**
	 * Getters return the stored Date objects themselves, so changing one changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getSecurityId() {
		return securityId;
	}

	public void setSecurityId(Integer securityId) {
		this.securityId = securityId;
	}

	public String getSecurityCode() {
		return securityCode;
	}

	public void setSecurityCode(String securityCode) {
		this.securityCode = securityCode;
	}

	public String getGoodsBarcode() {
		return goodsBarcode;
	}

	public void setGoodsBarcode(String goodsBarcode) {
		this.goodsBarcode = goodsBarcode;
	}

	public String getSecurityRemark() {
		return securityRemark;
	}

	public void setSecurityRemark(String securityRemark) {
		this.securityRemark = securityRemark;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCableRatedVoltage() {
		return cableRatedVoltage;
	}

	public void setCableRatedVoltage(String cableRatedVoltage) {
		this.cableRatedVoltage = cableRatedVoltage;
	}

	public String getColour() {
		return colour;
	}

	public void setColour(String colour) {
		this.colour = colour;
	}

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	public String getCablesn() {
		return cablesn;
	}

	public void setCablesn(String cablesn) {
		this.cablesn = cablesn;
	}

	public String getCableLength() {
		return cableLength;
	}

	public void setCableLength(String cableLength) {
		this.cableLength = cableLength;
	}

	public String getCustaddr() {
		return custaddr;
	}

	public void setCustaddr(String custaddr) {
		this.custaddr = custaddr;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getCompanyPcode() {
		return companyPcode;
	}

	public void setCompanyPcode(String companyPcode) {
		this.companyPcode = companyPcode;
	}

	public String getCompanyPname() {
		return companyPname;
	}

	public void setCompanyPname(String companyPname) {
		this.companyPname = companyPname;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public Date getFhdh() {
		return fhdh;
	}

	public void setFhdh(Date fhdh) {
		this.fhdh = fhdh;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
