/*
 * Gathers user, user-info, company, group, channel, area and contact values into one flat mutable
 * bean that implements Serializable directly instead of extending BaseDomain like the domain
 * classes beside it. Each field has a getter and a setter that pass the value straight through,
 * with no checks, defaults, copying or derived values, so any field never set reads as null.
 * Several fields look alike but are separate storage the class never keeps in step, such as
 * dataState and userinfoDataState or userRelName and userRelname; callers choose which to fill and
 * must read the same one.
 */
package com.talvibex.laser.service.user.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class UmUserBean implements Serializable {

	/**
	 * Fixed at 1L; if it changes, streams written with the old value fail with
	 * InvalidClassException on reading.
	 */
	private static final long serialVersionUID = 1L;

	private String companyShortname;
	private Integer companyType;
	private Integer dataState;
	/**
	 * Boolean wrapper with three states: null, true and false. A test such as if (bean.getFlag())
	 * unboxes it and throws NullPointerException while it is still null.
	 */
	private Boolean flag;
	private String groupCode;
	/**
	 * Stored by reference: setGroupMap keeps the caller's map and getGroupMap returns that same
	 * map, so later puts on either side are visible to both. For Java serialization of the bean to
	 * succeed the map and all its values must be Serializable, otherwise writeObject throws
	 * NotSerializableException.
	 */
	private Map<String, Object> groupMap;
	private String groupName;
	private String merberCompname;
	private String msg;
	/**
	 * openId and userOpenid are two separate fields; setting one leaves the other untouched, so
	 * readers must use the one their writer filled.
	 */
	private String openId;
	private String userOcode;
	private String userinfoOcode;
	private String userinfoParentCode;
	/**
	 * Like groupMap, this map is shared with the caller rather than copied, and the map
	 * implementation itself must be Serializable for the bean to serialize; String keys and values
	 * already are.
	 */
	private Map<String, String> userinfoParentMap;
	/**
	 * userinfoParentName and userinfoParentCode are independent; nothing fills one from the other
	 * or from userinfoParentMap.
	 */
	private String userinfoParentName;
	private String userinfoQuality;
	/**
	 * userinfoType, userType, companyType and partnerType are four distinct Integer fields with no
	 * shared value set enforced here; each is null until its own setter runs.
	 */
	private Integer userinfoType;
	private String appmanageIcode;
	/**
	 * areaCode, cityCode and provinceCode sit beside their names as independent fields; no
	 * code-to-name lookup or hierarchy check happens here.
	 */
	private String areaCode;
	private String areaName;
	private String cityCode;
	private String cityName;
	private String companyAddress;
	/**
	 * companyCode, companyShortname, userinfoCompname and merberCompname are separate Strings;
	 * none is derived from another.
	 */
	private String companyCode;
	/**
	 * departCode/departName and employeeCode/employeeName are stored apart; setting a code leaves
	 * its name as it was.
	 */
	private String departCode;
	private String employeeCode;
	private String fax;
	/**
	 * gmtCreate, gmtModified and the other Date fields hold mutable objects by reference: the
	 * getter returns the stored instance, so calling setTime on it changes this bean too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * memberMcode, userinfoOcode, userOcode, userinfoUcode and userPcode are independent String
	 * fields; no format or cross-reference is checked.
	 */
	private String memberMcode;
	private String memo;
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
	private String userCode;
	private String userName;
	private String userPwsswd;
	/**
	 * userRelName and userRelname differ only in the case of one letter and are distinct JavaBeans
	 * properties; a mapper that matches property names exactly fills only the one whose name it
	 * sees, leaving the other null.
	 */
	private String userRelName;
	/**
	 * userinfoBtate, userinfoState, userinfoDataState and dataState are four separate Integer
	 * fields; none is derived from another.
	 */
	private Integer userinfoBtate;
	private String userinfoCacode;
	/**
	 * userinfoCertNo/userinfoCertUrl and the 1 and 2 variants are six independent Strings; nothing
	 * ties a No value to its Url value or requires either.
	 */
	private String userinfoCert1No;
	private String userinfoCert1Url;
	private String userinfoCert2No;
	private String userinfoCert2Url;
	private String userinfoCertNo;
	private String userinfoCertUrl;
	/**
	 * userinfoChannelcode/userinfoChannelname, userinfoDischannelcode/userinfoDischannelname and
	 * mschannelCode/mschannelName are three separate code/name pairs; each name is set on its own,
	 * never looked up from its code.
	 */
	private String userinfoChannelcode;
	private String userinfoChannelname;
	private String userinfoCode;
	private String userinfoCoid;
	private String userinfoCompname;
	private String userinfoCon;
	private String userinfoConPhone;
	private String userinfoCorp;
	private Integer userinfoDataState;
	private String userinfoDiscode;
	private String userinfoDisname;
	/**
	 * userinfoEdate, userinfoLoginf and userinfoLoginl are Dates shared with callers; no ordering
	 * between them is checked, so userinfoLoginl may be earlier than userinfoLoginf.
	 */
	private Date userinfoEdate;
	/**
	 * userinfoEmail and userEmial are separate fields with no syncing; the spelling of userEmial
	 * is part of its property name, so code must use getUserEmial to reach it.
	 */
	private String userinfoEmail;
	private Integer userinfoFeestatus;
	/**
	 * userinfoId and userId are independent Integer ids; either can be null while the other is
	 * set.
	 */
	private Integer userinfoId;
	private String userinfoInvite;
	private Date userinfoLoginf;
	private Date userinfoLoginl;
	private String userinfoOpcode1;
	private String userinfoOpcode2;
	/**
	 * userinfoOrder is an Integer and compares numerically, while userinfoSort is a String and
	 * compares textually: 9 precedes 10 here, but "10" precedes "9" there.
	 */
	private Integer userinfoOrder;
	/**
	 * userinfoPhone, userinfoTel, userinfoConPhone, userPhone and userTel are five separate
	 * Strings with no format check; filling one does not fill the others.
	 */
	private String userinfoPhone;
	private String userinfoRemark;
	private Integer userinfoState;
	private String userinfoTaun;
	private String userinfoTel;
	private String userinfoUcode;
	private String webSiteUrl;
	/**
	 * agentFlag, like flag, is a nullable Boolean, while demoFlag is an Integer; neither is
	 * checked against any allowed set.
	 */
	private Boolean agentFlag;
	private Integer demoFlag;
	private String departName;
	private String employeeName;
	/**
	 * gmtValid is a Date held by reference; nothing here compares it with the current time or with
	 * gmtCreate.
	 */
	private Date gmtValid;
	private String proappCode;
	/**
	 * userBirthday is a String, not a Date, so no format is parsed or enforced and any text is
	 * accepted.
	 */
	private String userBirthday;
	/**
	 * userCacode and userinfoCacode are separate Strings; neither is copied into the other.
	 */
	private String userCacode;
	private String userEmial;
	private Integer userId;
	private String userImgpath;
	private String userImgurl;
	private String userMsg;
	private String userNickname;
	private String userOpenid;
	private String userPaywd;
	private String userPcode;
	private String userPhone;
	private String userQq;
	private String userRelname;
	private String userSex;
	private String userTel;
	private Integer userType;
	/**
	 * userOpenid and userUnionid are separate Strings; nothing checks that either is set when the
	 * other is.
	 */
	private String userUnionid;
	private String userinfoDischannelcode;
	private String userinfoDischannelname;
	private String userinfoScope;
	private String userinfoSort;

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

	/**
	 * Returns the wrapper as stored, so null comes back when unset; callers wanting a default must
	 * supply it, for example Boolean.TRUE.equals(getFlag()).
	 */
	public Boolean getFlag() {
		return flag;
	}

	public void setFlag(Boolean flag) {
		this.flag = flag;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	/**
	 * Returns the live map, not a copy; null until setGroupMap has been called with a map.
	 */
	public Map<String, Object> getGroupMap() {
		return groupMap;
	}

	public void setGroupMap(Map<String, Object> groupMap) {
		this.groupMap = groupMap;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getMerberCompname() {
		return merberCompname;
	}

	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}

	public String getMsg() {
		return msg;
	}

	/**
	 * Stored as any String; nothing links it to flag or to userMsg.
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getUserOcode() {
		return userOcode;
	}

	public void setUserOcode(String userOcode) {
		this.userOcode = userOcode;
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

	public Map<String, String> getUserinfoParentMap() {
		return userinfoParentMap;
	}

	/**
	 * Keeps the passed map itself; a later put on the caller's map changes what
	 * getUserinfoParentMap returns.
	 */
	public void setUserinfoParentMap(Map<String, String> userinfoParentMap) {
		this.userinfoParentMap = userinfoParentMap;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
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

	public String getCompanyAddress() {
		return companyAddress;
	}

	/**
	 * Plain String; no address structure is parsed.
	 */
	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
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

	/**
	 * Any Integer, including null, is stored; no allowed set of partner types is checked.
	 */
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

	/**
	 * Reads userRelName; getUserRelname reads a different field.
	 */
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

	/**
	 * Keeps the caller's Date object; mutating it afterwards changes this bean's userinfoEdate.
	 */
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

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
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

	public Boolean getAgentFlag() {
		return agentFlag;
	}

	public void setAgentFlag(Boolean agentFlag) {
		this.agentFlag = agentFlag;
	}

	/**
	 * Integer, so demoFlag can hold values beyond 0 and 1, and null when never set.
	 */
	public Integer getDemoFlag() {
		return demoFlag;
	}

	public void setDemoFlag(Integer demoFlag) {
		this.demoFlag = demoFlag;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public Date getGmtValid() {
		return gmtValid;
	}

	public void setGmtValid(Date gmtValid) {
		this.gmtValid = gmtValid;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getUserBirthday() {
		return userBirthday;
	}

	public void setUserBirthday(String userBirthday) {
		this.userBirthday = userBirthday;
	}

	public String getUserCacode() {
		return userCacode;
	}

	public void setUserCacode(String userCacode) {
		this.userCacode = userCacode;
	}

	/**
	 * Named getUserEmial to match the field; it returns only userEmial, never userinfoEmail.
	 */
	public String getUserEmial() {
		return userEmial;
	}

	public void setUserEmial(String userEmial) {
		this.userEmial = userEmial;
	}

	public Integer getUserId() {
		return userId;
	}

	/**
	 * Accepts null, which clears the id; no range check, so zero or negative values are stored
	 * too.
	 */
	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUserImgpath() {
		return userImgpath;
	}

	public void setUserImgpath(String userImgpath) {
		this.userImgpath = userImgpath;
	}

	public String getUserImgurl() {
		return userImgurl;
	}

	public void setUserImgurl(String userImgurl) {
		this.userImgurl = userImgurl;
	}

	public String getUserMsg() {
		return userMsg;
	}

	public void setUserMsg(String userMsg) {
		this.userMsg = userMsg;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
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

	public String getUserQq() {
		return userQq;
	}

	public void setUserQq(String userQq) {
		this.userQq = userQq;
	}

	/**
	 * Reads userRelname, not the userRelName field read by getUserRelName.
	 */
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

	public String getUserTel() {
		return userTel;
	}

	public void setUserTel(String userTel) {
		this.userTel = userTel;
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

	public String getUserinfoScope() {
		return userinfoScope;
	}

	/**
	 * Stored verbatim; no set of scopes is validated.
	 */
	public void setUserinfoScope(String userinfoScope) {
		this.userinfoScope = userinfoScope;
	}

	/**
	 * Returns the text as set with no numeric meaning applied, so numeric ordering needs parsing
	 * first.
	 */
	public String getUserinfoSort() {
		return userinfoSort;
	}

	public void setUserinfoSort(String userinfoSort) {
		this.userinfoSort = userinfoSort;
	}
}
