/*
 * Holds one extension property attached to an order batch as a key/value bean. A type, key and
 * name identify the property. Its value can be carried as text, as a number, or both, and each
 * kind has a second slot. Getters return and setters replace fields one to one with no checks, so
 * a reader must know which slot the writer filled for a given type and key.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SgOccontractproDomain extends BaseDomain implements Serializable{
    
	/**
	 * Fixed serialization version. Changing it breaks deserialization of instances written with
	 * the current value.
	 */
	private static final long serialVersionUID = 7443556958323843101L;
	@ColumnName("自增列")
    private Integer contractproId;
	/**
	 * This field and contractBillcode carry the same label. The class does not tie them together,
	 * so each must be set on its own.
	 */
	@ColumnName("订单单据号")
    private String contractproBillcode;
	@ColumnName("订单单据号")
    private String contractBillcode;
	/**
	 * Order batch. Together with contractBillcode, it places the property on one batch of the
	 * order.
	 */
	@ColumnName("订单批次")
    private String contractBbillcode;
	/**
	 * Linked document number. With the linked batch below, it lets the property point at a second
	 * order and batch.
	 */
	@ColumnName("关联单据号")
    private String contractNbillcode;
	@ColumnName("关联订单批次")
    private String contractNbbillcode;
	/**
	 * Extension type, key and display name. The value fields below only mean something once these
	 * identify the property.
	 */
	@ColumnName("扩展类型")
    private String contractproType;
	@ColumnName("扩展key")
    private String contractproKey;
	@ColumnName("扩展名称")
    private String contractproName;
	/**
	 * Text value. contractproValue1 is a second text slot with the same label, so one row can hold
	 * two text values.
	 */
	@ColumnName("扩展值（文本）")
    private String contractproValue;
	@ColumnName("扩展值（文本）")
    private String contractproValue1;
	/**
	 * Numeric value as an exact BigDecimal. As with the text pair, a second slot with the same
	 * label follows.
	 */
	@ColumnName("扩展值（数字）")
    private BigDecimal contractproNum;
	@ColumnName("扩展值（数字）")
    private BigDecimal contractproNum1;
	/**
	 * Two further BigDecimal value slots, labelled only as extension value. They start null like
	 * every other field.
	 */
	@ColumnName("扩展值")
    private BigDecimal contractproRefrice;
	@ColumnName("扩展值")
    private BigDecimal contractproRefrice1;
	/**
	 * App code and tenant code scope the row. Both are stored as given.
	 */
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
