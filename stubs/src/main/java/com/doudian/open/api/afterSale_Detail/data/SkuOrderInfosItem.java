// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): a sub-order of an after-sale.

package com.doudian.open.api.afterSale_Detail.data;

public class SkuOrderInfosItem {

	private Long productId;

	private Long itemQuantity;

	private Long payAmount;

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public Long getItemQuantity() {
		return itemQuantity;
	}

	public void setItemQuantity(Long itemQuantity) {
		this.itemQuantity = itemQuantity;
	}

	public Long getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(Long payAmount) {
		this.payAmount = payAmount;
	}
}
