/*
 * Holds one promotion as a remark, promotion and tenant codes, and eight child lists of discount,
 * target, range, terminal, condition, mem, dis and sup entries. Each list field starts null rather
 * than empty. Each getter returns the very list it was given, so adding to a returned list changes
 * this promotion. Deeper nesting comes through the discount and range element types, which carry
 * lists of their own.
 */
package com.talvibex.laser.service.cdp.model.pm;

import java.util.List;

public class PmPromotion {
	private String promotionRemark;
	/**
	 * Each PmPromotionDiscount element has its own pmPromotionDiscountlistList, so the discounts
	 * form two levels.
	 */
	private List<PmPromotionDiscount> pmPromotionDiscountList;
	private String tenantCode;
	private String promotionCode;
	/**
	 * The field pmPromotionTargetList spells List with a capital L while its element type is
	 * PmPromotionTargetlist; the accessor names follow the field.
	 */
	private List<PmPromotionTargetlist> pmPromotionTargetList;
	private List<PmPromotionRangelist> pmPromotionRangeList;
	private List<PmPromotionTerminal> pmPromotionTerminalList;
	private List<PmPromotionCondition> pmPromotionConditionList;
	private List<PmPromotionMem> pmPromotionMemList;
	/**
	 * PmPromotionDis elements carry their own promotionCode, which this class does not check
	 * against its promotionCode field.
	 */
	private List<PmPromotionDis> pmPromotionDisList;
	private List<PmPromotionSup> pmPromotionSupList;

	public String getPromotionRemark() {
		return promotionRemark;
	}

	public void setPromotionRemark(String promotionRemark) {
		this.promotionRemark = promotionRemark;
	}

	/**
	 * Returns null if no list was set, so callers that iterate over the result should check for
	 * null first.
	 */
	public List<PmPromotionDiscount> getPmPromotionDiscountList() {
		return pmPromotionDiscountList;
	}

	public void setPmPromotionDiscountList(List<PmPromotionDiscount> pmPromotionDiscountList) {
		this.pmPromotionDiscountList = pmPromotionDiscountList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public List<PmPromotionTargetlist> getPmPromotionTargetList() {
		return pmPromotionTargetList;
	}

	public void setPmPromotionTargetList(List<PmPromotionTargetlist> pmPromotionTargetList) {
		this.pmPromotionTargetList = pmPromotionTargetList;
	}

	public List<PmPromotionRangelist> getPmPromotionRangeList() {
		return pmPromotionRangeList;
	}

	public void setPmPromotionRangeList(List<PmPromotionRangelist> pmPromotionRangeList) {
		this.pmPromotionRangeList = pmPromotionRangeList;
	}

	public List<PmPromotionTerminal> getPmPromotionTerminalList() {
		return pmPromotionTerminalList;
	}

	public void setPmPromotionTerminalList(List<PmPromotionTerminal> pmPromotionTerminalList) {
		this.pmPromotionTerminalList = pmPromotionTerminalList;
	}

	public List<PmPromotionCondition> getPmPromotionConditionList() {
		return pmPromotionConditionList;
	}

	public void setPmPromotionConditionList(List<PmPromotionCondition> pmPromotionConditionList) {
		this.pmPromotionConditionList = pmPromotionConditionList;
	}

	public List<PmPromotionMem> getPmPromotionMemList() {
		return pmPromotionMemList;
	}

	public void setPmPromotionMemList(List<PmPromotionMem> pmPromotionMemList) {
		this.pmPromotionMemList = pmPromotionMemList;
	}

	public List<PmPromotionDis> getPmPromotionDisList() {
		return pmPromotionDisList;
	}

	public void setPmPromotionDisList(List<PmPromotionDis> pmPromotionDisList) {
		this.pmPromotionDisList = pmPromotionDisList;
	}

	public List<PmPromotionSup> getPmPromotionSupList() {
		return pmPromotionSupList;
	}

	public void setPmPromotionSupList(List<PmPromotionSup> pmPromotionSupList) {
		this.pmPromotionSupList = pmPromotionSupList;
	}
}
