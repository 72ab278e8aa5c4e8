/*
 * Holds one user-information record as plain mutable fields, and each field has a getter and
 * setter pair that does no validation, conversion or defaulting. Every field except userinfoId and
 * appmanageIcode carries a @ColumnName label that matches its trailing comment. Numbers and dates
 * use the wrapper types Integer and Date, so a field that was never set reads as null, not 0 or an
 * epoch date. The class extends BaseDomain and is Serializable, so instances can be written out
 * and read back using the fixed serialVersionUID.
 */
package com.talvibex.laser.service.chargeProvided.recharge.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * Instances start with every field null. Callers fill in only the fields they need, and any unset
 * field stays null.
 */
public class UmUserinfoDomainBean extends BaseDomain implements Serializable {
	/**
	 * Serialized instances only read back into a class with the same value here, so changing it
	 * breaks previously stored or transmitted copies.
	 */
	private static final long serialVersionUID = 2204610564284554082L;
	private Integer userinfoId;
	
	@ColumnName("用户代码")
	private String userCode;//用户代码
	
	@ColumnName("代码")
	private String userinfoCode;//代码

	@ColumnName("公司名称")
	private String userinfoCompname;//公司名称

	/**
	 * Because this is an Integer, null means "not set" and is a separate case from 0. Nothing here
	 * limits the value to 0 or 1.
	 */
	@ColumnName("0公司1个人")
	private Integer userinfoType;//0公司1个人
	
	@ColumnName("电话")
	private String userinfoTel;//电话

	@ColumnName("资质")
	private String userinfoQuality;//资质

	@ColumnName("手机")
	private String userinfoPhone;//手机

	@ColumnName("法人")
	private String userinfoCorp;//法人

	@ColumnName("法人省份证号")
	private String userinfoCoid;//法人省份证号

	@ColumnName("邮箱")
	private String userinfoEmail;//邮箱

	@ColumnName("税号")
	private String userinfoTaun;//税号

	@ColumnName("联系人")
	private String userinfoCon;//联系人

	@ColumnName("联系人手机号")
	private String userinfoConPhone;//联系人手机号

	@ColumnName("联系人QQ")
	private String userinfoConQq;//联系人QQ

	@ColumnName("证件号")
	private String userinfoCertNo;//证件号

	@ColumnName("证件号1")
	private String userinfoCert1No;//证件号1

	@ColumnName("证件号2")
	private String userinfoCert2No;//证件号2

	@ColumnName("证件URL")
	private String userinfoCertUrl;//证件URL

	@ColumnName("证件1URL")
	private String userinfoCert1Url;//证件1URL

	@ColumnName("证件2URL")
	private String userinfoCert2Url;//证件2URL

	@ColumnName("连接说明")
	private String userinfoRemark;//连接说明

	/**
	 * The bean keeps a reference to a mutable Date rather than a copy.
	 */
	@ColumnName("有效时间")
	private Date userinfoEdate;//有效时间

	/**
	 * This flag and the production flag below are stored independently, so a record can be
	 * initialised in one environment and not the other.
	 */
	@ColumnName("测试环境标识0-未初始化1-已初始化")
	private Integer userinfoTestsync;//测试环境标识0-未初始化1-已初始化
	
	@ColumnName("生产环境标识0-未初始化1-已初始化")
	private Integer userinfoProdsync;//生产环境标识0-未初始化1-已初始化

	/**
	 * The payment flag is kept separate from the payment expiry below, and the bean does not keep
	 * the two consistent.
	 */
	@ColumnName("缴费状态0-未缴费1-已缴费")
	private Integer userinfoFeestatus;//缴费状态0-未缴费1-已缴费
	
	@ColumnName("缴费有效时间")
	private Date userinfoFeeedate;//缴费有效时间
	@ColumnName("租户ID")
	private String tenantCode;//租户ID
	
	@ColumnName("网站地址")
	private String webSiteUrl;//网站地址
	@ColumnName("公司类型")
	private Integer companyType;//公司类型
	
	@ColumnName("省代码")
	private String provinceCode;//省代码
	@ColumnName("市代码")
	private String cityCode;//市代码
	@ColumnName("区代码")
	private String areaCode;//区代码
	@ColumnName("详细地址")
	private String companyAddress;//详细地址
	
	private String appmanageIcode;//应用标识
	
	@ColumnName("传真")
	private String fax;//传真

	/**
	 * The level is held as a String, so any ordering or comparison has to be done by the caller.
	 */
	@ColumnName("会员等级")
	private String userinfoLevel;//会员等级
	
	/**
	 * The parent member code is a plain String, and nothing here checks that it refers to an
	 * existing record.
	 */
	@ColumnName("父会员代码")
	private String userinfoParentCode;//父会员代码
	
	@ColumnName("邀请码")
	private String userinfoInvite;//邀请码
	
	@ColumnName("分享者代码")
	private String userinfoDiscode;//分享者代码
	
	
	/**
	 * The invite and sharer accessors come first, but they behave exactly like the other pairs.
	 */
	public String getUserinfoInvite() {
		return userinfoInvite;
	}

	public void setUserinfoInvite(String userinfoInvite) {
		this.userinfoInvite = userinfoInvite;
	}

	public String getUserinfoDiscode() {
		return userinfoDiscode;
	}

	public void setUserinfoDiscode(String userinfoDiscode) {
		this.userinfoDiscode = userinfoDiscode;
	}

	public Integer getUserinfoId() {
		return this.userinfoId;
	}

