/*
 * Holds dpriceConfType, dpriceConfValue and dpriceConfTerm as Strings plus ten BigDecimal amounts,
 * six of them numbered and each paired with a String of the same name ending in n; the class only
 * stores and returns values and computes nothing.
 */
package com.talvibex.laser.service.resources.domain;

import java.math.BigDecimal;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class DisDpriceConf extends BaseDomain implements Serializable {

	/**
	 * Held at 1L so streams written by this class keep deserializing after compatible edits such
	 * as added fields.
	 */
	private static final long serialVersionUID = 1L;

	private String dpriceConfType;

	private String dpriceConfValue;

	private String dpriceConfTerm;

	/**
	 * BigDecimal keeps amounts exact; use compareTo to test equality, because equals treats 2.5
	 * and 2.50 as different.
	 */
	private BigDecimal dpriceConfPrice;

	private BigDecimal dpriceConfMprice;

	/**
	 * Price, Mprice, Pricedef and Mpricedef are four separate fields; none is derived from
	 * another, so setting one leaves the rest null.
	 */
	private BigDecimal dpriceConfPricedef;

	private BigDecimal dpriceConfMpricedef;

	/**
	 * Each numbered amount from 1 to 6 has a String partner with the same name plus n, declared
	 * right after it; the class never links or checks the two, so callers must set both.
	 */
	private BigDecimal dpriceConfMpricedef1;

	private String dpriceConfMpricedef1n;

	private BigDecimal dpriceConfMpricedef2;

	private String dpriceConfMpricedef2n;

	private BigDecimal dpriceConfMpricedef3;

	private String dpriceConfMpricedef3n;

	private BigDecimal dpriceConfMpricedef4;

	private String dpriceConfMpricedef4n;

	private BigDecimal dpriceConfMpricedef5;

	private String dpriceConfMpricedef5n;

	private BigDecimal dpriceConfMpricedef6;

	private String dpriceConfMpricedef6n;

	/**
	 * The three leading Strings are stored as given, with no check against a fixed list of values.
	 */
	public String getDpriceConfType() {
		return dpriceConfType;
	}

	public void setDpriceConfType(String dpriceConfType) {
		this.dpriceConfType = dpriceConfType;
	}

	public String getDpriceConfValue() {
		return dpriceConfValue;
	}

	public void setDpriceConfValue(String dpriceConfValue) {
		this.dpriceConfValue = dpriceConfValue;
	}

	public String getDpriceConfTerm() {
		return dpriceConfTerm;
	}

	public void setDpriceConfTerm(String dpriceConfTerm) {
		this.dpriceConfTerm = dpriceConfTerm;
	}

	/**
	 * Returns the stored reference; BigDecimal is immutable, so a caller holding it cannot change
	 * this bean's amount.
	 */
	public BigDecimal getDpriceConfPrice() {
		return dpriceConfPrice;
	}

	/**
	 * Accepts null and any scale or sign; no rounding or range check happens here.
	 */
	public void setDpriceConfPrice(BigDecimal dpriceConfPrice) {
		this.dpriceConfPrice = dpriceConfPrice;
	}

	public BigDecimal getDpriceConfMprice() {
		return dpriceConfMprice;
	}

	public void setDpriceConfMprice(BigDecimal dpriceConfMprice) {
		this.dpriceConfMprice = dpriceConfMprice;
	}

	public BigDecimal getDpriceConfPricedef() {
		return dpriceConfPricedef;
	}

	public void setDpriceConfPricedef(BigDecimal dpriceConfPricedef) {
		this.dpriceConfPricedef = dpriceConfPricedef;
	}

	public BigDecimal getDpriceConfMpricedef() {
		return dpriceConfMpricedef;
	}

	public void setDpriceConfMpricedef(BigDecimal dpriceConfMpricedef) {
		this.dpriceConfMpricedef = dpriceConfMpricedef;
	}

	/**
	 * Null until set, like every field here, so arithmetic on the result needs a null check first.
	 */
	public BigDecimal getDpriceConfMpricedef1() {
		return dpriceConfMpricedef1;
	}

	public void setDpriceConfMpricedef1(BigDecimal dpriceConfMpricedef1) {
		this.dpriceConfMpricedef1 = dpriceConfMpricedef1;
	}

	/**
	 * Reads the partner of dpriceConfMpricedef1; it is not filled when that amount is set.
	 */
	public String getDpriceConfMpricedef1n() {
		return dpriceConfMpricedef1n;
	}

	public void setDpriceConfMpricedef1n(String dpriceConfMpricedef1n) {
		this.dpriceConfMpricedef1n = dpriceConfMpricedef1n;
	}

	public BigDecimal getDpriceConfMpricedef2() {
		return dpriceConfMpricedef2;
	}

	public void setDpriceConfMpricedef2(BigDecimal dpriceConfMpricedef2) {
		this.dpriceConfMpricedef2 = dpriceConfMpricedef2;
	}

	public String getDpriceConfMpricedef2n() {
		return dpriceConfMpricedef2n;
	}

	public void setDpriceConfMpricedef2n(String dpriceConfMpricedef2n) {
		this.dpriceConfMpricedef2n = dpriceConfMpricedef2n;
	}

	public BigDecimal getDpriceConfMpricedef3() {
		return dpriceConfMpricedef3;
	}

	public void setDpriceConfMpricedef3(BigDecimal dpriceConfMpricedef3) {
		this.dpriceConfMpricedef3 = dpriceConfMpricedef3;
	}

	public String getDpriceConfMpricedef3n() {
		return dpriceConfMpricedef3n;
	}

	public void setDpriceConfMpricedef3n(String dpriceConfMpricedef3n) {
		this.dpriceConfMpricedef3n = dpriceConfMpricedef3n;
	}

	public BigDecimal getDpriceConfMpricedef4() {
		return dpriceConfMpricedef4;
	}

	public void setDpriceConfMpricedef4(BigDecimal dpriceConfMpricedef4) {
		this.dpriceConfMpricedef4 = dpriceConfMpricedef4;
	}

	public String getDpriceConfMpricedef4n() {
		return dpriceConfMpricedef4n;
	}

	public void setDpriceConfMpricedef4n(String dpriceConfMpricedef4n) {
		this.dpriceConfMpricedef4n = dpriceConfMpricedef4n;
	}

	public BigDecimal getDpriceConfMpricedef5() {
		return dpriceConfMpricedef5;
	}

	public void setDpriceConfMpricedef5(BigDecimal dpriceConfMpricedef5) {
		this.dpriceConfMpricedef5 = dpriceConfMpricedef5;
	}

	public String getDpriceConfMpricedef5n() {
		return dpriceConfMpricedef5n;
	}

	public void setDpriceConfMpricedef5n(String dpriceConfMpricedef5n) {
		this.dpriceConfMpricedef5n = dpriceConfMpricedef5n;
	}

	public BigDecimal getDpriceConfMpricedef6() {
		return dpriceConfMpricedef6;
	}

	public void setDpriceConfMpricedef6(BigDecimal dpriceConfMpricedef6) {
		this.dpriceConfMpricedef6 = dpriceConfMpricedef6;
	}

	public String getDpriceConfMpricedef6n() {
		return dpriceConfMpricedef6n;
	}

	public void setDpriceConfMpricedef6n(String dpriceConfMpricedef6n) {
		this.dpriceConfMpricedef6n = dpriceConfMpricedef6n;
	}
}
