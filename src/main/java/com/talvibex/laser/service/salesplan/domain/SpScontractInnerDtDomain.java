/*
 * Carries one record of tenant, company, factory and project codes with an Integer year and
 * period, a Date, a BigDecimal money amount, and a goods quantity and unit, all as private fields
 * behind plain getter and setter pairs. Nothing links the fields: year, period and date are stored
 * independently, so any agreement between them must be checked outside this class. Every field
 * starts null until its setter runs.
 */
package com.talvibex.laser.service.salesplan.domain;

import java.util.Date;
import java.math.BigDecimal;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Bean of the sales plan service; the properties its callers get and set.
 */
public class SpScontractInnerDtDomain extends BaseDomain implements Serializable {
	/**
	 * Serialization id held at 1; while it stays unchanged, fields added later read back as null
	 * from older streams.
	 */
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	private Integer scontractInnerdtId;
	private String scontractScode;
	private String scontractInnerdtRemark;
	private String companyOcode;
	/**
	 * Year and period are separate boxed Integers with no range check, so a period of 0 or 13 is
	 * stored as given, and either one may be null.
	 */
	private Integer faccountYear;
	private Integer kaccountPeriod;
	/**
	 * The setter keeps the caller's Date object itself, so later changes to that object show
	 * through getPaccountDate.
	 */
	private Date paccountDate;
	private String faccountSubject;
	private String faccountSubjecttxt;
	/**
	 * The amount is kept as the exact BigDecimal passed in, with no scale forced, so 10.5 and
	 * 10.50 stay distinct by scale.
	 */
	private BigDecimal faccountMoney;
	private String faccountInout;
	private String faccountCurrency;
	private String goodsNo;
	private String factoryOcode;
	/**
	 * Quantity and its unit are separate fields; setting one never touches the other.
	 */
	private BigDecimal goodsNum;
	private String goodsUnit;
	private String projectOcode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getScontractInnerdtId() {
		return scontractInnerdtId;
	}

	public void setScontractInnerdtId(Integer scontractInnerdtId) {
		this.scontractInnerdtId = scontractInnerdtId;
	}

	public String getScontractScode() {
		return scontractScode;
	}

	public void setScontractScode(String scontractScode) {
		this.scontractScode = scontractScode;
	}

	public String getScontractInnerdtRemark() {
		return scontractInnerdtRemark;
	}

	public void setScontractInnerdtRemark(String scontractInnerdtRemark) {
		this.scontractInnerdtRemark = scontractInnerdtRemark;
	}

	public String getCompanyOcode() {
		return companyOcode;
	}

	public void setCompanyOcode(String companyOcode) {
		this.companyOcode = companyOcode;
	}

	public Integer getFaccountYear() {
		return faccountYear;
	}

	public void setFaccountYear(Integer faccountYear) {
		this.faccountYear = faccountYear;
	}

	public Integer getKaccountPeriod() {
		return kaccountPeriod;
	}

	public void setKaccountPeriod(Integer kaccountPeriod) {
		this.kaccountPeriod = kaccountPeriod;
	}

	public Date getPaccountDate() {
		return paccountDate;
	}

	public void setPaccountDate(Date paccountDate) {
		this.paccountDate = paccountDate;
	}

	public String getFaccountSubject() {
		return faccountSubject;
	}

	public void setFaccountSubject(String faccountSubject) {
		this.faccountSubject = faccountSubject;
	}

	public String getFaccountSubjecttxt() {
		return faccountSubjecttxt;
	}

	public void setFaccountSubjecttxt(String faccountSubjecttxt) {
		this.faccountSubjecttxt = faccountSubjecttxt;
	}

	public BigDecimal getFaccountMoney() {
		return faccountMoney;
	}

	public void setFaccountMoney(BigDecimal faccountMoney) {
		this.faccountMoney = faccountMoney;
	}

	public String getFaccountInout() {
		return faccountInout;
	}

	public void setFaccountInout(String faccountInout) {
		this.faccountInout = faccountInout;
	}

	public String getFaccountCurrency() {
		return faccountCurrency;
	}

	public void setFaccountCurrency(String faccountCurrency) {
		this.faccountCurrency = faccountCurrency;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getFactoryOcode() {
		return factoryOcode;
	}

	public void setFactoryOcode(String factoryOcode) {
		this.factoryOcode = factoryOcode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGoodsUnit() {
		return goodsUnit;
	}

	public void setGoodsUnit(String goodsUnit) {
		this.goodsUnit = goodsUnit;
	}

	public String getProjectOcode() {
		return projectOcode;
	}

	public void setProjectOcode(String projectOcode) {
		this.projectOcode = projectOcode;
	}
}
