/*
 * Carries two parallel field sets, parent and user, each with a code, an Integer id, a pcode, a
 * phone and a relname. Beside them sit the record's own id and code, the tenant, state and memo
 * fields, two Date timestamps and the two String fields gmtCreatePer and gmtModifiedPer. Nothing
 * ties the fields together: each setter writes only one field, so keeping a party's id, code and
 * phone consistent is up to the caller.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmMemberRelation {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberRelationCode;
	private Integer memberRelationId;
	private String memo;
	private String tenantCode;
	/**
	 * A String, separate from the Date gmtCreate; setting one leaves the other untouched.
	 */
	private String gmtCreatePer;
	private String gmtModifiedPer;
	private String parentCode;
	/**
	 * Stored independently of parentCode and never derived from it, so the two can disagree unless
	 * the caller sets both together.
	 */
	private Integer parentId;
	private String parentPcode;
	/**
	 * Held as a plain String with no format check; any text, including null, is stored as given.
	 */
	private String parentPhone;
	private String parentRelname;
	private String userCode;
	/**
	 * Boxed Integer like parentId: null until set, and unboxing a null value throws
	 * NullPointerException.
	 */
	private Integer userId;
	private String userPcode;
	private String userPhone;
	private String userRelname;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getMemberRelationCode() {
		return memberRelationCode;
	}

	public void setMemberRelationCode(String memberRelationCode) {
		this.memberRelationCode = memberRelationCode;
	}

	public Integer getMemberRelationId() {
		return memberRelationId;
	}

	public void setMemberRelationId(Integer memberRelationId) {
		this.memberRelationId = memberRelationId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGmtCreatePer() {
		return gmtCreatePer;
	}

	public void setGmtCreatePer(String gmtCreatePer) {
		this.gmtCreatePer = gmtCreatePer;
	}

	public String getGmtModifiedPer() {
		return gmtModifiedPer;
	}

	public void setGmtModifiedPer(String gmtModifiedPer) {
		this.gmtModifiedPer = gmtModifiedPer;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public String getParentPcode() {
		return parentPcode;
	}

	public void setParentPcode(String parentPcode) {
		this.parentPcode = parentPcode;
	}

	public String getParentPhone() {
		return parentPhone;
	}

	public void setParentPhone(String parentPhone) {
		this.parentPhone = parentPhone;
	}

	public String getParentRelname() {
		return parentRelname;
	}

	public void setParentRelname(String parentRelname) {
		this.parentRelname = parentRelname;
	}

	/**
	 * Returns whatever was last set; the user fields mirror the parent fields, and this class
	 * never swaps or copies values between the two sides.
	 */
	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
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

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
	}
}
