/*
 * Carries one member record between layers: the member's own columns, the user, role and project
 * values attached to it, text-typed date and day values, and a nested MmMberextendBean. Each field
 * is reached only through its own getter and setter pair. The pairs run independently, so no call
 * order is needed and no setter checks other fields. Every field starts null, including the
 * Integer and Date ones. Being Serializable, the bean serializes the nested MmMberextendBean along
 * with it when that is set, which requires that type to be serializable as well.
 */
package com.talvibex.laser.html.estate.bean;

import com.talvibex.laser.html.est.merber.bean.MmMberextendBean;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable member carrier; string setters for the member's own columns trim input and keep
 * null as null, while user, role, date-text and project setters store values as given.
 */
public class MmMerberBean implements Serializable {
	/**
	 * Fixed serialVersionUID so serialized instances stay readable across rebuilds; change it only
	 * when the serialized form must break.
	 */
	private static final long serialVersionUID = -8303187245106970928L;
	/**
	 * Null until set and there is no default, so unboxing getMerberId() into an int on a fresh
	 * bean throws NullPointerException.
	 */
	private Integer merberId;

	private String merberCode;

	private String tenantCode;

	private String merberCompname;

	private String merberExcode;

	private String  userCode;

	private String  userRelname;

	private String  userPhone;

	private String roleCode;

	/**
	 * Kept as text rather than Date, so no parsing or format check happens here.
	 */
	private String lfGmtCreate;

	/**
	 * Held as a string; callers must parse it before doing arithmetic.
	 */
	private String distanceDays;

	private String mbextendSex;

	private String merberArea;

	/**
	 * Any Integer, including null, is accepted; this bean defines no allowed values for it.
	 */
	private Integer merberType;

	private String merberTel;

	private String merberPhone;

	private String merberCorp;

	private String merberCoid;

	private String merberEmail;

	private String merberTaun;

	private String merberCon;

	private String merberConPhone;

	private String merberDomain;

	private String merberMdomain;

	private String merberMdomain1;

	private String merberMdomain2;

	private String merberCertNo;

	private String merberCert1No;

	private String merberCert2No;

	private String merberCertUrl;

	private String merberCert1Url;

	private String merberCert2Url;

	private String merberRemark;

	/**
	 * Date fields are stored by reference, so a caller mutating the Date after setting it changes
	 * this bean too.
	 */
	private Date merberedate;

	/**
	 * Stored as given with no range check, like the other Integer flags below.
	 */
	private Integer merberTestsync;

	private Integer merberProdsync;

	private Integer merberFeestatus;

	/**
	 * Stored by reference, the same way as merberedate; getMerberfeeedate hands back that same
	 * Date instance.
	 */
	private Date merberfeeedate;

	private Integer merberState;

	/**
	 * Creation and modification times are plain strings, and unlike most string setters they are
	 * not trimmed.
	 */
	private String gmtCreate;

	private String gmtModified;

	private String memo;

	private String reportCode;

	public String getMbextendSex() {
		return mbextendSex;
	}

	/**
	 * Not trimmed, unlike the member's own string columns, so " x " is kept with its spaces.
	 */
	public void setMbextendSex(String mbextendSex) {
		this.mbextendSex = mbextendSex;
	}

	public String getReportCode() {
		return reportCode;
	}

	/**
	 * Stored exactly as passed, with no trim and no null handling.
	 */
	public void setReportCode(String reportCode) {
		this.reportCode = reportCode;
	}

	public String getMemberName() {
		return memberName;
	}

	/**
	 * Stored untouched; it is a separate field from merberCompname, so setting one leaves the
	 * other as it was.
	 */
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	/**
	 * Declared after its accessors; field order has no effect on behaviour here.
	 */
	private String memberName;

	/**
	 * Returns the held nested bean itself, so edits made through the returned object show up in
	 * this bean.
	 */
	public MmMberextendBean getMberextend() {
		return mberextend;
	}

	/**
	 * Keeps the caller's reference: null clears the extension, and later changes to the passed
	 * bean are shared with this one.
	 */
	public void setMberextend(MmMberextendBean mberextend) {
		this.mberextend = mberextend;
	}

	//会员扩展信息
	private MmMberextendBean mberextend;
	
	/**
	 * Read and written only through getProjectCode and setProjectCode, which store it untrimmed.
	 */
	private String projectCode;

