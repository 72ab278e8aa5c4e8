/*
 * Carries one goods property between the pages and the resources service as a plain serializable
 * bean, with no logic beyond its getters and setters. Each setter stores its argument as given,
 * and each getter returns it unchanged. RsPropertiesReDomain extends it with nothing added, so any
 * field added or removed here also changes the shape of the service's answers.
 */
package com.talvibex.laser.html.facade.exchange.domian;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * A goods property as the pages send and read it (rs.properties.*): the properties of its domain, its options as
 * the pages' option domains (the goods page builds them).
 */
public class RsPropertiesDomain extends BaseDomain implements Serializable{
	/**
	 * Keep this value fixed: if it changes, Java serialization rejects forms written with the old
	 * value and throws InvalidClassException.
	 */
	private static final long serialVersionUID = 3739088685324198338L;

	/** 参数ID **/
	private Integer propertiesId;

	private String propertiesCode;

	private String propertiesName;

	private String pntreeCode;

	private String propertiesType;

	private String appmanageIcode;

	private String tenantCode;
	
	private String channelCode; 
	
	private String channelName;
	
	/**
	 * Boxed like the other Integer flags, so null means the page or service sent no value, which
	 * differs from any number it did send.
	 */
	private Integer isPriceItem;
	
	private Integer priceCanBeChange;
	
	private String userName;
	
	private String userEname;
	
	private String remark;
	
	/**
	 * Null until set. Code that compares it with a number must check for null first, or unboxing
	 * throws NullPointerException.
	 */
	private Integer dataState;
	
	/**
	 * Holds the caller's list itself, not a copy. Each element is the html option type, whose
	 * click flag the pages read.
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
	 * Returns the stored reference, so changes made through it show up in this object. It returns
	 * null if the list was never set.
	 */
	public List<RsPropertiesOptionDomain> getPropertiesOptionList() {
		return propertiesOptionList;
	}

	public void setPropertiesOptionList(
			List<RsPropertiesOptionDomain> propertiesOptionList) {
		// No copy and no null check: a null argument clears the options.
		this.propertiesOptionList = propertiesOptionList;
	}

	public Integer getPriceCanBeChange() {
		return priceCanBeChange;
	}

	public void setPriceCanBeChange(Integer priceCanBeChange) {
		this.priceCanBeChange = priceCanBeChange;
	}
}
