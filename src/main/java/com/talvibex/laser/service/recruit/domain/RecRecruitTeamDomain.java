/*
 * Carries a recruit team's record as a mutable bean. It has the same area, channel, member, audit,
 * tenant and user properties as the group record, plus team-specific name, code, email, phone,
 * certificate URL, content and date values. It also holds two lists of personnel records, one
 * typed as RecRecruitPersonnelDomain and one as RecRecruitPersonnelReDomain, so personnel entries
 * travel with the team object. Every accessor passes references straight through: lists and Dates
 * handed to a setter are stored as they are, and the getter returns the same objects. No method
 * validates, defaults or links values, and every instance field is null until set.
 */
package com.talvibex.laser.service.recruit.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * RecRecruitTeamDomain: the properties its callers get and set.
 */
public class RecRecruitTeamDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1. Serializing this class also serializes the two personnel lists, so any List
	 * implementation stored in them must be Serializable, or writeObject throws
	 * NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Nullable Integer id; null and 0 are different states, and unboxing null throws
	 * NullPointerException.
	 */
	private Integer recruitTeamId;
	private String appmanageIcode;
	private String areaCode;
	private String areaName;
	private String channelCode;
	private String channelName;
	private Integer dataOpbillstate;
	private Integer dataState;
	/**
	 * gmtCreate, gmtModified and the other Date fields are mutable objects shared by reference
	 * with callers.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	private String memo;
	private String mschannelCode;
	private String mschannelName;
	/**
	 * Java generics are invariant, so a List<RecRecruitPersonnelReDomain> cannot be assigned here
	 * even though its element type extends RecRecruitPersonnelDomain; the separate list below
	 * holds that typed form. A single RecRecruitPersonnelReDomain object can still be added to
	 * this list.
	 */
	private List<RecRecruitPersonnelDomain> recRecruitPersonnelDomainList;
	/**
	 * Independent of the list above; nothing here copies entries between them or keeps them in
	 * sync, so the same person can appear in one, both or neither.
	 */
	private List<RecRecruitPersonnelReDomain> recRecruitPersonnelReDomainList;
	private Date recruitAudit;
	private String recruitAuremark;
	private Integer recruitPtype;
	private String recruitTeamArrdess;
	private String recruitTeamCert1url;
	private String recruitTeamCert2url;
	private String recruitTeamCerturl;
	private String recruitTeamCode;
	private String recruitTeamContent;
	/**
	 * recruitTeamEdate and recruitTeamSdate are stored separately, with no order check between
	 * them.
	 */
	private Date recruitTeamEdate;
	private String recruitTeamEmail;
	private String recruitTeamMem;
	/**
	 * An Integer rather than a String, unlike most recruitTeam fields; null when unset.
	 */
	private Integer recruitTeamMsg;
	private String recruitTeamName;
	private String recruitTeamOrgin;
	private String recruitTeamPhone;
	private Integer recruitTeamQstate;
	private Date recruitTeamSdate;
	private String recruitTeamType;
	private String tenantCode;
	private String userCode;
	private String userName;

	public Integer getRecruitTeamId() {
		return recruitTeamId;
	}

	public void setRecruitTeamId(Integer recruitTeamId) {
		this.recruitTeamId = recruitTeamId;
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

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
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

	/**
	 * Returns the stored list itself, not a copy, so adding or removing entries through the result
	 * changes this team. It returns null if no list was set, so callers must check before
	 * iterating.
	 */
	public List<RecRecruitPersonnelDomain> getRecRecruitPersonnelDomainList() {
		return recRecruitPersonnelDomainList;
	}

	/**
	 * Stores the caller's list reference, so later changes the caller makes to that list are
	 * visible here; passing null clears it.
	 */
	public void setRecRecruitPersonnelDomainList(List<RecRecruitPersonnelDomain> recRecruitPersonnelDomainList) {
		this.recRecruitPersonnelDomainList = recRecruitPersonnelDomainList;
	}

	public List<RecRecruitPersonnelReDomain> getRecRecruitPersonnelReDomainList() {
		return recRecruitPersonnelReDomainList;
	}

	/**
	 * Same reference behaviour as the other list setter; if an immutable list is passed in, later
	 * add calls through the getter throw UnsupportedOperationException.
	 */
	public void setRecRecruitPersonnelReDomainList(List<RecRecruitPersonnelReDomain> recRecruitPersonnelReDomainList) {
		this.recRecruitPersonnelReDomainList = recRecruitPersonnelReDomainList;
	}

	public Date getRecruitAudit() {
		return recruitAudit;
	}

	public void setRecruitAudit(Date recruitAudit) {
		this.recruitAudit = recruitAudit;
	}

	public String getRecruitAuremark() {
		return recruitAuremark;
	}

	public void setRecruitAuremark(String recruitAuremark) {
		this.recruitAuremark = recruitAuremark;
	}

	/**
	 * Returns null when never set, which a caller unboxing to int must guard against.
	 */
	public Integer getRecruitPtype() {
		return recruitPtype;
	}

	public void setRecruitPtype(Integer recruitPtype) {
		this.recruitPtype = recruitPtype;
	}

	public String getRecruitTeamArrdess() {
		return recruitTeamArrdess;
	}

	public void setRecruitTeamArrdess(String recruitTeamArrdess) {
		this.recruitTeamArrdess = recruitTeamArrdess;
	}

	public String getRecruitTeamCert1url() {
		return recruitTeamCert1url;
	}

	public void setRecruitTeamCert1url(String recruitTeamCert1url) {
		this.recruitTeamCert1url = recruitTeamCert1url;
	}

	public String getRecruitTeamCert2url() {
		return recruitTeamCert2url;
	}

	public void setRecruitTeamCert2url(String recruitTeamCert2url) {
		this.recruitTeamCert2url = recruitTeamCert2url;
	}

	public String getRecruitTeamCerturl() {
		return recruitTeamCerturl;
	}

	public void setRecruitTeamCerturl(String recruitTeamCerturl) {
		this.recruitTeamCerturl = recruitTeamCerturl;
	}

	public String getRecruitTeamCode() {
		return recruitTeamCode;
	}

	public void setRecruitTeamCode(String recruitTeamCode) {
		this.recruitTeamCode = recruitTeamCode;
	}

	/**
	 * Any String, including an empty one, is accepted and returned unchanged.
	 */
	public String getRecruitTeamContent() {
		return recruitTeamContent;
	}

	public void setRecruitTeamContent(String recruitTeamContent) {
		this.recruitTeamContent = recruitTeamContent;
	}

	public Date getRecruitTeamEdate() {
		return recruitTeamEdate;
	}

	public void setRecruitTeamEdate(Date recruitTeamEdate) {
		this.recruitTeamEdate = recruitTeamEdate;
	}

	public String getRecruitTeamEmail() {
		return recruitTeamEmail;
	}

	public void setRecruitTeamEmail(String recruitTeamEmail) {
		this.recruitTeamEmail = recruitTeamEmail;
	}

	public String getRecruitTeamMem() {
		return recruitTeamMem;
	}

	public void setRecruitTeamMem(String recruitTeamMem) {
		this.recruitTeamMem = recruitTeamMem;
	}

	public Integer getRecruitTeamMsg() {
		return recruitTeamMsg;
	}

	public void setRecruitTeamMsg(Integer recruitTeamMsg) {
		this.recruitTeamMsg = recruitTeamMsg;
	}

	public String getRecruitTeamName() {
		return recruitTeamName;
	}

	public void setRecruitTeamName(String recruitTeamName) {
		this.recruitTeamName = recruitTeamName;
	}

	public String getRecruitTeamOrgin() {
		return recruitTeamOrgin;
	}

	public void setRecruitTeamOrgin(String recruitTeamOrgin) {
		this.recruitTeamOrgin = recruitTeamOrgin;
	}

	public String getRecruitTeamPhone() {
		return recruitTeamPhone;
	}

	public void setRecruitTeamPhone(String recruitTeamPhone) {
		this.recruitTeamPhone = recruitTeamPhone;
	}

	public Integer getRecruitTeamQstate() {
		return recruitTeamQstate;
	}

	public void setRecruitTeamQstate(Integer recruitTeamQstate) {
		this.recruitTeamQstate = recruitTeamQstate;
	}

	/**
	 * Returns the shared Date object; mutate a copy instead if the team's stored value must not
	 * change.
	 */
	public Date getRecruitTeamSdate() {
		return recruitTeamSdate;
	}

	public void setRecruitTeamSdate(Date recruitTeamSdate) {
		this.recruitTeamSdate = recruitTeamSdate;
	}

	public String getRecruitTeamType() {
		return recruitTeamType;
	}

	public void setRecruitTeamType(String recruitTeamType) {
		this.recruitTeamType = recruitTeamType;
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

	/**
	 * Overwrites unconditionally, with no trimming or null check, so the last setter call wins.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}
}
