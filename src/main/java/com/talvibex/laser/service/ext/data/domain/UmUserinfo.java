/*
 * Holds one record of user information as a mutable, Serializable bean: codes, names, address,
 * area, province and city fields, an Integer type and state, a memo and two Date timestamps. Each
 * private field is reached only through its own getter and setter, which move the reference in or
 * out with no checks, defaults or derived values. It extends no base class, so its serialized
 * state is exactly these fields.
 */
package com.talvibex.laser.service.ext.data.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * The platform's UmUserinfo as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class UmUserinfo implements Serializable {

	/**
	 * Fixed value, so streams written before fields were added still deserialize with those fields
	 * null; changing it makes Java reject older streams with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String userinfoCode;
	private String userinfoCompname;
	private String tenantCode;
	/**
	 * Code and name are held as separate fields with no link kept between them, so setting one
	 * never updates the other; the same holds for the province and city pairs.
	 */
	private String areaCode;
	private String areaName;
	private String companyAddress;
	private String userinfoPhone;
	private String userinfoOpcode2;
	private String userinfoCon;
	private String userinfoCacode;
	private String provinceCode;
	private String cityCode;
	private String provinceName;
	private String cityName;
	/**
	 * Boxed Integer, so an unset value is null rather than 0, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer companyType;
	private String userinfoOcode;
	private String userinfoCorp;
	private Integer dataState;
	private String memo;
	/**
	 * Date is mutable and is stored by reference, so a caller that changes the Date it passed in
	 * also changes this bean's timestamp.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	/**
	 * Any value, including null or an empty string, is stored unchecked, and a later call replaces
	 * it.
	 */
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoOpcode2() {
		return userinfoOpcode2;
	}

	public void setUserinfoOpcode2(String userinfoOpcode2) {
		this.userinfoOpcode2 = userinfoOpcode2;
	}

	public String getUserinfoCon() {
		return userinfoCon;
	}

	public void setUserinfoCon(String userinfoCon) {
		this.userinfoCon = userinfoCon;
	}

	public String getUserinfoCacode() {
		return userinfoCacode;
	}

	public void setUserinfoCacode(String userinfoCacode) {
		this.userinfoCacode = userinfoCacode;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public Integer getCompanyType() {
		return companyType;
	}

	public void setCompanyType(Integer companyType) {
		this.companyType = companyType;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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

	/**
	 * These accessors come after gmtModified's even though the field is declared beside
	 * userinfoOcode.
	 */
	public String getUserinfoCorp() {
		return userinfoCorp;
	}

	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}
}
