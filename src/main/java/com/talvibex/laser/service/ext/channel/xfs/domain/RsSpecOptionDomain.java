/*
 * Holds one row linking a channel's product spec option to its spec group, spec, tenant and app
 * code, along with channel, member and goods-class values, all kept in plain fields with paired
 * getters and setters. It extends BaseDomain, and the @ColumnName annotations attach a label to
 * each annotated field. Implementing Serializable lets instances be stored or sent as bytes.
 */
package com.talvibex.laser.service.ext.channel.xfs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 新分销渠道和多渠道规格选项关联表
 */
public class RsSpecOptionDomain extends BaseDomain implements Serializable {
	/**
	 * The serialVersionUID is fixed, so a rebuilt class still reads bytes written earlier;
	 * changing it makes those bytes fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -1069050135303069333L;

	/**
	 * 渠道对应商品规格选项管理ID
	 */
	private Integer specOptionId;
	/**
	 *  代码
	 */
	@ColumnName(value="代码")
	private String specOptionCode;
	/**
	 * 规格选项名称
	 */
	@ColumnName(value="规格选项名称")
	private String specOptionName;
	/**
	 * 规格组代码
	 */
	@ColumnName(value="规格组代码")
	private String specGroupCode;
	/**
	 * 规格代码
	 */
	@ColumnName(value="规格代码")
	private String specCode;
	/**
	 * 组code
	 */
	@ColumnName(value="appcode")
	private String appmanageIcode;
	/**
	 * 租户ID
	 */
	@ColumnName(value="租户ID")
	private String tenantCode;
	/**
	 * 规格选项附加值
	 */
	@ColumnName(value="规格选项附加值")
	private String specOptionNum;
	/**
	 * 规格选项附加值
	 */
	@ColumnName(value="规格选项附加值")
	private String specOptionNum1;
	private String goodsClass;
	private String channelCode;
	
	private String channelName;
	
	private String memberName;
	
	private String memberCode;

	/**
	 * Each accessor reads or writes its field directly, with no checks, so a null that is set
	 * stays null.
	 */
	public Integer getSpecOptionId() {
		return specOptionId;
	}

	public void setSpecOptionId(Integer specOptionId) {
		this.specOptionId = specOptionId;
	}

	public String getSpecOptionCode() {
		return specOptionCode;
	}

	public void setSpecOptionCode(String specOptionCode) {
		this.specOptionCode = specOptionCode;
	}

	public String getSpecOptionName() {
		return specOptionName;
	}

	public void setSpecOptionName(String specOptionName) {
		this.specOptionName = specOptionName;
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
		return specOptionNum;
	}

	public void setSpecOptionNum(String specOptionNum) {
		this.specOptionNum = specOptionNum;
	}

	public String getSpecOptionNum1() {
		return specOptionNum1;
	}

	public void setSpecOptionNum1(String specOptionNum1) {
		this.specOptionNum1 = specOptionNum1;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	
}
