/*
 * Holds shared string codes for payment handling: an anonymous operator marker, payment channel
 * category codes and a trade-result query mode.
 */
package com.talvibex.laser.html.payment.constans;

/**
 * ClassName: PaymentConstans 
 * Function:  支付渠道静态类
 */
public class PaymentConstans {
	// 机构账号（匿名标志）
	public static final String OPUSER_ANONYMOUS = "anonymous";
	public static final String CHANNEL_ALIPAY  = "alipay"; 					//支付渠道类别编码
	public static final String CHANNEL_WECHAT  = "wechat"; 					//支付渠道类别编码
	/**
	 * CashPaymentCon stores this code on the cash contracts it creates and uses it to filter them
	 * when totalling.
	 */
	public static final String CHANNEL_CASH    = "cash"; 						//支付渠道类别编码
	public static final String CHANNEL_POS     = "pos"; 						//支付渠道类别编码
	public static final String CHANNEL_NEWPLAN = "newplan"; 			//快速报盘
	public static final String QUERY_PAYMENT_RESULT_MODE = "1";	//商戶查询交易结果接口
}
