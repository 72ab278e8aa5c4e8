package com.talvibex.laser.service.marketing;

/**
 * States of a marketing order as the process service moves it: waiting for the transfer, in the
 * transfer, waiting to be unfrozen, in the unfreeze, done or failed; and the mode's freeze flag.
 */
public class MarketingConstants {

	/** 待转账 */
	public static final Integer ORDER_STATE_WAIT = 0;
	/** 转账中 */
	public static final Integer ORDER_STATE_WAITINT = 1;
	/** 成功 */
	public static final Integer ORDER_STATE_SUCCESS = 2;
	/** 转账失败 */
	public static final Integer ORDER_STATE_FAIL = 3;
	/** 待解冻（退款） */
	public static final Integer ORDER_STATE_WAITUNFREEZE = 4;
	/** 解冻中 */
	public static final Integer ORDER_STATE_WAITFREEZEINT = 5;
	/** 解冻失败 */
	public static final Integer ORDER_STATE_FRZZRE_FAIL = 6;

	/** 营销模式需要冻结 */
	public static final Integer NEED_FREEZE = 1;
}
