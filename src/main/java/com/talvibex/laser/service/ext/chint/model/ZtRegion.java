/*
 * Serializable holder for a region setting: a numeric id and a region code, then code and name
 * pairs for several levels (pergana, province, member, area and road), a user, a goods class,
 * tenant codes, state and audit times. Each setter writes one field only, so a code and its name
 * are never kept in step here; whoever fills the object must set both.
 */
package com.talvibex.laser.service.ext.chint.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A region setting row (table zt_region): ZtRegionDomain's fields with the state, times and memo the service sets.
 */
public class ZtRegion implements Serializable {

	/**
	 * Held at 1L; Java serialization then still accepts earlier copies after field changes, with
	 * new fields left at null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * regionId is an Integer and may be null until set; regionCode is a separate text field and is
	 * never derived from it.
	 */
	private Integer regionId;
	private String regionCode;
	private String perganaCode;
	private String perganaName;
	/**
	 * provinceCode is spelled in full but provincName and provincRemark are not; name-based
	 * copying needs keys spelled exactly as these properties, so a key provinceName would not
	 * reach setProvincName.
	 */
	private String provinceCode;
	private String provincName;
	private String provincRemark;
	private String userCode;
	private String userName;
	/**
	 * goodsClass is plain text; no list of allowed classes is checked here.
	 */
	private String goodsClass;
	private String memberBcode;
	private String memberBname;
	private String areaCode;
	private String areaName;
	private String roadCode;
	private String roadName;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * Integer, so an unset state reads back as null, not 0.
	 */
	private Integer dataState;
	/**
	 * The audit dates are stored and returned as the same Date objects, so changing a returned
	 * Date changes this row.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getRegionId() {
		return regionId;
	}

	public void setRegionId(Integer regionId) {
		this.regionId = regionId;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getPerganaCode() {
		return perganaCode;
	}

	public void setPerganaCode(String perganaCode) {
		this.perganaCode = perganaCode;
	}

	public String getPerganaName() {
		return perganaName;
	}

	public void setPerganaName(String perganaName) {
		this.perganaName = perganaName;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getProvincName() {
		return provincName;
	}

	public void setProvincName(String provincName) {
		this.provincName = provincName;
	}

	public String getProvincRemark() {
		return provincRemark;
	}

	public void setProvincRemark(String provincRemark) {
		this.provincRemark = provincRemark;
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

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getRoadCode() {
		return roadCode;
	}

	public void setRoadCode(String roadCode) {
		this.roadCode = roadCode;
	}

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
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
