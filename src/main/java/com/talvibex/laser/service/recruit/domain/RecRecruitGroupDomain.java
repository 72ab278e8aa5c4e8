/*
 * Carries a recruit group's record as a mutable bean: id and state numbers, creation and
 * modification timestamps, area, channel and member code-name pairs, an audit Date and remark,
 * email and phone strings, certificate numbers with their URLs, two further dates, type values,
 * and the owning tenant and user. Each private field has one getter that returns the stored
 * reference and one setter that replaces it, with no validation, defaulting or derived values in
 * between. Fields start null, so a new instance reports null everywhere until a caller fills it.
 * The same property names recur in RecRecruitTeamDomain, but the two types share no code here, and
 * values pass between them only if a caller copies them.
 */
package com.talvibex.laser.service.recruit.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * RecRecruitGroupDomain: the properties its callers get and set.
 */
public class RecRecruitGroupDomain extends BaseDomain implements Serializable {

	/**
	 * Pinned to 1 so the serialized form has a fixed identity; the subclass
	 * RecRecruitGroupReDomain declares its own value, and changing either breaks reading streams
	 * written with the old one.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A boxed Integer, so an unset id stays null and is distinct from 0; unboxing it into an int
	 * while it is still null throws NullPointerException.
	 */
	private Integer recruitGroupId;
	private String appmanageIcode;
	private String areaCode;
	private String areaName;
	private String channelCode;
	private String channelName;
	/**
	 * Both state fields are Integers with no default and no allowed range enforced here; any
	 * value, including negatives or null, is stored as given.
	 */
	private Integer dataOpbillstate;
	private Integer dataState;
	/**
	 * Date is mutable and the accessors neither copy nor wrap it, so this object and its callers
	 * share the same Date instance.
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
	 * Unlike the String remark below it, this audit value is a Date and is shared by reference
	 * like the other Date fields.
	 */
	private Date recruitAudit;
	private String recruitAuremark;
	private String recruitGroupArrdess;
	/**
	 * Each certificate number and its URL are separate fields. Setting a number leaves the
	 * matching URL untouched, so a caller that replaces one must also set its partner to keep the
	 * two in step.
	 */
	private String recruitGroupCert1no;
	private String recruitGroupCert1url;
	private String recruitGroupCert2no;
	private String recruitGroupCert2url;
	private String recruitGroupCertno;
	private String recruitGroupCerturl;
	private String recruitGroupCode;
	/**
	 * recruitGroupEdate and recruitGroupSdate are set independently, and no ordering between them
	 * is checked here.
	 */
	private Date recruitGroupEdate;
	private String recruitGroupEmail;
	private String recruitGroupMem;
	/**
	 * Stored as an Integer, although the neighbouring recruitGroup fields are Strings; callers
	 * reading it as a number must handle null.
	 */
	private Integer recruitGroupMsg;
	private String recruitGroupName;
	private String recruitGroupOrgin;
	private String recruitGroupPhone;
	private Integer recruitGroupQstate;
	private Date recruitGroupSdate;
	private String recruitGroupType;
	/**
	 * Lacks the recruitGroup prefix but belongs to the same record; it is null until set, like the
	 * rest.
	 */
	private Integer recruitPtype;
	private String tenantCode;
	private String userCode;
	private String userName;

	public Integer getRecruitGroupId() {
		return recruitGroupId;
	}

