/*
 * Serializable row for a refund extension attribute, tying a refund code and its related refund
 * codes to order bill codes and batches, and holding one attribute given by type, key and name
 * with its value in text, large-text or numeric columns. Every member is an unchecked
 * getter/setter pair, so unset fields read as null, and each field carries a @ColumnName label.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcRefundproDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 8221765413872627557L;

	/**
	 * Accessors for this field are at the end of the class.
	 */
	@ColumnName("租户ID")
    private String tenantCode;
    
    
	/**
	 * Labelled as the auto-increment column; as an Integer it is null on a fresh object until a
	 * value is set.
	 */
	@ColumnName("自增列")
    private Integer contractproId;
    
    public Integer getContractproId() {
        return this.contractproId;
    }
	
	public void setContractproId(Integer value) {
        this.contractproId = value;
    }
	
	/**
	 * Carries the same order bill code label as contractBillcode below; the field name is what
	 * separates the two.
	 */
	@ColumnName("订单单据号")
    private String contractproBillcode;
    
    public String getContractproBillcode() {
        return this.contractproBillcode;
    }
	
	public void setContractproBillcode(String value) {
        this.contractproBillcode = value;
    }
	
	@ColumnName("退货单据号")
    private String refundCode;
    
    public String getRefundCode() {
        return this.refundCode;
    }
	
	public void setRefundCode(String value) {
        this.refundCode = value;
    }
	
	@ColumnName("关联退单单据号")
    private String refundNcode;
    
    public String getRefundNcode() {
        return this.refundNcode;
    }
	
	public void setRefundNcode(String value) {
        this.refundNcode = value;
    }
	
	/**
	 * Shares its label with refundNcode, so only the field name tells these two related refund
	 * codes apart.
	 */
	@ColumnName("关联退单单据号")
    private String refundOcode;
    
    public String getRefundOcode() {
        return this.refundOcode;
    }
	
	public void setRefundOcode(String value) {
        this.refundOcode = value;
    }
	
	@ColumnName("订单单据号")
    private String contractBillcode;
    
    public String getContractBillcode() {
        return this.contractBillcode;
    }
	
	public void setContractBillcode(String value) {
        this.contractBillcode = value;
    }
	
	/**
	 * The label marks this as the order batch, kept as text alongside the bill code.
	 */
	@ColumnName("订单批次")
    private String contractBbillcode;
    
    public String getContractBbillcode() {
        return this.contractBbillcode;
    }
	
	public void setContractBbillcode(String value) {
        this.contractBbillcode = value;
    }
	
	@ColumnName("关联单据号")
    private String contractNbillcode;
    
    public String getContractNbillcode() {
        return this.contractNbillcode;
    }
	
	public void setContractNbillcode(String value) {
        this.contractNbillcode = value;
    }
	
	@ColumnName("关联订单批次")
    private String contractNbbillcode;
    
    public String getContractNbbillcode() {
        return this.contractNbbillcode;
    }
	
	public void setContractNbbillcode(String value) {
        this.contractNbbillcode = value;
    }
	
	/**
	 * This and the next two fields are labelled extension type, key and name; the fields after
	 * them are labelled as text, large-text and numeric extension values.
	 */
	@ColumnName("扩展类型")
    private String contractproType;
    
    public String getContractproType() {
        return this.contractproType;
    }
	
	public void setContractproType(String value) {
        this.contractproType = value;
    }
	
	@ColumnName("扩展key")
    private String contractproKey;
    
    public String getContractproKey() {
        return this.contractproKey;
    }
	
	public void setContractproKey(String value) {
        this.contractproKey = value;
    }
	
	@ColumnName("扩展名称")
    private String contractproName;
    
    public String getContractproName() {
        return this.contractproName;
    }
	
	public void setContractproName(String value) {
        this.contractproName = value;
    }
	
	@ColumnName("扩展值（文本）")
    private String contractproValue;
    
    public String getContractproValue() {
        return this.contractproValue;
    }
	
	public void setContractproValue(String value) {
        this.contractproValue = value;
    }
	
	/**
	 * Labelled as large text, separate from contractproValue, which is labelled as plain text.
	 */
	@ColumnName("扩展值（大文本）")
    private String contractproValue1;
    
    public String getContractproValue1() {
        return this.contractproValue1;
    }
	
	public void setContractproValue1(String value) {
        this.contractproValue1 = value;
    }
	
	/**
	 * Both numeric fields share one label; as BigDecimal, compare values with compareTo, since
	 * equals also weighs scale: new BigDecimal("1.0").equals(new BigDecimal("1.00")) is false
	 * while compareTo returns 0.
	 */
	@ColumnName("扩展值（数字）")
    private BigDecimal contractproNum;
    
    public BigDecimal getContractproNum() {
        return this.contractproNum;
    }
	
	public void setContractproNum(BigDecimal value) {
        this.contractproNum = value;
    }
	
	@ColumnName("扩展值（数字）")
    private BigDecimal contractproNum1;
    
    public BigDecimal getContractproNum1() {
        return this.contractproNum1;
    }
	
	public void setContractproNum1(BigDecimal value) {
        this.contractproNum1 = value;
    }
	
	/**
	 * This field and contractproRefrice1 both carry the generic extension value label and are also
	 * BigDecimal, so the same compareTo rule applies.
	 */
	@ColumnName("扩展值")
    private BigDecimal contractproRefrice;
    
    public BigDecimal getContractproRefrice() {
        return this.contractproRefrice;
    }
	
	public void setContractproRefrice(BigDecimal value) {
        this.contractproRefrice = value;
    }
	
	@ColumnName("扩展值")
    private BigDecimal contractproRefrice1;
    
    public BigDecimal getContractproRefrice1() {
        return this.contractproRefrice1;
    }
	
	public void setContractproRefrice1(BigDecimal value) {
        this.contractproRefrice1 = value;
    }
	
	/**
	 * Labelled as the app code and stored unchanged, like every field here.
	 */
	@ColumnName("appcode")
    private String appmanageIcode;
    
    public String getAppmanageIcode() {
        return this.appmanageIcode;
    }
	
	public void setAppmanageIcode(String value) {
        this.appmanageIcode = value;
    }
	
    public String getTenantCode() {
        return this.tenantCode;
    }
	
	public void setTenantCode(String value) {
        this.tenantCode = value;
    }
	
    
}
