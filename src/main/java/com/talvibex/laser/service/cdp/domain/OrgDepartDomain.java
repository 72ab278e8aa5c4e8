/*
 * Carries one department or store row of an organisation: its codes, names, parent department,
 * contacts, address, region names, opening and closing times and map location, plus whatever
 * BaseDomain supplies. All instance methods are plain getters and setters with no validation or
 * conversion, so every field starts as null and callers decide which ones must be filled. Most
 * fields carry a @ColumnName caption in Chinese; closeShopTime has none.
 */
package com.talvibex.laser.service.cdp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 组织-部门表新增实体
 */
public class OrgDepartDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization identity; it is also exposed through the static getSerialVersionUID
	 * below.
	 */
	private static final long serialVersionUID = -2872183348645787741L;
       
	/**
	 * The only numeric field; every other field, including the tenant and store ids, is held as a
	 * String.
	 */
	@ColumnName("ID")
    private Integer departId;
	
	@ColumnName("部门代码")
	private String departCode;
	
	@ColumnName("公司代码")
	private String companyCode;
	
	@ColumnName("部门简码")
	private String departShortcode;
	
	@ColumnName("部门名称")
	private String departName;
	
	@ColumnName("部门简称")
	private String departShortname;
	
	/**
	 * The parent link is by code and name only; nothing here checks that the parent exists or that
	 * the codes do not form a cycle.
	 */
	@ColumnName("父部门代码")
	private String departPcode;
	
	@ColumnName("父部门名称")
	private String departPname;
	
	/**
	 * Its caption gives 0 for user-sourced and 1 for added directly, but the value is a String, so
	 * comparisons must use "0" and "1" rather than integers.
	 */
	@ColumnName("数据来源0用户1直接增加")
	private String departOrgin;
	
	@ColumnName("部门联系人")
	private String departContacts;
	
	@ColumnName("联系人手机号")
	private String departContactsPhone;
	
	@ColumnName("联系电话")
	private String departTel;
	
	@ColumnName("部门地址")
	private String departAddress;
	
	@ColumnName("部门邮箱")
	private String departEmail;
	
	/**
	 * Per its caption, this is the code of the user record this department corresponds to; the
	 * link is not enforced in this class.
	 */
	@ColumnName("对应用户代码")
	private String userinfoCode;
	
	@ColumnName("appcode")
	private String appmanageIcode;
	
	/**
	 * Captioned as tenant ID, yet named and typed as a String code.
	 */
	@ColumnName("租户ID")
	private String tenantCode;

	@ColumnName("分类(自定义)")
	private String userinfoSort;
	
	@ColumnName("省名称")
	private String provinceName;
	
	private String closeShopTime;
	
	@ColumnName("区名称")
	private String areaName;
	
	@ColumnName("市名称")
	private String cityName;
	
	/**
	 * Longitude and latitude share one String, so the separator and order are set by whoever
	 * writes it.
	 */
	@ColumnName("经纬度")
	private String storeMapLocation;

	@ColumnName("营业时间")
	private String storeStartTime;
	
	@ColumnName("事业部")
	private String storeDivision;

	@ColumnName("外系统编码")
	private String departOcode;
	
	/**
	 * The store id is a String even though departId is an Integer, so the two ids cannot be
	 * compared without conversion.
	 */
	@ColumnName("门店id")
	private String storeId;
	
	public String getUserinfoSort() {
		return userinfoSort;
	}

	public void setUserinfoSort(String userinfoSort) {
		this.userinfoSort = userinfoSort;
	}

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

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getDepartShortcode() {
		return departShortcode;
	}

	public void setDepartShortcode(String departShortcode) {
		this.departShortcode = departShortcode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	public String getDepartContacts() {
		return departContacts;
	}

	public void setDepartContacts(String departContacts) {
		this.departContacts = departContacts;
	}

	public String getDepartContactsPhone() {
		return departContactsPhone;
	}

	public void setDepartContactsPhone(String departContactsPhone) {
		this.departContactsPhone = departContactsPhone;
	}

	public String getDepartTel() {
		return departTel;
	}

	public void setDepartTel(String departTel) {
		this.departTel = departTel;
	}

	public String getDepartAddress() {
		return departAddress;
	}

	public void setDepartAddress(String departAddress) {
		this.departAddress = departAddress;
	}

	public String getDepartEmail() {
		return departEmail;
	}

	public void setDepartEmail(String departEmail) {
		this.departEmail = departEmail;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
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

	public String getDepartOrgin() {
		return departOrgin;
	}

	public void setDepartOrgin(String departOrgin) {
		this.departOrgin = departOrgin;
	}


	public String getCloseShopTime() {
		return closeShopTime;
	}

	public void setCloseShopTime(String closeShopTime) {
		this.closeShopTime = closeShopTime;
	}

	public String getDepartOcode() {
		return departOcode;
	}

	public void setDepartOcode(String departOcode) {
		this.departOcode = departOcode;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getStoreDivision() {
		return storeDivision;
	}

	public void setStoreDivision(String storeDivision) {
		this.storeDivision = storeDivision;
	}
	
	public String getStoreStartTime() {
		return storeStartTime;
	}

	public void setStoreStartTime(String storeStartTime) {
		this.storeStartTime = storeStartTime;
	}

	/**
	 * Static accessor for the serialization constant; it reads no instance state.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getStoreMapLocation() {
		return storeMapLocation;
	}

	public void setStoreMapLocation(String storeMapLocation) {
		this.storeMapLocation = storeMapLocation;
	}
	
	
}
