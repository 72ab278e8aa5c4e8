/*
 * Describes one transfer as a head record with these fields: operator, target user, name, type,
 * business document number, amount, remark, fund type and tenant. It also holds a list of
 * TaTransferaListBean lines, each with its own amount, remark, user code and fund type. Each
 * scalar field carries a ColumnName label giving a Chinese column title, and the list field has
 * none. Values are set and read through plain accessors with no checks.
 */
package com.talvibex.laser.insurance.entity;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class TaTransferaBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -8013402135052473671L;

	@ColumnName("操作员代码")
	private String userCode;
	@ColumnName("操作员名称")
	private String userName;
	@ColumnName("对应用户代码")
	private String userinfoCode;
	@ColumnName("转账名称")
	private String transferaName;
	@ColumnName("转账类型")
	private String transferaType;
	@ColumnName("业务单据号")
	private String transferaOpcode;
	/**
	 * BigDecimal keeps exact decimal digits, such as 10.05, that a double could not store exactly.
	 * The setter stores the value as given, with no scale or sign applied.
	 */
	@ColumnName("转账金额")
	private BigDecimal transferaMoney;
	@ColumnName("转账说明")
	private String transferaRemark;
	@ColumnName("资金属性")
	private String fundType;
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * Line items for this transfer. The field has no ColumnName label and stays null until
	 * setTaTransferaListBeanList is called.
	 */
	private List<TaTransferaListBean> taTransferaListBeanList;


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

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getTransferaName() {
		return transferaName;
	}

	public void setTransferaName(String transferaName) {
		this.transferaName = transferaName;
	}

	public String getTransferaType() {
		return transferaType;
	}

	public void setTransferaType(String transferaType) {
		this.transferaType = transferaType;
	}

	public String getTransferaOpcode() {
		return transferaOpcode;
	}

	public void setTransferaOpcode(String transferaOpcode) {
		this.transferaOpcode = transferaOpcode;
	}

	public BigDecimal getTransferaMoney() {
		return transferaMoney;
	}

	public void setTransferaMoney(BigDecimal transferaMoney) {
		this.transferaMoney = transferaMoney;
	}

	public String getTransferaRemark() {
		return transferaRemark;
	}

	public void setTransferaRemark(String transferaRemark) {
		this.transferaRemark = transferaRemark;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<TaTransferaListBean> getTaTransferaListBeanList() {
		return taTransferaListBeanList;
	}

	/**
	 * Stores the list reference itself, so later changes to the caller's list show through this
	 * bean.
	 */
	public void setTaTransferaListBeanList(List<TaTransferaListBean> taTransferaListBeanList) {
		this.taTransferaListBeanList = taTransferaListBeanList;
	}
}
