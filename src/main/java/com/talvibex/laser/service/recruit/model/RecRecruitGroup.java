/*
 * Holds one recruitment group record as a plain bean. It carries codes and names, certificate
 * numbers with matching URL fields, the submitting member and separate C-side and B-side members,
 * channel, area, signing and audit details, contact data, state flags and timestamps. Each getter
 * returns its stored field and each setter only assigns it. Every String setter trims its argument
 * and passes null through unchanged, while the Integer and Date setters store values exactly as
 * given. The numeric codes described on fields such as recruitPtype or dataState are not enforced
 * by this class.
 */
package com.talvibex.laser.service.recruit.model;

import java.util.Date;

/**
 * The class declares no constructor, so every field starts as null. This includes the Integer
 * flags, which read as null rather than 0 until set.
 */
public class RecRecruitGroup {
    /**
     *  auto_increment
     */
    private Integer recruitGroupId;

    /**
     * 招聘组编码
     */
    private String recruitGroupCode;

    /**
     * 招聘组名称
     */
    private String recruitGroupName;

    /**
     * 聘组统一社会信用代码
     */
    private String recruitGroupOrgin;

    /**
     * 营业执照号码 recruit_group_cert
     */
    private String recruitGroupType;

    /**
     * 营业执照开始时间
     */
    private Date recruitGroupSdate;

    /**
     * 营业执照结束时间
     */
    private Date recruitGroupEdate;

    /**
     * 职业资格证书编号 身份证正面
     */
    private String recruitGroupCertno;

    /**
     * 招聘组法人身份证背面
     */
    private String recruitGroupCert1no;

    /**
     * 税务登记证号码
     */
    private String recruitGroupCert2no;

    /**
     * 职业资格证书编号 身份证正面
     */
    private String recruitGroupCerturl;

    /**
     * 招聘组法人身份证背面
     */
    private String recruitGroupCert1url;

    /**
     * 税务登记证号码
     */
    private String recruitGroupCert2url;

    /**
     * 提报招聘会员编码 一级待定
     */
    private String memberCode;

    /**
     * 提报招聘会员名称
     */
    private String memberName;

    /**
     * 招聘C端会员编码
     */
    private String memberCcode;

    /**
     * 招聘C端会员名称
     */
    private String memberCname;

    /**
     * 招聘B端会员编码
     */
    private String memberBcode;

    /**
     * 招聘B端会员名称
     */
    private String memberBname;

    /**
     * 招聘渠道名称
     */
    private String channelName;

    /**
     * 招聘区域代码
     */
    private String areaCode;

    /**
     * 招聘区域名称
     */
    private String areaName;

    /**
     * 签署状态
     */
    private Integer recruitGroupQstate;

    /**
     * 签署人代码
     */
    private String userCode;

    /**
     * 签署人名称 
     */
    private String userName;

    /**
     * 签署备注
     */
    private String recruitAuremark;

    /**
     * 签署审批时间
     */
    private Date recruitAudit;

    /**
     * 付款代理商0否1是
     */
    private Integer recruitPtype;

    /**
     * 招聘组邮箱
     */
    private String recruitGroupEmail;

    /**
     * 招聘组联系电话
     */
    private String recruitGroupPhone;

    /**
     * 招聘组注册地址
     */
    private String recruitGroupArrdess;

    /**
     * 备注
     */
    private String recruitGroupMem;

    /**
     * 通知状态0未开始1已开始0已启用1已注册
     */
    private Integer recruitGroupMsg;

    /**
     * 销售类型：0标准产品1定制产品2不存在销售3 资源
     */
    private Integer dataOpbillstate;

    /**
     * 创建时间
     */
    private Date gmtCreate;

    /**
     * 修改时间
     */
    private Date gmtModified;

    /**
     * 备注说明
     */
    private String memo;

    /**
     * 渠道来源
     */
    private String mschannelCode;

    /**
     * 渠道来源名称
     */
    private String mschannelName;

    /**
     * 数据状态：0初始状态1正常状态
     */
    private Integer dataState;

    /**
     * 租户ID
     */
    private String tenantCode;

    /**
     * 应用代码
     */
    private String appmanageIcode;
    
    
    /**
     * 资源归属
     */
    private String channelCode;

    /**
     * Nothing in this class assigns or generates recruitGroupId; it stays null until a caller sets
     * it.
     */
    public Integer getRecruitGroupId() {
        return recruitGroupId;
    }

