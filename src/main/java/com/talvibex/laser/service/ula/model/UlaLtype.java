/*
 * Holds one label-category row as plain mutable state through get/set pairs with no logic. A
 * category has its own code and name, parent values in ltypePcode/ltypePname, text flags ltypeLast
 * and ltypeHide, and three Integer fields for sort, target and level. Label rows such as UlaLabel
 * and UlaUserinfolabel keep copies of ltypeCode, ltypePcode, ltypePname and ltypeName under the
 * same names, and nothing here updates those copies.
 */
package com.talvibex.laser.service.ula.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 标签类目（ula_ltype）：按租户+ltypeCode唯一。
 */
public class UlaLtype implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer ltypeId;
	private String ltypeCode;
	/**
	 * The parent code and parent name are set separately. No check ties the name to the code, and
	 * both may be null.
	 */
	private String ltypePcode;
	private String ltypePname;
	/**
	 * Both are Strings rather than booleans, so any text, null included, is stored and read back
	 * unchanged.
	 */
	private String ltypeLast;
	private String ltypeHide;
	private String ltypeName;
	private String ltypeRemark;
	private String ltypeUrl;
	private String tenantCode;
	private String userCode;
	private String userName;
	private String userMcode;
	private String userMname;
	/**
	 * An Integer here, unlike the String lableSort on labels, so numeric ordering after unboxing
	 * puts 9 before 10. A null value throws when unboxed to int.
	 */
	private Integer ltypeSort;
	private Integer ltypeTarget;
	/**
	 * Not computed from ltypePcode or from any parent chain. It holds whatever number was last
	 * set, null included.
	 */
	private Integer ltypeLevel;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getLtypeId() {
		return ltypeId;
	}

	public void setLtypeId(Integer ltypeId) {
		this.ltypeId = ltypeId;
	}

	public String getLtypeCode() {
		return ltypeCode;
	}

	public void setLtypeCode(String ltypeCode) {
		this.ltypeCode = ltypeCode;
	}

	public String getLtypePcode() {
		return ltypePcode;
	}

	public void setLtypePcode(String ltypePcode) {
		this.ltypePcode = ltypePcode;
	}

	public String getLtypePname() {
		return ltypePname;
	}

	public void setLtypePname(String ltypePname) {
		this.ltypePname = ltypePname;
	}

	public String getLtypeLast() {
		return ltypeLast;
	}

	public void setLtypeLast(String ltypeLast) {
		this.ltypeLast = ltypeLast;
	}

	public String getLtypeHide() {
		return ltypeHide;
	}

	public void setLtypeHide(String ltypeHide) {
		this.ltypeHide = ltypeHide;
	}

	public String getLtypeName() {
		return ltypeName;
	}

	public void setLtypeName(String ltypeName) {
		this.ltypeName = ltypeName;
	}

	public String getLtypeRemark() {
		return ltypeRemark;
	}

	public void setLtypeRemark(String ltypeRemark) {
		this.ltypeRemark = ltypeRemark;
	}

	public String getLtypeUrl() {
		return ltypeUrl;
	}

	public void setLtypeUrl(String ltypeUrl) {
		this.ltypeUrl = ltypeUrl;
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

	public void setUserName(String userName) {
		this.userName = userName;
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

	public Integer getLtypeSort() {
		return ltypeSort;
	}

	public void setLtypeSort(Integer ltypeSort) {
		this.ltypeSort = ltypeSort;
	}

	public Integer getLtypeTarget() {
		return ltypeTarget;
	}

	public void setLtypeTarget(Integer ltypeTarget) {
		this.ltypeTarget = ltypeTarget;
	}

	public Integer getLtypeLevel() {
		return ltypeLevel;
	}

	public void setLtypeLevel(Integer ltypeLevel) {
		this.ltypeLevel = ltypeLevel;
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
}
