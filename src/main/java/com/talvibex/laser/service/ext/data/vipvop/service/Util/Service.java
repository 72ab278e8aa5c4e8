/*
 * Holds seven dot-separated service names as compile-time constants, inlined into the classes that
 * refer to them, so those classes need recompiling when a value changes. All but OauthService
 * share one package-style prefix, and each constant's name equals the last segment of its value.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.Util;

public class Service {
	/***
	 * VIP项目授权接口类
	 */
	public final static String OauthService="vipapis.oauth.OauthService";
	
	/***
	 * VIP商品系列
	 */
	public final static String CupSupplyProductService="com.vip.cup.supply.vop.CupSupplyProductService";
	
	/***
	 * VIP地址信息接口
	 */
	public final static String CupAddressService="com.vip.cup.supply.vop.CupAddressService";
	
	/***
	 * VIP商品库存接口
	 */
	public final static String CupSupplyShopStockService="com.vip.cup.supply.vop.CupSupplyShopStockService";
	
	/***
	 * VIP推送消息接口
	 */
	public final static String CupSupplyMessagePullService="com.vip.cup.supply.vop.CupSupplyMessagePullService";
	
	/***
	 * VIP推送订单服务
	 */
	public final static String CupSupplyOrderService="com.vip.cup.supply.vop.CupSupplyOrderService";
	
	/***
	 * VIP推送售后服务
	 */
	public final static String CupSupplyAfterSaleService="com.vip.cup.supply.vop.CupSupplyAfterSaleService";
	
	
}
