/*
 * Carries one user-info record as a flat set of mutable properties plus two attached lists,
 * extending BaseDomain. Every accessor pair reads or writes one private field with no validation,
 * defaulting, trimming or copying, so an instance starts with all fields null and holds whatever
 * the setters last stored. Related fields, such as a code and its matching name, are separate
 * storage, and callers must set each one. Entries of one list are UmUserinfoChannelDomain objects;
 * the other list holds UmUserinfoQua objects from the model package.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.user.model.UmUserinfoQua;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Default serialization writes every non-static field here, including both lists. It succeeds only
 * if each list implementation and every element in them is serializable; UmUserinfoChannelDomain
 * is declared Serializable.
 */
public class UmUserinfoDomain extends BaseDomain implements Serializable {
	/**
	 * These five fields are declared ahead of serialVersionUID. Declaration order has no effect
	 * because none has an initializer, and each starts null like the rest.
	 */
	private String userinfoCacode;
	/**
	 * An Integer wrapper, so null means never set. Unboxing getUserinfoFeestatus into an int while
	 * it is null throws NullPointerException; the same holds for every Integer field in this
	 * class.
	 */
	private Integer userinfoFeestatus;
	private Integer userinfoLevel;
	private Integer userinfoProdsync;
	private Integer userinfoTestsync;

	/**
	 * Serialization compares this constant with the value recorded in a stream, and altering it
	 * makes previously serialized instances fail with InvalidClassException. Adding or removing
	 * fields while keeping it unchanged is tolerated by default serialization: missing fields come
	 * back null.
	 */
	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	/**
	 * areaCode and areaName, declared further down, are independent; setting one never updates the
	 * other. The same is true of departCode and departName, and provinceName has no code field in
	 * this class at all.
	 */
	private String areaCode;
	private String companyAddress;
	private String companyCode;
	private String companyShortname;
	/**
	 * companyType and partnerType are nullable Integers with no allowed range enforced here; any
	 * int value or null is accepted.
	 */
	private Integer companyType;
	private Integer dataState;
	private String departCode;
	private String employeeCode;
	private String fax;
	/**
	 * java.util.Date is mutable and setGmtCreate keeps the caller's object, so changing that Date
	 * afterwards changes what getGmtCreate returns. The same applies to gmtModified,
	 * userinfoEdate, userinfoLoginf and userinfoLoginl.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memberMcode;
	private String memo;
	/**
	 * mschannelCode, userinfoChannelcode and userinfoDischannelcode are three separate strings,
	 * each with its own name field. Nothing here derives one from another or from the entries in
	 * umUserinfoChannelDomainList.
	 */
	private String mschannelCode;
	private String mschannelName;
	private String partnerCode;
	private Integer partnerType;
	private String qualityQtypeCode;
	private String qualityQtypeName;
	private String roleCode;
	private String tenantCode;
	/**
	 * Holds the caller's list itself: the setter stores the reference and the getter returns it,
	 * so adding to or removing from that list on either side changes this object's contents. The
	 * field is null until set, so iterating the getter's result without a null check throws
	 * NullPointerException.
	 */
	private List<UmUserinfoChannelDomain> umUserinfoChannelDomainList;
	/**
	 * The element type is the model class UmUserinfoQua, not a domain type like the channel list.
	 * The compiler accepts only UmUserinfoQua elements, so domain objects must be converted one by
	 * one before being added.
	 */
	private List<UmUserinfoQua> umUserinfoQuaList;
	/**
	 * userCode, userinfoCode, userinfoUcode and userinfoId are four independent fields; setting
	 * userinfoId, for instance, never fills userinfoCode.
	 */
	private String userCode;
	private Integer userinfoBtate;
	/**
	 * The numbered Cert1 and Cert2 fields and the unnumbered Cert fields form three independent
	 * No/Url pairs. No check requires a number to come with its Url, or either to be present.
	 */
	private String userinfoCert1No;
	private String userinfoCert1Url;
	private String userinfoCert2No;
	private String userinfoCert2Url;
	private String userinfoCertNo;
	private String userinfoCertUrl;
	private String userinfoChannelcode;
	private String userinfoChannelname;
	private String userinfoCode;
	private String userinfoCoid;
	private String userinfoCompname;
	private String userinfoCon;
	private String userinfoConPhone;
	private String userinfoCorp;
	private String userinfoDiscode;
	private String userinfoDisname;
	private Date userinfoEdate;
	private String userinfoEmail;
	private Integer userinfoId;
	/**
	 * userinfoLoginf and userinfoLoginl are separate Dates with no ordering enforced between them;
	 * either may be null or later than the other.
	 */
	private Date userinfoLoginf;
	private Date userinfoLoginl;
	private String userinfoOcode;
	/**
	 * userinfoOpcode1 and userinfoOpcode2 are stored separately, and no relation between them is
	 * enforced.
	 */
	private String userinfoOpcode1;
	private String userinfoOpcode2;
	/**
	 * userinfoOrder is an Integer that may be null. A Comparator built with
	 * Comparator.comparing(UmUserinfoDomain::getUserinfoOrder) throws NullPointerException as soon
	 * as it compares a record where this was never set.
	 */
	private Integer userinfoOrder;
	/**
	 * The code and name of the parent are independent; updating userinfoParentCode leaves the old
	 * userinfoParentName in place until setUserinfoParentName is also called.
	 */
	private String userinfoParentCode;
	private String userinfoParentName;
	private String userinfoPhone;
	private String userinfoQuality;
	private String userinfoRemark;
	/**
	 * userinfoState, userinfoBtate and dataState are three separate nullable Integers; changing
	 * one never changes the others.
	 */
	private Integer userinfoState;
	private String userinfoTaun;
	private String userinfoTel;
	private Integer userinfoType;
	private String userinfoUcode;
	private String webSiteUrl;
	private String areaName;
	private String departName;
	private String provinceName;
	private String userinfoDischannelcode;
	private String userinfoDischannelname;
	/**
	 * userinfoQuaVaule and userinfoQuaVaule1 are separate strings with no link to each other or to
	 * umUserinfoQuaList.
	 */
	private String userinfoQuaVaule;
	private String userinfoQuaVaule1;
	private String userinfoScope;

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

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public Integer getCompanyType() {
		return companyType;
	}

