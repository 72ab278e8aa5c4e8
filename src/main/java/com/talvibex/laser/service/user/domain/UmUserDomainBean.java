/*
 * Gathers a user, its user-info details and several related objects into one serializable bean.
 * Most members are String, Integer or Date fields, exposed through plain getters and setters that
 * store and return values untouched. The rest are four lists of domain objects and single
 * RebMemjobDomain and InvUserinvDomain references. Unlike UmUserDomain, it extends nothing and
 * carries no @ColumnName headings. Many property names and types match those in UmUserDomain, but
 * neither class copies values to or from the other.
 */
package com.talvibex.laser.service.user.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Without a declared constructor, Java supplies a public no-argument one. Object fields start as
 * null and userAdd starts as false. Serializing an instance also serializes every non-null list
 * and nested domain object, so each of those must be Serializable at runtime, or writing throws
 * NotSerializableException.
 */
public class UmUserDomainBean implements Serializable {

	/**
	 * Declaring serialVersionUID stops Java from computing one from the shape of the class, so
	 * adding a field stays compatible with older serialized instances. Changing this value makes
	 * those instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	private String companyAddress;
	private String companyCode;
	/**
	 * dataState and userinfoDataState further down are two separate Integers. Setting one leaves
	 * the other as it was, and either may be null.
	 */
	private Integer dataState;
	private Integer demoFlag;
	private String departCode;
	/**
	 * These three Date fields, like the other Dates in this bean, are stored and returned as the
	 * same instances the caller passed. No order between the created, modified and valid times is
	 * checked.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private Date gmtValid;
	private String memo;
	private String partnerCode;
	private String roleCode;
	private String tenantCode;
	/**
	 * The list setters keep the caller's list object, and the getters return that same object, so
	 * adding to or clearing a returned list changes this bean. A list that was never set stays
	 * null, and iterating it then throws NullPointerException.
	 */
	private List<UmUconfigDomain> umUconfigDomainList;
	private List<UmUserinfoQuaDomain> umUserinfoQuaDomainList;
	private List<UmUserinfoapplyDomain> umUserinfoapplyDomainList;
	/**
	 * userAdd is a primitive boolean, so it cannot be null and defaults to false. Following the
	 * bean convention, its getter is isUserAdd rather than getUserAdd.
	 */
	private boolean userAdd;
	private String userCacode;
	private String userCode;
	/**
	 * userEmial and userinfoEmail below are separate properties. The same holds for userPhone,
	 * userinfoPhone, userinfoTel and userinfoConPhone, and nothing fills one from another.
	 */
	private String userEmial;
	private Integer userId;
	private String userImgurl;
	private String userName;
	private String userNickname;
	private String userOcode;
	private String userOpenid;
	private String userPaywd;
	private String userPcode;
	private String userPhone;
	private String userPwsswd;
	private String userQq;
	private String userRelname;
	private String userSex;
	private Integer userType;
	private String userUnionid;
	/**
	 * The certificate number and URL come in three independent pairs: unnumbered, 1 and 2. A
	 * number can be set without its URL, and a URL without its number.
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
	private Integer userinfoDataState;
	private String userinfoDischannelcode;
	private String userinfoDischannelname;
	private String userinfoDiscode;
	private String userinfoDisname;
	/**
	 * userinfoEdate is a Date stored by reference. It is never compared with gmtValid or with any
	 * other date.
	 */
	private Date userinfoEdate;
	private String userinfoEmail;
	private String userinfoInvite;
	private Date userinfoLoginf;
	private Date userinfoLoginl;
	private String userinfoOcode;
	private String userinfoParentCode;
	private String userinfoParentName;
	private String userinfoPhone;
	private String userinfoQuality;
	private String userinfoRemark;
	/**
	 * userinfoType and userType are separate Integers. Either may be null, and unboxing an unset
	 * one throws NullPointerException.
	 */
	private Integer userinfoType;
	private String webSiteUrl;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Integer getDemoFlag() {
		return demoFlag;
	}

