/*
 * Serializable promotion bean extending BaseDomain that groups three child lists (targets, ranges
 * and discounts) with an activation mode and a channel name. Each PmPromotionDiscount in turn
 * holds its own list of PmPromotionDiscountlist, giving a two-level tree. The lists are stored and
 * returned by reference, so later edits a caller makes to them show through this object.
 */
package com.talvibex.laser.service.mid.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.List;

/**
 * PmPromotion: the properties its callers get and set.
 */
public class PmPromotion extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<PmPromotionTargetlist> pmPromotionTargetList;
	private List<PmPromotionRangelist> pmPromotionRangeList;
	private List<PmPromotionDiscount> pmPromotionDiscountList;
	/**
	 * Boxed Integer with no range check; null is accepted.
	 */
	private Integer activationMode;
	private String channelName;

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

	/**
	 * Returns the list itself, not a copy.
	 */
	public List<PmPromotionDiscount> getPmPromotionDiscountList() {
		return pmPromotionDiscountList;
	}

	public void setPmPromotionDiscountList(List<PmPromotionDiscount> pmPromotionDiscountList) {
		this.pmPromotionDiscountList = pmPromotionDiscountList;
	}

	public Integer getActivationMode() {
		return activationMode;
	}

	public void setActivationMode(Integer activationMode) {
		this.activationMode = activationMode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
}
