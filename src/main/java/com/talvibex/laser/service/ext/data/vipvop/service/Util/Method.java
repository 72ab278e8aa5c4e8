/*
 * Holds operation-name string constants, grouped by the Javadoc above each into authorization,
 * product, order and after-sale entries. Each value is its field name without the trailing Method;
 * for example, getSkuStockMethod holds "getSkuStock". The fields are public static final Strings
 * with literal initializers, so they are compile-time constants that the compiler copies into
 * every class referring to them. After changing a value, recompile those classes too.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.Util;

/**
 * Has no instance state or methods and serves only as a namespace for the constants; the implicit
 * public constructor still allows instances, which carry nothing. A new entry keeps the pattern of
 * a value spelled exactly as the operation name, with Method appended to form the field name.
 */
public class Method {
	/***
	 * VIP授权
	 */
	public static final String refreshTokenMethod="refreshToken";
	
	/***
	 * VIP商品系列
	 * 商品同步 查询CUP支持供货的商品列表。
	 */
	public static final String getProdSpuListMethod="getProdSpuList";
	
	/***
	 * VIP商品系列
	 * 查询供货商品列表。
	 */
	public static final String getProdSpuDetailListMethod="getProdSpuDetailList";
	
	/****
	 * VIP商品系列
	 * 查询CUP支持供货的商品列表。
	 */
	public static final String getProdSkuListMethod="getProdSkuList";
	
	/***
	 * VIP商品系列
	 * 根据SKU，查询CUP支持供货的商品详情。
	 */
	public static final String getProdSkuDetailListMethod="getProdSkuDetailList";
	
	/***
	 * VIP商品系列
	 * 获取商品最新价格
	 */
	public static final String getProductSkuPriceMethod="getProductSkuPrice";
	
	/***
	 * VIP商品系列
	 *  获取组套商品明细信息
	 */
	public static final String getMultiPackageSkuInfoMethod="getMultiPackageSkuInfo";
	
	/***
	 * VIP商品系列
	 * 根据SKU编码查询SPU编码。
	 */
	public static final String getProductSpuBySkuMethod="getProductSpuBySku";
	
	/***
	 * VIP商品系列
	 * 获取支持的区域信息
	 */
	public static final String getAddressMsgMethod="getAddressMsg";
	
	/***
	 * VIP商品系列
	 * 查询商品区域限建信息
	 */
	public static final String getMerItemAreaMethod="getMerItemArea";
	
	
	/***
	 * VIP订单系列
	 * 推送消息拉取
	 */
	public static final String pullEventCookieMessagesMethod="pullEventCookieMessages";
	
	/***
	 * VIP订单系列
	 * 推送消息确认
	 */
	public static final String ackEventCookieMessagesMethod="ackEventCookieMessages";
	
	/***
	 * VIP订单系列
	 * 商品库存查询
	 */
	public static final String getSkuStockMethod="getSkuStock";
	
	/***
	 * VIP订单系列
	 * 取消预占
	 */
	public static final String cancelForOrderMethod="cancelForOrder";
	
	/***
	 * VIP订单系列
	 * 订单预占
	 */
	public static final String preHoldForOrderBySkuMethod="preHoldForOrderBySku";
	
	/***
	 * VIP订单系列
	 * 下单接口
	 */
	public static final String createOrderMethod="createOrder";
	
	/***
	 * VIP订单系列
	 * 订单变更通知(发货通知)
	 */
	public static final String notifyTpOrderUpdateMethod="notifyTpOrderUpdate";
	
	/***
	 * VIP订单系列
	 * 订单变更通知拉取(发货拉取)
	 */
	public static final String pullTpOrderUpdateMsgMethod="pullTpOrderUpdateMsg";
	

	/***
	 * VIP订单系列
	 * 取消订单
	 */
	public static final String createCancelOrderMethod="createCancelOrder";
	
	/***
	 * VIP订单系列
	 * 订单详情查询(订单状态等)
	 */
	public static final String getOrderDetailMethod ="getOrderDetail";
	
	/***
	 * VIP订单系列
	 * 查询订单物流信息
	 */
	public static final String getOrderTransportInfoMethod="getOrderTransportInfo";
	
	
	/***
	 * VIP售后系列
	 * 退货申请
	 */
	public static final String createReturnApplyMethod="createReturnApply";
	
	
	/***
	 * VIP售后系列
	 * 修改退货信息
	 */
	public static final String createReturnApplyUpdateInfoMethod="createReturnApplyUpdateInfo";
	
	/***
	 * VIP售后系列
	 * 退款换货登记结果通知
	 */
	public static final String notifyReturnRefundResultMethod="notifyReturnRefundResult";
	
	/***
	 * VIP售后系列
	 * 取消售后申请
	 */
	public static final String cancelAfterSaleApplyMethod="cancelAfterSaleApply";
	
	/***
	 * VIP售后系列
	 * 退货退款状态推送
	 */
	public static final String pullOutReturnUpdateMethod="pullOutReturnUpdate";
}
