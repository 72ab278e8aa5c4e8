/*
 * User record built for the user service from organization data. It holds contact details, channel
 * and distribution channel, certificate numbers, company, department, parent, partner, employee
 * and role codes, and the user's id, name and type. Fields are declared in two groups, with the
 * last seven placed alongside their accessors after the first block; field placement in the source
 * does not change how the class behaves. Every field is boxed or a String and starts null, and
 * setters store values as given without checks. UmUserReDomainBean extends it with more fields.
 */
package com.talvibex.laser.service.organize.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 发给用户服务（um.user.*）的用户：组织数据推送时由公司、部门、人员、组填写。
 */
public class UmUserDomainBean extends BaseDomain implements Serializable {

	/**
	 * Pinned at 1L, so adding fields such as the trailing seven does not change the serialized
	 * class version; when older serialized data is read, the fields it lacks come back null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * userPhone and userinfoTel below are separate fields; setting one leaves the other untouched.
	 */
	private String userPhone;
	private String userinfoCon;
	private String userinfoCorp;
	private String userEmial;
	private String userinfoCompname;
	/**
	 * Distribution channel code and name, and channel code and name below them, are four
	 * independent fields; nothing here ties a code to its name.
	 */
	private String userinfoDischannelcode;
	private String userinfoDischannelname;
	private String userinfoChannelcode;
	private String userinfoChannelname;
	private String userPwsswd;
	private String userQq;
	private String userImgurl;
	/**
	 * The two certificate numbers are Strings, so leading zeros and letters survive unchanged.
	 */
	private String userinfoCert1No;
	private String userinfoCert2No;
	private String userinfoTel;
	/**
	 * userinfoType and userType are two separate Integer fields; setting one leaves the other
	 * null.
	 */
	private Integer userinfoType;
	private String userinfoQuality;
	/**
	 * departName is kept as given, not looked up from departCode.
	 */
	private String companyCode;
	private String departCode;
	private String departName;
	/**
	 * Parent code and name are held apart from companyCode and departCode, and no rule in this
	 * class links them.
	 */
	private String userinfoParentCode;
	private String userinfoParentName;
	private String partnerCode;
	/**
	 * employeeCode and employeeName sit beside userName and userRelname; each is set on its own,
	 * and none is copied from another.
	 */
	private String employeeCode;
	private String userPcode;
	private String roleCode;
	private String employeeName;
	private String userRelname;
	private String userCacode;
	/**
	 * Boxed id that is null until assigned; unboxing a null id throws NullPointerException.
	 */
	private Integer userId;
	private String userName;
	/**
	 * The only state field on this bean; UmUserReDomainBean inherits it rather than declaring its
	 * own.
	 */
	private Integer dataState;

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserinfoCon() {
		return userinfoCon;
	}

	public void setUserinfoCon(String userinfoCon) {
		this.userinfoCon = userinfoCon;
	}

	public String getUserinfoCorp() {
		return userinfoCorp;
	}

	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}

	public String getUserEmial() {
		return userEmial;
	}

	public void setUserEmial(String userEmial) {
		this.userEmial = userEmial;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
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

	public String getUserImgurl() {
		return userImgurl;
	}

	public void setUserImgurl(String userImgurl) {
		this.userImgurl = userImgurl;
	}

	public String getUserinfoCert1No() {
		return userinfoCert1No;
	}

	public void setUserinfoCert1No(String userinfoCert1No) {
		this.userinfoCert1No = userinfoCert1No;
	}

	public String getUserinfoCert2No() {
		return userinfoCert2No;
	}

	public void setUserinfoCert2No(String userinfoCert2No) {
		this.userinfoCert2No = userinfoCert2No;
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

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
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

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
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

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
	}

	public String getUserCacode() {
		return userCacode;
	}

	public void setUserCacode(String userCacode) {
		this.userCacode = userCacode;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Declared after the first group of accessors; its placement has no effect, and it behaves
	 * like the fields above.
	 */
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	private String areaCode;

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	private String userinfoCode;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	private String userOcode;

	public String getUserOcode() {
		return userOcode;
	}

	public void setUserOcode(String userOcode) {
		this.userOcode = userOcode;
	}

	private String userSex;

	public String getUserSex() {
		return userSex;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	/**
	 * The birthday is a String, not a Date, so this class neither parses it nor checks its format.
	 */
	private String userBirthday;

	public String getUserBirthday() {
		return userBirthday;
	}

	public void setUserBirthday(String userBirthday) {
		this.userBirthday = userBirthday;
	}

	/**
	 * Null until set; any integer is accepted.
	 */
	private Integer userType;

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}
}