    public void setRecruitGroupId(Integer recruitGroupId) {
        this.recruitGroupId = recruitGroupId;
    }

    public String getRecruitGroupCode() {
        return recruitGroupCode;
    }

    public void setRecruitGroupCode(String recruitGroupCode) {
        // Trimming removes surrounding whitespace, so setRecruitGroupCode("  RG01 ") stores
        // "RG01". setRecruitGroupCode("   ") stores the empty string, not null, so a blank input
        // still passes a null check.
        this.recruitGroupCode = recruitGroupCode == null ? null : recruitGroupCode.trim();
    }

    public String getRecruitGroupName() {
        return recruitGroupName;
    }

    public void setRecruitGroupName(String recruitGroupName) {
        // String.trim removes only characters at or below U+0020. A name padded with full-width
        // spaces (U+3000) keeps that padding.
        this.recruitGroupName = recruitGroupName == null ? null : recruitGroupName.trim();
    }

    public String getRecruitGroupOrgin() {
        return recruitGroupOrgin;
    }

    public void setRecruitGroupOrgin(String recruitGroupOrgin) {
        this.recruitGroupOrgin = recruitGroupOrgin == null ? null : recruitGroupOrgin.trim();
    }

    public String getRecruitGroupType() {
        return recruitGroupType;
    }

    public void setRecruitGroupType(String recruitGroupType) {
        // This value is free text that is trimmed like the other strings. It is not checked
        // against any list of types.
        this.recruitGroupType = recruitGroupType == null ? null : recruitGroupType.trim();
    }

    public Date getRecruitGroupSdate() {
        return recruitGroupSdate;
    }

    /**
     * The given Date object is stored without a copy, so later changes to that object show through
     * the getter.
     */
    public void setRecruitGroupSdate(Date recruitGroupSdate) {
        this.recruitGroupSdate = recruitGroupSdate;
    }

    public Date getRecruitGroupEdate() {
        return recruitGroupEdate;
    }

    /**
     * No check ties the end date to the start date. An end before the start, or a null at either
     * end, is accepted.
     */
    public void setRecruitGroupEdate(Date recruitGroupEdate) {
        this.recruitGroupEdate = recruitGroupEdate;
    }

    public String getRecruitGroupCertno() {
        return recruitGroupCertno;
    }

    public void setRecruitGroupCertno(String recruitGroupCertno) {
        // Each certificate number has a matching URL field that is set separately. Setting one
        // never fills or clears the other.
        this.recruitGroupCertno = recruitGroupCertno == null ? null : recruitGroupCertno.trim();
    }

    public String getRecruitGroupCert1no() {
        return recruitGroupCert1no;
    }

    public void setRecruitGroupCert1no(String recruitGroupCert1no) {
        this.recruitGroupCert1no = recruitGroupCert1no == null ? null : recruitGroupCert1no.trim();
    }

    public String getRecruitGroupCert2no() {
        return recruitGroupCert2no;
    }

    public void setRecruitGroupCert2no(String recruitGroupCert2no) {
        this.recruitGroupCert2no = recruitGroupCert2no == null ? null : recruitGroupCert2no.trim();
    }

    public String getRecruitGroupCerturl() {
        return recruitGroupCerturl;
    }

    public void setRecruitGroupCerturl(String recruitGroupCerturl) {
        // Only surrounding whitespace is removed from URLs; their format and scheme are not
        // checked.
        this.recruitGroupCerturl = recruitGroupCerturl == null ? null : recruitGroupCerturl.trim();
    }

    public String getRecruitGroupCert1url() {
        return recruitGroupCert1url;
    }

    public void setRecruitGroupCert1url(String recruitGroupCert1url) {
        this.recruitGroupCert1url = recruitGroupCert1url == null ? null : recruitGroupCert1url.trim();
    }

    public String getRecruitGroupCert2url() {
        return recruitGroupCert2url;
    }

    public void setRecruitGroupCert2url(String recruitGroupCert2url) {
        this.recruitGroupCert2url = recruitGroupCert2url == null ? null : recruitGroupCert2url.trim();
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        // Setting a member code does not look up or change the matching name. The same holds for
        // the C-side and B-side code and name pairs below.
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode == null ? null : memberCcode.trim();
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname == null ? null : memberCname.trim();
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode == null ? null : memberBcode.trim();
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname == null ? null : memberBname.trim();
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName == null ? null : channelName.trim();
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        // areaCode and areaName are set independently, so they can disagree.
        this.areaCode = areaCode == null ? null : areaCode.trim();
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName == null ? null : areaName.trim();
    }

