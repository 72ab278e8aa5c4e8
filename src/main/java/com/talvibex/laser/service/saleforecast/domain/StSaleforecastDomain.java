/*
 * Holds eight nullable properties, one of them a List of StSaleforecastListDomain items, each
 * behind a getter and setter that store and return the reference as given. The list is not copied.
 * Adding to the list a caller passed in, or to the one getStSaleforecastListDomainList returns,
 * changes this object's contents. The list starts as null rather than empty.
 */
package com.talvibex.laser.service.saleforecast.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Bean of the sales forecast service; the properties its callers get and set.
 */
public class StSaleforecastDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	/**
	 * Java serialization writes this list with the object, so the list class and every element
	 * must themselves be serializable, or writing fails with NotSerializableException.
	 */
	private List<StSaleforecastListDomain> stSaleforecastListDomainList;
	/**
	 * Unboxing a null id into int throws NullPointerException.
	 */
	private Integer saleforecastId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String saleforecastCode;
	private String companyCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<StSaleforecastListDomain> getStSaleforecastListDomainList() {
		return stSaleforecastListDomainList;
	}

	public void setStSaleforecastListDomainList(List<StSaleforecastListDomain> stSaleforecastListDomainList) {
		this.stSaleforecastListDomainList = stSaleforecastListDomainList;
	}

	public Integer getSaleforecastId() {
		return saleforecastId;
	}

	public void setSaleforecastId(Integer saleforecastId) {
		this.saleforecastId = saleforecastId;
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

	public String getSaleforecastCode() {
		return saleforecastCode;
	}

	public void setSaleforecastCode(String saleforecastCode) {
		this.saleforecastCode = saleforecastCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
}
