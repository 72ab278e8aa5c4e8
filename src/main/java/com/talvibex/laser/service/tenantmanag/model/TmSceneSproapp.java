/*
 * Serializable record tying a proapp (code, sort, name) and a member (code, name) to a scene code
 * within a tenant, with deposit data held both as a String and as a BigDecimal amount. Accessors
 * copy values straight in and out. Nothing here derives one deposit field from the other or keeps
 * them in step, so the two can disagree unless callers set both.
 */
package com.talvibex.laser.service.tenantmanag.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class TmSceneSproapp implements Serializable {

	private static final long serialVersionUID = 591751048895296275L;

	private Integer sceneSproappId;
	private String sceneSproappCode;
	private String proappCode;
	private String proappSort;
	private String proappName;
	private String memberCode;
	private String memberName;
	/**
	 * Text form of the deposit, kept apart from the numeric amount; no parsing or formatting links
	 * the two.
	 */
	private String sceneSproappDeposit;
	/**
	 * Like proappSort, this is held as a String, so ordering by it is textual: "2" sorts after
	 * "10".
	 */
	private String sceneSproappSort;
	/**
	 * BigDecimal equality counts scale: 5.0 and 5.00 are not equal under equals but compareTo
	 * returns 0, so compare amounts with compareTo.
	 */
	private BigDecimal sceneSproappDepositamt;
	private String tenantCode;
	private String sceneCode;
	/**
	 * Null until set; the wrapper type lets an unset state be told apart from any numeric value.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getSceneSproappId() {
		return sceneSproappId;
	}

	public void setSceneSproappId(Integer sceneSproappId) {
		this.sceneSproappId = sceneSproappId;
	}

	public String getSceneSproappCode() {
		return sceneSproappCode;
	}

	public void setSceneSproappCode(String sceneSproappCode) {
		this.sceneSproappCode = sceneSproappCode;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getProappSort() {
		return proappSort;
	}

	public void setProappSort(String proappSort) {
		this.proappSort = proappSort;
	}

	public String getProappName() {
		return proappName;
	}

	public void setProappName(String proappName) {
		this.proappName = proappName;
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

	public String getSceneSproappDeposit() {
		return sceneSproappDeposit;
	}

	public void setSceneSproappDeposit(String sceneSproappDeposit) {
		this.sceneSproappDeposit = sceneSproappDeposit;
	}

	public String getSceneSproappSort() {
		return sceneSproappSort;
	}

	public void setSceneSproappSort(String sceneSproappSort) {
		this.sceneSproappSort = sceneSproappSort;
	}

	public BigDecimal getSceneSproappDepositamt() {
		return sceneSproappDepositamt;
	}

	public void setSceneSproappDepositamt(BigDecimal sceneSproappDepositamt) {
		this.sceneSproappDepositamt = sceneSproappDepositamt;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSceneCode() {
		return sceneCode;
	}

	public void setSceneCode(String sceneCode) {
		this.sceneCode = sceneCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
