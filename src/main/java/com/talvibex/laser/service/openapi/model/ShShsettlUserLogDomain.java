/*
 * Holds one log entry of a user-setting binding. It has the same contact, template, member and
 * lock fields as ShShsettlUserDomain, plus a binding time and its own log id and code. The class
 * repeats those fields instead of extending ShShsettlUserDomain, so a field added to one class is
 * not picked up by the other and has to be copied by hand. Every accessor is a plain getter or
 * setter with no checks. The Date accessors pass the same Date object in and out.
 */
package com.talvibex.laser.service.openapi.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * Declares no serialVersionUID, so Java derives the version from the class's shape. Adding,
 * removing or retyping a field changes that version and stops instances serialized earlier from
 * being read back.
 */
public class ShShsettlUserLogDomain extends BaseDomain implements Serializable {

	/**
	 * Key of the log row itself, per its auto-increment label, distinct from the user record's
	 * shsettlUserId, which this class does not carry.
	 */
	@ColumnName("自增列")
    private Integer shsettlUserlogId; 

	/**
	 * Code of the log entry; it is labelled like shsettlCode, so the field name is the only thing
	 * separating the two.
	 */
	@ColumnName("设置代码")
    private String shsettlUserlogCode; 

	@ColumnName("设置代码")
    private String shsettlCode; 

	@ColumnName("设置名称")
    private String shsettlName; 

	/**
	 * Labelled as a type here, whereas the matching field in ShShsettlUserDomain has no label.
	 */
	@ColumnName("类型")
    private String shsettlType; 

	@ColumnName("发布会员代码")
    private String memberCode; 

	@ColumnName("发布会员名称")
    private String memberName; 

	/**
	 * Contact fields for WeChat, other means, email and phone, copied one for one from
	 * ShShsettlUserDomain and stored as free-form strings.
	 */
	@ColumnName("微信")
    private String shsettlUserWechat; 

	@ColumnName("其它方式")
    private String shsettlUserOther; 

	@ColumnName("email")
    private String shsettlUserEmail; 

	@ColumnName("手机号码")
    private String shsettlUserPhone; 

	@ColumnName("邀请码")
    private String shsettlUserInvite; 

	@ColumnName("logo")
    private String shsettlUserLogo; 

	@ColumnName("PIC")
    private String shsettlUserPic; 

	@ColumnName("名称")
    private String shsettlUserName; 

	@ColumnName("模板代码")
    private String mmodelCode; 

	/**
	 * Same lock pair as in ShShsettlUserDomain: the label gives "0" as permanent and "1" as
	 * temporary. Here the pair is declared before the template field rather than at the end, and
	 * field order has no effect on the getters.
	 */
	@ColumnName("用户锁定关系：0永久锁定1临时锁定")
    private String shsettlStype; 

	/**
	 * Minutes of a temporary lock; for example, "1" with 15 describes a 15-minute lock, and the
	 * setter keeps any Integer, including null.
	 */
	@ColumnName("临时锁定的时长（分钟）")
    private Integer shsettlSvalue; 

	@ColumnName("模板")
    private String shsettlUserModel; 

	@ColumnName("URL")
    private String shsettlUserUrl; 

	@ColumnName("会员代码")
    private String memberBcode; 

	@ColumnName("会员名称")
    private String memberBname; 

	@ColumnName("分享者会员代码")
    private String memberDiscode; 

	@ColumnName("分享者会员名称")
    private String memberDisname; 

	/**
	 * Binding time, the one field with no counterpart in ShShsettlUserDomain; as a java.util.Date
	 * it holds both the date and the time of day.
	 */
	@ColumnName("绑定时间")
    private Date shsettlUserDate; 

	/**
	 * App code and tenant ID, matching the same two fields in ShShsettlUserDomain.
	 */
	@ColumnName("appcode")
    private String appmanageIcode; 

	@ColumnName("租户ID")
    private String tenantCode; 


    public Integer getShsettlUserlogId() {
        return shsettlUserlogId;
    }

    public void setShsettlUserlogId(Integer shsettlUserlogId) {
        this.shsettlUserlogId = shsettlUserlogId;
    }

