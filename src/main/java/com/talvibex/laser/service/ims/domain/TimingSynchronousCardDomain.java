/*
 * Holds a card's numeric id and its discount.
 */
package com.talvibex.laser.service.ims.domain;

/**
 * 描述 付款所用的卡 (discount: a percentage, as text)
 */
public class TimingSynchronousCardDomain {

	private Integer id;
	/**
	 * The discount is text, so callers must parse it before doing arithmetic and must allow for
	 * null.
	 */
	private String discount;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

}