	/**
	 * Boxed, so null stays possible; no range is enforced.
	 */
	private Integer dataState;

	public Integer getMerberId() {
		return merberId;
	}

	public void setMerberId(Integer merberId) {
		this.merberId = merberId;
	}

	public String getMerberCode() {
		return merberCode;
	}

	public void setMerberCode(String merberCode) {
		// Trims surrounding whitespace so " M001 " and "M001" are stored alike; null passes
		// through instead of throwing.
		this.merberCode = (merberCode == null) ? null : merberCode.trim();
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Trimming does not turn blank into null: "   " becomes the empty string "", which callers
		// that check only for null will treat as present.
		this.tenantCode = (tenantCode == null) ? null : tenantCode.trim();
	}

	public String getMerberCompname() {
		return merberCompname;
	}

	public void setMerberCompname(String merberCompname) {
		// Same null-safe trim rule as the other member columns: " Acme " is stored as "Acme".
		this.merberCompname = (merberCompname == null) ? null : merberCompname
				.trim();
	}

	public String getMerberExcode() {
		return merberExcode;
	}

	public void setMerberExcode(String merberExcode) {
		this.merberExcode = (merberExcode == null) ? null : merberExcode.trim();
	}

	public String getMerberArea() {
		return merberArea;
	}

	public void setMerberArea(String merberArea) {
		// Trim removes only the ends and keeps inner spaces, so " North  Zone " is stored as
		// "North  Zone".
		this.merberArea = (merberArea == null) ? null : merberArea.trim();
	}

	public Integer getMerberType() {
		return merberType;
	}

	public void setMerberType(Integer merberType) {
		this.merberType = merberType;
	}

	public String getMerberTel() {
		return merberTel;
	}

	public void setMerberTel(String merberTel) {
		this.merberTel = (merberTel == null) ? null : merberTel.trim();
	}

	public String getMerberPhone() {
		return merberPhone;
	}

	public void setMerberPhone(String merberPhone) {
		this.merberPhone = (merberPhone == null) ? null : merberPhone.trim();
	}

	public String getMerberCorp() {
		return merberCorp;
	}

	public void setMerberCorp(String merberCorp) {
		this.merberCorp = (merberCorp == null) ? null : merberCorp.trim();
	}

	public String getMerberCoid() {
		return merberCoid;
	}

	public void setMerberCoid(String merberCoid) {
		this.merberCoid = (merberCoid == null) ? null : merberCoid.trim();
	}

	public String getMerberEmail() {
		return merberEmail;
	}

	public void setMerberEmail(String merberEmail) {
		// Only trimmed, with no format check, so any text is accepted as the email value.
		this.merberEmail = (merberEmail == null) ? null : merberEmail.trim();
	}

	public String getMerberTaun() {
		return merberTaun;
	}

	public void setMerberTaun(String merberTaun) {
		this.merberTaun = (merberTaun == null) ? null : merberTaun.trim();
	}

	public String getMerberCon() {
		return merberCon;
	}

	public void setMerberCon(String merberCon) {
		this.merberCon = (merberCon == null) ? null : merberCon.trim();
	}

	public String getMerberConPhone() {
		return merberConPhone;
	}

	public void setMerberConPhone(String merberConPhone) {
		// The split across two lines is formatting only; behaviour matches the one-line setters.
		this.merberConPhone = (merberConPhone == null) ? null : merberConPhone
				.trim();
	}

	public String getMerberDomain() {
		return merberDomain;
	}

	public void setMerberDomain(String merberDomain) {
		this.merberDomain = (merberDomain == null) ? null : merberDomain.trim();
	}

	public String getMerberMdomain() {
		return merberMdomain;
	}

	public void setMerberMdomain(String merberMdomain) {
		this.merberMdomain = (merberMdomain == null) ? null : merberMdomain
				.trim();
	}

	public String getMerberMdomain1() {
		return merberMdomain1;
	}

	public void setMerberMdomain1(String merberMdomain1) {
		this.merberMdomain1 = (merberMdomain1 == null) ? null : merberMdomain1
				.trim();
	}

	public String getMerberMdomain2() {
		return merberMdomain2;
	}

	public void setMerberMdomain2(String merberMdomain2) {
		this.merberMdomain2 = (merberMdomain2 == null) ? null : merberMdomain2
				.trim();
	}

