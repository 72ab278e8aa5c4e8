/*
 * Gathers the values of one set operation in a single bean: amounts, state, dates and several code
 * and name pairs. Each setter assigns its argument and each getter returns it, with no validation
 * and no link between fields. Many names match fields of other beans, but no conversion between
 * them exists here, so callers copy values across themselves. Every field is null on a new
 * instance.
 */
package com.talvibex.laser.service.userpointsmanager.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class UpmUpointsSet {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * upointsListDirection, upointsListNum and the other upointsList fields are held here
	 * directly; the class keeps no reference to a list entry, so each value must be set on this
	 * bean itself.
	 */
	private String upointsListDirection;
	private BigDecimal upointsListNum;
	private String upointsSetCode;
	/**
	 * Date reference kept as passed in and separate from gmtCreate and gmtModified; none of the
	 * three is filled automatically.
	 */
	private Date upointsSetDate;
	private Integer upointsSetId;
	/**
	 * upointsSetNum and upointsListNum are separate BigDecimal fields; the class does not check
	 * that one equals or bounds the other.
	 */
	private BigDecimal upointsSetNum;
	/**
	 * upointsSetState and dataState are boxed Integers with no allowed values enforced; each is
	 * null until set, and unboxing it then throws a NullPointerException.
	 */
	private Integer upointsSetState;
	/**
	 * memberCcode/memberCname, memberCode/memberName and userCode/userName are three independent
	 * code and name pairs; no setter fills a name from a code or the reverse.
	 */
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	/**
	 * pointsRuleApi, pointsRuleCode and pointsRuleName are plain Strings, with no lookup against
	 * any rule object.
	 */
	private String pointsRuleApi;
	private String pointsRuleCode;
	private String pointsRuleName;
	private String tenantCode;
	private String upointsClearCode;
	private String upointsListCode;
	private String upointsListExcode;
	private String upointsListExname;
	private String upointsListOpcode;
	private String upointsListOpmark;
	private String upointsListOpmem;
	private String upointsListRemark;
	private String upointsOpType;
	/**
	 * upointsSetBatch is a String, so grouping instances by it means comparing with equals;
	 * because it may be null, a null-safe check such as Objects.equals avoids a
	 * NullPointerException.
	 */
	private String upointsSetBatch;
	private String upointsType;
	private String userCode;
	private String userName;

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

	public String getUpointsListDirection() {
		return upointsListDirection;
	}

	public void setUpointsListDirection(String upointsListDirection) {
		this.upointsListDirection = upointsListDirection;
	}

	public BigDecimal getUpointsListNum() {
		return upointsListNum;
	}

	public void setUpointsListNum(BigDecimal upointsListNum) {
		this.upointsListNum = upointsListNum;
	}

	public String getUpointsSetCode() {
		return upointsSetCode;
	}

	public void setUpointsSetCode(String upointsSetCode) {
		this.upointsSetCode = upointsSetCode;
	}

	public Date getUpointsSetDate() {
		return upointsSetDate;
	}

	public void setUpointsSetDate(Date upointsSetDate) {
		this.upointsSetDate = upointsSetDate;
	}

	public Integer getUpointsSetId() {
		return upointsSetId;
	}

	public void setUpointsSetId(Integer upointsSetId) {
		this.upointsSetId = upointsSetId;
	}

	public BigDecimal getUpointsSetNum() {
		return upointsSetNum;
	}

	public void setUpointsSetNum(BigDecimal upointsSetNum) {
		this.upointsSetNum = upointsSetNum;
	}

	public Integer getUpointsSetState() {
		return upointsSetState;
	}

	public void setUpointsSetState(Integer upointsSetState) {
		this.upointsSetState = upointsSetState;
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

	public String getPointsRuleApi() {
		return pointsRuleApi;
	}

	public void setPointsRuleApi(String pointsRuleApi) {
		this.pointsRuleApi = pointsRuleApi;
	}

	public String getPointsRuleCode() {
		return pointsRuleCode;
	}

	public void setPointsRuleCode(String pointsRuleCode) {
		this.pointsRuleCode = pointsRuleCode;
	}

	public String getPointsRuleName() {
		return pointsRuleName;
	}

	public void setPointsRuleName(String pointsRuleName) {
		this.pointsRuleName = pointsRuleName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUpointsClearCode() {
		return upointsClearCode;
	}

	public void setUpointsClearCode(String upointsClearCode) {
		this.upointsClearCode = upointsClearCode;
	}

	public String getUpointsListCode() {
		return upointsListCode;
	}

	public void setUpointsListCode(String upointsListCode) {
		this.upointsListCode = upointsListCode;
	}

	public String getUpointsListExcode() {
		return upointsListExcode;
	}

	public void setUpointsListExcode(String upointsListExcode) {
		this.upointsListExcode = upointsListExcode;
	}

	public String getUpointsListExname() {
		return upointsListExname;
	}

	public void setUpointsListExname(String upointsListExname) {
		this.upointsListExname = upointsListExname;
	}

	public String getUpointsListOpcode() {
		return upointsListOpcode;
	}

	public void setUpointsListOpcode(String upointsListOpcode) {
		this.upointsListOpcode = upointsListOpcode;
	}

	public String getUpointsListOpmark() {
		return upointsListOpmark;
	}

	public void setUpointsListOpmark(String upointsListOpmark) {
		this.upointsListOpmark = upointsListOpmark;
	}

	public String getUpointsListOpmem() {
		return upointsListOpmem;
	}

	public void setUpointsListOpmem(String upointsListOpmem) {
		this.upointsListOpmem = upointsListOpmem;
	}

	public String getUpointsListRemark() {
		return upointsListRemark;
	}

	public void setUpointsListRemark(String upointsListRemark) {
		this.upointsListRemark = upointsListRemark;
	}

	public String getUpointsOpType() {
		return upointsOpType;
	}

	public void setUpointsOpType(String upointsOpType) {
		this.upointsOpType = upointsOpType;
	}

	public String getUpointsSetBatch() {
		return upointsSetBatch;
	}

	public void setUpointsSetBatch(String upointsSetBatch) {
		this.upointsSetBatch = upointsSetBatch;
	}

	public String getUpointsType() {
		return upointsType;
	}

	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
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
	 * Like every setter in this class, it stores the argument as given, including null, with no
	 * trimming or length check.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}
}
