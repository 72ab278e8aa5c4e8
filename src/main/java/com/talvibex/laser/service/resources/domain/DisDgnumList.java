/*
 * Holds one list entry's type, value, term, value name, price and a max and minx bound as plain
 * properties, using BigDecimal for the three numeric ones.
 */
package com.talvibex.laser.service.resources.domain;

import java.math.BigDecimal;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class DisDgnumList extends BaseDomain implements Serializable {

	/**
	 * Fixed so serialized copies stay readable while fields change compatibly.
	 */
	private static final long serialVersionUID = 1L;

	private String dgnumListType;

	private String dgnumListValue;

	private String dgnumListTerm;

	/**
	 * BigDecimal keeps decimals exact; compare prices with compareTo, because equals also compares
	 * scale and so treats 1.0 and 1.00 as unequal.
	 */
	private BigDecimal dgnumListPrice;

	private String dgnumListValuename;

	/**
	 * The bean accepts any pair, including a dgnumListMax below dgnumListMinx, and either bound
	 * may be null.
	 */
	private BigDecimal dgnumListMax;

	private BigDecimal dgnumListMinx;

	public String getDgnumListType() {
		return dgnumListType;
	}

	public void setDgnumListType(String dgnumListType) {
		this.dgnumListType = dgnumListType;
	}

	public String getDgnumListValue() {
		return dgnumListValue;
	}

	public void setDgnumListValue(String dgnumListValue) {
		this.dgnumListValue = dgnumListValue;
	}

	public String getDgnumListTerm() {
		return dgnumListTerm;
	}

	public void setDgnumListTerm(String dgnumListTerm) {
		this.dgnumListTerm = dgnumListTerm;
	}

	public BigDecimal getDgnumListPrice() {
		return dgnumListPrice;
	}

	public void setDgnumListPrice(BigDecimal dgnumListPrice) {
		this.dgnumListPrice = dgnumListPrice;
	}

	public String getDgnumListValuename() {
		return dgnumListValuename;
	}

	public void setDgnumListValuename(String dgnumListValuename) {
		this.dgnumListValuename = dgnumListValuename;
	}

	public BigDecimal getDgnumListMax() {
		return dgnumListMax;
	}

	public void setDgnumListMax(BigDecimal dgnumListMax) {
		this.dgnumListMax = dgnumListMax;
	}

	public BigDecimal getDgnumListMinx() {
		return dgnumListMinx;
	}

	public void setDgnumListMinx(BigDecimal dgnumListMinx) {
		this.dgnumListMinx = dgnumListMinx;
	}
}
