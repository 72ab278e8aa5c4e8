/*
 * Holds one follow record as a mutable, serializable JavaBean: private fields, each with a getter
 * and a setter that return and store the value exactly as given. No method checks or derives
 * anything. Each property is whatever the last setter call left, and null until then. Three more
 * properties, followTotal, memberName and memberPhone, are declared after the dataState accessors.
 * They behave like the others and are part of the same serialized form, since none is transient.
 */
package com.talvibex.laser.service.estate.model;

import com.talvibex.laser.service.estate.domain.EstFollowDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * EstFollow: row of the estate service's table (properties of EstFollowDomain plus the row's own dates, memo and state).
 */
public class EstFollow implements Serializable {

	/**
	 * Kept at 1L, so adding or removing fields such as the three at the end still matches older
	 * serialized streams. Fields absent from a stream deserialize as null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer followId;
	private String followCode;
	private String reportCode;
	private String userCode;
	private String userName;
	private String projectCode;
	private String followMethod;
	private String followContent;
	/**
	 * Stored by reference. Nothing compares it with gmtCreate, so a next date earlier than the
	 * creation date is kept as given.
	 */
	private Date followNextdate;
	/**
	 * followType and followChannel are boxed codes with no range check. Unboxing either one while
	 * it is null, for example in a switch, throws NullPointerException.
	 */
	private Integer followType;
	private Integer followChannel;
	/**
	 * Plain String with no format check. An empty string and null are kept as two different
	 * values.
	 */
	private String opBillcode;
	private String followRemark;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getFollowId() {
		return followId;
	}

	public void setFollowId(Integer followId) {
		this.followId = followId;
	}

	public String getFollowCode() {
		return followCode;
	}

	public void setFollowCode(String followCode) {
		this.followCode = followCode;
	}

	public String getReportCode() {
		return reportCode;
	}

	public void setReportCode(String reportCode) {
		this.reportCode = reportCode;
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

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getFollowMethod() {
		return followMethod;
	}

	public void setFollowMethod(String followMethod) {
		this.followMethod = followMethod;
	}

	public String getFollowContent() {
		return followContent;
	}

	public void setFollowContent(String followContent) {
		this.followContent = followContent;
	}

	public Date getFollowNextdate() {
		return followNextdate;
	}

	public void setFollowNextdate(Date followNextdate) {
		this.followNextdate = followNextdate;
	}

	public Integer getFollowType() {
		return followType;
	}

	public void setFollowType(Integer followType) {
		this.followType = followType;
	}

	public Integer getFollowChannel() {
		return followChannel;
	}

	public void setFollowChannel(Integer followChannel) {
		this.followChannel = followChannel;
	}

	public String getOpBillcode() {
		return opBillcode;
	}

	public void setOpBillcode(String opBillcode) {
		this.opBillcode = opBillcode;
	}

	public String getFollowRemark() {
		return followRemark;
	}

	public void setFollowRemark(String followRemark) {
		this.followRemark = followRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	/**
	 * A stored number, not a count this class works out. It stays null unless set and does not
	 * change when the follow fields above change.
	 */
	private Integer followTotal;
	private String memberName;
	/**
	 * Stored as given with no formatting or validation.
	 */
	private String memberPhone;

	public Integer getFollowTotal() {
		return followTotal;
	}

	public void setFollowTotal(Integer followTotal) {
		this.followTotal = followTotal;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberPhone() {
		return memberPhone;
	}

	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
	}
}
