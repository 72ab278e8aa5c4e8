/*
 * Enumerates message kinds, each pairing a numeric type code with a Chinese description; the codes
 * group by hundreds: 2xx goods, 3xx orders, 4xx after-sales, 5xx invoices, 6xx reconciliation, 702
 * quotes, and 1 for the category tree.
 */
package com.talvibex.laser.service.ext.channel.xfs.enums;

/**
 * 
 * @Description:京东消息类型
 */
public enum JdMessageType {
	
	//商品信息新增
	createGoodsInfo(200, "商品信息新增"),
	//商品信息变更
	updateGoodsInfo(202, "商品信息变更"),
	//更新商品价格
	updateGoodsPrice(204, "更新商品价格"),
	//上下架商品
	putOrOffGoods(206, "上下架商品"),
	
	//订单拆单
	suborder(300, "订单拆单"),
	//订单状态变更
	orderState(302, "订单状态变更"),
	
	//订单取消消息
	cancelOrder(326, "订单取消消息"),
	
	//线下售后通知
	offlineRefundState(400, "线下售后通知"),
	//售后服务单状态变更
	updateRefundState(402, "售后服务单状态变更"),
	
	//发票状态更新
	invoiceState(500, "发票状态更新"),
	
	//对账信息更新
	reconState(600, "对账信息更新"),
	//对账通过通知
	reconPassState(601, " 对账通过通知"),
	//对账驳回通知
	reconRejectState(602, " 对账驳回通知"),
	//报价完成通知
	quoteFinish(702, "报价完成通知"),
	
	//商品分类
	rsClasstree(1, "商品分类");
	
	/**
	 * Numeric code set by the constructor; it is distinct across all fifteen constants, so it
	 * identifies one constant.
	 */
	private int type;
	private String describe;
	

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	private JdMessageType( int type, String describe) {
		this.type = type;
		this.describe = describe;
	}
	
}