	public void setRecruitGroupId(Integer recruitGroupId) {
		this.recruitGroupId = recruitGroupId;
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

	/**
	 * Returns the stored Date itself, so calling setTime on the result also changes this object's
	 * creation timestamp.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date reference; any later edits the caller makes to that Date show up
	 * through getGmtCreate.
	 */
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

	public String getRecruitGroupArrdess() {
		return recruitGroupArrdess;
	}

	public void setRecruitGroupArrdess(String recruitGroupArrdess) {
		this.recruitGroupArrdess = recruitGroupArrdess;
	}

	public String getRecruitGroupCert1no() {
		return recruitGroupCert1no;
	}

	public void setRecruitGroupCert1no(String recruitGroupCert1no) {
		this.recruitGroupCert1no = recruitGroupCert1no;
	}

	public String getRecruitGroupCert1url() {
		return recruitGroupCert1url;
	}

	public void setRecruitGroupCert1url(String recruitGroupCert1url) {
		this.recruitGroupCert1url = recruitGroupCert1url;
	}

	public String getRecruitGroupCert2no() {
		return recruitGroupCert2no;
	}

	public void setRecruitGroupCert2no(String recruitGroupCert2no) {
		this.recruitGroupCert2no = recruitGroupCert2no;
	}

	public String getRecruitGroupCert2url() {
		return recruitGroupCert2url;
	}

	public void setRecruitGroupCert2url(String recruitGroupCert2url) {
		this.recruitGroupCert2url = recruitGroupCert2url;
	}

	public String getRecruitGroupCertno() {
		return recruitGroupCertno;
	}

	public void setRecruitGroupCertno(String recruitGroupCertno) {
		this.recruitGroupCertno = recruitGroupCertno;
	}

	public String getRecruitGroupCerturl() {
		return recruitGroupCerturl;
	}

	public void setRecruitGroupCerturl(String recruitGroupCerturl) {
		this.recruitGroupCerturl = recruitGroupCerturl;
	}

	/**
	 * Returns the code exactly as stored, with no trimming or case folding, so two codes that
	 * differ only in whitespace compare unequal.
	 */
	public String getRecruitGroupCode() {
		return recruitGroupCode;
	}

	public void setRecruitGroupCode(String recruitGroupCode) {
		this.recruitGroupCode = recruitGroupCode;
	}

	public Date getRecruitGroupEdate() {
		return recruitGroupEdate;
	}

	public void setRecruitGroupEdate(Date recruitGroupEdate) {
		this.recruitGroupEdate = recruitGroupEdate;
	}

	public String getRecruitGroupEmail() {
		return recruitGroupEmail;
	}

	public void setRecruitGroupEmail(String recruitGroupEmail) {
		this.recruitGroupEmail = recruitGroupEmail;
	}

	public String getRecruitGroupMem() {
		return recruitGroupMem;
	}

	public void setRecruitGroupMem(String recruitGroupMem) {
		this.recruitGroupMem = recruitGroupMem;
	}

	public Integer getRecruitGroupMsg() {
		return recruitGroupMsg;
	}

	public void setRecruitGroupMsg(Integer recruitGroupMsg) {
		this.recruitGroupMsg = recruitGroupMsg;
	}

	public String getRecruitGroupName() {
		return recruitGroupName;
	}

	public void setRecruitGroupName(String recruitGroupName) {
		this.recruitGroupName = recruitGroupName;
	}

	public String getRecruitGroupOrgin() {
		return recruitGroupOrgin;
	}

	public void setRecruitGroupOrgin(String recruitGroupOrgin) {
		this.recruitGroupOrgin = recruitGroupOrgin;
	}

	public String getRecruitGroupPhone() {
		return recruitGroupPhone;
	}

	public void setRecruitGroupPhone(String recruitGroupPhone) {
		this.recruitGroupPhone = recruitGroupPhone;
	}

	public Integer getRecruitGroupQstate() {
		return recruitGroupQstate;
	}

	public void setRecruitGroupQstate(Integer recruitGroupQstate) {
		this.recruitGroupQstate = recruitGroupQstate;
	}

	public Date getRecruitGroupSdate() {
		return recruitGroupSdate;
	}

	public void setRecruitGroupSdate(Date recruitGroupSdate) {
		this.recruitGroupSdate = recruitGroupSdate;
	}

	public String getRecruitGroupType() {
		return recruitGroupType;
	}

	public void setRecruitGroupType(String recruitGroupType) {
		this.recruitGroupType = recruitGroupType;
	}

	/**
	 * Returns null when unset; assigning the result straight to an int unboxes it and fails with
	 * NullPointerException in that case.
	 */
	public Integer getRecruitPtype() {
		return recruitPtype;
	}

	public void setRecruitPtype(Integer recruitPtype) {
		this.recruitPtype = recruitPtype;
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
	 * Like every setter here, it accepts null and overwrites without comparing to the old value,
	 * so nothing records that a change happened.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}
}
