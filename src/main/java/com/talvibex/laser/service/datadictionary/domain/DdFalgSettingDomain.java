/*
 * Holds one system variable record as a plain serializable bean. Each field is nullable and has a
 * getter and setter, and no method validates, converts or defaults a value. Every field except
 * memo carries a @ColumnName label. The service interface in this document takes this type as the
 * input of saveFalgSetting and updateFalgSetting, and DdFalgSettingReDomain extends it.
 */
package com.talvibex.laser.service.datadictionary.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 系统变量
 *
 */
public class DdFalgSettingDomain extends BaseDomain implements Serializable {
	
	/** 序列化 */
	private static final long serialVersionUID = 7354958565100927952L;
	
	//物权用户名称  
	@ColumnName("物权用户名称  ")
	private String memberMname;
	
	//物权用户代码
	@ColumnName("物权用户代码")
	private String memberMcode;
	
		
	//ID
	@ColumnName("ID")
	private Integer flagSettingId;
	
	//代码
	@ColumnName("代码")
	private String flagSettingCode;
	
	//范围一般按模块名pevdam
	@ColumnName("范围一般按模块名pevdam")
	private String flagSettingScope;
	
	//类型CLEAR清算编码CLEARREQ清算请求类型PAYPD支付产品ACTOR参与方角色PMODE支付终端类型
	@ColumnName("类型CLEAR清算编码CLEARREQ清算请求类型PAYPD支付产品ACTOR参与方角色PMODE支付终端类型")
	private String flagSettingType;
	
	//渠道代码
	@ColumnName("渠道代码")
	private String channelCode;
	
	//渠道名称
	@ColumnName("渠道名称")
	private String channelName;
	
	//资源类别
	@ColumnName("资源类别")
	private String goodsClass;
	
	//说明
	@ColumnName("说明")
	private String flagSettingInfo;
	
	//附加属性
	@ColumnName("附加属性")
	private String flagSettingPro;
	
	//附加属性
	@ColumnName("附加属性")
	private String flagSettingPro1;
	
	//附加属性
	@ColumnName("附加属性")
	private String flagSettingPro2;
	
	//租户ID
	@ColumnName("租户ID")
	private String tenantCode;	
	
	//状态
	@ColumnName("状态")
	private Integer dataState;
	
	private String memo; // 修改备注
	
	
	
	/**
	 * DdFalgSettingReDomain declares its own memo and dataState and overrides these accessors, so
	 * on such an instance this class's fields are bypassed.
	 */
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * dataState is an Integer and stays null until set; updateFalgSettingState in the service
	 * takes the old and new states as separate arguments rather than reading this field.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	
	/**
	 * flagSettingId is an Integer and reads as null until set; the service gets and deletes
	 * records by this id.
	 */
	public Integer getFlagSettingId() {
		return flagSettingId;
	}

	public void setFlagSettingId(Integer flagSettingId) {
		this.flagSettingId = flagSettingId;
	}
	
	public String getFlagSettingCode() {
		return flagSettingCode;
	}

	public void setFlagSettingCode(String flagSettingCode) {
		this.flagSettingCode = flagSettingCode;
	}
	
	public String getFlagSettingScope() {
		return flagSettingScope;
	}

	public void setFlagSettingScope(String flagSettingScope) {
		this.flagSettingScope = flagSettingScope;
	}
	
	public String getFlagSettingType() {
		return flagSettingType;
	}

	public void setFlagSettingType(String flagSettingType) {
		this.flagSettingType = flagSettingType;
	}
	
	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	
	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	
	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}
	
	public String getFlagSettingInfo() {
		return flagSettingInfo;
	}

	public void setFlagSettingInfo(String flagSettingInfo) {
		this.flagSettingInfo = flagSettingInfo;
	}
	
	public String getFlagSettingPro() {
		return flagSettingPro;
	}

	public void setFlagSettingPro(String flagSettingPro) {
		this.flagSettingPro = flagSettingPro;
	}
	
	public String getFlagSettingPro1() {
		return flagSettingPro1;
	}

	public void setFlagSettingPro1(String flagSettingPro1) {
		this.flagSettingPro1 = flagSettingPro1;
	}
	
	public String getFlagSettingPro2() {
		return flagSettingPro2;
	}

	public void setFlagSettingPro2(String flagSettingPro2) {
		this.flagSettingPro2 = flagSettingPro2;
	}
	
	/**
	 * tenantCode is a String, matching the String tenantCode taken by saveFalgSettingInit in the
	 * service.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}


	/**
	 * The subclass also overrides the memberMname and memberMcode accessors with its own fields.
	 */
	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}



}