	public String getMerberCertNo() {
		return merberCertNo;
	}

	public void setMerberCertNo(String merberCertNo) {
		// Trimmed but otherwise unchecked; an empty result is kept as "".
		this.merberCertNo = (merberCertNo == null) ? null : merberCertNo.trim();
	}

	public String getMerberCert1No() {
		return merberCert1No;
	}

	public void setMerberCert1No(String merberCert1No) {
		this.merberCert1No = (merberCert1No == null) ? null : merberCert1No
				.trim();
	}

	public String getMerberCert2No() {
		return merberCert2No;
	}

	public void setMerberCert2No(String merberCert2No) {
		this.merberCert2No = (merberCert2No == null) ? null : merberCert2No
				.trim();
	}

	public String getMerberCertUrl() {
		return merberCertUrl;
	}

	public void setMerberCertUrl(String merberCertUrl) {
		// URLs are trimmed only, not parsed or validated, so a malformed address is stored as it
		// is.
		this.merberCertUrl = (merberCertUrl == null) ? null : merberCertUrl
				.trim();
	}

	public String getMerberCert1Url() {
		return merberCert1Url;
	}

	public void setMerberCert1Url(String merberCert1Url) {
		this.merberCert1Url = (merberCert1Url == null) ? null : merberCert1Url
				.trim();
	}

	public String getMerberCert2Url() {
		return merberCert2Url;
	}

	public void setMerberCert2Url(String merberCert2Url) {
		this.merberCert2Url = (merberCert2Url == null) ? null : merberCert2Url
				.trim();
	}

	public String getMerberRemark() {
		return merberRemark;
	}

	public void setMerberRemark(String merberRemark) {
		// Remarks are trimmed too, so leading indentation or trailing newlines in free text are
		// dropped.
		this.merberRemark = (merberRemark == null) ? null : merberRemark.trim();
	}

	/**
	 * Returns the stored Date instance, so calling setTime on the result changes this bean's
	 * value.
	 */
	public Date getMerberedate() {
		return merberedate;
	}

	/**
	 * Null is accepted and clears the date.
	 */
	public void setMerberedate(Date merberedate) {
		this.merberedate = merberedate;
	}

	public Integer getMerberTestsync() {
		return merberTestsync;
	}

	public void setMerberTestsync(Integer merberTestsync) {
		this.merberTestsync = merberTestsync;
	}

	public Integer getMerberProdsync() {
		return merberProdsync;
	}

	public void setMerberProdsync(Integer merberProdsync) {
		this.merberProdsync = merberProdsync;
	}

	public Integer getMerberFeestatus() {
		return merberFeestatus;
	}

	public void setMerberFeestatus(Integer merberFeestatus) {
		this.merberFeestatus = merberFeestatus;
	}

	public Date getMerberfeeedate() {
		return merberfeeedate;
	}

	public void setMerberfeeedate(Date merberfeeedate) {
		this.merberfeeedate = merberfeeedate;
	}

	public Integer getMerberState() {
		return merberState;
	}

	/**
	 * No check against known states; any Integer or null is stored.
	 */
	public void setMerberState(Integer merberState) {
		this.merberState = merberState;
	}

	public String getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(String gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		// Memo follows the trimming rule even though the other audit-style fields do not.
		this.memo = (memo == null) ? null : memo.trim();
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		// Stored as given, with null allowed.
		this.dataState = dataState;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		// No trimming: user, role and project values keep any surrounding whitespace the caller
		// passed.
		this.userCode = userCode;
	}

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
	}

	public String getUserPhone() {
		return userPhone;
	}

	/**
	 * This phone is kept untrimmed, while setMerberPhone and setMerberTel trim theirs, so the two
	 * kinds of phone value can differ by surrounding whitespace.
	 */
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getLfGmtCreate() {
		return lfGmtCreate;
	}

	public void setLfGmtCreate(String lfGmtCreate) {
		this.lfGmtCreate = lfGmtCreate;
	}

	public String getDistanceDays() {
		return distanceDays;
	}

	public void setDistanceDays(String distanceDays) {
		// A padded value such as " 5" is kept as it is, and Integer.parseInt(" 5") throws
		// NumberFormatException, so trim before parsing.
		this.distanceDays = distanceDays;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		// The last setter; like the others it returns void, so calls cannot be chained.
		this.projectCode = projectCode;
	}

}