    public String getShsettlUserlogCode() {
        return shsettlUserlogCode;
    }

    public void setShsettlUserlogCode(String shsettlUserlogCode) {
        this.shsettlUserlogCode = shsettlUserlogCode;
    }

    public String getShsettlCode() {
        return shsettlCode;
    }

    public void setShsettlCode(String shsettlCode) {
        this.shsettlCode = shsettlCode;
    }

    public String getShsettlName() {
        return shsettlName;
    }

    public void setShsettlName(String shsettlName) {
        this.shsettlName = shsettlName;
    }

    public String getShsettlType() {
        return shsettlType;
    }

    public void setShsettlType(String shsettlType) {
        this.shsettlType = shsettlType;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getShsettlUserWechat() {
        return shsettlUserWechat;
    }

    public void setShsettlUserWechat(String shsettlUserWechat) {
        this.shsettlUserWechat = shsettlUserWechat;
    }

    public String getShsettlUserOther() {
        return shsettlUserOther;
    }

    public void setShsettlUserOther(String shsettlUserOther) {
        this.shsettlUserOther = shsettlUserOther;
    }

    public String getShsettlUserEmail() {
        return shsettlUserEmail;
    }

    public void setShsettlUserEmail(String shsettlUserEmail) {
        this.shsettlUserEmail = shsettlUserEmail;
    }

    public String getShsettlUserPhone() {
        return shsettlUserPhone;
    }

    public void setShsettlUserPhone(String shsettlUserPhone) {
        this.shsettlUserPhone = shsettlUserPhone;
    }

    public String getShsettlUserInvite() {
        return shsettlUserInvite;
    }

    public void setShsettlUserInvite(String shsettlUserInvite) {
        this.shsettlUserInvite = shsettlUserInvite;
    }

    public String getShsettlUserLogo() {
        return shsettlUserLogo;
    }

    public void setShsettlUserLogo(String shsettlUserLogo) {
        this.shsettlUserLogo = shsettlUserLogo;
    }

    public String getShsettlUserPic() {
        return shsettlUserPic;
    }

    public void setShsettlUserPic(String shsettlUserPic) {
        this.shsettlUserPic = shsettlUserPic;
    }

    public String getShsettlUserName() {
        return shsettlUserName;
    }

    public void setShsettlUserName(String shsettlUserName) {
        this.shsettlUserName = shsettlUserName;
    }

    public String getMmodelCode() {
        return mmodelCode;
    }

    public void setMmodelCode(String mmodelCode) {
        this.mmodelCode = mmodelCode;
    }

    public String getShsettlStype() {
        return shsettlStype;
    }

    public void setShsettlStype(String shsettlStype) {
        this.shsettlStype = shsettlStype;
    }

    public Integer getShsettlSvalue() {
        return shsettlSvalue;
    }

    public void setShsettlSvalue(Integer shsettlSvalue) {
        this.shsettlSvalue = shsettlSvalue;
    }

    public String getShsettlUserModel() {
        return shsettlUserModel;
    }

    public void setShsettlUserModel(String shsettlUserModel) {
        this.shsettlUserModel = shsettlUserModel;
    }

    public String getShsettlUserUrl() {
        return shsettlUserUrl;
    }

    public void setShsettlUserUrl(String shsettlUserUrl) {
        this.shsettlUserUrl = shsettlUserUrl;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getMemberDiscode() {
        return memberDiscode;
    }

    public void setMemberDiscode(String memberDiscode) {
        this.memberDiscode = memberDiscode;
    }

    public String getMemberDisname() {
        return memberDisname;
    }

    public void setMemberDisname(String memberDisname) {
        this.memberDisname = memberDisname;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this entry's
     * binding time.
     */
    public Date getShsettlUserDate() {
        return shsettlUserDate;
    }

    /**
     * Keeps the caller's Date object rather than a copy, so later changes to that object show up
     * here.
     */
    public void setShsettlUserDate(Date shsettlUserDate) {
        this.shsettlUserDate = shsettlUserDate;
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
}
