// Stand-in for the JD logistics open platform SDK (com.lop.open.api.sdk, lop-opensdk-support and its ECAP jar, not on Maven Central): the order to create.
package com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCreateOrderV1;

import java.util.List;
import java.util.Map;

/**
 * Holds the order that EcapV1OrdersCreateLopRequest returns as its body, which
 * DefaultDomainApiClient turns into JSON with fastjson through these getters and POSTs; fastjson
 * leaves out any field still null by default.
 */
public class CommonCreateOrderRequest {

	private String orderId;

	private Contact senderContact;

	private Contact receiverContact;

	private Integer orderOrigin;

	private String customerCode;

	private Integer settleType;

	private CommonProductInfo productsReq;

	private List<CommonCargoInfo> cargoes;

	private Map<String, String> extendProps;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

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

	public Integer getSettleType() {
		return settleType;
	}

	public void setSettleType(Integer settleType) {
		this.settleType = settleType;
	}

	public CommonProductInfo getProductsReq() {
		return productsReq;
	}

	public void setProductsReq(CommonProductInfo productsReq) {
		this.productsReq = productsReq;
	}

	public List<CommonCargoInfo> getCargoes() {
		return cargoes;
	}

	public void setCargoes(List<CommonCargoInfo> cargoes) {
		this.cargoes = cargoes;
	}

	public Map<String, String> getExtendProps() {
		return extendProps;
	}

	public void setExtendProps(Map<String, String> extendProps) {
		this.extendProps = extendProps;
	}
}
