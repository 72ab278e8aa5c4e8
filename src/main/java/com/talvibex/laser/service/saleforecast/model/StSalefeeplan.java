/*
 * Holds one salefeeplan row as a mutable bean of twenty-four private fields, each exposed by a
 * plain getter and setter with no validation, defaulting or cross-field check. Many fields match
 * StSalefeeconList by name and type, so values can be moved between the two field by field: the
 * list codes, salefeeconCode, Upro, Type, Numa, Nums, Numu, Renum, and the channel, company and
 * department fields. That class's salefeeconWeight and salefeeconNumf have no counterpart here.
 * Every field is null until its setter runs.
 */
package com.talvibex.laser.service.saleforecast.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of the sales forecast service; the properties its callers get and set.
 */
public class StSalefeeplan {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String salefeeplanCode;
	private String tenantCode;
	private Integer salefeeplanId;
	/**
	 * salefeeconStart and salefeeconEnd are independent Date fields: nothing here checks that the
	 * start precedes the end, and either may stay null.
	 */
	private Date salefeeconStart;
	private Date salefeeconEnd;
	/**
	 * salefeeconNumu and its Numa, Nums and Renum siblings are BigDecimal. A null here is not
	 * BigDecimal.ZERO, so calling add on a getter result that was never set throws
	 * NullPointerException.
	 */
	private BigDecimal salefeeconNumu;
	/**
	 * salequotaCode has the same name and type as the field in StSalequota. Only the code string
	 * is held here, not an StSalequota object, and nothing checks that a quota with that code
	 * exists.
	 */
	private String salequotaCode;
	private String salefeeconCode;
	private String salefeeconListCode;
	private String salefeeconListPcode;
	private String salefeeconUpro;
	private String salefeeconType;
	private BigDecimal salefeeconNuma;
	private BigDecimal salefeeconNums;
	private BigDecimal salefeeconRenum;
	private String channelCode;
	private String channelName;
	private String companyCode;
	private String companyShortname;
	private String departCode;
	private String departName;

	/**
	 * Unboxing a null result into an int throws NullPointerException, so check for null before
	 * numeric use.
	 */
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

	public String getSalefeeplanCode() {
		return salefeeplanCode;
	}

	public void setSalefeeplanCode(String salefeeplanCode) {
		this.salefeeplanCode = salefeeplanCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns null for a plan whose id was never set, such as one just built with the implicit
	 * constructor.
	 */
	public Integer getSalefeeplanId() {
		return salefeeplanId;
	}

	public void setSalefeeplanId(Integer salefeeplanId) {
		this.salefeeplanId = salefeeplanId;
	}

	public Date getSalefeeconStart() {
		return salefeeconStart;
	}

	/**
	 * Stores the caller's Date instance itself, so a later setTime on that instance moves this
	 * plan's start as well.
	 */
	public void setSalefeeconStart(Date salefeeconStart) {
		this.salefeeconStart = salefeeconStart;
	}

	public Date getSalefeeconEnd() {
		return salefeeconEnd;
	}

	public void setSalefeeconEnd(Date salefeeconEnd) {
		this.salefeeconEnd = salefeeconEnd;
	}

	public BigDecimal getSalefeeconNumu() {
		return salefeeconNumu;
	}

	public void setSalefeeconNumu(BigDecimal salefeeconNumu) {
		this.salefeeconNumu = salefeeconNumu;
	}

	public String getSalequotaCode() {
		return salequotaCode;
	}

	public void setSalequotaCode(String salequotaCode) {
		this.salequotaCode = salequotaCode;
	}

	public String getSalefeeconCode() {
		return salefeeconCode;
	}

	public void setSalefeeconCode(String salefeeconCode) {
		this.salefeeconCode = salefeeconCode;
	}

	public String getSalefeeconListCode() {
		return salefeeconListCode;
	}

	public void setSalefeeconListCode(String salefeeconListCode) {
		this.salefeeconListCode = salefeeconListCode;
	}

	public String getSalefeeconListPcode() {
		return salefeeconListPcode;
	}

	public void setSalefeeconListPcode(String salefeeconListPcode) {
		this.salefeeconListPcode = salefeeconListPcode;
	}

	public String getSalefeeconUpro() {
		return salefeeconUpro;
	}

	public void setSalefeeconUpro(String salefeeconUpro) {
		this.salefeeconUpro = salefeeconUpro;
	}

	public String getSalefeeconType() {
		return salefeeconType;
	}

	public void setSalefeeconType(String salefeeconType) {
		this.salefeeconType = salefeeconType;
	}

	public BigDecimal getSalefeeconNuma() {
		return salefeeconNuma;
	}

	public void setSalefeeconNuma(BigDecimal salefeeconNuma) {
		this.salefeeconNuma = salefeeconNuma;
	}

	public BigDecimal getSalefeeconNums() {
		return salefeeconNums;
	}

	public void setSalefeeconNums(BigDecimal salefeeconNums) {
		this.salefeeconNums = salefeeconNums;
	}

	public BigDecimal getSalefeeconRenum() {
		return salefeeconRenum;
	}

	public void setSalefeeconRenum(BigDecimal salefeeconRenum) {
		this.salefeeconRenum = salefeeconRenum;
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

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}
}
