/*
 * Holds one user record as a mutable bean. Each private field is read and written only through its
 * own getter and setter, which store and return the value with no check, conversion or copy. Every
 * field except userId carries a @ColumnName heading, and the class itself never reads those
 * headings. Nothing in the class links one field to another, so callers must keep related values
 * consistent themselves, such as a code and its name.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and a fresh instance has
 * every field null until a setter runs. Because the class is Serializable, its own field values,
 * including the Date objects, are written out when an instance is serialized.
 */
public class UmUserDomain extends BaseDomain implements Serializable {
    /**
     * This value fixes the serialized form. Keep it unchanged unless old serialized instances are
     * meant to stop deserializing.
     */
    private static final long serialVersionUID = -6887294445634212942L;

    private Integer userId;
    @ColumnName("代码")
    private String userCode;
    @ColumnName("登录名")
    private String userName;
    @ColumnName("昵称")
    private String userNickname;
    @ColumnName("真实姓名")
    private String userRelname;
    @ColumnName("邮箱")
    private String userEmial;
    @ColumnName("手机")
    private String userPhone;
    /**
     * The birthday is a String, not a Date, so no format is enforced. Any text, an empty string or
     * null is stored exactly as given.
     */
    @ColumnName("生日")
    private String userBirthday;
    @ColumnName("QQ")
    private String userQq;
    /**
     * userPhone is labelled as a mobile number and userTel as a telephone number. They are
     * separate fields, and setting one leaves the other untouched.
     */
    @ColumnName("电话")
    private String userTel;
    /**
     * The password and pay password are held exactly as passed in. This class does not transform
     * them.
     */
    @ColumnName("密码")
    private String userPwsswd;
    @ColumnName("支付密码")
    private String userPaywd;
    /**
     * The heading says this holds several qualifications in one string, separated by commas.
     */
    @ColumnName("资质,多个用,分割")
    private String userinfoQuality;
    /**
     * The heading gives the codes as 0 for administrator and 1 for operator. The Integer is not
     * range-checked, and it may be null.
     */
    @ColumnName("0管理员1操作员")
    private Integer userType;
    /**
     * The reserved-information message is free text, with no length or content check here.
     */
    @ColumnName("预留信息")
    private String userMsg;
    /**
     * The avatar path and the avatar URL are stored independently, so updating one neither derives
     * nor clears the other.
     */
    @ColumnName("头像路径")
    private String userImgpath;
    @ColumnName("头像URL")
    private String userImgurl;
    /**
     * userOcode is labelled as a number from an external system, but it is held as a String.
     * Leading zeros and non-digit characters are therefore kept as given.
     */
    @ColumnName("外系统号码")
    private String userOcode;
    /**
     * The setter stores the caller's Date object itself. Mutating that object afterwards changes
     * this record's value too.
     */
    @ColumnName("有效时间")
    private Date gmtValid;
    /**
     * The heading marks userPcode as a code used as a linking field. Nothing here checks it
     * against userCode or against any other record.
     */
    @ColumnName("代码(关联字段)")
    private String userPcode;
    @ColumnName("CA代码")
    private String userCacode;
    @ColumnName("角色代码")
    private String roleCode;
    /**
     * The heading marks 1 as a demo account. No other value is defined here.
     */
    @ColumnName("是否是演示账户、1是演示账户")
    private Integer demoFlag;
    /**
     * The heading calls this a tenant ID, but it is held as a String code, like the other *Code
     * fields.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * The open ID and the union ID are two independent strings. Neither setter fills in or
     * validates the other.
     */
    @ColumnName("微信开放ID")
    private String userOpenid;
    @ColumnName("UNIONID")
    private String userUnionid;
    @ColumnName("父会员代码(多渠道管理会员)")
    private String userinfoParentCode;
    /**
     * The source channel code and name here are separate from userinfoDischannelcode and
     * userinfoDischannelname below, which are labelled simply as channel. Each code and its name
     * are set separately, so they can drift apart.
     */
    @ColumnName("来源渠道代码")
    private String userinfoChannelcode;
    @ColumnName("来源渠道名称")
    private String userinfoChannelname;
    @ColumnName("来源产品代码")
    private String proappCode;
    @ColumnName("员工代码")
    private String employeeCode;
    /**
     * Sex is stored as a free-form String, and no set of allowed values is enforced.
     */
    @ColumnName("性别")
    private String userSex;
    /**
     * The heading describes 0/1 values, but the field is a Boolean. That means false/true, or null
     * when unset.
     */
    @ColumnName("是否为代理商，0：false;1:true")
    private Boolean agentFlag;
    /**
     * The first and last login times are Dates stored by reference, just like gmtValid.
     */
    @ColumnName("第一次登陆时间")
    private Date userinfoLoginf;
    @ColumnName("最后一次登陆时间")
    private Date userinfoLoginl;
    /**
     * companyCode has no matching name field in this class. The qualification type, department and
     * employee codes do have name fields, and those names are set separately from their codes.
     */
    @ColumnName("公司代码")
    private String companyCode;
    @ColumnName("资质类型编码")
    private String qualityQtypeCode;
    @ColumnName("资质类型名称")
    private String qualityQtypeName;
    /**
     * userinfoSort is labelled as a category and holds free text.
     */
    @ColumnName("分类")
    private String userinfoSort;
    @ColumnName("渠道代码")
    private String userinfoDischannelcode;
    @ColumnName("渠道名称")
    private String userinfoDischannelname;
    @ColumnName("部门代码")
    private String departCode;
    @ColumnName("部门名称")
    private String departName;
    @ColumnName("员工名称")
    private String employeeName;
    /**
     * The business scope is a single String, with no length limit applied here.
     */
    @ColumnName("经营范围")
    private String userinfoScope;
    
