// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): a sub-order of an order.

package com.doudian.open.api.order_orderDetail.data;

/**
 * Carries only some of the SDK's sub-order fields; fastjson skips the rest of the answer, so a
 * field of the SDK's class must be added here before its getter can return anything but null.
 */
public class SkuOrderListItem {

	private String orderId;

	private String parentOrderId;

	private Long productId;

	private String productName;

	private Long skuId;

	private String code;

	private Long itemNum;

	private Long orderStatus;

	private Long payType;

	private Long tradeType;

	private Long createTime;

	private Long shipTime;

	private Long expShipTime;

	private Long originAmount;

	private Long payAmount;

	private Long promotionAmount;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getParentOrderId() {
		return parentOrderId;
	}

	public void setParentOrderId(String parentOrderId) {
		this.parentOrderId = parentOrderId;
	}

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public Long getSkuId() {
		return skuId;
	}

	public void setSkuId(Long skuId) {
		this.skuId = skuId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Long getItemNum() {
		return itemNum;
	}

	public void setItemNum(Long itemNum) {
		this.itemNum = itemNum;
	}

	public Long getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Long orderStatus) {
		this.orderStatus = orderStatus;
	}

	public Long getPayType() {
		return payType;
	}

	public void setPayType(Long payType) {
		this.payType = payType;
	}

	public Long getTradeType() {
		return tradeType;
	}

	public void setTradeType(Long tradeType) {
		this.tradeType = tradeType;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public Long getShipTime() {
		return shipTime;
	}

	public void setShipTime(Long shipTime) {
		this.shipTime = shipTime;
	}

	public Long getExpShipTime() {
		return expShipTime;
	}

	public void setExpShipTime(Long expShipTime) {
		this.expShipTime = expShipTime;
	}

	public Long getOriginAmount() {
		return originAmount;
	}

	public void setOriginAmount(Long originAmount) {
		this.originAmount = originAmount;
	}

	public Long getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(Long payAmount) {
		this.payAmount = payAmount;
	}

	public Long getPromotionAmount() {
		return promotionAmount;
	}

	public void setPromotionAmount(Long promotionAmount) {
		this.promotionAmount = promotionAmount;
	}
}
