/*
 * Holds one record as a mutable bean: a flat set of String, Integer and Date fields plus two lists
 * of personnel domain objects, each reached only through its own getter and setter. Every String
 * setter trims its argument and passes null through unchanged, so a stored string never has
 * leading or trailing whitespace, while the Integer, Date and List setters store exactly what they
 * are given. No constructor is declared, so the implicit no-argument one leaves every field null
 * until a setter runs. No setter reads another field, so fields may be set in any order.
 */
package com.talvibex.laser.service.recruit.model;

import com.talvibex.laser.service.recruit.domain.RecRecruitPersonnelDomain;
import com.talvibex.laser.service.recruit.domain.RecRecruitPersonnelReDomain;

import java.util.Date;
import java.util.List;

/**
 * There is no equals, hashCode or toString override, so two instances holding equal values still
 * compare unequal and print as default object identities.
 */
public class RecRecruitTeam {

	//团队信息
	private List<RecRecruitPersonnelDomain> recRecruitPersonnelDomainList;
	/**
	 * Held independently of the list above; nothing here checks that the two lists agree in size,
	 * order or content.
	 */
	private List<RecRecruitPersonnelReDomain> recRecruitPersonnelReDomainList;


	/**
	 * Returns the stored reference itself, possibly null, so adding to or removing from the
	 * returned list changes what this object holds.
	 */
	public List<RecRecruitPersonnelDomain> getRecRecruitPersonnelDomainList() {
		return recRecruitPersonnelDomainList;
	}

	/**
	 * Replaces the reference as is; passing null clears it.
	 */
	public void setRecRecruitPersonnelDomainList(List<RecRecruitPersonnelDomain> recRecruitPersonnelDomainList) {
		this.recRecruitPersonnelDomainList = recRecruitPersonnelDomainList;
	}

	/**
	 * Same sharing rule as the other list: the live stored reference is returned, or null if never
	 * set.
	 */
	public List<RecRecruitPersonnelReDomain> getRecRecruitPersonnelReDomainList() {
		return recRecruitPersonnelReDomainList;
	}

	/**
	 * Stores the given list reference without copying; null is accepted.
	 */
	public void setRecRecruitPersonnelReDomainList(List<RecRecruitPersonnelReDomain> recRecruitPersonnelReDomainList) {
		this.recRecruitPersonnelReDomainList = recRecruitPersonnelReDomainList;
	}

	/**
	 * Kept as Integer rather than int, so a record whose id was never set reads back as null, not
	 * zero.
	 */
	private Integer recruitTeamId;

    private String recruitTeamCode;

    private String recruitTeamName;

    private String recruitTeamOrgin;

    private String recruitTeamType;

    /**
     * Date fields keep the caller's mutable Date instance; nothing here checks how this date
     * compares with recruitTeamEdate.
     */
    private Date recruitTeamSdate;

    private Date recruitTeamEdate;

    /**
     * One of three separate url strings with recruitTeamCert1url and recruitTeamCert2url; each is
     * set on its own, and none is derived from another.
     */
    private String recruitTeamCerturl;

    private String recruitTeamCert1url;

    private String recruitTeamCert2url;

    private String recruitTeamContent;

    private String memberCode;

    private String memberName;

    private String memberCcode;

    private String memberCname;

    private String memberBcode;

    private String memberBname;

    private String channelCode;

    private String channelName;

    private String areaCode;

    private String areaName;

    /**
     * Integer fields carry no range check; any value, negative or null, is stored and returned
     * unchanged.
     */
    private Integer recruitTeamQstate;

    private String userCode;

    private String userName;

    private String recruitAuremark;

    private Date recruitAudit;

    private Integer recruitPtype;

    private String recruitTeamEmail;

    private String recruitTeamPhone;

    private String recruitTeamArrdess;

    private String recruitTeamMem;

    private Integer recruitTeamMsg;

    private Integer dataOpbillstate;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private String mschannelCode;

    private String mschannelName;

    private Integer dataState;

    private String tenantCode;

    private String appmanageIcode;

    public Integer getRecruitTeamId() {
        return recruitTeamId;
    }

    public void setRecruitTeamId(Integer recruitTeamId) {
        this.recruitTeamId = recruitTeamId;
    }

    public String getRecruitTeamCode() {
        return recruitTeamCode;
    }

    public void setRecruitTeamCode(String recruitTeamCode) {
        // Trims on the way in: " T01 " is stored as "T01", a blank "   " becomes the empty string
        // rather than null, and null stays null.
        this.recruitTeamCode = recruitTeamCode == null ? null : recruitTeamCode.trim();
    }

    public String getRecruitTeamName() {
        return recruitTeamName;
    }

    public void setRecruitTeamName(String recruitTeamName) {
        this.recruitTeamName = recruitTeamName == null ? null : recruitTeamName.trim();
    }

    public String getRecruitTeamOrgin() {
        return recruitTeamOrgin;
    }

