/*
 * Serializable holder for one TaTransferaBean header and its TaTransferaListBean lines. Every
 * property is a plain private field with a getter and a setter, and nothing checks values. Any
 * field may therefore be null or inconsistent with the others until a caller sets it.
 */
package com.talvibex.laser.service.sendgoods.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/** Written for the send-goods parts: the properties its callers read and write. */
public class TaTransferaBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fundType;
	private String tenantCode;
	/**
	 * The header amount is a BigDecimal kept apart from the line amounts. This class never sums
	 * the lines or compares their total with it.
	 */
	private BigDecimal transferaMoney;
	private String transferaName;
	private String transferaRemark;
	private String transferaType;
	private String transferaOpcode;
	/**
	 * Lines of this header. The field holds whatever list the setter was given, and stays null
	 * until then.
	 */
	private List<TaTransferaListBean> taTransferaListBeanList;
	private String userinfoCode;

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

	public BigDecimal getTransferaMoney() {
		return transferaMoney;
	}

	public void setTransferaMoney(BigDecimal transferaMoney) {
		this.transferaMoney = transferaMoney;
	}

	public String getTransferaName() {
		return transferaName;
	}

	public void setTransferaName(String transferaName) {
		this.transferaName = transferaName;
	}

	public String getTransferaRemark() {
		return transferaRemark;
	}

	public void setTransferaRemark(String transferaRemark) {
		this.transferaRemark = transferaRemark;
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

	/**
	 * Returns the stored list itself, not a copy, so a caller that adds or removes lines changes
	 * this bean.
	 */
	public List<TaTransferaListBean> getTaTransferaListBeanList() {
		return taTransferaListBeanList;
	}

	/**
	 * Stores the caller's list reference as is; null and empty lists are both accepted.
	 */
	public void setTaTransferaListBeanList(List<TaTransferaListBean> taTransferaListBeanList) {
		this.taTransferaListBeanList = taTransferaListBeanList;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

}