    /**
     * Unlike the other accessors, the login-time accessors sit before getUserId.
     */
    public Date getUserinfoLoginf() {
		return userinfoLoginf;
	}

	public void setUserinfoLoginf(Date userinfoLoginf) {
		this.userinfoLoginf = userinfoLoginf;
	}

	/**
	 * No rule orders the two login times. A last-login Date earlier than the first-login Date is
	 * accepted as is.
	 */
	public Date getUserinfoLoginl() {
		return userinfoLoginl;
	}

	public void setUserinfoLoginl(Date userinfoLoginl) {
		this.userinfoLoginl = userinfoLoginl;
	}

	/**
	 * All accessors below are plain pass-throughs. Null goes in and comes back out unchanged.
	 */
	public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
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

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserRelname() {
        return userRelname;
    }

    public void setUserRelname(String userRelname) {
        this.userRelname = userRelname;
    }

    /**
     * The "Emial" spelling is part of the property name. Renaming it changes the bean property
     * that the getter and setter expose.
     */
    public String getUserEmial() {
        return userEmial;
    }

    public void setUserEmial(String userEmial) {
        this.userEmial = userEmial;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserBirthday() {
        return userBirthday;
    }

    public void setUserBirthday(String userBirthday) {
        this.userBirthday = userBirthday;
    }

    public String getUserQq() {
        return userQq;
    }

    public void setUserQq(String userQq) {
        this.userQq = userQq;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    /**
     * The "Pwsswd" spelling is part of the property name, just like userEmial.
     */
    public String getUserPwsswd() {
        return userPwsswd;
    }

    public void setUserPwsswd(String userPwsswd) {
        this.userPwsswd = userPwsswd;
    }

    public String getUserPaywd() {
        return userPaywd;
    }

    public void setUserPaywd(String userPaywd) {
        this.userPaywd = userPaywd;
    }

    public String getUserinfoQuality() {
        return userinfoQuality;
    }

    public void setUserinfoQuality(String userinfoQuality) {
        this.userinfoQuality = userinfoQuality;
    }

    /**
     * getUserType returns the boxed value. An expression such as getUserType() == 0 unboxes it and
     * throws NullPointerException on a record whose type was never set.
     */
    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public String getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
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

    public String getUserOcode() {
        return userOcode;
    }

    public void setUserOcode(String userOcode) {
        this.userOcode = userOcode;
    }

    /**
     * The getter returns the stored Date instance itself, so a caller that changes the returned
     * Date alters this record as well.
     */
    public Date getGmtValid() {
        return gmtValid;
    }

    public void setGmtValid(Date gmtValid) {
        this.gmtValid = gmtValid;
    }

    public String getUserPcode() {
        return userPcode;
    }

    public void setUserPcode(String userPcode) {
        this.userPcode = userPcode;
    }

    public String getUserCacode() {
        return userCacode;
    }

    public void setUserCacode(String userCacode) {
        this.userCacode = userCacode;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    /**
     * The same unboxing rule applies here. getDemoFlag() == 1 throws NullPointerException when the
     * flag is unset, while Integer.valueOf(1).equals(getDemoFlag()) returns false instead.
     */
    public Integer getDemoFlag() {
        return demoFlag;
    }

    public void setDemoFlag(Integer demoFlag) {
        this.demoFlag = demoFlag;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUserOpenid() {
        return userOpenid;
    }

    public void setUserOpenid(String userOpenid) {
        this.userOpenid = userOpenid;
    }

    public String getUserUnionid() {
        return userUnionid;
    }

    public void setUserUnionid(String userUnionid) {
        this.userUnionid = userUnionid;
    }

    public String getUserinfoParentCode() {
        return userinfoParentCode;
    }

    public void setUserinfoParentCode(String userinfoParentCode) {
        this.userinfoParentCode = userinfoParentCode;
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

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    /**
     * Using getAgentFlag() directly as an if condition unboxes the Boolean, which throws
     * NullPointerException when the flag is unset. Boolean.TRUE.equals(getAgentFlag()) treats null
     * as false instead.
     */
    public Boolean getAgentFlag() {
        return agentFlag;
    }

    public void setAgentFlag(Boolean agentFlag) {
        this.agentFlag = agentFlag;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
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

    public String getUserinfoSort() {
        return userinfoSort;
    }

    public void setUserinfoSort(String userinfoSort) {
        this.userinfoSort = userinfoSort;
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

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getUserinfoScope() {
        return userinfoScope;
    }

    /**
     * Like every other setter, this one overwrites the previous value, and passing null clears it.
     */
    public void setUserinfoScope(String userinfoScope) {
        this.userinfoScope = userinfoScope;
    }
}
