package com.talvibex.laser.service.producestaticfile.model;

import java.util.Date;

/**
 * Mutable bean with thirteen properties: a data state, two timestamps and ten strings. The strings
 * are its own code and id, a channel code and name, a member code and name, a tenant code,
 * modelCode, mmodelCode and modelTagCode. It adds channel fields that PfsMemmodelTagvalue lacks.
 * Accessors neither validate nor copy.
 */
public class PfsModelTagvalue {

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String modelTagvalueCode;
	/**
	 * Channel code and channel name, like member code and name, are stored apart; setting a code
	 * neither fills nor checks the name.
	 */
	private String channelCode;
	private String memberCode;
	private String tenantCode;
	/**
	 * The id is a String, while PfsMemmodelTagvalue keeps its id as an Integer, so the two cannot
	 * be assigned across without conversion.
	 */
	private String modelTagvalueId;
	private String memberName;
	private String channelName;
	private String mmodelCode;
	private String modelCode;
	/**
	 * modelTagCode shares its name with PfsModelTag's code property but is an unchecked string
	 * here.
	 */
	private String modelTagCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getModelTagvalueCode() {
		return modelTagvalueCode;
	}

	public void setModelTagvalueCode(String modelTagvalueCode) {
		this.modelTagvalueCode = modelTagvalueCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getModelTagvalueId() {
		return modelTagvalueId;
	}

	public void setModelTagvalueId(String modelTagvalueId) {
		this.modelTagvalueId = modelTagvalueId;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getMmodelCode() {
		return mmodelCode;
	}

	public void setMmodelCode(String mmodelCode) {
		this.mmodelCode = mmodelCode;
	}

	public String getModelCode() {
		return modelCode;
	}

	public void setModelCode(String modelCode) {
		this.modelCode = modelCode;
	}

	public String getModelTagCode() {
		return modelTagCode;
	}

	public void setModelTagCode(String modelTagCode) {
		this.modelTagCode = modelTagCode;
	}
}
