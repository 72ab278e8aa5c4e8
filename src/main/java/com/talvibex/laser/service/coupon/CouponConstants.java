/*
 * Shared coupon codes for the system code, receive limits, validity kinds, hold states, coupon
 * kinds, rule scopes and the marketing receive channel. Hold states are Integers, while kinds and
 * scopes are Strings, so compare them with equals against a value of the same type.
 */
package com.talvibex.laser.service.coupon;

public class CouponConstants {

    public static final String SYS_CODE = "cop";

    /**
     * 领取上限类型
     */
    public static final Integer COUPON_RECEIVE_TYPE_ALL = 0;
    public static final Integer COUPON_RECEIVE_TYPE_DAY = 1;
    public static final Integer COUPON_RECEIVE_TYPE_MONTH = 1;

    /**
     * 有效期类型
     */
    public static final String COUPON_VAILD_TYPE_LONG = "0";
    public static final String COUPON_VAILD_TYPE_DATE = "1";

    /**
     * 卡券状态
     * -1 不可用 0 可用1 已使用2 已过期 3 失效
     */
    public static final Integer COUPON_HOLD_STATE_UNUVALID = -1;
    /**
     * Only VALID (0) counts as usable; the other hold states are ways a coupon has left that
     * state.
     */
    public static final Integer COUPON_HOLD_STATE_VALID = 0;
    public static final Integer COUPON_HOLD_STATE_USE = 1;
    public static final Integer COUPON_HOLD_STATE_EXPIRE = 2;
    public static final Integer COUPON_HOLD_STATE_VOID = 3;

    /**
     * 优惠券类型 1 现金券 2 折扣券
     */
    public static final String COUPON_TYPE_CASH = "1";
    public static final String COUPON_TYPE_SALE = "2";
    public static final String COUPON_TYPE_RP = "3";

    /**
     * 规则类型 1 平台 2 商户 3 分类
     */
    public static final String COUPON_RULE_PLATFORM = "1";
    /**
     * CommonCouponCheckHandler compares the rule's getOpBillno with the merchant code for this
     * scope and with the ptree code for CLASS.
     */
    public static final String COUPON_RULE_MERCHANT = "2";
    public static final String COUPON_RULE_CLASS = "3";


    public static final String COUPON_RECEVICE_CHANNEL_MARKETING = "marketing";

}
