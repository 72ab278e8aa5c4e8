/*
 * Holds one gift goods line as five plain properties with no logic.
 */
package com.talvibex.laser.service.ext.maihe.domain.ext;

/**
 * A gift goods line of a maihe promotion step: its sku, name, shop class, bar code (ppdlOpurl3) and amount.
 */
public class PmPromotionDiscountlistDomain {

	private String skuNo;
	private String ppdlOpname;
	private String classtreeShopname;
	private String ppdlOpurl3;
	/**
	 * discountAmount is an Integer, not a BigDecimal like the step amounts in
	 * PmPromotionDiscountDomain, so it holds whole numbers only. When unset it is null, and
	 * unboxing it then throws NullPointerException.
	 */
	private Integer discountAmount;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getPpdlOpname() {
		return ppdlOpname;
	}

	public void setPpdlOpname(String ppdlOpname) {
		this.ppdlOpname = ppdlOpname;
	}

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public String getPpdlOpurl3() {
		return ppdlOpurl3;
	}

	public void setPpdlOpurl3(String ppdlOpurl3) {
		this.ppdlOpurl3 = ppdlOpurl3;
	}

	public Integer getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(Integer discountAmount) {
		this.discountAmount = discountAmount;
	}
}
