/*
 * Holds one recflow record's values as private fields, including an untyped node list, with
 * getters that return them and setters that assign them unchecked.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;
import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRecflowDomain extends BaseDomain {
	/**
	 * channelCode, dicPaypdCode, memo and proappCode are declared apart from the other fields but
	 * are ordinary String properties; their getters and setters sit at the end of the class.
	 */
	private String channelCode;
	private String dicPaypdCode;
	private String memo;
	private String proappCode;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Elements are typed as Object, so a reader must test and cast each one; the list is stored
	 * and returned by reference and stays null until setOcRecflowNodeList is called.
	 */
	private List<Object> ocRecflowNodeList;
	private String recflowCode;
	/**
	 * recflowId and dataState are Integer wrappers; unboxing either while null throws
	 * NullPointerException.
	 */
	private Integer recflowId;
	private String tenantCode;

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

	public List<Object> getOcRecflowNodeList() {
		return ocRecflowNodeList;
	}

	public void setOcRecflowNodeList(List<Object> ocRecflowNodeList) {
		this.ocRecflowNodeList = ocRecflowNodeList;
	}

	public String getRecflowCode() {
		return recflowCode;
	}

	public void setRecflowCode(String recflowCode) {
		this.recflowCode = recflowCode;
	}

	public Integer getRecflowId() {
		return recflowId;
	}

	public void setRecflowId(Integer recflowId) {
		this.recflowId = recflowId;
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

	public String getDicPaypdCode() {
		return dicPaypdCode;
	}

	public void setDicPaypdCode(String dicPaypdCode) {
		this.dicPaypdCode = dicPaypdCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}
}
