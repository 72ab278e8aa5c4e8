/*
 * Holds one card number with its state, both as strings.
 */
package com.talvibex.laser.bus.ext.data.gst.response;

import java.io.Serializable;

/**
 * A card's state in the toll-road app's card list (getCardInfo).
 */
public class CardStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cardNo;
	/**
	 * Any text is accepted; no fixed set of states is checked here.
	 */
	private String cardStatus;

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getCardStatus() {
		return cardStatus;
	}

	public void setCardStatus(String cardStatus) {
		this.cardStatus = cardStatus;
	}

}
