package com.talvibex.laser.html.facade.exchange.domian;

/**
 * A goods property as the properties pages send and read it (rs.properties.*): the service domain's fields, its options as
 * the pages' option domains (the goods resource page marks those its goods picked).
 */
public class RsPropertiesDomain extends com.talvibex.laser.service.esb.core.transformer.BaseDomain implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private Integer propertiesId;

	private String propertiesCode;

	private String propertiesName;

	private String pntreeCode;

	private String propertiesType;

	private String appmanageIcode;

	private String tenantCode;

	private String channelCode;

	private String channelName;

	private java.util.List<RsPropertiesOptionDomain> propertiesOptionList;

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

	public java.util.List<RsPropertiesOptionDomain> getPropertiesOptionList() {
		return propertiesOptionList;
	}

	public void setPropertiesOptionList(java.util.List<RsPropertiesOptionDomain> propertiesOptionList) {
		this.propertiesOptionList = propertiesOptionList;
	}
}
