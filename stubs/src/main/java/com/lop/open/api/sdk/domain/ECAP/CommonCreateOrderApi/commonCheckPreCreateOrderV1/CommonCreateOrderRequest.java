// Stand-in for the JD logistics open platform SDK (com.lop.open.api.sdk, lop-opensdk-support and its ECAP jar, not on Maven Central): the order the pre-check is asked about.
package com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCheckPreCreateOrderV1;

import java.util.List;

public class CommonCreateOrderRequest {

	private Contact senderContact;

	private Contact receiverContact;

	private List<CommonCargoInfo> cargoes;

	private Integer orderOrigin;

	private String customerCode;

	public Contact getSenderContact() {
		return senderContact;
	}

	public void setSenderContact(Contact senderContact) {
		this.senderContact = senderContact;
	}

	public Contact getReceiverContact() {
		return receiverContact;
	}

	public void setReceiverContact(Contact receiverContact) {
		this.receiverContact = receiverContact;
	}

	public List<CommonCargoInfo> getCargoes() {
		return cargoes;
	}

	public void setCargoes(List<CommonCargoInfo> cargoes) {
		this.cargoes = cargoes;
	}

	public Integer getOrderOrigin() {
		return orderOrigin;
	}

	public void setOrderOrigin(Integer orderOrigin) {
		this.orderOrigin = orderOrigin;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}
}
