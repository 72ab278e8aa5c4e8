/*
 * Holds one data-permission row as a mutable bean of sixteen private fields. Two of those fields
 * are lists, which let a single instance carry its UpOpdatasc entries and its UpOpdataList entries
 * together. All fields are set and read through plain accessors without checks, and the lists are
 * stored and returned as the very objects passed in.
 */
package com.talvibex.laser.service.permis.model;

import java.util.Date;
import java.util.List;

/**
 * 数据权限（up_opdata）
 */
public class UpOpdata {

	private Integer opdataId;
	private String opdataCode;
	private String memo;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String opdataOpcode;
	private String opdataOpotype;
	private String opdataType;
	/**
	 * List of UpOpdatasc model objects. It is null until set, and the class keeps no link between
	 * each entry's opdataCode and this record's opdataCode.
	 */
	private List<UpOpdatasc> upOpdatascDomainBeanList;
	/**
	 * opdataApp and opdataState are Integers and stay null until set.
	 */
	private Integer opdataApp;
	private String opdataOpocode;
	private Integer opdataState;
	/**
	 * List of UpOpdataList entries, also null until set. Those entries carry their own
	 * opdataOpocode, opdataOponame and opdataOpotype, which are not kept in step with the
	 * same-named fields here.
	 */
	private List<UpOpdataList> upOpdataListDomainList;
	private String opdataOponame;

	public Integer getOpdataId() {
		return opdataId;
	}

	public void setOpdataId(Integer opdataId) {
		this.opdataId = opdataId;
	}

	public String getOpdataCode() {
		return opdataCode;
	}

	public void setOpdataCode(String opdataCode) {
		this.opdataCode = opdataCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getOpdataOpcode() {
		return opdataOpcode;
	}

	public void setOpdataOpcode(String opdataOpcode) {
		this.opdataOpcode = opdataOpcode;
	}

	public String getOpdataOpotype() {
		return opdataOpotype;
	}

	public void setOpdataOpotype(String opdataOpotype) {
		this.opdataOpotype = opdataOpotype;
	}

	public String getOpdataType() {
		return opdataType;
	}

	public void setOpdataType(String opdataType) {
		this.opdataType = opdataType;
	}

	/**
	 * Returns the stored list without copying, so callers can change this record's entries through
	 * it.
	 */
	public List<UpOpdatasc> getUpOpdatascDomainBeanList() {
		return upOpdatascDomainBeanList;
	}

	public void setUpOpdatascDomainBeanList(List<UpOpdatasc> upOpdatascDomainBeanList) {
		this.upOpdatascDomainBeanList = upOpdatascDomainBeanList;
	}

	public Integer getOpdataApp() {
		return opdataApp;
	}

	public void setOpdataApp(Integer opdataApp) {
		this.opdataApp = opdataApp;
	}

	public String getOpdataOpocode() {
		return opdataOpocode;
	}

	public void setOpdataOpocode(String opdataOpocode) {
		this.opdataOpocode = opdataOpocode;
	}

	public Integer getOpdataState() {
		return opdataState;
	}

	public void setOpdataState(Integer opdataState) {
		this.opdataState = opdataState;
	}

	public List<UpOpdataList> getUpOpdataListDomainList() {
		return upOpdataListDomainList;
	}

	/**
	 * Keeps the caller's list reference as is, and null is accepted.
	 */
	public void setUpOpdataListDomainList(List<UpOpdataList> upOpdataListDomainList) {
		this.upOpdataListDomainList = upOpdataListDomainList;
	}

	public String getOpdataOponame() {
		return opdataOponame;
	}

	public void setOpdataOponame(String opdataOponame) {
		this.opdataOponame = opdataOponame;
	}
}
