/*
 * Carries one user-info record together with userName, userPwsswd and userRelName, area, city and
 * province codes and names, and attached lists and objects from other packages. Each getter/setter
 * pair reads or writes one private field with no validation or copying, so an instance starts with
 * every field null and holds whatever was last set. Many property names match those of
 * UmUserinfoDomain, but its lists use different element types, and it adds fields that class
 * lacks, such as cityCode, userinfoInvite and routerlogCode, while lacking userinfoLevel,
 * userinfoProdsync, userinfoTestsync and departName.
 */
package com.talvibex.laser.service.user.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Extends only Object, so an instance is not a BaseDomain and cannot be passed where one is
 * required, unlike UmUserinfoDomain.
 */
public class UmUserinfoDomainBean implements Serializable {

	/**
	 * Declared ahead of serialVersionUID; since no field has an initializer, declaration position
	 * changes nothing and userinfoScope starts null like the rest.
	 */
	private String userinfoScope;

	/**
	 * Serialization compares this constant with the value recorded in a stream; altering it makes
	 * previously serialized instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	private String areaCode;
	/**
	 * areaCode/areaName, cityCode/cityName and provinceCode/provinceName are six independent
	 * fields. Nothing keeps a code consistent with its name or checks that a city lies under the
	 * stored province.
	 */
	private String areaName;
	private String cityCode;
	private String cityName;
	private String companyAddress;
	private String companyCode;
	private String companyShortname;
	/**
	 * companyType and partnerType are Integers that may be null; unboxing either into int while
	 * unset throws NullPointerException.
	 */
	private Integer companyType;
	/**
	 * dataState and userinfoDataState are two separate Integers. Writing one leaves the other
	 * unchanged, so a reader must use the same field the writer filled, or it sees null.
	 */
	private Integer dataState;
	private String departCode;
	private String employeeCode;
	private String fax;
	/**
	 * The setters keep the caller's mutable Date objects, so later changes to such a Date show
	 * through the getter. The same applies to gmtModified, userinfoEdate, userinfoLoginf and
	 * userinfoLoginl.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memberMcode;
	private String memo;
	/**
	 * mschannelCode, userinfoChannelcode and userinfoDischannelcode are independent, each paired
	 * with its own name field that is not updated alongside it.
	 */
	private String mschannelCode;
	private String mschannelName;
	private String partnerCode;
	private Integer partnerType;
	private String provinceCode;
	private String provinceName;
	private String qualityQtypeCode;
	private String qualityQtypeName;
	private String roleCode;
	private String tenantCode;
	/**
	 * The setter stores the caller's list reference and the getter hands it back, so changes made
	 * through either side affect this object. The field is null until set, so looping over the
	 * getter's result unchecked throws NullPointerException.
	 */
	private List<UmUconfigDomain> umUconfigDomainList;
	/**
	 * The elements are UmUserinfoQuaDomain objects, whereas UmUserinfoDomain holds UmUserinfoQua
	 * model objects. Moving data between the two classes needs a per-element conversion, since the
	 * lists are not assignment-compatible.
	 */
	private List<UmUserinfoQuaDomain> umUserinfoQuaDomainList;
	/**
	 * userCode, userName and userRelName are stored independently; none is derived from another.
	 */
	private String userCode;
	private String userName;
	private String userPwsswd;
	private String userRelName;
	private Integer userinfoBtate;
	/**
	 * Same property name as in UmUserinfoDomain, where the field is declared before
	 * serialVersionUID; here it sits with the others, which has no effect on behavior.
	 */
	private String userinfoCacode;
	/**
	 * Cert1, Cert2 and the unnumbered Cert are three independent No/Url pairs; no check requires a
	 * number to be accompanied by its Url.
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
	/**
	 * An Integer separate from dataState, and null until setUserinfoDataState is called.
	 */
	private Integer userinfoDataState;
	private String userinfoDiscode;
	private String userinfoDisname;
	private Date userinfoEdate;
	private String userinfoEmail;
	/**
	 * Nullable Integer; unboxing an unset userinfoFeestatus into int throws NullPointerException.
	 */
	private Integer userinfoFeestatus;
	/**
	 * userinfoId, userinfoCode and userinfoUcode are independent; setting one never fills the
	 * others.
	 */
	private Integer userinfoId;
	/**
	 * userinfoInvite, userinfoInv and invUserinvDomain are three unrelated fields. Setting one of
	 * them leaves the other two as they were.
	 */
	private String userinfoInvite;
	private Date userinfoLoginf;
	private Date userinfoLoginl;
	private String userinfoOcode;
	private String userinfoOpcode1;
	private String userinfoOpcode2;
	/**
	 * userinfoOrder is an Integer while userinfoSort is a String, and the two are not linked.
	 * Sorting by userinfoOrder with natural ordering throws NullPointerException when a record
	 * never had it set.
	 */
	private Integer userinfoOrder;
	/**
	 * Updating userinfoParentCode leaves userinfoParentName untouched; callers must set both to
	 * keep them matched.
	 */
	private String userinfoParentCode;
	private String userinfoParentName;
	private String userinfoPhone;
	private String userinfoQuality;
	private String userinfoRemark;
	/**
	 * userinfoState, userinfoBtate and the two data-state fields are four separate nullable
	 * Integers.
	 */
	private Integer userinfoState;
	private String userinfoTaun;
	private String userinfoTel;
	private Integer userinfoType;
	private String userinfoUcode;
	private String webSiteUrl;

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

