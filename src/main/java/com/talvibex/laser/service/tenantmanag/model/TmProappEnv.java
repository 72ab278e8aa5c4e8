/*
 * Holds one environment record as a mutable, serializable bean of forty-two private fields, almost
 * all strings, each exposed by a plain getter and setter pair. No setter checks, trims, parses or
 * copies its argument, and no field is derived from another. Related values, such as the three
 * domain fields or the member code and name pairs, therefore stay consistent only if callers set
 * them together. Equals and hashCode are not overridden, so two instances with identical field
 * values still compare unequal. Nothing is initialised, so every field of a new object reads as
 * null.
 */
package com.talvibex.laser.service.tenantmanag.model;

import java.io.Serializable;
import java.util.Date;

public class TmProappEnv implements Serializable {

	/**
	 * Pins the serialization version. Altering it makes bytes written under the old value fail
	 * with InvalidClassException. Adding or removing fields while keeping it lets old bytes load,
	 * with the new fields left null.
	 */
	private static final long serialVersionUID = 975065447954617381L;

	/**
	 * Integer, not int, so a new object reports null here instead of 0.
	 */
	private Integer proappEnvId;
	private String proappEnvCode;
	private String proappCode;
	/**
	 * Kept as a String, so any ordering done by comparing these values is textual: "10" sorts
	 * before "9" because '1' is less than '9'.
	 */
	private String proappSort;
	private String proappEnvType;
	private String proappEnvName;
	private String proappEnvDes;
	private String channelCode;
	private String proappEnvContext;
	/**
	 * The three domain fields are independent values, and the getters apply no fallback, so a null
	 * proappEnvDomain1 is returned as null even when proappEnvDomain is set.
	 */
	private String proappEnvDomain;
	private String proappEnvDomain1;
	private String proappEnvDomain2;
	private String proappEnvLogo;
	private String proappEnvIndex;
	private String proappEnvFoot;
	private String proappEnvIndexc;
	private String proappEnvIndexr;
	private String proappEnvLayout;
	private String proappEnvTheme;
	private String proappEnvIconUrl;
	private String proappEnvNewver;
	private String proappEnvVer;
	private String proappEnvInter;
	private String proappEnvOpentype;
	/**
	 * Unlike proappSort, this order value is an Integer, so comparison is numeric. It may still be
	 * null, and a comparator that unboxes it would throw NullPointerException.
	 */
	private Integer proappEnvOrder;
	private String proappRemark;
	private String tenantCode;
	private String proappEnvOpenconf;
	/**
	 * Mutable Date: the getter hands out the stored object itself, so calling setTime on the
	 * result changes this record too.
	 */
	private Date proappEnvEdate;
	private String proappEnvPublic;
	private String proappEnvSign;
	private String proappEnvPubliccode;
	/**
	 * appmanageIcode also appears in TmProappMenupri with the same name and type; neither class
	 * reads the other, so copies are kept in step only by callers.
	 */
	private String appmanageIcode;
	private String goodsClass;
	/**
	 * memberCode, memberName, memberMcode and memberMname are four separate strings; setting a
	 * code does not look up or change the matching name.
	 */
	private String memberCode;
	private String memberName;
	private String memberMcode;
	private String memberMname;
	/**
	 * Boxed state value with no range check; the setter accepts any int, or null.
	 */
	private Integer dataState;
	/**
	 * gmtCreate and gmtModified are not stamped by this class; they hold whatever Date the caller
	 * passes, or null if none was set.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getProappEnvId() {
		return proappEnvId;
	}

	public void setProappEnvId(Integer proappEnvId) {
		this.proappEnvId = proappEnvId;
	}

	public String getProappEnvCode() {
		return proappEnvCode;
	}

	public void setProappEnvCode(String proappEnvCode) {
		this.proappEnvCode = proappEnvCode;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getProappSort() {
		return proappSort;
	}

	public void setProappSort(String proappSort) {
		this.proappSort = proappSort;
	}

	public String getProappEnvType() {
		return proappEnvType;
	}

	public void setProappEnvType(String proappEnvType) {
		this.proappEnvType = proappEnvType;
	}

	public String getProappEnvName() {
		return proappEnvName;
	}

	public void setProappEnvName(String proappEnvName) {
		this.proappEnvName = proappEnvName;
	}

	public String getProappEnvDes() {
		return proappEnvDes;
	}

	public void setProappEnvDes(String proappEnvDes) {
		this.proappEnvDes = proappEnvDes;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getProappEnvContext() {
		return proappEnvContext;
	}

	public void setProappEnvContext(String proappEnvContext) {
		this.proappEnvContext = proappEnvContext;
	}

	public String getProappEnvDomain() {
		return proappEnvDomain;
	}

	public void setProappEnvDomain(String proappEnvDomain) {
		this.proappEnvDomain = proappEnvDomain;
	}

	public String getProappEnvDomain1() {
		return proappEnvDomain1;
	}

	public void setProappEnvDomain1(String proappEnvDomain1) {
		this.proappEnvDomain1 = proappEnvDomain1;
	}

	public String getProappEnvDomain2() {
		return proappEnvDomain2;
	}

	public void setProappEnvDomain2(String proappEnvDomain2) {
		this.proappEnvDomain2 = proappEnvDomain2;
	}

	public String getProappEnvLogo() {
		return proappEnvLogo;
	}

	public void setProappEnvLogo(String proappEnvLogo) {
		this.proappEnvLogo = proappEnvLogo;
	}

	public String getProappEnvIndex() {
		return proappEnvIndex;
	}

	public void setProappEnvIndex(String proappEnvIndex) {
		this.proappEnvIndex = proappEnvIndex;
	}

	public String getProappEnvFoot() {
		return proappEnvFoot;
	}

	public void setProappEnvFoot(String proappEnvFoot) {
		this.proappEnvFoot = proappEnvFoot;
	}

	public String getProappEnvIndexc() {
		return proappEnvIndexc;
	}

	public void setProappEnvIndexc(String proappEnvIndexc) {
		this.proappEnvIndexc = proappEnvIndexc;
	}

	public String getProappEnvIndexr() {
		return proappEnvIndexr;
	}

	public void setProappEnvIndexr(String proappEnvIndexr) {
		this.proappEnvIndexr = proappEnvIndexr;
	}

	public String getProappEnvLayout() {
		return proappEnvLayout;
	}

	public void setProappEnvLayout(String proappEnvLayout) {
		this.proappEnvLayout = proappEnvLayout;
	}

	public String getProappEnvTheme() {
		return proappEnvTheme;
	}

	public void setProappEnvTheme(String proappEnvTheme) {
		this.proappEnvTheme = proappEnvTheme;
	}

	public String getProappEnvIconUrl() {
		return proappEnvIconUrl;
	}

	public void setProappEnvIconUrl(String proappEnvIconUrl) {
		this.proappEnvIconUrl = proappEnvIconUrl;
	}

	public String getProappEnvNewver() {
		return proappEnvNewver;
	}

	public void setProappEnvNewver(String proappEnvNewver) {
		this.proappEnvNewver = proappEnvNewver;
	}

	public String getProappEnvVer() {
		return proappEnvVer;
	}

	public void setProappEnvVer(String proappEnvVer) {
		this.proappEnvVer = proappEnvVer;
	}

	public String getProappEnvInter() {
		return proappEnvInter;
	}

	public void setProappEnvInter(String proappEnvInter) {
		this.proappEnvInter = proappEnvInter;
	}

	public String getProappEnvOpentype() {
		return proappEnvOpentype;
	}

	public void setProappEnvOpentype(String proappEnvOpentype) {
		this.proappEnvOpentype = proappEnvOpentype;
	}

	public Integer getProappEnvOrder() {
		return proappEnvOrder;
	}

	public void setProappEnvOrder(Integer proappEnvOrder) {
		this.proappEnvOrder = proappEnvOrder;
	}

	public String getProappRemark() {
		return proappRemark;
	}

	public void setProappRemark(String proappRemark) {
		this.proappRemark = proappRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getProappEnvOpenconf() {
		return proappEnvOpenconf;
	}

	public void setProappEnvOpenconf(String proappEnvOpenconf) {
		this.proappEnvOpenconf = proappEnvOpenconf;
	}

	public Date getProappEnvEdate() {
		return proappEnvEdate;
	}

	/**
	 * Stores the caller's Date without copying, so later changes the caller makes to that object
	 * show through this record.
	 */
	public void setProappEnvEdate(Date proappEnvEdate) {
		this.proappEnvEdate = proappEnvEdate;
	}

	public String getProappEnvPublic() {
		return proappEnvPublic;
	}

	public void setProappEnvPublic(String proappEnvPublic) {
		this.proappEnvPublic = proappEnvPublic;
	}

	public String getProappEnvSign() {
		return proappEnvSign;
	}

	public void setProappEnvSign(String proappEnvSign) {
		this.proappEnvSign = proappEnvSign;
	}

	public String getProappEnvPubliccode() {
		return proappEnvPubliccode;
	}

	public void setProappEnvPubliccode(String proappEnvPubliccode) {
		this.proappEnvPubliccode = proappEnvPubliccode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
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
