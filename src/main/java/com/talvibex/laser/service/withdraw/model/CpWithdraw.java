/*
 * Holds one withdraw record as plain properties with no logic; each getter returns its field and
 * each setter stores the given value as is. CpWithdrawServiceImpl fills this bean from a domain
 * object, sets defaults on it and passes it to the mapper for insert, update, select and delete.
 */
package com.talvibex.laser.service.withdraw.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the withdraw service; the properties its callers get and set.
 */
public class CpWithdraw implements Serializable {

	/**
	 * With a fixed serialVersionUID of 1, Java serialization keeps treating the class as
	 * compatible after fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	/**
	 * A null here is set to 0 by setWithdrawDefault before an insert.
	 */
	private Integer dataState;
	/**
	 * Both dates are taken from the mapper's system date by the service, and stay null if that
	 * query fails.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;
	private String usercode;
	private String username;
	private String withdrawCategory;
	private String withdrawChannel;
	/**
	 * A blank code is replaced with a UUID string before an insert, so stored rows carry a code.
	 */
	private String withdrawCode;
	/**
	 * This is the key used by selectByPrimaryKey, deleteByPrimaryKey and the state update. A null
	 * id makes the service skip those calls.
	 */
	private Integer withdrawId;
	private String withdrawMethod;
	private String withdrawMode;
	/**
	 * BigDecimal keeps the exact decimal amount, with no binary rounding.
	 */
	private BigDecimal withdrawMoney;
	private String withdrawName;
	private String withdrawRemark;
	private Integer withdrawState;
	private String withdrawType;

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

	/**
	 * The stored Date object itself is returned, not a copy, so changing it changes this bean.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	/**
	 * The service resets this value on every save and every update.
	 */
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUsercode() {
		return usercode;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getWithdrawCategory() {
		return withdrawCategory;
	}

	public void setWithdrawCategory(String withdrawCategory) {
		this.withdrawCategory = withdrawCategory;
	}

	public String getWithdrawChannel() {
		return withdrawChannel;
	}

	public void setWithdrawChannel(String withdrawChannel) {
		this.withdrawChannel = withdrawChannel;
	}

	public String getWithdrawCode() {
		return withdrawCode;
	}

	public void setWithdrawCode(String withdrawCode) {
		this.withdrawCode = withdrawCode;
	}

	public Integer getWithdrawId() {
		return withdrawId;
	}

	public void setWithdrawId(Integer withdrawId) {
		this.withdrawId = withdrawId;
	}

	public String getWithdrawMethod() {
		return withdrawMethod;
	}

	public void setWithdrawMethod(String withdrawMethod) {
		this.withdrawMethod = withdrawMethod;
	}

	public String getWithdrawMode() {
		return withdrawMode;
	}

	public void setWithdrawMode(String withdrawMode) {
		this.withdrawMode = withdrawMode;
	}

	public BigDecimal getWithdrawMoney() {
		return withdrawMoney;
	}

	public void setWithdrawMoney(BigDecimal withdrawMoney) {
		this.withdrawMoney = withdrawMoney;
	}

	public String getWithdrawName() {
		return withdrawName;
	}

	public void setWithdrawName(String withdrawName) {
		this.withdrawName = withdrawName;
	}

	public String getWithdrawRemark() {
		return withdrawRemark;
	}

	public void setWithdrawRemark(String withdrawRemark) {
		this.withdrawRemark = withdrawRemark;
	}

	/**
	 * A plain Integer, kept apart from dataState, which the state update changes.
	 */
	public Integer getWithdrawState() {
		return withdrawState;
	}

	public void setWithdrawState(Integer withdrawState) {
		this.withdrawState = withdrawState;
	}

	public String getWithdrawType() {
		return withdrawType;
	}

	public void setWithdrawType(String withdrawType) {
		this.withdrawType = withdrawType;
	}
}
