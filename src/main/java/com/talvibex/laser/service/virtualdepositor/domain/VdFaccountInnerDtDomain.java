/*
 * Holds one detail row of an inner account: the inner number and name, a numeric detail id, two
 * sequence strings named Osqeno and Sqeno, Bf and Af amounts and prices, a data state and
 * timestamps. Unlike VdFaccountDtDomain it has no portion fields and no tenant code, and it
 * computes nothing; every value is what a caller set.
 */
package com.talvibex.laser.service.virtualdepositor.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountInnerDtDomain extends BaseDomain {

	/**
	 * Stored as given with no range check.
	 */
	private Integer dataState;
	/**
	 * Af and Bf values are stored separately; nothing here derives one from the other or from any
	 * order figure.
	 */
	private BigDecimal faccountAfamount;
	private BigDecimal faccountAfprice;
	private BigDecimal faccountBfamount;
	private BigDecimal faccountBfprice;
	/**
	 * Boxed Integer, null until set; unboxing it while null throws NullPointerException.
	 */
	private Integer faccountInnerDtId;
	/**
	 * Osqeno and Sqeno are two distinct String fields; setting one leaves the other unchanged.
	 */
	private String faccountInnerDtOsqeno;
	private String faccountInnerDtSqeno;
	private String faccountInnerName;
	private String faccountInnerNo;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public BigDecimal getFaccountAfamount() {
		return faccountAfamount;
	}

	public void setFaccountAfamount(BigDecimal faccountAfamount) {
		this.faccountAfamount = faccountAfamount;
	}

	public BigDecimal getFaccountAfprice() {
		return faccountAfprice;
	}

	public void setFaccountAfprice(BigDecimal faccountAfprice) {
		this.faccountAfprice = faccountAfprice;
	}

	public BigDecimal getFaccountBfamount() {
		return faccountBfamount;
	}

	public void setFaccountBfamount(BigDecimal faccountBfamount) {
		this.faccountBfamount = faccountBfamount;
	}

	public BigDecimal getFaccountBfprice() {
		return faccountBfprice;
	}

	public void setFaccountBfprice(BigDecimal faccountBfprice) {
		this.faccountBfprice = faccountBfprice;
	}

	public Integer getFaccountInnerDtId() {
		return faccountInnerDtId;
	}

	public void setFaccountInnerDtId(Integer faccountInnerDtId) {
		this.faccountInnerDtId = faccountInnerDtId;
	}

	public String getFaccountInnerDtOsqeno() {
		return faccountInnerDtOsqeno;
	}

	public void setFaccountInnerDtOsqeno(String faccountInnerDtOsqeno) {
		this.faccountInnerDtOsqeno = faccountInnerDtOsqeno;
	}

	public String getFaccountInnerDtSqeno() {
		return faccountInnerDtSqeno;
	}

	public void setFaccountInnerDtSqeno(String faccountInnerDtSqeno) {
		this.faccountInnerDtSqeno = faccountInnerDtSqeno;
	}

	public String getFaccountInnerName() {
		return faccountInnerName;
	}

	public void setFaccountInnerName(String faccountInnerName) {
		this.faccountInnerName = faccountInnerName;
	}

	public String getFaccountInnerNo() {
		return faccountInnerNo;
	}

	public void setFaccountInnerNo(String faccountInnerNo) {
		this.faccountInnerNo = faccountInnerNo;
	}

	/**
	 * Returns the stored Date itself, so mutating the result changes this bean.
	 */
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
}
