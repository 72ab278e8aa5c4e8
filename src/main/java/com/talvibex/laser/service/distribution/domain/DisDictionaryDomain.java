/*
 * Holds one dictionary entry that maps a field of the original goods to the matching field on a
 * channel's goods. The entry also carries two expressions: one gives the value when pushing to the
 * channel, and the other gives the value when the channel sends data back. All members are plain
 * serializable getter and setter pairs with no logic, so unset fields read as null.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 字典设置字典表
 */
public class DisDictionaryDomain extends BaseDomain implements Serializable{
	
	
	/**
	 * Fixed serial version UID; changing it invalidates instances serialized with the previous
	 * value.
	 */
	private static final long serialVersionUID = 7549790833918881735L;
	
	/**
	 * The numeric key has no column label.
	 */
	private Integer dictionaryId;
	
	@ColumnName("代码")
	private String dictionaryCode;
	
	@ColumnName("渠道代码")
	private String channelCode;
	
	@ColumnName("原商品字段")
	private String dictionaryGoods;

	@ColumnName("渠道商品字段")
	private String dictionaryDisgoods;

	/**
	 * This is the expression applied when pushing to the channel. The expression returned from the
	 * channel is kept separately in dictionaryBvalue, so the two directions can differ.
	 */
	@ColumnName("推送渠道获取值表达式")
	private String dictionaryValue;
	
	/**
	 * Used for values coming back from the channel, the reverse of dictionaryValue. Nothing here
	 * checks that the two expressions match or invert each other.
	 */
	@ColumnName("渠道回传获取值表达式")
	private String dictionaryBvalue;
	
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getDictionaryId() {
		return dictionaryId;
	}

	public void setDictionaryId(Integer dictionaryId) {
		this.dictionaryId = dictionaryId;
	}

	public String getDictionaryCode() {
		return dictionaryCode;
	}

	public void setDictionaryCode(String dictionaryCode) {
		this.dictionaryCode = dictionaryCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getDictionaryGoods() {
		return dictionaryGoods;
	}

	public void setDictionaryGoods(String dictionaryGoods) {
		this.dictionaryGoods = dictionaryGoods;
	}

	public String getDictionaryDisgoods() {
		return dictionaryDisgoods;
	}

	public void setDictionaryDisgoods(String dictionaryDisgoods) {
		this.dictionaryDisgoods = dictionaryDisgoods;
	}

	public String getDictionaryValue() {
		return dictionaryValue;
	}

	public void setDictionaryValue(String dictionaryValue) {
		this.dictionaryValue = dictionaryValue;
	}

	public String getDictionaryBvalue() {
		return dictionaryBvalue;
	}

	public void setDictionaryBvalue(String dictionaryBvalue) {
		this.dictionaryBvalue = dictionaryBvalue;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	// members its callers use
	private String dictionaryType;
	/**
	 * Neither dictionaryType nor dictionaryName carries a column label, unlike the fields declared
	 * above them.
	 */
	private String dictionaryName;

	public String getDictionaryType() {
		return dictionaryType;
	}

	public void setDictionaryType(String dictionaryType) {
		this.dictionaryType = dictionaryType;
	}

	public String getDictionaryName() {
		return dictionaryName;
	}

	public void setDictionaryName(String dictionaryName) {
		this.dictionaryName = dictionaryName;
	}
}
