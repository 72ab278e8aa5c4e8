/*
 * Shared constants for the pay trade engine: API codes for remote calls, Integer and String state
 * codes, split and payment-type codes, map keys, fee and settlement type codes, and
 * list-processing states. Every member is public static final, so other classes read them directly
 * and none can be reassigned at run time. State codes come in both Integer and String forms, so a
 * caller must compare using the same type the constant has.
 */
package com.talvibex.laser.service.paytradeengine;

public class PteConstants {
	public static final String SYS_CODE = "pte";
	
	public static final String FACCOUNT_OUTER_API = "vd.faccountOuter.queryOuterFaccount";//--外部对象API
	
	/**
	 * This is the only API code whose first segment equals SYS_CODE's value "pte"; the other codes
	 * start with different prefixes.
	 */
	public static final String PTRADE_CALLBACK_API = "pte.ptradeBase.sendCallBack";//--外部接口API.处理回传
	
	public static final String PAYMENT_SEND_API = "pe.paymentEngine.sendPayment";//--内部接口API.支付信息发送
	
	public static final String PAYMENT_SENDNEXT_API = "pe.paymentEngine.sendPaymentNext";//--内部接口API.支付信息发送--补发
	
	public static final String SAVEPYAMENTTOPTEBACK_API = "pa.payment.savePyamentToPteBack";//--内部接口API.支付业务回调
	
	
	//状态
	public static final Integer DATA_STATE_0 = 0; //待执行
	public static final Integer DATA_STATE_1 = 1; //支行执行中
	public static final Integer DATA_STATE_2 = 2; //排队中
	/**
	 * The values 3 and 5 are the two that BaseCheckOrder counts as success, through its own
	 * private copies.
	 */
	public static final Integer DATA_STATE_3 = 3; //执行成功
	public static final Integer DATA_STATE_4 = 4; //暂停
	public static final Integer DATA_STATE_6 = 6; //取消
	/**
	 * This is declared after 6 but holds 5, so declaration order says nothing about value order.
	 */
	public static final Integer DATA_STATE_5 = 5; //完成
	
	/**
	 * -1 is the value OrderCloseCheck compares a trade's dataState against.
	 */
	public static final Integer DATA_STATE_FAIL = -1; //失败

	
	/**
	 * These are Strings, unlike the Integer DATA_STATE codes, so "1".equals(1) is false and the
	 * two families cannot be mixed in a comparison.
	 */
	public static final String PAY_STATE_1 = "1"; //待执行
	public static final String PAY_STATE_2 = "2"; //排队中
	public static final String PAY_STATE_3 = "3"; //成功
	
	public static final String FCHANNEL_MODE_0 = "0";	
	public static final String FCHANNEL_MODE_1 = "1";
	
	public static final Integer PTE_SPLIT_FLAG_0 = 0;//可分/不可分，0可分
	public static final Integer PTE_SPLIT_FLAG_1 = 1;//可分/不可分，1不可分
	
	public static final String PAYMENT_TYPE_AN = "AN"; //规则001.订单支付
	public static final String PAYMENT_TYPE_AB = "AB"; //规则001.分销支付
	
	public static final String PTRADE_NOTSTATUS_0 = "0";//返回状态 , 0-待返回；  2-失败不用返回
	public static final String PTRADE_NOTSTATUS_1 = "1";//返回状态 ,1-成功；
	public static final String PTRADE_NOTSTATUS_2 = "2";//返回状态 ,2-失败；
	
	//MAP
	public static final String PteMptradpde_key = "pteMptradpde_key";//---支付规则
	public static final String PteMptradpdeInfo_key = "pteMptradpdeInfo_key";//---支付规则Info
	
	
	public static final String PtePtradpdeMpg_key = "ptePtradpdeMpg_key";//---机构ID,支付交易规则匹配组
	public static final String PtePtradpdeMpgpa_key = "ptePtradpdeMpgpa_key";//---交易规则组参数
	
	public static final String PtePtfchannel_key = "PtePtfchannel_key";//--支付通道
	public static final String PtePtfchannelInfo_key = "ptePtfchannelInfo_key";
	public static final String PtePtfmemchannel_key = "PtePtfmemchannel_key";//--机构通道
	public static final String PTE_PTFMEMCHANNEL="PtePtfmemchannel_dr_key";//--机构通道,机构规则匹配MAP
	
	public static final String BASE_FACCOUNT_TYPE = "01";  //--基础工厂业务类型
	
	/**
	 * Because this is a long, multiplying it by 86,400,000 gives 2,592,000,000 without overflow;
	 * in int arithmetic the same product would exceed 2,147,483,647.
	 */
	public static final long REFUND_DIFF_DAY =30; //退款时间差天
	
	public static final String Balance_Feetype_0 ="0";  //--计算通道手续费
	public static final String Balance_Feetype_1 ="1";  //--计算机构手续费
	
	
	public static final Integer BALANCE_FEE_STATE_OPEN =0;  //--手续费开启
	public static final Integer BALANCE_FEE_STATE_CLOSE =1;  //--手续费关闭
	
	public static final String Balance_Amounttype_0 ="0";  //--结算金额类型-手续费
	public static final String Balance_Amounttype_1 ="1";  //--结算金额类型-结算金额
	
	//结算类型
	public static final String BALANCE_TIME ="0";//按天
	public static final String BALANCE_TIME_EVENT ="-1";//按天
	
	
	public static final Integer PTE_LIST_DATA_STATE_0 = 0;//待处理
	public static final Integer PTE_LIST_DATA_Already = 1;//已处理
	public static final Integer PTE_LIST_DATA_Stay = 2;//处理中
	
	/**
	 * The cancelled state is negative, outside the 0 to 2 range of the other list states.
	 */
	public static final Integer PTE_LIST_DATA_Cancel = -1;//已取消、作废

	
}