	/**
	 * The value is stored as given; null is accepted.
	 */
	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	
	public String getUserinfoCode() {
		return this.userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return this.userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public Integer getUserinfoType() {
		return this.userinfoType;
	}

	/**
	 * Any Integer is accepted, including null and values other than 0 and 1.
	 */
	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}
	
	public String getUserinfoTel() {
		return this.userinfoTel;
	}

	public void setUserinfoTel(String userinfoTel) {
		this.userinfoTel = userinfoTel;
	}

	public String getUserinfoQuality() {
		return this.userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public String getUserinfoPhone() {
		return this.userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoCorp() {
		return this.userinfoCorp;
	}

	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}

	public String getUserinfoCoid() {
		return this.userinfoCoid;
	}

	public void setUserinfoCoid(String userinfoCoid) {
		this.userinfoCoid = userinfoCoid;
	}

	public String getUserinfoEmail() {
		return this.userinfoEmail;
	}

	public void setUserinfoEmail(String userinfoEmail) {
		this.userinfoEmail = userinfoEmail;
	}

	public String getUserinfoTaun() {
		return this.userinfoTaun;
	}

	public void setUserinfoTaun(String userinfoTaun) {
		this.userinfoTaun = userinfoTaun;
	}

	public String getUserinfoCon() {
		return this.userinfoCon;
	}

	public void setUserinfoCon(String userinfoCon) {
		this.userinfoCon = userinfoCon;
	}

	public String getUserinfoConPhone() {
		return this.userinfoConPhone;
	}

	public void setUserinfoConPhone(String userinfoConPhone) {
		this.userinfoConPhone = userinfoConPhone;
	}

	public String getUserinfoConQq() {
		return this.userinfoConQq;
	}

	public void setUserinfoConQq(String userinfoConQq) {
		this.userinfoConQq = userinfoConQq;
	}

	public String getUserinfoCertNo() {
		return this.userinfoCertNo;
	}

	public void setUserinfoCertNo(String userinfoCertNo) {
		this.userinfoCertNo = userinfoCertNo;
	}

	public String getUserinfoCert1No() {
		return this.userinfoCert1No;
	}

	public void setUserinfoCert1No(String userinfoCert1No) {
		this.userinfoCert1No = userinfoCert1No;
	}

	public String getUserinfoCert2No() {
		return this.userinfoCert2No;
	}

	public void setUserinfoCert2No(String userinfoCert2No) {
		this.userinfoCert2No = userinfoCert2No;
	}

	public String getUserinfoCertUrl() {
		return this.userinfoCertUrl;
	}

	public void setUserinfoCertUrl(String userinfoCertUrl) {
		this.userinfoCertUrl = userinfoCertUrl;
	}

	public String getUserinfoCert1Url() {
		return this.userinfoCert1Url;
	}

	public void setUserinfoCert1Url(String userinfoCert1Url) {
		this.userinfoCert1Url = userinfoCert1Url;
	}

	public String getUserinfoCert2Url() {
		return this.userinfoCert2Url;
	}

	public void setUserinfoCert2Url(String userinfoCert2Url) {
		this.userinfoCert2Url = userinfoCert2Url;
	}

	public String getUserinfoRemark() {
		return this.userinfoRemark;
	}

	public void setUserinfoRemark(String userinfoRemark) {
		this.userinfoRemark = userinfoRemark;
	}

	/**
	 * Returns the same Date object that is held, so mutating the result also changes this bean.
	 */
	public Date getUserinfoEdate() {
		return this.userinfoEdate;
	}

	/**
	 * Keeps the caller's Date reference, so later changes the caller makes to that object show up
	 * here.
	 */
	public void setUserinfoEdate(Date userinfoEdate) {
		this.userinfoEdate = userinfoEdate;
	}

	public Integer getUserinfoTestsync() {
		return this.userinfoTestsync;
	}

	/**
	 * Any Integer is accepted, not only 0 or 1; null leaves the flag unset.
	 */
	public void setUserinfoTestsync(Integer userinfoTestsync) {
		this.userinfoTestsync = userinfoTestsync;
	}

	public Integer getUserinfoProdsync() {
		return userinfoProdsync;
	}

	public void setUserinfoProdsync(Integer userinfoProdsync) {
		this.userinfoProdsync = userinfoProdsync;
	}

	public Integer getUserinfoFeestatus() {
		return userinfoFeestatus;
	}

	/**
	 * Any Integer is accepted here as well, and there is no check against the payment expiry date.
	 */
	public void setUserinfoFeestatus(Integer userinfoFeestatus) {
		this.userinfoFeestatus = userinfoFeestatus;
	}

	public Date getUserinfoFeeedate() {
		return userinfoFeeedate;
	}

	/**
	 * Stores the caller's Date reference without copying it, just as setUserinfoEdate does.
	 */
	public void setUserinfoFeeedate(Date userinfoFeeedate) {
		this.userinfoFeeedate = userinfoFeeedate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * The tenant code is stored as given, and an empty string is kept as is.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getWebSiteUrl() {
		return webSiteUrl;
	}

	public void setWebSiteUrl(String webSiteUrl) {
		this.webSiteUrl = webSiteUrl;
	}

	public Integer getCompanyType() {
		return companyType;
	}

	public void setCompanyType(Integer companyType) {
		this.companyType = companyType;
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

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getUserinfoLevel() {
		return userinfoLevel;
	}

	public void setUserinfoLevel(String userinfoLevel) {
		this.userinfoLevel = userinfoLevel;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	/**
	 * The value is stored as given, and a code equal to the record's own code is not rejected.
	 */
	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}
	
}