    public void setRecruitTeamOrgin(String recruitTeamOrgin) {
        this.recruitTeamOrgin = recruitTeamOrgin == null ? null : recruitTeamOrgin.trim();
    }

    public String getRecruitTeamType() {
        return recruitTeamType;
    }

    public void setRecruitTeamType(String recruitTeamType) {
        this.recruitTeamType = recruitTeamType == null ? null : recruitTeamType.trim();
    }

    public Date getRecruitTeamSdate() {
        return recruitTeamSdate;
    }

    public void setRecruitTeamSdate(Date recruitTeamSdate) {
        // Keeps the caller's Date object, so changing that object later also changes what
        // getRecruitTeamSdate returns.
        this.recruitTeamSdate = recruitTeamSdate;
    }

    public Date getRecruitTeamEdate() {
        return recruitTeamEdate;
    }

    public void setRecruitTeamEdate(Date recruitTeamEdate) {
        // Stored as given, with no check that it falls after recruitTeamSdate.
        this.recruitTeamEdate = recruitTeamEdate;
    }

    public String getRecruitTeamCerturl() {
        return recruitTeamCerturl;
    }

    public void setRecruitTeamCerturl(String recruitTeamCerturl) {
        this.recruitTeamCerturl = recruitTeamCerturl == null ? null : recruitTeamCerturl.trim();
    }

    public String getRecruitTeamCert1url() {
        return recruitTeamCert1url;
    }

    public void setRecruitTeamCert1url(String recruitTeamCert1url) {
        this.recruitTeamCert1url = recruitTeamCert1url == null ? null : recruitTeamCert1url.trim();
    }

    public String getRecruitTeamCert2url() {
        return recruitTeamCert2url;
    }

    public void setRecruitTeamCert2url(String recruitTeamCert2url) {
        this.recruitTeamCert2url = recruitTeamCert2url == null ? null : recruitTeamCert2url.trim();
    }

    public String getRecruitTeamContent() {
        return recruitTeamContent;
    }

    public void setRecruitTeamContent(String recruitTeamContent) {
        // Free text is trimmed only at its ends; inner spaces and line breaks are kept as written.
        this.recruitTeamContent = recruitTeamContent == null ? null : recruitTeamContent.trim();
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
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

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode == null ? null : channelCode.trim();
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
        this.areaCode = areaCode == null ? null : areaCode.trim();
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName == null ? null : areaName.trim();
    }

    public Integer getRecruitTeamQstate() {
        return recruitTeamQstate;
    }

    public void setRecruitTeamQstate(Integer recruitTeamQstate) {
        // No validation: whatever Integer is passed, null included, is what the getter returns.
        this.recruitTeamQstate = recruitTeamQstate;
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
        // Stores the Date reference unchanged, so null clears it.
        this.recruitAudit = recruitAudit;
    }

    public Integer getRecruitPtype() {
        return recruitPtype;
    }

    public void setRecruitPtype(Integer recruitPtype) {
        this.recruitPtype = recruitPtype;
    }

    public String getRecruitTeamEmail() {
        return recruitTeamEmail;
    }

    public void setRecruitTeamEmail(String recruitTeamEmail) {
        // Only trimmed; no format check is made, so any non-null text is accepted, including an
        // empty string.
        this.recruitTeamEmail = recruitTeamEmail == null ? null : recruitTeamEmail.trim();
    }

    public String getRecruitTeamPhone() {
        return recruitTeamPhone;
    }

    public void setRecruitTeamPhone(String recruitTeamPhone) {
        // Like the email, only trimmed, with no check on its characters or length.
        this.recruitTeamPhone = recruitTeamPhone == null ? null : recruitTeamPhone.trim();
    }

    public String getRecruitTeamArrdess() {
        return recruitTeamArrdess;
    }

    public void setRecruitTeamArrdess(String recruitTeamArrdess) {
        this.recruitTeamArrdess = recruitTeamArrdess == null ? null : recruitTeamArrdess.trim();
    }

    public String getRecruitTeamMem() {
        return recruitTeamMem;
    }

    public void setRecruitTeamMem(String recruitTeamMem) {
        this.recruitTeamMem = recruitTeamMem == null ? null : recruitTeamMem.trim();
    }

    public Integer getRecruitTeamMsg() {
        return recruitTeamMsg;
    }

    public void setRecruitTeamMsg(Integer recruitTeamMsg) {
        this.recruitTeamMsg = recruitTeamMsg;
    }

    public Integer getDataOpbillstate() {
        return dataOpbillstate;
    }

    public void setDataOpbillstate(Integer dataOpbillstate) {
        // Stored as given, with no check on which values are allowed.
        this.dataOpbillstate = dataOpbillstate;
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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // Trimmed like every other String field, so edge whitespace in the memo is dropped.
        this.memo = memo == null ? null : memo.trim();
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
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
        // Integer like the other state fields; null means it was never set.
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed before storing; null stays null.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        // Last of the trimming setters; null passes through unchanged.
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }
}
