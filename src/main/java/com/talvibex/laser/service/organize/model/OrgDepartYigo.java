/*
 * Mutable row bean of sixteen fields with no logic: an Integer id, twelve strings, an Integer
 * dataState and two Dates. Each field has a same-named, same-typed counterpart in OrgDepart, so a
 * by-name property copy into OrgDepart carries all sixteen. OrgDepart's extra fields, such as
 * companyCode and dealerChannel, get nothing from this class.
 */
package com.talvibex.laser.service.organize.model;

import java.util.Date;

/**
 * 部门(Yigo)（org_depart_yigo），按租户与代码查找。
 */
public class OrgDepartYigo {

	/**
	 * Boxed, so it is null until set, and unboxing null throws NullPointerException. A by-name
	 * copy into OrgDepart also copies this number into departId, so both rows share the id unless
	 * it is reset.
	 */
	private Integer departId;
	private String departCode;
	private String departName;
	/**
	 * departPcode and departPname are set independently, and nothing keeps the name matching the
	 * code.
	 */
	private String departPcode;
	private String departPname;
	private String appmanageIcode;
	private String goodsClass;
	private String channelName;
	/**
	 * channelCode, channelName, memberMcode and memberMname are four independent strings; setting
	 * one fills none of the others.
	 */
	private String channelCode;
	private String memberMname;
	private String memberMcode;
	private String tenantCode;
	/**
	 * Integer, so compare with equals; == tests identity for values outside -128 to 127.
	 */
	private Integer dataState;
	/**
	 * The setters store the caller's Date objects directly, so later changes to them show here.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getDepartId() {
		return departId;
	}

	public void setDepartId(Integer departId) {
		this.departId = departId;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getDepartPcode() {
		return departPcode;
	}

	public void setDepartPcode(String departPcode) {
		this.departPcode = departPcode;
	}

	public String getDepartPname() {
		return departPname;
	}

	public void setDepartPname(String departPname) {
		this.departPname = departPname;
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

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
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
