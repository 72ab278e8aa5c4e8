/*
 * Constants for the CDP service: result strings, a fixed tenant code, user-coupon state numbers
 * and two dotted call codes, all read directly by callers.
 */
package com.talvibex.laser.service.cdp;

public class LzCdpServerConstants {

    public static final String SYS_CODE = "LzCdp";
    /**
     * 成功
     */
    public static final String SUCCESS = "success";
    /**
     * 失败
     */
    public static final String ERROR = "error";
    /**
     * 租号
     */
    public static final String TENANT_CODE="2022012800000001";
    /**
     * 领券
     */
    public static final Integer USERCOUPON_DATA_STATE_0 = 0;
    /**
     * 已使用
     */
    public static final Integer USERCOUPON_DATA_STATE_1 = 1;
    /**
     * 已过期
     */
    public static final Integer USERCOUPON_DATA_STATE_2 = 2;
    /**
     * 已下发
     */
    public static final Integer USERCOUPON_DATA_STATE_3 = 3;
	
    /**
     * Negative so it stays apart from states 0 to 3 above. PromotionConstants holds the same
     * numbers under the same names, so change both together.
     */
    public static final Integer USERCOUPON_DATA_STATE_DEL = -1;
	//defaultMember通过couponCode查询我的券
    public static final String getUserCouponByCode = "pm.PmUserCoupon.getUserCouponByCode";
	//修改券状态
	public static final String updateUserCouponStateByCode = "pm.PmUserCoupon.updateUserCouponStateByCode";
}