	public void setCompanyType(Integer companyType) {
		this.companyType = companyType;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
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

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public Integer getPartnerType() {
		return partnerType;
	}

	public void setPartnerType(Integer partnerType) {
		this.partnerType = partnerType;
	}

	public String getQualityQtypeCode() {
		return qualityQtypeCode;
	}

	public void setQualityQtypeCode(String qualityQtypeCode) {
		this.qualityQtypeCode = qualityQtypeCode;
	}

	public String getQualityQtypeName() {
		return qualityQtypeName;
	}

	public void setQualityQtypeName(String qualityQtypeName) {
		this.qualityQtypeName = qualityQtypeName;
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
	 * Returns the stored list itself rather than a copy, so a caller that sorts or clears the
	 * result reorders or empties this object's list too.
	 */
	public List<UmUserinfoChannelDomain> getUmUserinfoChannelDomainList() {
		return umUserinfoChannelDomainList;
	}

	public void setUmUserinfoChannelDomainList(List<UmUserinfoChannelDomain> umUserinfoChannelDomainList) {
		this.umUserinfoChannelDomainList = umUserinfoChannelDomainList;
	}

	public List<UmUserinfoQua> getUmUserinfoQuaList() {
		return umUserinfoQuaList;
	}

	public void setUmUserinfoQuaList(List<UmUserinfoQua> umUserinfoQuaList) {
		this.umUserinfoQuaList = umUserinfoQuaList;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public Integer getUserinfoBtate() {
		return userinfoBtate;
	}

	public void setUserinfoBtate(Integer userinfoBtate) {
		this.userinfoBtate = userinfoBtate;
	}

	/**
	 * Bean introspection turns this accessor pair into the property userinfoCert1No, digit
	 * included. Renaming either method changes or removes that property for any tool that maps
	 * beans by property name.
	 */
	public String getUserinfoCert1No() {
		return userinfoCert1No;
	}

	public void setUserinfoCert1No(String userinfoCert1No) {
		this.userinfoCert1No = userinfoCert1No;
	}

	public String getUserinfoCert1Url() {
		return userinfoCert1Url;
	}

	public void setUserinfoCert1Url(String userinfoCert1Url) {
		this.userinfoCert1Url = userinfoCert1Url;
	}

	public String getUserinfoCert2No() {
		return userinfoCert2No;
	}

	public void setUserinfoCert2No(String userinfoCert2No) {
		this.userinfoCert2No = userinfoCert2No;
	}

	public String getUserinfoCert2Url() {
		return userinfoCert2Url;
	}

	public void setUserinfoCert2Url(String userinfoCert2Url) {
		this.userinfoCert2Url = userinfoCert2Url;
	}

	public String getUserinfoCertNo() {
		return userinfoCertNo;
	}

	public void setUserinfoCertNo(String userinfoCertNo) {
		this.userinfoCertNo = userinfoCertNo;
	}

	public String getUserinfoCertUrl() {
		return userinfoCertUrl;
	}

	public void setUserinfoCertUrl(String userinfoCertUrl) {
		this.userinfoCertUrl = userinfoCertUrl;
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

	public String getUserinfoCoid() {
		return userinfoCoid;
	}

	public void setUserinfoCoid(String userinfoCoid) {
		this.userinfoCoid = userinfoCoid;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoCon() {
		return userinfoCon;
	}

	public void setUserinfoCon(String userinfoCon) {
		this.userinfoCon = userinfoCon;
	}

	public String getUserinfoConPhone() {
		return userinfoConPhone;
	}

	public void setUserinfoConPhone(String userinfoConPhone) {
		this.userinfoConPhone = userinfoConPhone;
	}

	public String getUserinfoCorp() {
		return userinfoCorp;
	}

	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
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

	public Date getUserinfoEdate() {
		return userinfoEdate;
	}

	public void setUserinfoEdate(Date userinfoEdate) {
		this.userinfoEdate = userinfoEdate;
	}

	public String getUserinfoEmail() {
		return userinfoEmail;
	}

	public void setUserinfoEmail(String userinfoEmail) {
		this.userinfoEmail = userinfoEmail;
	}

	/**
	 * Returns null for an instance whose id was never set, for example one freshly built by the
	 * no-arg constructor.
	 */
	public Integer getUserinfoId() {
		return userinfoId;
	}

	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
	}

	public Date getUserinfoLoginf() {
		return userinfoLoginf;
	}

	public void setUserinfoLoginf(Date userinfoLoginf) {
		this.userinfoLoginf = userinfoLoginf;
	}

	public Date getUserinfoLoginl() {
		return userinfoLoginl;
	}

	public void setUserinfoLoginl(Date userinfoLoginl) {
		this.userinfoLoginl = userinfoLoginl;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public String getUserinfoOpcode1() {
		return userinfoOpcode1;
	}

	public void setUserinfoOpcode1(String userinfoOpcode1) {
		this.userinfoOpcode1 = userinfoOpcode1;
	}

	public String getUserinfoOpcode2() {
		return userinfoOpcode2;
	}

	public void setUserinfoOpcode2(String userinfoOpcode2) {
		this.userinfoOpcode2 = userinfoOpcode2;
	}

	public Integer getUserinfoOrder() {
		return userinfoOrder;
	}

	public void setUserinfoOrder(Integer userinfoOrder) {
		this.userinfoOrder = userinfoOrder;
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

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public String getUserinfoRemark() {
		return userinfoRemark;
	}

	public void setUserinfoRemark(String userinfoRemark) {
		this.userinfoRemark = userinfoRemark;
	}

	public Integer getUserinfoState() {
		return userinfoState;
	}

	public void setUserinfoState(Integer userinfoState) {
		this.userinfoState = userinfoState;
	}

	public String getUserinfoTaun() {
		return userinfoTaun;
	}

	public void setUserinfoTaun(String userinfoTaun) {
		this.userinfoTaun = userinfoTaun;
	}

	public String getUserinfoTel() {
		return userinfoTel;
	}

	public void setUserinfoTel(String userinfoTel) {
		this.userinfoTel = userinfoTel;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUserinfoUcode() {
		return userinfoUcode;
	}

	public void setUserinfoUcode(String userinfoUcode) {
		this.userinfoUcode = userinfoUcode;
	}

	public String getWebSiteUrl() {
		return webSiteUrl;
	}

	public void setWebSiteUrl(String webSiteUrl) {
		this.webSiteUrl = webSiteUrl;
	}

	/**
	 * The accessors for the five fields declared before serialVersionUID sit here near the end;
	 * their position in the class has no effect on behavior.
	 */
	public Integer getUserinfoFeestatus() {
		return userinfoFeestatus;
	}

	public void setUserinfoFeestatus(Integer userinfoFeestatus) {
		this.userinfoFeestatus = userinfoFeestatus;
	}

	public Integer getUserinfoLevel() {
		return userinfoLevel;
	}

	public void setUserinfoLevel(Integer userinfoLevel) {
		this.userinfoLevel = userinfoLevel;
	}

	public Integer getUserinfoProdsync() {
		return userinfoProdsync;
	}

	public void setUserinfoProdsync(Integer userinfoProdsync) {
		this.userinfoProdsync = userinfoProdsync;
	}

	public Integer getUserinfoTestsync() {
		return userinfoTestsync;
	}

	public void setUserinfoTestsync(Integer userinfoTestsync) {
		this.userinfoTestsync = userinfoTestsync;
	}

	public String getUserinfoCacode() {
		return userinfoCacode;
	}

	public void setUserinfoCacode(String userinfoCacode) {
		this.userinfoCacode = userinfoCacode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getUserinfoDischannelcode() {
		return userinfoDischannelcode;
	}

	public void setUserinfoDischannelcode(String userinfoDischannelcode) {
		this.userinfoDischannelcode = userinfoDischannelcode;
	}

	public String getUserinfoDischannelname() {
		return userinfoDischannelname;
	}

	public void setUserinfoDischannelname(String userinfoDischannelname) {
		this.userinfoDischannelname = userinfoDischannelname;
	}

	/**
	 * Bean introspection exposes this pair as the property userinfoQuaVaule exactly as spelled,
	 * and the next pair as userinfoQuaVaule1.
	 */
	public String getUserinfoQuaVaule() {
		return userinfoQuaVaule;
	}

	public void setUserinfoQuaVaule(String userinfoQuaVaule) {
		this.userinfoQuaVaule = userinfoQuaVaule;
	}

	public String getUserinfoQuaVaule1() {
		return userinfoQuaVaule1;
	}

	public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
		this.userinfoQuaVaule1 = userinfoQuaVaule1;
	}

	public String getUserinfoScope() {
		return userinfoScope;
	}

	public void setUserinfoScope(String userinfoScope) {
		this.userinfoScope = userinfoScope;
	}
}
