/*
 * Holds one shsettl recon record together with a list of ShShsettlRateconuReDomain children, which
 * the bean stores but never reads or fills itself. All fifteen fields are read and written only
 * through their getter and setter pairs, with no checks, so each may be null and setters may run
 * in any order. ShShsettlRateconReDomain extends it without adding members.
 */
package com.talvibex.laser.service.share.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class ShShsettlRateconDomain extends BaseDomain {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * The list is stored and returned as the same reference, so adding to the list obtained from
	 * the getter changes this bean's content; an unset list is null, not empty, so callers must
	 * check before iterating.
	 */
	private List<ShShsettlRateconuReDomain> shShsettlRateconuReDomainList;
	/**
	 * A plain string; nothing here checks it against any other record.
	 */
	private String shsettlCode;
	/**
	 * Three rate values with no range or scale check; compare them with compareTo, since equals
	 * treats 1.0 and 1.00 as different.
	 */
	private BigDecimal shsettlRate;
	private BigDecimal shsettlRate1;
	private BigDecimal shsettlRate2;
	private String shsettlRateconCode;
	private Integer shsettlRateconId;
	private String shsettlRateconOpcode;
	/**
	 * Type and utype are Integer, so an unset value is null and unboxing it to int throws
	 * NullPointerException.
	 */
	private Integer shsettlRateconType;
	/**
	 * Uconf is held as an opaque string; this bean does not parse it.
	 */
	private String shsettlRateconUconf;
	private Integer shsettlRateconUtype;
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

	/**
	 * Returns the stored list itself, or null if the setter never ran.
	 */
	public List<ShShsettlRateconuReDomain> getShShsettlRateconuReDomainList() {
		return shShsettlRateconuReDomainList;
	}

	public void setShShsettlRateconuReDomainList(List<ShShsettlRateconuReDomain> shShsettlRateconuReDomainList) {
		this.shShsettlRateconuReDomainList = shShsettlRateconuReDomainList;
	}

	public String getShsettlCode() {
		return shsettlCode;
	}

	public void setShsettlCode(String shsettlCode) {
		this.shsettlCode = shsettlCode;
	}

	public BigDecimal getShsettlRate() {
		return shsettlRate;
	}

	public void setShsettlRate(BigDecimal shsettlRate) {
		this.shsettlRate = shsettlRate;
	}

	public BigDecimal getShsettlRate1() {
		return shsettlRate1;
	}

	public void setShsettlRate1(BigDecimal shsettlRate1) {
		this.shsettlRate1 = shsettlRate1;
	}

	public BigDecimal getShsettlRate2() {
		return shsettlRate2;
	}

	public void setShsettlRate2(BigDecimal shsettlRate2) {
		this.shsettlRate2 = shsettlRate2;
	}

	public String getShsettlRateconCode() {
		return shsettlRateconCode;
	}

	public void setShsettlRateconCode(String shsettlRateconCode) {
		this.shsettlRateconCode = shsettlRateconCode;
	}

	public Integer getShsettlRateconId() {
		return shsettlRateconId;
	}

	public void setShsettlRateconId(Integer shsettlRateconId) {
		this.shsettlRateconId = shsettlRateconId;
	}

	public String getShsettlRateconOpcode() {
		return shsettlRateconOpcode;
	}

	public void setShsettlRateconOpcode(String shsettlRateconOpcode) {
		this.shsettlRateconOpcode = shsettlRateconOpcode;
	}

	public Integer getShsettlRateconType() {
		return shsettlRateconType;
	}

	public void setShsettlRateconType(Integer shsettlRateconType) {
		this.shsettlRateconType = shsettlRateconType;
	}

	public String getShsettlRateconUconf() {
		return shsettlRateconUconf;
	}

	public void setShsettlRateconUconf(String shsettlRateconUconf) {
		this.shsettlRateconUconf = shsettlRateconUconf;
	}

	public Integer getShsettlRateconUtype() {
		return shsettlRateconUtype;
	}

	public void setShsettlRateconUtype(Integer shsettlRateconUtype) {
		this.shsettlRateconUtype = shsettlRateconUtype;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
