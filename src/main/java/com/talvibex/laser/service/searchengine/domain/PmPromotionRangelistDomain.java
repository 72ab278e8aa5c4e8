/*
 * Plain bean for one promotion range line: a code and name for what it covers, an Integer
 * pprlType, a pprlTerm string and discountAmount1 as a BigDecimal, all stored as given.
 */
package com.talvibex.laser.service.searchengine.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One range line of a promotion: the goods/sku/class/brand it covers, and its discount amount.
 */
public class PmPromotionRangelistDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String rangeCode;
	private String rangeName;
	private Integer pprlType; // range type (sku, goods, class, brand ...)
	private String pprlTerm;
	/**
	 * BigDecimal keeps the amount exact, unlike a double; the setter takes the value as passed, so
	 * its scale and sign are the caller's, and null is allowed.
	 */
	private BigDecimal discountAmount1;

	public String getRangeCode() {
		return rangeCode;
	}

	public void setRangeCode(String rangeCode) {
		this.rangeCode = rangeCode;
	}

	public String getRangeName() {
		return rangeName;
	}

	public void setRangeName(String rangeName) {
		this.rangeName = rangeName;
	}

	public Integer getPprlType() {
		return pprlType;
	}

	public void setPprlType(Integer pprlType) {
		this.pprlType = pprlType;
	}

	public String getPprlTerm() {
		return pprlTerm;
	}

	public void setPprlTerm(String pprlTerm) {
		this.pprlTerm = pprlTerm;
	}

	public BigDecimal getDiscountAmount1() {
		return discountAmount1;
	}

	public void setDiscountAmount1(BigDecimal discountAmount1) {
		this.discountAmount1 = discountAmount1;
	}

}