    public Integer getRecruitGroupQstate() {
        return recruitGroupQstate;
    }

    /**
     * The signing state is a raw Integer. Any value, including null, is stored without being
     * mapped to a known state.
     */
    public void setRecruitGroupQstate(Integer recruitGroupQstate) {
        this.recruitGroupQstate = recruitGroupQstate;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode == null ? null : userCode.trim();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? null : userName.trim();
    }

    public String getRecruitAuremark() {
        return recruitAuremark;
    }

    public void setRecruitAuremark(String recruitAuremark) {
        this.recruitAuremark = recruitAuremark == null ? null : recruitAuremark.trim();
    }

    public Date getRecruitAudit() {
        return recruitAudit;
    }

    public void setRecruitAudit(Date recruitAudit) {
        // The audit time is separate from recruitGroupQstate. Changing the state does not record
        // this time.
        this.recruitAudit = recruitAudit;
    }

    public Integer getRecruitPtype() {
        return recruitPtype;
    }

    public void setRecruitPtype(Integer recruitPtype) {
        // The field comment gives meanings only for 0 and 1, yet the setter accepts any Integer. A
        // value such as 2, or null, can be stored, and readers must handle it.
        this.recruitPtype = recruitPtype;
    }

    public String getRecruitGroupEmail() {
        return recruitGroupEmail;
    }

    public void setRecruitGroupEmail(String recruitGroupEmail) {
        // Only surrounding whitespace is removed; the email's inner text and format are stored
        // unchecked.
        this.recruitGroupEmail = recruitGroupEmail == null ? null : recruitGroupEmail.trim();
    }

    public String getRecruitGroupPhone() {
        return recruitGroupPhone;
    }

    public void setRecruitGroupPhone(String recruitGroupPhone) {
        this.recruitGroupPhone = recruitGroupPhone == null ? null : recruitGroupPhone.trim();
    }

    public String getRecruitGroupArrdess() {
        return recruitGroupArrdess;
    }

    public void setRecruitGroupArrdess(String recruitGroupArrdess) {
        // The "Arrdess" spelling is part of the accessor names. Renaming it changes the bean
        // property name.
        this.recruitGroupArrdess = recruitGroupArrdess == null ? null : recruitGroupArrdess.trim();
    }

    public String getRecruitGroupMem() {
        return recruitGroupMem;
    }

    public void setRecruitGroupMem(String recruitGroupMem) {
        this.recruitGroupMem = recruitGroupMem == null ? null : recruitGroupMem.trim();
    }

    public Integer getRecruitGroupMsg() {
        return recruitGroupMsg;
    }

    public void setRecruitGroupMsg(Integer recruitGroupMsg) {
        // The notification state is stored as given. This class defines no constants or checks for
        // its values.
        this.recruitGroupMsg = recruitGroupMsg;
    }

    public Integer getDataOpbillstate() {
        return dataOpbillstate;
    }

    public void setDataOpbillstate(Integer dataOpbillstate) {
        // The field comment lists codes 0 to 3, but values outside that range and null are stored
        // just the same.
        this.dataOpbillstate = dataOpbillstate;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // The creation time is not filled in automatically; it stays null unless a caller sets it.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        // Other setters do not refresh this timestamp. A caller must set it after each change for
        // it to stay current.
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // memo and recruitGroupMem are two separate trimmed text fields; writing one does not
        // affect the other.
        this.memo = memo == null ? null : memo.trim();
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        // mschannelCode, channelCode and channelName are three independent channel fields. None of
        // them is derived from another.
        this.mschannelCode = mschannelCode == null ? null : mschannelCode.trim();
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName == null ? null : mschannelName.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // The data state is stored without checks. The 0 and 1 meanings in the field comment are
        // not enforced.
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Unlike the tenant setter in UmUserinfoQuaDomain, this setter trims. The same padded
        // input can therefore end up stored differently in the two classes.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        // The app code is trimmed here but stored untrimmed in UmUserinfoQuaDomain, so comparing
        // the two values may need trimming first.
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		// The resource ownership code is set on its own and follows the same trim-or-null rule as
		// the other strings.
		this.channelCode = channelCode == null ? null : channelCode.trim();
	}
}
