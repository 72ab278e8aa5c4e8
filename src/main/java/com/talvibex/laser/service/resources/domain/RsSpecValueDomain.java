/*
 * Serializable data holder for one specification value of a SPU: a String field per column, each
 * labelled with @ColumnName, and plain getters and setters. It holds no logic, since every setter
 * stores its argument as given and every getter returns it unchanged.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RsSpecValueDomain extends BaseDomain implements Serializable {
	/**
	 * A fixed serialVersionUID keeps Java serialization accepting instances written earlier, as
	 * long as the field layout stays compatible.
	 */
	private static final long serialVersionUID = -155522125930907746L;
    
    private Integer specValueId;
    
    @ColumnName("代码")
    private String specValueCode;//代码
    
    @ColumnName("SPU代码")
    private String spuCode;//SPU代码
    
    @ColumnName("规格组代码")
    private String specGroupCode;//规格组代码
    
    @ColumnName("规格代码")
    private String specCode;//规格代码
    
    @ColumnName("规则名")
    private String specName;//规则名
    
    /**
     * Whether this holds an option code or typed input is decided by specValueType, so the two
     * must be set together. A reader has to check the type before treating this value as an option
     * code.
     */
    @ColumnName("规格值（规格值类型0，存规格选项代码；1，存输入的值）")
    private String specValueValue;//规格值（规格值类型0，存规格选项代码；1，存输入的值）
    
    @ColumnName("规格值类型，0：选择，1：输入")
    private String specValueType;//规格值类型
    
    @ColumnName("默认值标识，0：默认SPU值，1：普通商品规格值")
    private String specValueFlag;//默认值标识
    
    @ColumnName("相关单据号(SPU_CODE/GOODS_CODE)")
    private String specValueBillno;//相关单据号(SPU_CODE/GOODS_CODE)
    
    /**
     * This label is the plain word appcode, unlike the Chinese labels on the other fields.
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    
    @ColumnName("租户ID")
    private String tenantCode;
    
    @ColumnName("规格选项附加值")
    private String specOptionNum;//规格选项附加值
    
    @ColumnName("规格选项附加值")
    private String specOptionNum1;//规格选项附加值
    
	public Integer getSpecValueId() {
		return specValueId;
	}
	
	public void setSpecValueId(Integer specValueId) {
		this.specValueId = specValueId;
	}
	public String getSpecValueCode() {
		return specValueCode;
	}
	
	public void setSpecValueCode(String specValueCode) {
		this.specValueCode = specValueCode;
	}
	public String getSpuCode() {
		return spuCode;
	}
	
	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}
	public String getSpecGroupCode() {
		return specGroupCode;
	}
	
	public void setSpecGroupCode(String specGroupCode) {
		this.specGroupCode = specGroupCode;
	}
	public String getSpecCode() {
		return specCode;
	}
	
	public void setSpecCode(String specCode) {
		this.specCode = specCode;
	}
	public String getSpecName() {
		return specName;
	}
	
	public void setSpecName(String specName) {
		this.specName = specName;
	}
	public String getSpecValueValue() {
		return specValueValue;
	}
	
	public void setSpecValueValue(String specValueValue) {
		this.specValueValue = specValueValue;
	}
	public String getSpecValueType() {
		return specValueType;
	}
	
	public void setSpecValueType(String specValueType) {
		this.specValueType = specValueType;
	}
	public String getSpecValueFlag() {
		return specValueFlag;
	}
	
	public void setSpecValueFlag(String specValueFlag) {
		this.specValueFlag = specValueFlag;
	}
	public String getSpecValueBillno() {
		return specValueBillno;
	}
	
	public void setSpecValueBillno(String specValueBillno) {
		this.specValueBillno = specValueBillno;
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
	public String getSpecOptionNum() {
		return this.specOptionNum;
	}
	public void setSpecOptionNum(String specOptionNum) {
		this.specOptionNum = specOptionNum;
	}
	public String getSpecOptionNum1() {
		return this.specOptionNum1;
	}
	public void setSpecOptionNum1(String specOptionNum1) {
		this.specOptionNum1 = specOptionNum1;
	}
}
