/*
 * Holds one record linking a user to a setting as a serializable bean that also inherits whatever
 * BaseDomain adds. Each private field has a plain getter and setter with no checks, so null or any
 * string passes through unchanged. Every field except shsettlType carries a @ColumnName label
 * describing its column. The class itself enforces no rule between fields, not even between the
 * lock kind and the lock duration.
 */
package com.talvibex.laser.service.openapi.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class ShShsettlUserDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization version for this class. Changing it makes instances serialized before
	 * the change fail to deserialize. ShShsettlUserReDomain declares its own separate value.
	 */
	private static final long serialVersionUID = 975774878719113447L;
	/**
	 * Labelled as an auto-increment column. It is an Integer rather than an int, so it stays null
	 * until a value is assigned.
	 */
	@ColumnName("自增列")
    private Integer shsettlUserId; 

	/**
	 * Labelled as the setting code, the same label that shsettlCode carries, so only the field
	 * name tells this user-record code apart from the setting's own code.
	 */
	@ColumnName("设置代码")
    private String shsettlUserCode; 

	@ColumnName("设置代码")
    private String shsettlCode; 

	@ColumnName("设置名称")
    private String shsettlName; 

    private String shsettlType; 

	/**
	 * Per the labels, this is the code of the member that published the setting, while memberBcode
	 * and memberDiscode below hold the bound member and the sharing member.
	 */
	@ColumnName("发布会员代码")
    private String memberCode; 

	@ColumnName("发布会员名称")
    private String memberName; 

	/**
	 * Contact fields for WeChat, other means, email and mobile phone follow; each is a free-form
	 * String, and the setters check no format.
	 */
	@ColumnName("微信")
    private String shsettlUserWechat; 

	@ColumnName("其它方式")
    private String shsettlUserOther; 

	@ColumnName("email")
    private String shsettlUserEmail; 

	@ColumnName("手机号码")
    private String shsettlUserPhone; 

	/**
	 * Invitation code; the setter stores it as given, with no check for uniqueness or format.
	 */
	@ColumnName("邀请码")
    private String shsettlUserInvite; 

	@ColumnName("logo")
    private String shsettlUserLogo; 

	@ColumnName("PIC")
    private String shsettlUserPic; 

	@ColumnName("名称")
    private String shsettlUserName; 

	/**
	 * Labelled as the template code, kept apart from shsettlUserModel, which is labelled as the
	 * template itself.
	 */
	@ColumnName("模板代码")
    private String mmodelCode; 

	@ColumnName("模板")
    private String shsettlUserModel; 

	@ColumnName("URL")
    private String shsettlUserUrl; 

	@ColumnName("会员代码")
    private String memberBcode; 

	@ColumnName("会员名称")
    private String memberBname; 

	/**
	 * Code and name of the member who shared the setting, held separately from both the publishing
	 * member and the bound member.
	 */
	@ColumnName("分享者会员代码")
    private String memberDiscode; 

	@ColumnName("分享者会员名称")
    private String memberDisname; 

	/**
	 * App code and tenant ID, plain strings with no link enforced to the member or setting fields.
	 */
	@ColumnName("appcode")
    private String appmanageIcode; 

	@ColumnName("租户ID")
    private String tenantCode; 

	/**
	 * Lock kind as a String code; the label gives "0" as a permanent lock and "1" as a temporary
	 * lock, but the setter accepts any string, including null.
	 */
	@ColumnName("用户锁定关系：0永久锁定1临时锁定")
    private String shsettlStype; 

	/**
	 * Length of a temporary lock in minutes. For example, shsettlStype "1" with shsettlSvalue 30
	 * describes a 30-minute lock, while under "0" the label gives the duration no meaning.
	 */
	@ColumnName("临时锁定的时长（分钟）")
    private Integer shsettlSvalue; 


    public Integer getShsettlUserId() {
        return shsettlUserId;
    }

    public void setShsettlUserId(Integer shsettlUserId) {
        this.shsettlUserId = shsettlUserId;
    }

    public String getShsettlUserCode() {
        return shsettlUserCode;
    }

    public void setShsettlUserCode(String shsettlUserCode) {
        this.shsettlUserCode = shsettlUserCode;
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

    public String getShsettlStype() {
        return shsettlStype;
    }

    public void setShsettlStype(String shsettlStype) {
        this.shsettlStype = shsettlStype;
    }

    public Integer getShsettlSvalue() {
        return shsettlSvalue;
    }

    /**
     * Stores the value as given, so null, zero or a negative count is kept, and nothing here
     * checks it against shsettlStype.
     */
    public void setShsettlSvalue(Integer shsettlSvalue) {
        this.shsettlSvalue = shsettlSvalue;
    }
}
