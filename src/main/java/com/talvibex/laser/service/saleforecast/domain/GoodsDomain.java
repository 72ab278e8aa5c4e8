/*
 * Mutable serializable bean of twelve values for one goods line: seven BigDecimal amounts, two
 * Boolean flags and three string codes. No method computes anything, so each getter returns what
 * its setter stored, or null.
 */
package com.talvibex.laser.service.saleforecast.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bean of the sales forecast service; the properties its callers get and set.
 */
public class GoodsDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1L, so serialized instances stay readable after compatible field changes. Change it
	 * only when old serialized forms must be rejected.
	 */
	private static final long serialVersionUID = 1L;
	private BigDecimal salequotaNums;
	/**
	 * A boxed Boolean has three states: true, false, and null when never set. An if on it unboxes
	 * the value and throws NullPointerException for null.
	 */
	private Boolean quotaflag;
	private String salequotaListCode;
	private String salequotaNumtype;
	private BigDecimal goodsCweight;
	private BigDecimal contractGoodsMoney;
	private BigDecimal goodsCamount;
	/**
	 * Also a boxed Boolean; Boolean.TRUE.equals(getQuotaOkflag()) tests it without risk when it is
	 * null.
	 */
	private Boolean quotaOkflag;
	private BigDecimal num;
	private String salequotaCode;
	/**
	 * BigDecimal equals also compares scale, so 1.0 and 1.00 differ under equals, while compareTo
	 * returns 0 for them.
	 */
	private BigDecimal salequotaNuma;
	private BigDecimal salequotaNumu;

	public BigDecimal getSalequotaNums() {
		return salequotaNums;
	}

	public void setSalequotaNums(BigDecimal salequotaNums) {
		this.salequotaNums = salequotaNums;
	}

	public Boolean getQuotaflag() {
		return quotaflag;
	}

	public void setQuotaflag(Boolean quotaflag) {
		this.quotaflag = quotaflag;
	}

	public String getSalequotaListCode() {
		return salequotaListCode;
	}

	public void setSalequotaListCode(String salequotaListCode) {
		this.salequotaListCode = salequotaListCode;
	}

	public String getSalequotaNumtype() {
		return salequotaNumtype;
	}

	public void setSalequotaNumtype(String salequotaNumtype) {
		this.salequotaNumtype = salequotaNumtype;
	}

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public Boolean getQuotaOkflag() {
		return quotaOkflag;
	}

	public void setQuotaOkflag(Boolean quotaOkflag) {
		this.quotaOkflag = quotaOkflag;
	}

	public BigDecimal getNum() {
		return num;
	}

	public void setNum(BigDecimal num) {
		this.num = num;
	}

	public String getSalequotaCode() {
		return salequotaCode;
	}

	public void setSalequotaCode(String salequotaCode) {
		this.salequotaCode = salequotaCode;
	}

	public BigDecimal getSalequotaNuma() {
		return salequotaNuma;
	}

	public void setSalequotaNuma(BigDecimal salequotaNuma) {
		this.salequotaNuma = salequotaNuma;
	}

	public BigDecimal getSalequotaNumu() {
		return salequotaNumu;
	}

	public void setSalequotaNumu(BigDecimal salequotaNumu) {
		this.salequotaNumu = salequotaNumu;
	}
}
