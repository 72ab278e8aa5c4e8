/*
 * Plain data holder made only of Strings apart from dataState and the two Dates; setters store and
 * getters return values unchanged with no parsing.
 */
package com.talvibex.laser.service.ext.skshu.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A row of table sks_sg_config: SksSgConfigDomain's fields with the state, times and memo the service sets.
 */
public class SksSgConfig implements Serializable {

	/**
	 * Explicit UID 1L keeps older serialized streams loadable after a field is added.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * No equals or hashCode override, so rows with the same id stay distinct in a HashSet.
	 */
	private String id;
	private String requestid;
	private String tenantCode;
	/**
	 * cpzl and cpzlcode, and cpxl and cpxlcode, are separate fields; setting one never sets or
	 * checks its partner.
	 */
	private String cpzl;
	private String cpzlcode;
	private String cpxl;
	private String cpxlcode;
	/**
	 * bomid and bomiddesc are stored independently, so a description can sit beside any bomid or
	 * none.
	 */
	private String bomid;
	private String bomiddesc;
	/**
	 * zdfhl, zcfhl and zdcfcs are Strings, not numbers, so any text is accepted and text
	 * comparison would put "10" before "9"; parse before numeric use.
	 */
	private String zdfhl;
	private String zcfhl;
	/**
	 * shlx and sqbm are held as given, with no lookup or format check.
	 */
	private String shlx;
	private String zdcfcs;
	private String sqbm;
	/**
	 * Nullable Integer; unboxing a null dataState into int throws NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getCpzl() {
		return cpzl;
	}

	public void setCpzl(String cpzl) {
		this.cpzl = cpzl;
	}

	public String getCpzlcode() {
		return cpzlcode;
	}

	public void setCpzlcode(String cpzlcode) {
		this.cpzlcode = cpzlcode;
	}

	public String getCpxl() {
		return cpxl;
	}

	public void setCpxl(String cpxl) {
		this.cpxl = cpxl;
	}

	public String getCpxlcode() {
		return cpxlcode;
	}

	public void setCpxlcode(String cpxlcode) {
		this.cpxlcode = cpxlcode;
	}

	public String getBomid() {
		return bomid;
	}

	public void setBomid(String bomid) {
		this.bomid = bomid;
	}

	public String getBomiddesc() {
		return bomiddesc;
	}

	public void setBomiddesc(String bomiddesc) {
		this.bomiddesc = bomiddesc;
	}

	public String getZdfhl() {
		return zdfhl;
	}

	public void setZdfhl(String zdfhl) {
		this.zdfhl = zdfhl;
	}

	public String getZcfhl() {
		return zcfhl;
	}

	public void setZcfhl(String zcfhl) {
		this.zcfhl = zcfhl;
	}

	public String getShlx() {
		return shlx;
	}

	public void setShlx(String shlx) {
		this.shlx = shlx;
	}

	public String getZdcfcs() {
		return zdcfcs;
	}

	public void setZdcfcs(String zdcfcs) {
		this.zdcfcs = zdcfcs;
	}

	public String getSqbm() {
		return sqbm;
	}

	public void setSqbm(String sqbm) {
		this.sqbm = sqbm;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