	public void setDemoFlag(Integer demoFlag) {
		this.demoFlag = demoFlag;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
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

	public Date getGmtValid() {
		return gmtValid;
	}

	public void setGmtValid(Date gmtValid) {
		this.gmtValid = gmtValid;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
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

	public List<UmUserinfoapplyDomain> getUmUserinfoapplyDomainList() {
		return umUserinfoapplyDomainList;
	}

	public void setUmUserinfoapplyDomainList(List<UmUserinfoapplyDomain> umUserinfoapplyDomainList) {
		this.umUserinfoapplyDomainList = umUserinfoapplyDomainList;
	}

	/**
	 * isUserAdd always returns a definite true or false, so it is the one state check in this bean
	 * that cannot throw on unboxing.
	 */
	public boolean isUserAdd() {
		return userAdd;
	}

	public void setUserAdd(boolean userAdd) {
		this.userAdd = userAdd;
	}

	public String getUserCacode() {
		return userCacode;
	}

	public void setUserCacode(String userCacode) {
		this.userCacode = userCacode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserEmial() {
		return userEmial;
	}

	public void setUserEmial(String userEmial) {
		this.userEmial = userEmial;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUserImgurl() {
		return userImgurl;
	}

	public void setUserImgurl(String userImgurl) {
		this.userImgurl = userImgurl;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public String getUserOcode() {
		return userOcode;
	}

	public void setUserOcode(String userOcode) {
		this.userOcode = userOcode;
	}

	public String getUserOpenid() {
		return userOpenid;
	}

	public void setUserOpenid(String userOpenid) {
		this.userOpenid = userOpenid;
	}

	public String getUserPaywd() {
		return userPaywd;
	}

	public void setUserPaywd(String userPaywd) {
		this.userPaywd = userPaywd;
	}

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserPwsswd() {
		return userPwsswd;
	}

	public void setUserPwsswd(String userPwsswd) {
		this.userPwsswd = userPwsswd;
	}

	public String getUserQq() {
		return userQq;
	}

	public void setUserQq(String userQq) {
		this.userQq = userQq;
	}

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
	}

	public String getUserSex() {
		return userSex;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	public String getUserUnionid() {
		return userUnionid;
	}

	public void setUserUnionid(String userUnionid) {
		this.userUnionid = userUnionid;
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

	public Integer getUserinfoDataState() {
		return userinfoDataState;
	}

	public void setUserinfoDataState(Integer userinfoDataState) {
		this.userinfoDataState = userinfoDataState;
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

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getWebSiteUrl() {
		return webSiteUrl;
	}

	public void setWebSiteUrl(String webSiteUrl) {
		this.webSiteUrl = webSiteUrl;
	}

	/**
	 * Fields from here on are declared next to their accessors rather than in the block at the
	 * top. Java does not depend on where a field is declared, so this placement has no effect on
	 * behaviour or on serialization.
	 */
	private String memberMcode;

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	/**
	 * partnerType is an Integer kept apart from the String partnerCode near the top, and neither
	 * is derived from the other.
	 */
	private Integer partnerType;

	public Integer getPartnerType() {
		return partnerType;
	}

	public void setPartnerType(Integer partnerType) {
		this.partnerType = partnerType;
	}

	private String userinfoTel;

	public String getUserinfoTel() {
		return userinfoTel;
	}

	public void setUserinfoTel(String userinfoTel) {
		this.userinfoTel = userinfoTel;
	}

	/**
	 * userinfoOpcode1 here and userinfoOpcode2 and userinfoOpcode further down are three distinct
	 * properties. Setting one does not touch the others.
	 */
	private String userinfoOpcode1;

	public String getUserinfoOpcode1() {
		return userinfoOpcode1;
	}

	public void setUserinfoOpcode1(String userinfoOpcode1) {
		this.userinfoOpcode1 = userinfoOpcode1;
	}

	/**
	 * This block declares its fields in one run before any of their accessors, and the accessors
	 * below follow a different order. Neither order has any effect on behaviour.
	 */
	private String userinfoOpcode2;
	private String departName;
	/**
	 * The province, area and city codes and names are independent strings. cityCode has no name
	 * field beside it, and nothing checks that an area or city lies within the given province.
	 */
	private String provinceCode;
	private String provinceName;
	private String areaCode;
	private String areaName;
	private String companyShortname;
	private String userinfoInv;
	private String userinfoOpcode;
	private String userinfoConQq;
	private String userinfoScope;
	private String userinfoTaun;
	private String cityCode;
	private String mschannelCode;
	private String mschannelName;
	/**
	 * The type is written with its full package name instead of an import. The field holds one
	 * object reference, and the setter keeps the caller's instance.
	 */
	private com.talvibex.laser.service.reb.domain.RebMemjobDomain rebMemjobDomain;

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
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

	public String getUserinfoOpcode2() {
		return userinfoOpcode2;
	}

	public void setUserinfoOpcode2(String userinfoOpcode2) {
		this.userinfoOpcode2 = userinfoOpcode2;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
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

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getUserinfoInv() {
		return userinfoInv;
	}

	public void setUserinfoInv(String userinfoInv) {
		this.userinfoInv = userinfoInv;
	}

	public String getUserinfoOpcode() {
		return userinfoOpcode;
	}

	public void setUserinfoOpcode(String userinfoOpcode) {
		this.userinfoOpcode = userinfoOpcode;
	}

	public String getUserinfoConQq() {
		return userinfoConQq;
	}

	public void setUserinfoConQq(String userinfoConQq) {
		this.userinfoConQq = userinfoConQq;
	}

	public String getUserinfoScope() {
		return userinfoScope;
	}

	public void setUserinfoScope(String userinfoScope) {
		this.userinfoScope = userinfoScope;
	}

	public String getUserinfoTaun() {
		return userinfoTaun;
	}

	public void setUserinfoTaun(String userinfoTaun) {
		this.userinfoTaun = userinfoTaun;
	}

	/**
	 * The getter returns the nested object itself, so changes made through the returned object
	 * show up in this bean.
	 */
	public com.talvibex.laser.service.reb.domain.RebMemjobDomain getRebMemjobDomain() {
		return rebMemjobDomain;
	}

	public void setRebMemjobDomain(com.talvibex.laser.service.reb.domain.RebMemjobDomain rebMemjobDomain) {
		this.rebMemjobDomain = rebMemjobDomain;
	}

	/**
	 * Like rebMemjobDomain, this reference is stored as passed and stays null until its setter
	 * runs.
	 */
	private com.talvibex.laser.service.invoice.domain.InvUserinvDomain invUserinvDomain;

	public com.talvibex.laser.service.invoice.domain.InvUserinvDomain getInvUserinvDomain() {
		return invUserinvDomain;
	}

	public void setInvUserinvDomain(com.talvibex.laser.service.invoice.domain.InvUserinvDomain invUserinvDomain) {
		this.invUserinvDomain = invUserinvDomain;
	}

	/**
	 * The address list follows the same rule as the lists at the top: the caller's list is kept
	 * rather than copied, and it stays null until set.
	 */
	private List<com.talvibex.laser.service.exdate.domain.UmAddressReDomain> umAddressList;

	public List<com.talvibex.laser.service.exdate.domain.UmAddressReDomain> getUmAddressList() {
		return umAddressList;
	}

	/**
	 * Passing null here clears the address list, which is different from passing an empty list.
	 */
	public void setUmAddressList(List<com.talvibex.laser.service.exdate.domain.UmAddressReDomain> umAddressList) {
		this.umAddressList = umAddressList;
	}
}
