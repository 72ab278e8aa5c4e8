/*
 * Holds one payment tied to a line item: the line's id, a payment-way id, the amount as text, and
 * optional nested card and alias objects.
 */
package com.talvibex.laser.service.ims.domain;

/**
 * 描述 POS订单明细的付款 (m_retailitem_id: the item paid)
 */
public class TimingSynchronousItempayDomain {

	/**
	 * Holds only the line's Integer id and no reference to the line object.
	 */
	private Integer m_retailitem_id;
	private Integer c_payway_id;
	/**
	 * The amount is text and must be parsed before it is summed or compared numerically.
	 */
	private String payamount;
	/**
	 * Null when no card was set.
	 */
	private TimingSynchronousCardDomain card;
	private TimingSynchronousProductAliasDomain productAlias;

	public Integer getM_retailitem_id() {
		return m_retailitem_id;
	}

	public void setM_retailitem_id(Integer m_retailitem_id) {
		this.m_retailitem_id = m_retailitem_id;
	}

	public Integer getC_payway_id() {
		return c_payway_id;
	}

	public void setC_payway_id(Integer c_payway_id) {
		this.c_payway_id = c_payway_id;
	}

	public String getPayamount() {
		return payamount;
	}

	public void setPayamount(String payamount) {
		this.payamount = payamount;
	}

	public TimingSynchronousCardDomain getCard() {
		return card;
	}

	public void setCard(TimingSynchronousCardDomain card) {
		this.card = card;
	}

	public TimingSynchronousProductAliasDomain getProductAlias() {
		return productAlias;
	}

	public void setProductAlias(TimingSynchronousProductAliasDomain productAlias) {
		this.productAlias = productAlias;
	}

}
