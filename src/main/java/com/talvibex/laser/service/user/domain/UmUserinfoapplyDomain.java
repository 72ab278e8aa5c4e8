/*
 * Holds the fields of one UmUserinfoapply record as a plain mutable bean that extends BaseDomain
 * and is Serializable. Every setter is a single assignment and every getter a single return. So no
 * accessor checks its input or touches another field, calls may come in any order, and each field
 * holds the last value set, or null if it was never set. Besides the flat fields it carries a list
 * of UmUserinfoapplyQuaDomain objects, so one instance can move a record and its child rows
 * together through code that accepts BaseDomain.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * UmUserinfoapplyReDomain extends this class without adding members, so a field added or renamed
 * here changes that class too.
 */
public class UmUserinfoapplyDomain extends BaseDomain implements Serializable {
	/**
	 * Sits above serialVersionUID and the alphabetical field block, but behaves like the rest: it
	 * is null until setQualityName stores a value.
	 */
	private String qualityName;
	/** the user info as the change asks it, JSON (317_ext maihe's OA answer reads it back) */
	private String qualityQtypeName;

	/**
	 * Kept at 1L so standard Java serialization still accepts streams written before a field
	 * change; fields missing from an older stream come back null, and fields no longer declared
	 * are skipped.
	 */
	private static final long serialVersionUID = 1L;

	private String addressDetail;
	private String appmanageIcode;
	private String areaCode;
	private String areaName;
	private String cityCode;
	private String cityName;
	/**
	 * Boxed Integer, so an unset state reads as null rather than 0, and unboxing it to int then
	 * throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The getter and setter pass the same Date object through without copying, so changing a Date
	 * after setting it, or one returned by the getter, changes this record as well.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String provinceCode;
	private String provinceName;
	private String qualityCode;
	private String roleCode;
	private String tenantCode;
	/**
	 * Stays null, not an empty list, until setUmUserinfoapplyQuaList is called.
	 */
	private List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList;
	private String userCode;
	private String userNickname;
	private String userPhone;
	private String userinfoChannelcode;
	private String userinfoChannelname;
	private String userinfoCode;
	private String userinfoCompname;
	private String userinfoDiscode;
	private String userinfoDisname;
	private String userinfoParentCode;
	private String userinfoParentName;
	private String userinfoPhone;
	private String userinfoSort;
	private Integer userinfoType;
	private String userinfoapplyCode;
	/**
	 * Boxed like dataState, so a record whose id has not been assigned yet carries null here.
	 */
	private Integer userinfoapplyId;
	private String userinfoapplyRemark;
	/**
	 * Integer like userinfoType, so both read null until set; no range of allowed values is
	 * enforced here.
	 */
	private Integer userinfoapplyType;

	public String getAddressDetail() {
		return addressDetail;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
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

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getQualityCode() {
		return qualityCode;
	}

	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored list itself, so adding to or removing from the result edits this record's
	 * child rows directly.
	 */
	public List<UmUserinfoapplyQuaDomain> getUmUserinfoapplyQuaList() {
		return umUserinfoapplyQuaList;
	}

	/**
	 * Keeps the caller's reference, so later changes the caller makes to that list show up here;
	 * passing null leaves no list at all.
	 */
	public void setUmUserinfoapplyQuaList(List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList) {
		this.umUserinfoapplyQuaList = umUserinfoapplyQuaList;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserinfoChannelcode() {
		return userinfoChannelcode;
	}

	public void setUserinfoChannelcode(String userinfoChannelcode) {
		this.userinfoChannelcode = userinfoChannelcode;
	}

	public String getUserinfoChannelname() {
		return userinfoChannelname;
	}

	public void setUserinfoChannelname(String userinfoChannelname) {
		this.userinfoChannelname = userinfoChannelname;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoDiscode() {
		return userinfoDiscode;
	}

	public void setUserinfoDiscode(String userinfoDiscode) {
		this.userinfoDiscode = userinfoDiscode;
	}

	public String getUserinfoDisname() {
		return userinfoDisname;
	}

	public void setUserinfoDisname(String userinfoDisname) {
		this.userinfoDisname = userinfoDisname;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoSort() {
		return userinfoSort;
	}

	public void setUserinfoSort(String userinfoSort) {
		this.userinfoSort = userinfoSort;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUserinfoapplyCode() {
		return userinfoapplyCode;
	}

	public void setUserinfoapplyCode(String userinfoapplyCode) {
		this.userinfoapplyCode = userinfoapplyCode;
	}

	public Integer getUserinfoapplyId() {
		return userinfoapplyId;
	}

	public void setUserinfoapplyId(Integer userinfoapplyId) {
		this.userinfoapplyId = userinfoapplyId;
	}

	public String getUserinfoapplyRemark() {
		return userinfoapplyRemark;
	}

	public void setUserinfoapplyRemark(String userinfoapplyRemark) {
		this.userinfoapplyRemark = userinfoapplyRemark;
	}

	public Integer getUserinfoapplyType() {
		return userinfoapplyType;
	}

	public void setUserinfoapplyType(Integer userinfoapplyType) {
		this.userinfoapplyType = userinfoapplyType;
	}

	/**
	 * Accessors for qualityName and qualityQtypeName sit after the alphabetical block, matching
	 * where their fields are declared.
	 */
	public String getQualityName() {
		return qualityName;
	}

	public void setQualityName(String qualityName) {
		this.qualityName = qualityName;
	}

	public String getQualityQtypeName() {
		return qualityQtypeName;
	}

	/**
	 * Stores the string as given; nothing in this class parses or checks it as JSON, so malformed
	 * text is kept unchanged.
	 */
	public void setQualityQtypeName(String qualityQtypeName) {
		this.qualityQtypeName = qualityQtypeName;
	}
}
