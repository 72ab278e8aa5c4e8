package com.talvibex.laser.service.ext.maihe.domain.ext;

import java.math.BigDecimal;
import java.util.List;

/**
 * A step of a maihe promotion sent to the OA (ActivePromotionDiscountDomain/ActivePromotionGiveDomain): its
 * start and amount and, for a gift, its gift goods.
 */
public class PmPromotionDiscountDomain {

	private BigDecimal discStart;
	private BigDecimal discAmount;
	private List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList;

	public BigDecimal getDiscStart() {
		return discStart;
	}

	public void setDiscStart(BigDecimal discStart) {
		this.discStart = discStart;
	}

	public BigDecimal getDiscAmount() {
		return discAmount;
	}

	public void setDiscAmount(BigDecimal discAmount) {
		this.discAmount = discAmount;
	}

	public List<PmPromotionDiscountlistDomain> getPmPromotionDiscountlistList() {
		return pmPromotionDiscountlistList;
	}

	public void setPmPromotionDiscountlistList(List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList) {
		this.pmPromotionDiscountlistList = pmPromotionDiscountlistList;
	}
}
