/*
 * Bean for one data-permission detail row: its own id and code, the opdataCode also declared on
 * UpOpdataDomainBean, and the opdataOpocode, opdataOponame and opdataOpotype triple that
 * UpOpdataDomainBean also declares. All properties are reference types and stay null until set.
 */
package com.talvibex.laser.service.permis.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 数据权限明细（传入参数，up_opdata_list）
 */
public class UpOpdataListDomain extends BaseDomain implements Serializable {

	/**
	 * UpOpdataListReDomain inherits these fields, and UpOpdataDomainBean nests instances of this
	 * class in a list, so changing this value also affects reading back serialized parents.
	 */
	private static final long serialVersionUID = 282575581065707745L;

	/**
	 * Null for a bean that has not been given an id. Compare ids with equals, because == on
	 * Integer compares references outside the cached range from -128 to 127.
	 */
	private Integer opdataListId;
	private String opdataListCode;
	private String memo;
	private Integer dataState;
	/**
	 * Both Date properties hand out the stored mutable instance itself.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String appmanageIcode;
	private String opdataOpocode;
	private String opdataOponame;
	private String opdataOpotype;
	private String opdataCode;

	public Integer getOpdataListId() {
		return opdataListId;
	}

	public void setOpdataListId(Integer opdataListId) {
		this.opdataListId = opdataListId;
	}

	public String getOpdataListCode() {
		return opdataListCode;
	}

	public void setOpdataListCode(String opdataListCode) {
		this.opdataListCode = opdataListCode;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getOpdataOpocode() {
		return opdataOpocode;
	}

	public void setOpdataOpocode(String opdataOpocode) {
		this.opdataOpocode = opdataOpocode;
	}

	public String getOpdataOponame() {
		return opdataOponame;
	}

	public void setOpdataOponame(String opdataOponame) {
		this.opdataOponame = opdataOponame;
	}

	public String getOpdataOpotype() {
		return opdataOpotype;
	}

	public void setOpdataOpotype(String opdataOpotype) {
		this.opdataOpotype = opdataOpotype;
	}

	public String getOpdataCode() {
		return opdataCode;
	}

	public void setOpdataCode(String opdataCode) {
		this.opdataCode = opdataCode;
	}
}
