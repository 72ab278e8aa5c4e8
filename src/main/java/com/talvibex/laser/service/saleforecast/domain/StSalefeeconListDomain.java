/*
 * Holds twenty-two nullable properties behind getter and setter pairs that pass references through
 * untouched: strings for codes and names, six BigDecimal numbers, an Integer id and state, and two
 * Date values. Nothing here validates, defaults, rounds or copies, and no property is computed
 * from another. So departName need not match departCode, nor channelName match channelCode, unless
 * callers keep them in step. StSalefeeplanDomain carries nineteen of these properties under the
 * same names but has no salefeeconListId, salefeeconWeight or salefeeconNumf.
 */
package com.talvibex.laser.service.saleforecast.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the sales forecast service; the properties its callers get and set.
 */
public class StSalefeeconListDomain extends BaseDomain implements Serializable {
	/**
	 * Because the ID is fixed at 1, data written before a field was added still reads back, with
	 * the new field null.
	 */
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	private Integer salefeeconListId;
	private String salefeeconListPcode;
	/**
	 * No rule keeps weights within a range or summing to any total; a weight of 0, a negative
	 * value or null is stored as given.
	 */
	private BigDecimal salefeeconWeight;
	/**
	 * For the four quantities below, BigDecimal.equals treats 2.5 and 2.50 as different while
	 * compareTo returns 0, so an equality check with equals can miss matching values.
	 */
	private BigDecimal salefeeconNumf;
	private BigDecimal salefeeconNuma;
	private BigDecimal salefeeconNums;
	private BigDecimal salefeeconNumu;
	private String departCode;
	private String salefeeconListCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String channelCode;
	private String channelName;
	private String companyCode;
	private String companyShortname;
	private String departName;
	/**
	 * salefeeconCode is held as a plain string; nothing here checks it against a
	 * StSalefeeconDomain with the same code.
	 */
	private String salefeeconCode;
	private String salefeeconUpro;
	private String salefeeconType;
	/**
	 * Like the other BigDecimal properties, adding to this value creates a new instance that has
	 * to be stored through the setter, since BigDecimal never changes in place.
	 */
	private BigDecimal salefeeconRenum;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getSalefeeconListId() {
		return salefeeconListId;
	}

	public void setSalefeeconListId(Integer salefeeconListId) {
		this.salefeeconListId = salefeeconListId;
	}

	public String getSalefeeconListPcode() {
		return salefeeconListPcode;
	}

	public void setSalefeeconListPcode(String salefeeconListPcode) {
		this.salefeeconListPcode = salefeeconListPcode;
	}

	public BigDecimal getSalefeeconWeight() {
		return salefeeconWeight;
	}

	public void setSalefeeconWeight(BigDecimal salefeeconWeight) {
		this.salefeeconWeight = salefeeconWeight;
	}

	public BigDecimal getSalefeeconNumf() {
		return salefeeconNumf;
	}

	public void setSalefeeconNumf(BigDecimal salefeeconNumf) {
		this.salefeeconNumf = salefeeconNumf;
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

	public BigDecimal getSalefeeconNumu() {
		return salefeeconNumu;
	}

	public void setSalefeeconNumu(BigDecimal salefeeconNumu) {
		this.salefeeconNumu = salefeeconNumu;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getSalefeeconListCode() {
		return salefeeconListCode;
	}

	public void setSalefeeconListCode(String salefeeconListCode) {
		this.salefeeconListCode = salefeeconListCode;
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

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getSalefeeconCode() {
		return salefeeconCode;
	}

	public void setSalefeeconCode(String salefeeconCode) {
		this.salefeeconCode = salefeeconCode;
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

	public BigDecimal getSalefeeconRenum() {
		return salefeeconRenum;
	}

	public void setSalefeeconRenum(BigDecimal salefeeconRenum) {
		this.salefeeconRenum = salefeeconRenum;
	}
}
