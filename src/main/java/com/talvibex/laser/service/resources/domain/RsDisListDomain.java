/*
 * Holds one row of a change list as a mutable bean, where each field has one getter and one setter
 * that return or store the value with no checks. The fields record which rule, channel, goods item
 * and SKU a change concerns, along with its type text, an addeditdel flag, three timestamps and an
 * error message. The class declares no serialVersionUID, so Java serialization derives one from
 * the class structure. Any added or removed field then makes instances serialized earlier
 * unreadable.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RsDisListDomain extends BaseDomain implements Serializable {
 
    /** 自增列 **/    
    @ColumnName("自增列")
	private Integer disListId;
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
     * The label text appcode differs from the field name appmanageIcode, so searching for one will
     * not find the other.
     */
    @ColumnName("appcode")
    private String appmanageIcode;

	/**
	 * 取得自增列
	 */
	public Integer getDisListId(){
		// This is an Integer, so it is null until assigned. Unboxing it while unset throws
		// NullPointerException.
		return this.disListId;
	}
    
	/**
	 * 设置自增列
	 */
	public void setDisListId(Integer disListId){
		this.disListId = disListId;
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
		// Returns the raw flag text. The setter accepts any string, so nothing limits this to add,
		// edit or delete values.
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
		// This priority is a boxed Integer. When ordering rows by it, an unset value is null and
		// needs explicit handling.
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
		// Returns the raw String. The label names DisDprice, DisDgnum and DisDgoodsScopelist, but
		// nothing enforces them, so compare with equals against those exact texts.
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
		// Returns the stored Date itself. It is mutable, so changes made through the result show
		// up in this bean.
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
		// The three timestamps are set independently. Nothing here orders them or fills one in
		// from another.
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
		// Stores the caller's Date instance without copying it, so later changes to that object
		// change this field.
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
        this.tenantCode = tenantCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

	private String redata;

	public String getRedata() {
		return redata;
	}

	public void setRedata(String redata) {
		// Stored as given, with no trimming or null check.
		this.redata = redata;
	}
}
