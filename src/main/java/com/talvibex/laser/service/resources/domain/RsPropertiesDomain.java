/*
 * Holds one property definition as a plain data carrier: its code, name, category code, type flag,
 * tenant and channel identifiers, price flags, operator names, state, and the option records that
 * belong to it. Values go in and out only through paired getters and setters, with no validation
 * or derivation, so null, empty or out-of-range values pass through unchanged. Every field except
 * the ID and the option list carries a @ColumnName label. The class extends BaseDomain, is
 * Serializable, and links to RsPropertiesOptionDomain through its option list.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class RsPropertiesDomain extends BaseDomain implements Serializable{
	/**
	 * A fixed serial version lets Java read earlier serialized instances after edits that keep the
	 * fields compatible; changing the number makes those older forms fail to deserialize.
	 */
	private static final long serialVersionUID = 3739088685324198338L;

	/** 参数ID **/
	private Integer propertiesId;

	@ColumnName("代码")
	private String propertiesCode;

	@ColumnName("属性名称")
	private String propertiesName;

	@ColumnName("分类代码")
	private String pntreeCode;

	/**
	 * Per its label, 0 marks a property picked from options and 1 one that is typed in. It is held
	 * as a String, so "0" must be compared as text, and nothing here checks that it is one of the
	 * two.
	 */
	@ColumnName("属性类型，0：可选，1：可输")
	private String propertiesType;

	@ColumnName("appcode")
	private String appmanageIcode;

	@ColumnName("租户ID")
	private String tenantCode;
	
	@ColumnName("渠道代码")
	private String channelCode; 
	
	@ColumnName("渠道名称")
	private String channelName;
	
	@ColumnName("是否价格项")
	private Integer isPriceItem;
	
	/**
	 * The label's coding runs opposite to a usual boolean: 0 means the price can be changed and 1
	 * means it cannot.
	 */
	@ColumnName("是否可改价 0是 1否")
	private Integer priceCanBeChange;
	
	@ColumnName("操作人")
	private String userName;
	
	@ColumnName("修改人")
	private String userEname;
	
	@ColumnName("描述")
	private String remark;
	
	@ColumnName("状态")
	private Integer dataState;
	
	/**
	 * Options of this property. Each RsPropertiesOptionDomain carries its own propertiesCode, and
	 * nothing here checks that it matches this object's code.
	 */
	private List<RsPropertiesOptionDomain> propertiesOptionList;
		
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Integer getIsPriceItem() {
		return isPriceItem;
	}

	public void setIsPriceItem(Integer isPriceItem) {
		this.isPriceItem = isPriceItem;
	}

	
	
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserEname() {
		return userEname;
	}

	public void setUserEname(String userEname) {
		this.userEname = userEname;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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

	public Integer getPropertiesId() {
		return propertiesId;
	}

	public void setPropertiesId(Integer propertiesId) {
		this.propertiesId = propertiesId;
	}

	public String getPropertiesCode() {
		return propertiesCode;
	}

	public void setPropertiesCode(String propertiesCode) {
		this.propertiesCode = propertiesCode;
	}

	public String getPropertiesName() {
		return propertiesName;
	}

	public void setPropertiesName(String propertiesName) {
		this.propertiesName = propertiesName;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getPropertiesType() {
		return propertiesType;
	}

	public void setPropertiesType(String propertiesType) {
		this.propertiesType = propertiesType;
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

	/**
	 * Returns the stored list itself, not a copy, so a caller that adds or removes options changes
	 * this object's list; it is null until set.
	 */
	public List<RsPropertiesOptionDomain> getPropertiesOptionList() {
		return propertiesOptionList;
	}

	public void setPropertiesOptionList(
			List<RsPropertiesOptionDomain> propertiesOptionList) {
		this.propertiesOptionList = propertiesOptionList;
	}

	public Integer getPriceCanBeChange() {
		return priceCanBeChange;
	}

	public void setPriceCanBeChange(Integer priceCanBeChange) {
		this.priceCanBeChange = priceCanBeChange;
	}
}
