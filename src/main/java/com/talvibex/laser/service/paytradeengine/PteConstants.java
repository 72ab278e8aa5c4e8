/*
 * Holds shared constants for the pte system: its system code, names of remote services it calls,
 * state and type codes for trades, notifications, balances and list data, and key names for cached
 * data. Every member is public static final and the class has no methods, so changing a value
 * changes every comparison made against it.
 */
package com.talvibex.laser.service.paytradeengine;

public class PteConstants {
	//系统编码
	public static final String SYS_CODE = "pte";
	
	//退款业务类型
	public static final String PTE_REFUND_BUSINESS_TYPE = "re"; 
	//退款类型
	public static final Integer REFUND_FLAG_RE = 1;
	//外部平台结算账户
	public static final String FACCOUNT_OUTER_API = "vd.faccountOuter.queryOuterFaccount";
	//回调
	public static final String PTRADE_CALLBACK_API = "pte.ptradeBase.sendCallBack";
	/**
	 * Like the other *_API constants, this is a dotted service name of the kind passed to the
	 * router and send helpers, not a URL.
	 */
	public static final String PAYMENT_SEND_API = "pe.paymentEngine.sendPayment";
	//触发
	public static final String PAYMENT_SENDNEXT_API = "pe.paymentEngine.sendPaymentNext";
	//保存支付链接
	public static final String SAVEPYAMENTTOPTEBACK_API = "pa.payment.savePyamentToPteBack";
	
	/**
	 * These are boxed Integers. Values -1 to 6 fall in the range that Integer.valueOf caches, but
	 * equals is still the comparison that holds for any value. DATA_STATE_6 is declared before
	 * DATA_STATE_5, and each value still matches its suffix.
	 */
	public static final Integer DATA_STATE_0 = 0;
	public static final Integer DATA_STATE_1 = 1;
	public static final Integer DATA_STATE_2 = 2;
	public static final Integer DATA_STATE_3 = 3;
	public static final Integer DATA_STATE_4 = 4;
	public static final Integer DATA_STATE_6 = 6;
	public static final Integer DATA_STATE_5 = 5;
	 //失败
	public static final Integer DATA_STATE_FAIL = -1;

	// 待支付
	public static final String PAY_STATE_1 = "1";
	// 支付中
	public static final String PAY_STATE_2 = "2";
	// 支付完成
	public static final String PAY_STATE_3 = "3";
	// 渠道方式  线上
	public static final String FCHANNEL_MODE_0 = "0";
	// 渠道方式  线下
	public static final String FCHANNEL_MODE_1 = "1";
	  
	// 划账型交易
	public static final Integer PTE_SPLIT_FLAG_0 = 0;
    // 分账
	public static final Integer PTE_SPLIT_FLAG_1 = 1;
	
	public static final String PAYMENT_TYPE_AN="AN";
	public static final String PAYMENT_TYPE_AB="AB";
	
	// 0 待处理
	public static final String PTRADE_NOTSTATUS_0 = "0";
	// 1 已下发
	public static final String PTRADE_NOTSTATUS_1 = "1";
	// 2 已完成
	public static final String PTRADE_NOTSTATUS_2 = "2";
	
	// 平台商户交易
	public static final String PteMptradpde_key = "pteMptradpde_key";
	//平台商户交易扩展信息
	public static final String PteMptradpdeInfo_key = "pteMptradpdeInfo_key";
	//平台商户交易下游商户
	public static final String PtePtradpdeMpg_key = "ptePtradpdeMpg_key";
	//平台商户交易下游商户插件
	public static final String PtePtradpdeMpgpa_key = "ptePtradpdeMpgpa_key";
	// 平台结算账户
	public static final String PtePtfchannel_key = "PtePtfchannel_key";
	//平台结算账务扩展信息
	public static final String PtePtfchannelInfo_key = "ptePtfchannelInfo_key";
	// 商户结算账户
	public static final String PtePtfmemchannel_key = "PtePtfmemchannel_key";
	//商户结算账户物理删除
	public static final String PTE_PTFMEMCHANNEL = "PtePtfmemchannel_dr_key";
	/**
	 * Kept as the string "01", so it must be compared as a string. Parsed as a number, the leading
	 * zero would be lost.
	 */
	public static final String BASE_FACCOUNT_TYPE = "01";
	/**
	 * A day count held as a long. Converted to milliseconds, 30 × 86,400,000 = 2,592,000,000,
	 * which exceeds Integer.MAX_VALUE.
	 */
	public static final long REFUND_DIFF_DAY = 30L;
	/**
	 * The fee type codes are Strings while the fee state codes below are Integers, so
	 * "0".equals(0) is false. Each code must be compared with a value of its own type.
	 */
	public static final String Balance_Feetype_0 = "0";
	public static final String Balance_Feetype_1 = "1";
	
	public static final Integer BALANCE_FEE_STATE_OPEN = 0;
	public static final Integer BALANCE_FEE_STATE_CLOSE = 1;
	
	public static final String Balance_Amounttype_0 = "0";
	public static final String Balance_Amounttype_1 = "1";
	/**
	 * The time codes are the strings "0" and "-1", not numbers.
	 */
	public static final String BALANCE_TIME = "0";
	public static final String BALANCE_TIME_EVENT = "-1";
	/**
	 * List data states. Cancel is -1, following the negative value used by DATA_STATE_FAIL.
	 */
	public static final Integer PTE_LIST_DATA_STATE_0 = 0;
	public static final Integer PTE_LIST_DATA_Already = 1;
	public static final Integer PTE_LIST_DATA_Stay = 2;
	public static final Integer PTE_LIST_DATA_Cancel = -1;
	
	/**
	 * Cache name and key/value field names for cached price configuration, shared so that writers
	 * and readers address the same entries.
	 */
	public static final String cachekey = "PteDprice";
	public static final String cachekey_key = "PteDpriceConf-key";
	public static final String cachekey_value = "PteDpriceConf-value";
	public static final Integer DpriceData_State = 1;
	//结算数据状态
	public static final Integer BalanceopData_State0 = 0; 
	public static final Integer BalanceopData_State1 = 1; 
	public static final Integer BalanceopData_State2 = 2; 
	public static final Integer BalanceopData_State3 = 3; 
	public static final Integer BalanceopData_State4 = 4; 
	//合同用户结算费率
	public static final String CONTRACT_TYPE_AC = "26";
	public static final String PtePtfchannelByChannel_key = "PtePtfchannelByChannel_key";
	
	
}
