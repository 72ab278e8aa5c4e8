/*
 * Carries the state of one contract's custom-flow step: the order sequence number; the flow, node
 * and tenant codes; the current and previous data state; and the payment, deposit, validity,
 * invoice and effective dates and the paid amount. There is no logic; accessors store and return
 * values unchanged, and Date fields hold the caller's own objects. Only four fields carry a
 * ColumnName label.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OcContractCtrlCflowDomain extends BaseDomain implements Serializable{

	/**
	 * Fixed serialization id, so instances serialized earlier stay readable after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = -1241140053945905759L;
	/** 订单单据号 */
	@ColumnName("订单单据号")
	private String contractCtrlSeqno;
	/** 自定义流程编码 */
	private String cflowPprocessCode;
	/** 流程代码 */
	@ColumnName("流程代码")
	private String cflowCode;
	/** 节点代码 */
	@ColumnName("节点代码")
	private String cflowNodeCode;
	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;
	/** 资料状态 */
	private Integer dataState;
	/**
	 * Previous data state, held beside dataState. Neither setter copies one into the other, so
	 * each must be set on its own.
	 */
	private Integer oldDataState;
	//合同中的 实续收款 和  最后一次收款时间
	private BigDecimal contractPaygmoney;
	/**
	 * Deposit date. Like the other Date fields it is null until set.
	 */
	private Date contractDepositdate;
	private Date contractValidate;
	private Date contractInvoicedate;
	/**
	 * The operator code and name are two independent fields, and nothing keeps them matched.
	 */
	private String userCode;
	private String userName;

	//支付的情况
	private Date contractPaydate;
	/**
	 * Effective date of the contract, set separately from contractPaydate.
	 */
	private Date	contractEffectivedate;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Date getContractPaydate() {
		return contractPaydate;
	}

	public void setContractPaydate(Date contractPaydate) {
		this.contractPaydate = contractPaydate;
	}

	public Date getContractEffectivedate() {
		return contractEffectivedate;
	}

	public void setContractEffectivedate(Date contractEffectivedate) {
		this.contractEffectivedate = contractEffectivedate;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public Date getContractDepositdate() {
		return contractDepositdate;
	}

	public void setContractDepositdate(Date contractDepositdate) {
		this.contractDepositdate = contractDepositdate;
	}

	public Date getContractValidate() {
		return contractValidate;
	}

	public void setContractValidate(Date contractValidate) {
		this.contractValidate = contractValidate;
	}

	public Date getContractInvoicedate() {
		return contractInvoicedate;
	}

	public void setContractInvoicedate(Date contractInvoicedate) {
		this.contractInvoicedate = contractInvoicedate;
	}

	public BigDecimal getContractPaygmoney() {
		return contractPaygmoney;
	}

	public void setContractPaygmoney(BigDecimal contractPaygmoney) {
		this.contractPaygmoney = contractPaygmoney;
	}

	/**
	 * Data state, held as an Integer. Unboxing a null value into an int throws
	 * NullPointerException.
	 */
	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	
	public Integer getOldDataState() {
		return oldDataState;
	}

	public void setOldDataState(Integer oldDataState) {
		this.oldDataState = oldDataState;
	}

	public String getContractCtrlSeqno() {
		return contractCtrlSeqno;
	}
	public void setContractCtrlSeqno(String contractCtrlSeqno) {
		this.contractCtrlSeqno = contractCtrlSeqno;
	}
	
	public String getCflowPprocessCode() {
		return cflowPprocessCode;
	}
	public void setCflowPprocessCode(String cflowPprocessCode) {
		this.cflowPprocessCode = cflowPprocessCode;
	}
	public String getCflowCode() {
		return cflowCode;
	}
	public void setCflowCode(String cflowCode) {
		this.cflowCode = cflowCode;
	}
	public String getCflowNodeCode() {
		return cflowNodeCode;
	}
	public void setCflowNodeCode(String cflowNodeCode) {
		this.cflowNodeCode = cflowNodeCode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Declared public, so callers can read or write it directly as well as through the accessors
	 * below. Both paths reach the same field.
	 */
	public String ptradeSeqno;

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}
}
