package com.talvibex.laser.localkey;

/**
 * Every key starts with pm-, and the promotion keys add an underscore suffix after pm-promotion.
 * The suffixes must stay distinct so promotion data doesn't collide.
 */
public class PmLocal {

	//会员订单 k-D
	public static final String PM_USERORDER = "pm-userorder";
	//摇号批次 k-D
	public static final String PM_PROMOTIONIN = "pm-promotionin";
	//活动 k-D
	public static final String PM_PROMOTION = "pm-promotion";
	//活动 条件 k-P-D
	public static final String PM_PROMOTION_CONDITION = "pm-promotion_condition";
	//活动 优惠码 k-D
	public static final String PM_PROMOTION_COUPON = "pm-promotion_coupon";
	//活动 优惠 k-P-D
	public static final String PM_PROMOTION_DISCOUNT = "pm-promotion_discount";
	//活动 优惠 信息 k-P-D
	public static final String PM_PROMOTION_DISCOUNTLIST = "pm-promotion_discountlist";
	//活动 投放范围 k-P-D
	public static final String PM_PROMOTION_RANGELIST = "pm-promotion_rangelist";
	//活动 条件 目标 k-P-D
	public static final String PM_PROMOTION_TARGETLIST = "pm-promotion_targetlist";
	//活动 投放平台 k-P-D
	public static final String PM_PROMOTION_TERMINAL = "pm-promotion_terminal";
}
