/*
 * Models one extension entry attached to a refund. It holds codes that link it to the refund, to
 * related refunds, and to the order, its batch and related orders. It also holds a type, key and
 * display name, a value in one of several typed slots (text, large text, two numbers and two
 * further decimal values), and app and tenant codes. Getters and setters only store and return
 * references, with no check that any slot is filled or that only one is, so readers must know
 * which slot a given key uses.
 */
package com.talvibex.laser.bus.ext.data.gst.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 退款扩展
 */
public class OcRefundproDomain extends BaseDomain implements Serializable {

	/** 版本号 */
	private static final long serialVersionUID = 8221765413872627557L;

	/**
	 * Labelled as the auto-increment column; it stays null until set.
	 */
	@ColumnName("自增列")
	private Integer contractproId;

	@ColumnName("订单单据号")
	private String contractproBillcode;
	
	/**
	 * Labelled as the return bill code; refundNcode and refundOcode below share the label for an
	 * associated refund bill code, so only their names tell them apart.
	 */
	@ColumnName("退货单据号")
	private String refundCode;

	@ColumnName("关联退单单据号")
	private String refundNcode;
	
	@ColumnName("关联退单单据号")
	private String refundOcode;
	
	/**
	 * This field, the order batch, the related order code and the related order batch link the
	 * entry to orders; contractproBillcode above carries the same order bill code label, and none
	 * of these is checked against another.
	 */
	@ColumnName("订单单据号")
	private String contractBillcode;

	@ColumnName("订单批次")
	private String contractBbillcode;
	
	@ColumnName("关联单据号")
	private String contractNbillcode;
	
	@ColumnName("关联订单批次")
	private String contractNbbillcode;

	/**
	 * Type and key together identify what the entry holds, and the name is free display text;
	 * nothing here enforces that a type and key pair is unique.
	 */
	@ColumnName("扩展类型")
	private String contractproType;

	@ColumnName("扩展key")
	private String contractproKey;

	@ColumnName("扩展名称")
	private String contractproName;

	/**
	 * The label calls this the text value and contractproValue1 the large-text value; both are
	 * Strings, so the length difference exists only in the label.
	 */
	@ColumnName("扩展值（文本）")
	private String contractproValue;

	@ColumnName("扩展值（大文本）")
	private String contractproValue1;

	/**
	 * Both number slots share the numeric-value label, and the two slots after them share a plain
	 * value label; all four are BigDecimal with no scale or range applied.
	 */
	@ColumnName("扩展值（数字）")
	private BigDecimal contractproNum;

	@ColumnName("扩展值（数字）")
	private BigDecimal contractproNum1;

	@ColumnName("扩展值")
	private BigDecimal contractproRefrice;
	
	@ColumnName("扩展值")
	private BigDecimal contractproRefrice1;
	
	@ColumnName("appcode")
	private String appmanageIcode;
    @ColumnName("租户ID")
	private String tenantCode;
	public Integer getContractproId() {
		return contractproId;
	}
	public void setContractproId(Integer contractproId) {
		this.contractproId = contractproId;
	}
	public String getContractproBillcode() {
		return contractproBillcode;
	}
	public void setContractproBillcode(String contractproBillcode) {
		this.contractproBillcode = contractproBillcode;
	}
	public String getRefundCode() {
		return refundCode;
	}
	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}
	public String getRefundNcode() {
		return refundNcode;
	}
	public void setRefundNcode(String refundNcode) {
		this.refundNcode = refundNcode;
	}
	public String getRefundOcode() {
		return refundOcode;
	}
	public void setRefundOcode(String refundOcode) {
		this.refundOcode = refundOcode;
	}
	public String getContractBillcode() {
		return contractBillcode;
	}
	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
	public String getContractBbillcode() {
		return contractBbillcode;
	}
	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}
	public String getContractNbillcode() {
		return contractNbillcode;
	}
	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}
	public String getContractNbbillcode() {
		return contractNbbillcode;
	}
	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}
	public String getContractproType() {
		return contractproType;
	}
	public void setContractproType(String contractproType) {
		this.contractproType = contractproType;
	}
	public String getContractproKey() {
		return contractproKey;
	}
	public void setContractproKey(String contractproKey) {
		this.contractproKey = contractproKey;
	}
	public String getContractproName() {
		return contractproName;
	}
	public void setContractproName(String contractproName) {
		this.contractproName = contractproName;
	}
	public String getContractproValue() {
		return contractproValue;
	}
	public void setContractproValue(String contractproValue) {
		this.contractproValue = contractproValue;
	}
	public String getContractproValue1() {
		return contractproValue1;
	}
	public void setContractproValue1(String contractproValue1) {
		this.contractproValue1 = contractproValue1;
	}
	public BigDecimal getContractproNum() {
		return contractproNum;
	}
	public void setContractproNum(BigDecimal contractproNum) {
		this.contractproNum = contractproNum;
	}
	public BigDecimal getContractproNum1() {
		return contractproNum1;
	}
	public void setContractproNum1(BigDecimal contractproNum1) {
		this.contractproNum1 = contractproNum1;
	}
	public BigDecimal getContractproRefrice() {
		return contractproRefrice;
	}
	public void setContractproRefrice(BigDecimal contractproRefrice) {
		this.contractproRefrice = contractproRefrice;
	}
	public BigDecimal getContractproRefrice1() {
		return contractproRefrice1;
	}
	public void setContractproRefrice1(BigDecimal contractproRefrice1) {
		this.contractproRefrice1 = contractproRefrice1;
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
	
	
	
	
}
