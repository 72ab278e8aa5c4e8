package com.talvibex.laser.service.ext.channel.elm;

import com.talvibex.laser.service.ext.channel.discom.ComConstants;

/**
 * Constants for this channel; shared keys such as serviceUrl come from ComConstants.
 */
public class ElmConstants  extends ComConstants{
	
	public static final String SYS_CODE="elm";
	
	/**
	 * Mutable static, unlike SYS_CODE; both service classes return it as their channel code.
	 */
	public static String channelCode="elm";
	
	/**
	 * The order service's order type: the key of the order's parameters and its three values (a card's
	 * stock borrowed, returned, deposited), each sent to the platform under its own method.
	 */
	public static final String P_ORDER_TYPE="orderType";
	
	public static final String borrowType="borrow";
	
	public static final String returnType="return";
	
	public static final String depositType="deposit";
	
	public static final String METHOD_JD_CARDSTOCK_DECR="eleme.cardstock.decr";
	
	public static final String METHOD_SKU_GET_SKU_BASE="eleme.sku.getSkuBase";
	
	public static final String METHOD_JD_CARDSTOCK_INCR="eleme.cardstock.incr";
	
}
