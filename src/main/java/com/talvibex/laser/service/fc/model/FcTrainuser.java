/*
 * Holds one trainuser record: a member's code, name and phone, a second member code and name pair,
 * a train template's code and name, two amounts, its own code, id and memo, and the shared state,
 * timestamp, memo and tenant fields. FcTrainuserReDomain subclasses it without adding properties,
 * and FcTrainuserEntry carries the same trainuserCode property name. All accessors store or return
 * values unchanged.
 */
package com.talvibex.laser.service.fc.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of table fc_trainuser; the properties its service reads and writes.
 */
public class FcTrainuser {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * memberBcode and memberBname form a second code and name pair next to memberCode and
	 * memberName. The class keeps the two pairs independent and does not fill one from the other.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberName;
	/**
	 * The phone is a plain String, so no number format is enforced here.
	 */
	private String memberPhone;
	private String memo;
	private String tenantCode;
	/**
	 * traintemCode and traintemName share their names with FcTraintem's properties but are
	 * separate strings. Later changes to a FcTraintem do not reach values already set here.
	 */
	private String traintemCode;
	private String traintemName;
	/**
	 * trainuserAamt and trainuserAmt are two independent BigDecimal amounts. Neither is computed
	 * from the other, and either may be null.
	 */
	private BigDecimal trainuserAamt;
	private BigDecimal trainuserAmt;
	private String trainuserCode;
	private Integer trainuserId;
	private String trainuserMemo;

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

	public String getMemberPhone() {
		return memberPhone;
	}

	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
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

	public String getTraintemCode() {
		return traintemCode;
	}

	public void setTraintemCode(String traintemCode) {
		this.traintemCode = traintemCode;
	}

	public String getTraintemName() {
		return traintemName;
	}

	public void setTraintemName(String traintemName) {
		this.traintemName = traintemName;
	}

	public BigDecimal getTrainuserAamt() {
		return trainuserAamt;
	}

	public void setTrainuserAamt(BigDecimal trainuserAamt) {
		this.trainuserAamt = trainuserAamt;
	}

	public BigDecimal getTrainuserAmt() {
		return trainuserAmt;
	}

	public void setTrainuserAmt(BigDecimal trainuserAmt) {
		this.trainuserAmt = trainuserAmt;
	}

	public String getTrainuserCode() {
		return trainuserCode;
	}

	public void setTrainuserCode(String trainuserCode) {
		this.trainuserCode = trainuserCode;
	}

	public Integer getTrainuserId() {
		return trainuserId;
	}

	public void setTrainuserId(Integer trainuserId) {
		this.trainuserId = trainuserId;
	}

	public String getTrainuserMemo() {
		return trainuserMemo;
	}

	public void setTrainuserMemo(String trainuserMemo) {
		this.trainuserMemo = trainuserMemo;
	}
}
