/*
 * Carries one recharge record's data as a serializable bean extending BaseDomain, with a private
 * field and a plain getter/setter pair for each attribute. Every field except rechargeId carries a
 * @ColumnName label, mostly the Chinese caption of that field. The service interface takes this
 * type as input for saving and updating records. No setter validates or copies its argument, so
 * nulls and any other values pass through unchanged.
 */
package com.talvibex.laser.service.recharge.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 
 * 描述： 充值模板domain
 *		   
 *
 */
public class CpRechargeDomain extends BaseDomain implements Serializable{
	
	/**
	 * Fixed serial version; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 9078624367560787946L;
	
	//主键ID
	private Integer rechargeId;
	
	//流水号
	@ColumnName("流水号")
	private String rechargeCode;
	
	//用户代码
	@ColumnName("用户代码")
	private String usercode;
	
	//用户名称
	@ColumnName("用户名称")
	private String username;
	
	//充值渠道
	@ColumnName("充值渠道")
	private String rechargeChannel;
	
	//充值对方名称
	@ColumnName("充值对方名称")
	private String rechargeName;
	
	//充值模式(线上/线下)
	@ColumnName("充值模式(线上/线下)")
	private String rechargeMode;
	
	//充值类型
	@ColumnName("充值类型")
	private String rechargeType;
	
	//充值方式(PC/app)
	@ColumnName("充值方式(PC/app)")
	private String rechargeMethod;
	
	//充值类别(个人/企业)
	@ColumnName("充值类别(个人/企业)")
	private String rechargeCategory;
	
	//充值金额
	@ColumnName("充值金额")
	private BigDecimal rechargeMoney;
	
	//充值说明
	@ColumnName("充值说明")
	private String rechargeRemark;
	
	//充值状态
	@ColumnName("充值状态")
	private Integer rechargeState;
	
	//状态
	@ColumnName("状态")
	private Integer dataState;
	
	//备注
	@ColumnName("备注")
	private String memo;
	
	//租户ID
	@ColumnName("租户ID")
	private String tenantCode;
	
	//应用ID
	@ColumnName("appcode")
	private String appmanageIcode;

	public Integer getRechargeId() {
		return rechargeId;
	}

	public void setRechargeId(Integer rechargeId) {
		this.rechargeId = rechargeId;
	}

	/**
	 * rechargeCode is the serial-number column, distinct from the integer rechargeId key.
	 */
	public String getRechargeCode() {
		return rechargeCode;
	}

	public void setRechargeCode(String rechargeCode) {
		this.rechargeCode = rechargeCode;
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

	public String getRechargeChannel() {
		return rechargeChannel;
	}

	public void setRechargeChannel(String rechargeChannel) {
		this.rechargeChannel = rechargeChannel;
	}

	public String getRechargeName() {
		return rechargeName;
	}

	public void setRechargeName(String rechargeName) {
		this.rechargeName = rechargeName;
	}

	public String getRechargeMode() {
		return rechargeMode;
	}

	/**
	 * Any string is accepted here; the online/offline choice noted on the field is not checked.
	 */
	public void setRechargeMode(String rechargeMode) {
		this.rechargeMode = rechargeMode;
	}

	public String getRechargeType() {
		return rechargeType;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public String getRechargeMethod() {
		return rechargeMethod;
	}

	public void setRechargeMethod(String rechargeMethod) {
		this.rechargeMethod = rechargeMethod;
	}

	public String getRechargeCategory() {
		return rechargeCategory;
	}

	public void setRechargeCategory(String rechargeCategory) {
		this.rechargeCategory = rechargeCategory;
	}

	public BigDecimal getRechargeMoney() {
		return rechargeMoney;
	}

	/**
	 * The amount is a BigDecimal so decimal values stay exact; the setter keeps whatever scale the
	 * caller passes.
	 */
	public void setRechargeMoney(BigDecimal rechargeMoney) {
		this.rechargeMoney = rechargeMoney;
	}

	public String getRechargeRemark() {
		return rechargeRemark;
	}

	public void setRechargeRemark(String rechargeRemark) {
		this.rechargeRemark = rechargeRemark;
	}

	/**
	 * Recharge status, held apart from the general dataState field.
	 */
	public Integer getRechargeState() {
		return rechargeState;
	}

	public void setRechargeState(Integer rechargeState) {
		this.rechargeState = rechargeState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * The field is an Integer rather than an int, so an unset state reads as null, not zero.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