	public List<UmUconfigDomain> getUmUconfigDomainList() {
		return umUconfigDomainList;
	}

	public void setUmUconfigDomainList(List<UmUconfigDomain> umUconfigDomainList) {
		this.umUconfigDomainList = umUconfigDomainList;
	}

	public List<UmUserinfoQuaDomain> getUmUserinfoQuaDomainList() {
		return umUserinfoQuaDomainList;
	}

	public void setUmUserinfoQuaDomainList(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) {
		this.umUserinfoQuaDomainList = umUserinfoQuaDomainList;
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

	public String getUserPwsswd() {
		return userPwsswd;
	}

	public void setUserPwsswd(String userPwsswd) {
		this.userPwsswd = userPwsswd;
	}

	public String getUserRelName() {
		return userRelName;
	}

	public void setUserRelName(String userRelName) {
		this.userRelName = userRelName;
	}

	public Integer getUserinfoBtate() {
		return userinfoBtate;
	}

	public void setUserinfoBtate(Integer userinfoBtate) {
		this.userinfoBtate = userinfoBtate;
	}

	public String getUserinfoCacode() {
		return userinfoCacode;
	}

	public void setUserinfoCacode(String userinfoCacode) {
		this.userinfoCacode = userinfoCacode;
	}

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

	/**
	 * Bean introspection exposes this pair as userinfoDataState, a property separate from
	 * dataState. Mappers copying by property name treat them as two values.
	 */
	public Integer getUserinfoDataState() {
		return userinfoDataState;
	}

	public void setUserinfoDataState(Integer userinfoDataState) {
		this.userinfoDataState = userinfoDataState;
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

	public Integer getUserinfoFeestatus() {
		return userinfoFeestatus;
	}

	public void setUserinfoFeestatus(Integer userinfoFeestatus) {
		this.userinfoFeestatus = userinfoFeestatus;
	}

	public Integer getUserinfoId() {
		return userinfoId;
	}

	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
	}

	public String getUserinfoInvite() {
		return userinfoInvite;
	}

	public void setUserinfoInvite(String userinfoInvite) {
		this.userinfoInvite = userinfoInvite;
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

	public String getUserinfoScope() {
		return userinfoScope;
	}

	public void setUserinfoScope(String userinfoScope) {
		this.userinfoScope = userinfoScope;
	}

	/**
	 * Fields declared after methods behave like those at the top. Java sets every instance field
	 * to null before the constructor body runs, whatever its position, and none has an
	 * initializer.
	 */
	private String userinfoInv;

	/**
	 * Held as a String, not a java.util.Map; nothing in this class parses or validates its
	 * contents.
	 */
	private String userinfoMap;

	/**
	 * employeeName and employeeCode are independent; setting the code leaves the name unchanged.
	 */
	private String employeeName;

	private String userinfoGroup;

	/**
	 * A third field alongside userinfoOpcode1 and userinfoOpcode2; all three are stored
	 * separately, and none is derived from the others.
	 */
	private String userinfoOpcode;

	/**
	 * Stored as text with no numeric parsing here. Arithmetic needs a conversion by the caller,
	 * and new BigDecimal("abc") on non-numeric text throws NumberFormatException, as does any such
	 * conversion of an empty string.
	 */
	private String userinfoPaybalance;

	public String getUserinfoInv() {
		return userinfoInv;
	}

	public void setUserinfoInv(String userinfoInv) {
		this.userinfoInv = userinfoInv;
	}

	public String getUserinfoMap() {
		return userinfoMap;
	}

	public void setUserinfoMap(String userinfoMap) {
		this.userinfoMap = userinfoMap;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getUserinfoGroup() {
		return userinfoGroup;
	}

	public void setUserinfoGroup(String userinfoGroup) {
		this.userinfoGroup = userinfoGroup;
	}

	public String getUserinfoOpcode() {
		return userinfoOpcode;
	}

	public void setUserinfoOpcode(String userinfoOpcode) {
		this.userinfoOpcode = userinfoOpcode;
	}

	public String getUserinfoPaybalance() {
		return userinfoPaybalance;
	}

	public void setUserinfoPaybalance(String userinfoPaybalance) {
		this.userinfoPaybalance = userinfoPaybalance;
	}

	/**
	 * A String, so ordering by it is textual. For example, "10".compareTo("9") is negative, so
	 * "10" sorts before "9" even though ten is the larger number.
	 */
	private String userinfoSort;

	public String getUserinfoSort() {
		return userinfoSort;
	}

	public void setUserinfoSort(String userinfoSort) {
		this.userinfoSort = userinfoSort;
	}

	/**
	 * Declared here instead of with the other fields; it is independent of userinfoChannelcode and
	 * mschannelCode, and its name field below is not updated with it.
	 */
	private String userinfoDischannelcode;

	public String getUserinfoDischannelcode() {
		return userinfoDischannelcode;
	}

	public void setUserinfoDischannelcode(String userinfoDischannelcode) {
		this.userinfoDischannelcode = userinfoDischannelcode;
	}

	private String userinfoDischannelname;

	public String getUserinfoDischannelname() {
		return userinfoDischannelname;
	}

	public void setUserinfoDischannelname(String userinfoDischannelname) {
		this.userinfoDischannelname = userinfoDischannelname;
	}

	/**
	 * A plain String with no link to any other field in this bean.
	 */
	private String routerlogCode;

	public String getRouterlogCode() {
		return routerlogCode;
	}

	public void setRouterlogCode(String routerlogCode) {
		this.routerlogCode = routerlogCode;
	}

	/**
	 * The type is written fully qualified instead of imported, as are the two list element types
	 * below, so moving InvUserinv, UmAddressReDomain or UserinfoThemeDomain requires editing these
	 * declarations. The setter stores the caller's object itself, and serializing this bean
	 * succeeds only if that object is serializable.
	 */
	private com.talvibex.laser.service.invoice.model.InvUserinv invUserinvDomain;

	public com.talvibex.laser.service.invoice.model.InvUserinv getInvUserinvDomain() {
		return invUserinvDomain;
	}

	public void setInvUserinvDomain(com.talvibex.laser.service.invoice.model.InvUserinv invUserinvDomain) {
		this.invUserinvDomain = invUserinvDomain;
	}

	/**
	 * Stores the caller's list reference as is, null until set. Serialization of this bean writes
	 * the list, so the list implementation and each UmAddressReDomain element must be
	 * serializable.
	 */
	private List<com.talvibex.laser.service.exdate.domain.UmAddressReDomain> umAddressList;

	public List<com.talvibex.laser.service.exdate.domain.UmAddressReDomain> getUmAddressList() {
		return umAddressList;
	}

	public void setUmAddressList(List<com.talvibex.laser.service.exdate.domain.UmAddressReDomain> umAddressList) {
		this.umAddressList = umAddressList;
	}

	/**
	 * Like umAddressList, the stored list is shared with the caller rather than copied. Adding a
	 * UserinfoThemeDomain through the getter changes this bean's contents.
	 */
	private List<com.talvibex.laser.service.ext.maihe.domain.um.UserinfoThemeDomain> userinfoThemeList;

	public List<com.talvibex.laser.service.ext.maihe.domain.um.UserinfoThemeDomain> getUserinfoThemeList() {
		return userinfoThemeList;
	}

	public void setUserinfoThemeList(List<com.talvibex.laser.service.ext.maihe.domain.um.UserinfoThemeDomain> userinfoThemeList) {
		this.userinfoThemeList = userinfoThemeList;
	}
}
