/*
 * Holds one label-rule row as plain mutable state, each field behind a get/set pair and no checks.
 * A rule names the label it belongs to through copied lableCode and lableName values. Its own
 * settings are held as text: a type, a sort, the ltypeRuleTypes/Typer/Typev trio, an operate value
 * and a value string. The only numeric setting is the Integer ltypeRuleGroupType. Nothing in this
 * class parses, evaluates or applies a rule; it only carries the values.
 */
package com.talvibex.laser.service.ula.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 标签规则（ula_ltype_rule）：按租户+ltypeRuleCode唯一。
 */
public class UlaLtypeRule implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer ltypeRuleId;
	private String ltypeRuleCode;
	/**
	 * Copies of the label's code and name held on the rule. They are not looked up or refreshed
	 * from a UlaLabel by this class.
	 */
	private String lableCode;
	private String lableName;
	private String ltypeRuleRemark;
	private String ltypeRuleType;
	/**
	 * Text, so string ordering places "10" ahead of "9".
	 */
	private String ltypeRuleSort;
	/**
	 * Three separate Strings with no relation enforced between them. Each may be null
	 * independently.
	 */
	private String ltypeRuleTypes;
	private String ltypeRuleTyper;
	private String ltypeRuleTypev;
	private String ltypeRuleUrl;
	private String ltypeRuleOcode;
	private String userCode;
	private String userName;
	private String memberCode;
	private String memberName;
	private String appmanageIcode;
	private String tenantCode;
	private String userMcode;
	private String userMname;
	/**
	 * Stored as plain text with no parsing or validation here. Whatever format callers use for the
	 * operator is kept exactly as set.
	 */
	private String ltypeRuleOperate;
	/**
	 * Boxed Integer that may be null, and unboxing null to int throws a NullPointerException. Any
	 * number is accepted.
	 */
	private Integer ltypeRuleGroupType;
	private String ltypeRuleValue;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getLtypeRuleId() {
		return ltypeRuleId;
	}

	public void setLtypeRuleId(Integer ltypeRuleId) {
		this.ltypeRuleId = ltypeRuleId;
	}

	public String getLtypeRuleCode() {
		return ltypeRuleCode;
	}

	public void setLtypeRuleCode(String ltypeRuleCode) {
		this.ltypeRuleCode = ltypeRuleCode;
	}

	public String getLableCode() {
		return lableCode;
	}

	public void setLableCode(String lableCode) {
		this.lableCode = lableCode;
	}

	public String getLableName() {
		return lableName;
	}

	public void setLableName(String lableName) {
		this.lableName = lableName;
	}

	public String getLtypeRuleRemark() {
		return ltypeRuleRemark;
	}

	public void setLtypeRuleRemark(String ltypeRuleRemark) {
		this.ltypeRuleRemark = ltypeRuleRemark;
	}

	public String getLtypeRuleType() {
		return ltypeRuleType;
	}

	public void setLtypeRuleType(String ltypeRuleType) {
		this.ltypeRuleType = ltypeRuleType;
	}

	public String getLtypeRuleSort() {
		return ltypeRuleSort;
	}

	public void setLtypeRuleSort(String ltypeRuleSort) {
		this.ltypeRuleSort = ltypeRuleSort;
	}

	public String getLtypeRuleTypes() {
		return ltypeRuleTypes;
	}

	public void setLtypeRuleTypes(String ltypeRuleTypes) {
		this.ltypeRuleTypes = ltypeRuleTypes;
	}

	public String getLtypeRuleTyper() {
		return ltypeRuleTyper;
	}

	public void setLtypeRuleTyper(String ltypeRuleTyper) {
		this.ltypeRuleTyper = ltypeRuleTyper;
	}

	public String getLtypeRuleTypev() {
		return ltypeRuleTypev;
	}

	public void setLtypeRuleTypev(String ltypeRuleTypev) {
		this.ltypeRuleTypev = ltypeRuleTypev;
	}

	public String getLtypeRuleUrl() {
		return ltypeRuleUrl;
	}

	public void setLtypeRuleUrl(String ltypeRuleUrl) {
		this.ltypeRuleUrl = ltypeRuleUrl;
	}

	public String getLtypeRuleOcode() {
		return ltypeRuleOcode;
	}

	public void setLtypeRuleOcode(String ltypeRuleOcode) {
		this.ltypeRuleOcode = ltypeRuleOcode;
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

	public String getUserMcode() {
		return userMcode;
	}

	public void setUserMcode(String userMcode) {
		this.userMcode = userMcode;
	}

	public String getUserMname() {
		return userMname;
	}

	public void setUserMname(String userMname) {
		this.userMname = userMname;
	}

	public String getLtypeRuleOperate() {
		return ltypeRuleOperate;
	}

	public void setLtypeRuleOperate(String ltypeRuleOperate) {
		this.ltypeRuleOperate = ltypeRuleOperate;
	}

	public Integer getLtypeRuleGroupType() {
		return ltypeRuleGroupType;
	}

	public void setLtypeRuleGroupType(Integer ltypeRuleGroupType) {
		this.ltypeRuleGroupType = ltypeRuleGroupType;
	}

	public String getLtypeRuleValue() {
		return ltypeRuleValue;
	}

	public void setLtypeRuleValue(String ltypeRuleValue) {
		this.ltypeRuleValue = ltypeRuleValue;
	}

	/**
	 * Returns the stored Date reference, not a copy.
	 */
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
}
