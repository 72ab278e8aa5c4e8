package com.talvibex.laser.service.ims.model.order;

/**
 * A guide of a POS order read from the POS database (discount: the guide's share, as text)
 */
public class PosGuide {

	private String orderId;
	private String guideCode;
	private String discount;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getGuideCode() {
		return guideCode;
	}

	public void setGuideCode(String guideCode) {
		this.guideCode = guideCode;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

}
