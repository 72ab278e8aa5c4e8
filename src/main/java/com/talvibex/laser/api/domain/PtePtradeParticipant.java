/*
 * Carries one participant's five values as text through plain get/set pairs; nothing checks them
 * or how they relate, and a value never set stays null.
 */
package com.talvibex.laser.api.domain;

import com.talvibex.laser.api.LaserObject;

/**
 * A participant of a trade (who pays how much, by which channel and account), sent with SendParticipantByPtradeFormRequest; amounts as text.
 */
public class PtePtradeParticipant extends LaserObject {

	private static final long serialVersionUID = 6620514807713458229L;

	private String dicActorCode;

	/**
	 * Kept unparsed, so "10.50" stays that string; a caller that sums or compares participants'
	 * amounts must convert each one first.
	 */
	private String orderAmount;

	/**
	 * This field and the next two share their names with the manual channel choices of
	 * RequestObject; setting one here sets none of the others.
	 */
	private String fchannelCode;

	private String fchannelClassifyCode;

	private String faccountId;

	public String getDicActorCode() {
		return dicActorCode;
	}

	public void setDicActorCode(String dicActorCode) {
		this.dicActorCode = dicActorCode;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}
}
