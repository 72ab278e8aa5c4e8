/*
 * Holds one row shaped like RsDisListDomain, with the same labelled fields, except that
 * disListbakId takes the place of disListId. It also adds disListbakCode and has no redata. Every
 * field has one plain getter and setter with no checks. A row carries both disListbakCode and
 * disListCode, and nothing here derives one from the other. Like RsDisListDomain, it declares no
 * serialVersionUID, so Java serialization computes one from the class structure. Adding or
 * removing fields then changes that value.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RsDisListbakDomain extends BaseDomain implements Serializable {
 
    /** 自增列 **/    
    @ColumnName("自增列")
	private Integer disListbakId;
    /** bak单号 **/    
    @ColumnName("bak单号")
	private String disListbakCode;
    /** 单号 **/    
    @ColumnName("单号")
	private String disListCode;
    /** 业务流水批次号 **/    
    @ColumnName("业务流水批次号")
	private String batchCode;
    /** addeditdel **/    
    @ColumnName("addeditdel")
	private String disListFlag;
    /** 规则代码 **/    
    @ColumnName("规则代码")
	private String druleCode;
    /** 规则名称 **/    
    @ColumnName("规则名称")
	private String druleName;
    /** 规则代码优先级 **/    
    @ColumnName("规则代码优先级")
	private Integer druleSort;
    /** 规则对应的条件编码 **/    
    @ColumnName("规则对应的条件编码")
	private String druleTermCode;
    /** 渠道变更类型:价格:DisDprice库存:DisDgnum商品范围:DisDgoodsScopelist **/    
    @ColumnName("渠道变更类型:价格:DisDprice库存:DisDgnum商品范围:DisDgoodsScopelist")
	private String disListType;
    /** 渠道代码 **/    
    @ColumnName("渠道代码")
	private String channelCode;
    /** 渠道名称 **/    
    @ColumnName("渠道名称")
	private String channelName;
    /** 变更时间 **/    
    @ColumnName("变更时间")
	private java.util.Date disListDate;
    /** 数据库修改完成时间 **/    
    @ColumnName("数据库修改完成时间")
	private java.util.Date disListEditdate;
    /** ES修改完成时间 **/    
    @ColumnName("ES修改完成时间")
	private java.util.Date disListEsdate;
    /** 错误信息 **/    
    @ColumnName("错误信息")
	private String disListMsg;
    /** 商品代码 **/    
    @ColumnName("商品代码")
	private String goodsCode;
    /** SKU代码 **/    
    @ColumnName("SKU代码")
	private String skuCode;
    /** 货号 **/    
    @ColumnName("货号")
	private String skuNo;
    /** 租户ID **/    
    @ColumnName("租户ID")
	private String tenantCode;
    /**
     * The label appcode differs from the field name appmanageIcode, so a lookup by one text will
     * not match the other.
     */
    @ColumnName("appcode")
    private String appmanageIcode;

	/**
	 * 取得自增列
	 */
	public Integer getDisListbakId(){
		// Its label matches disListId in RsDisListDomain, but neither class references the other.
		// A value moves between them only through explicit get and set calls by the caller.
		return this.disListbakId;
	}
    
	/**
	 * 设置自增列
	 */
	public void setDisListbakId(Integer disListbakId){
		this.disListbakId = disListbakId;
	}

	/**
	 * 取得bak单号
	 */
	public String getDisListbakCode(){
		// disListbakCode and disListCode are separate Strings. Setting one leaves the other
		// untouched, so a row may hold either, both or neither.
		return this.disListbakCode;
	}
    
	/**
	 * 设置bak单号
	 */
	public void setDisListbakCode(String disListbakCode){
		this.disListbakCode = disListbakCode;
	}
	/**
	 * 取得单号
	 */
	public String getDisListCode(){
		return this.disListCode;
	}
    
	/**
	 * 设置单号
	 */
	public void setDisListCode(String disListCode){
		this.disListCode = disListCode;
	}
	/**
	 * 取得业务流水批次号
	 */
	public String getBatchCode(){
		return this.batchCode;
	}
    
	/**
	 * 设置业务流水批次号
	 */
	public void setBatchCode(String batchCode){
		this.batchCode = batchCode;
	}
	/**
	 * 取得addeditdel
	 */
	public String getDisListFlag(){
		// Returns the raw flag text. Any string the setter received, including null, comes back
		// unchanged.
		return this.disListFlag;
	}
    
	/**
	 * 设置addeditdel
	 */
	public void setDisListFlag(String disListFlag){
		this.disListFlag = disListFlag;
	}
	/**
	 * 取得规则代码
	 */
	public String getDruleCode(){
		return this.druleCode;
	}
    
	/**
	 * 设置规则代码
	 */
	public void setDruleCode(String druleCode){
		this.druleCode = druleCode;
	}
	/**
	 * 取得规则名称
	 */
	public String getDruleName(){
		return this.druleName;
	}
    
	/**
	 * 设置规则名称
	 */
	public void setDruleName(String druleName){
		this.druleName = druleName;
	}
	/**
	 * 取得规则代码优先级
	 */
	public Integer getDruleSort(){
		// This is an Integer, so an unset priority is null. Sorting rows by it or unboxing it
		// needs a null check.
		return this.druleSort;
	}
    
	/**
	 * 设置规则代码优先级
	 */
	public void setDruleSort(Integer druleSort){
		this.druleSort = druleSort;
	}
	/**
	 * 取得规则对应的条件编码
	 */
	public String getDruleTermCode(){
		return this.druleTermCode;
	}
    
	/**
	 * 设置规则对应的条件编码
	 */
	public void setDruleTermCode(String druleTermCode){
		this.druleTermCode = druleTermCode;
	}
	/**
	 * 取得渠道变更类型:价格:DisDprice库存:DisDgnum商品范围:DisDgoodsScopelist
	 */
	public String getDisListType(){
		// Returns the type text exactly as stored. The label's three type names are not enforced,
		// so compare with equals against those exact strings.
		return this.disListType;
	}
    
	/**
	 * 设置渠道变更类型:价格:DisDprice库存:DisDgnum商品范围:DisDgoodsScopelist
	 */
	public void setDisListType(String disListType){
		this.disListType = disListType;
	}
	/**
	 * 取得渠道代码
	 */
	public String getChannelCode(){
		return this.channelCode;
	}
    
	/**
	 * 设置渠道代码
	 */
	public void setChannelCode(String channelCode){
		this.channelCode = channelCode;
	}
	/**
	 * 取得渠道名称
	 */
	public String getChannelName(){
		return this.channelName;
	}
    
	/**
	 * 设置渠道名称
	 */
	public void setChannelName(String channelName){
		this.channelName = channelName;
	}
	/**
	 * 取得变更时间
	 */
	public java.util.Date getDisListDate(){
		// Returns the stored mutable Date, so a caller who changes the result also changes this
		// row's value.
		return this.disListDate;
	}
    
	/**
	 * 设置变更时间
	 */
	public void setDisListDate(java.util.Date disListDate){
		this.disListDate = disListDate;
	}
	/**
	 * 取得数据库修改完成时间
	 */
	public java.util.Date getDisListEditdate(){
		return this.disListEditdate;
	}
    
	/**
	 * 设置数据库修改完成时间
	 */
	public void setDisListEditdate(java.util.Date disListEditdate){
		this.disListEditdate = disListEditdate;
	}
	/**
	 * 取得ES修改完成时间
	 */
	public java.util.Date getDisListEsdate(){
		return this.disListEsdate;
	}
    
	/**
	 * 设置ES修改完成时间
	 */
	public void setDisListEsdate(java.util.Date disListEsdate){
		// Keeps the caller's Date instance rather than a copy. The three timestamps are
		// independent and never compared here.
		this.disListEsdate = disListEsdate;
	}
	/**
	 * 取得错误信息
	 */
	public String getDisListMsg(){
		return this.disListMsg;
	}
    
	/**
	 * 设置错误信息
	 */
	public void setDisListMsg(String disListMsg){
		this.disListMsg = disListMsg;
	}
	/**
	 * 取得商品代码
	 */
	public String getGoodsCode(){
		return this.goodsCode;
	}
    
	/**
	 * 设置商品代码
	 */
	public void setGoodsCode(String goodsCode){
		this.goodsCode = goodsCode;
	}
	/**
	 * 取得SKU代码
	 */
	public String getSkuCode(){
		return this.skuCode;
	}
    
	/**
	 * 设置SKU代码
	 */
	public void setSkuCode(String skuCode){
		this.skuCode = skuCode;
	}
	/**
	 * 取得货号
	 */
	public String getSkuNo(){
		return this.skuNo;
	}
    
	/**
	 * 设置货号
	 */
	public void setSkuNo(String skuNo){
		this.skuNo = skuNo;
	}
    /**
     * 取得租户ID
     */
    public String getTenantCode(){
        return this.tenantCode;
    }
    
    /**
     * 设置租户ID
     */
    public void setTenantCode(String tenantCode){
        // The tenant code is stored as given, with no check that it is non-empty.
        this.tenantCode = tenantCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        // Last setter of the class. Like the others, it overwrites the field with no validation.
        this.appmanageIcode = appmanageIcode;
    }
}
