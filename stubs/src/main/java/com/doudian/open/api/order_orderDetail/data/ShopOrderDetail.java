// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): an order of the order.orderDetail answer.

package com.doudian.open.api.order_orderDetail.data;

import java.util.List;

/**
 * Carries only a few of the SDK's order-detail fields; fastjson skips the answer's other fields
 * when reading it into this class.
 */
public class ShopOrderDetail {

	private String orderId;

	private PostAddr postAddr;

	private String postReceiver;

	private String encryptPostReceiver;

	private String postTel;

	private String encryptPostTel;

	private List<SkuOrderListItem> skuOrderList;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public PostAddr getPostAddr() {
		return postAddr;
	}

	public void setPostAddr(PostAddr postAddr) {
		this.postAddr = postAddr;
	}

	public String getPostReceiver() {
		return postReceiver;
	}

	public void setPostReceiver(String postReceiver) {
		this.postReceiver = postReceiver;
	}

	public String getEncryptPostReceiver() {
		return encryptPostReceiver;
	}

	public void setEncryptPostReceiver(String encryptPostReceiver) {
		this.encryptPostReceiver = encryptPostReceiver;
	}

	public String getPostTel() {
		return postTel;
	}

	public void setPostTel(String postTel) {
		this.postTel = postTel;
	}

	public String getEncryptPostTel() {
		return encryptPostTel;
	}

	public void setEncryptPostTel(String encryptPostTel) {
		this.encryptPostTel = encryptPostTel;
	}

	public List<SkuOrderListItem> getSkuOrderList() {
		return skuOrderList;
	}

	public void setSkuOrderList(List<SkuOrderListItem> skuOrderList) {
		this.skuOrderList = skuOrderList;
	}
}
