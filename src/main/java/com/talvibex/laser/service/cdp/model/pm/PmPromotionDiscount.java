/*
 * Holds one discount entry: Integer sort, type and level, a name and ppdCode, five BigDecimal
 * values and a nested list of PmPromotionDiscountlist entries, all mutable.
 */
package com.talvibex.laser.service.cdp.model.pm;

import java.util.List;
import java.math.BigDecimal;

public class PmPromotionDiscount {
	private Integer discSort;
	/**
	 * discSnium and discEnum form a BigDecimal pair separate from discStart and discEnd; nothing
	 * here checks that either pair is in order, so a reversed pair is stored as given.
	 */
	private BigDecimal discSnium;
	private BigDecimal discEnum;
	private String ppdCode;
	/**
	 * The getter hands back the list it was given rather than a copy, so a change made through
	 * either reference shows in both; the list is null until set.
	 */
	private List<PmPromotionDiscountlist> pmPromotionDiscountlistList;
	/**
	 * discType and discLevel are boxed Integers with no range check, so any value, or null, is
	 * stored.
	 */
	private Integer discType;
	private String discName;
	private BigDecimal discAmount;
	private BigDecimal discStart;
	private BigDecimal discEnd;
	private Integer discLevel;

	public Integer getDiscSort() {
		return discSort;
	}

	public void setDiscSort(Integer discSort) {
		this.discSort = discSort;
	}

	public BigDecimal getDiscSnium() {
		return discSnium;
	}

	public void setDiscSnium(BigDecimal discSnium) {
		this.discSnium = discSnium;
	}

	public BigDecimal getDiscEnum() {
		return discEnum;
	}

	public void setDiscEnum(BigDecimal discEnum) {
		this.discEnum = discEnum;
	}

	public String getPpdCode() {
		return ppdCode;
	}

	public void setPpdCode(String ppdCode) {
		this.ppdCode = ppdCode;
	}

	public List<PmPromotionDiscountlist> getPmPromotionDiscountlistList() {
		return pmPromotionDiscountlistList;
	}

	public void setPmPromotionDiscountlistList(List<PmPromotionDiscountlist> pmPromotionDiscountlistList) {
		this.pmPromotionDiscountlistList = pmPromotionDiscountlistList;
	}

	public Integer getDiscType() {
		return discType;
	}

	public void setDiscType(Integer discType) {
		this.discType = discType;
	}

	public String getDiscName() {
		return discName;
	}

	public void setDiscName(String discName) {
		this.discName = discName;
	}

	public BigDecimal getDiscAmount() {
		return discAmount;
	}

	public void setDiscAmount(BigDecimal discAmount) {
		this.discAmount = discAmount;
	}

	public BigDecimal getDiscStart() {
		return discStart;
	}

	public void setDiscStart(BigDecimal discStart) {
		this.discStart = discStart;
	}

	public BigDecimal getDiscEnd() {
		return discEnd;
	}

	public void setDiscEnd(BigDecimal discEnd) {
		this.discEnd = discEnd;
	}

	public Integer getDiscLevel() {
		return discLevel;
	}

	public void setDiscLevel(Integer discLevel) {
		this.discLevel = discLevel;
	}
}
