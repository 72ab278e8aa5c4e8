package com.talvibex.laser.service.pm;

/**
 * Shared codes for the promotion service. Numeric states are boxed Integers, so compare them with
 * equals() or intValue(), never with ==.
 */
public class PromotionConstants {
    //系统标识
    public static final String SYS_CODE = "pm.PROMOTION";

    public static final String PB_CODE_0001 = "0001";
    public static final String PB_CODE_0002 = "0002";
    public static final String PB_CODE_0003 = "0003";
    public static final String PB_CODE_0004 = "0004";
    public static final String PB_CODE_0005 = "0005";

    /**
     * dataState of a promotion: -1 deleted, 0 not enabled, 1 enabled, 2 paused, 3 expired.
     * Negative marks deletion, so a range check such as "state >= 0" skips deleted rows.
     */
    public static final Integer DATA_STATE_DEL = -1; //(-1 删除 0 未启用 1 已启用 2 暂停 3 过期)
    public static final Integer DATA_STATE_0 = 0; //(-1 删除 0 未启用 1 已启用 2 暂停 3 过期)
    public static final Integer DATA_STATE_1 = 1; //(-1 删除 0 未启用 1 已启用 2 暂停 3 过期)
    public static final Integer DATA_STATE_2 = 2; //(-1 删除 0 未启用 1 已启用 2 暂停 3 过期)
    public static final Integer DATA_STATE_3 = 3; //(-1 删除 0 未启用 1 已启用 2 暂停 3 过期)

    /**
     * Activation mode: 0 needs an invitation code, 1 needs no activation.
     */
    public static final Integer ACTIVATION_MODE_0 = 0; //激活方式 (0 邀请码激活 1 无需激活)
    public static final Integer ACTIVATION_MODE_1 = 1; //激活方式 (0 邀请码激活 1 无需激活)

    /**
     * Range of users who may join: 0 all, 1 new, 2 in store, 3 returning, 4 active within N days,
     * 5 gated by user identity rights.
     */
    public static final Integer RANGE_TYPE_0 = 0; //参与用户的范围 (0 全体消费者 1 新用户 2 店内看 3 老用户 4 N天内活跃 5 经过用户身份权限控制)
    public static final Integer RANGE_TYPE_1 = 1; //参与用户的范围 (0 全体消费者 1 新用户 2 店内看 3 老用户 4 N天内活跃 5 经过用户身份权限控制)
    public static final Integer RANGE_TYPE_2 = 2; //参与用户的范围 (0 全体消费者 1 新用户 2 店内看 3 老用户 4 N天内活跃 5 经过用户身份权限控制)
    public static final Integer RANGE_TYPE_3 = 3; //参与用户的范围 (0 全体消费者 1 新用户 2 店内看 3 老用户 4 N天内活跃 5 经过用户身份权限控制)
    public static final Integer RANGE_TYPE_4 = 4; //参与用户的范围 (0 全体消费者 1 新用户 2 店内看 3 老用户 4 N天内活跃 5 经过用户身份权限控制)
    public static final Integer RANGE_TYPE_5 = 5; //参与用户的范围 (0 全体消费者 1 新用户 2 店内看 3 老用户 4 N天内活跃 5 经过用户身份权限控制)

    /**
     * Promotion target: 0 all goods, 1 brand, 2 floor, 3 category, 4 special-event floor, 5
     * combined goods.
     */
    public static final Integer TARGET_TYPE_0 = 0; //适用(促销目标类型 0 全体商品目标 1 品牌位 2 楼层位 3 分类位 4 专场楼层位 5组合商品目标)
    public static final Integer TARGET_TYPE_1 = 1; //适用(促销目标类型 0 全体商品目标 1 品牌位 2 楼层位 3 分类位 4 专场楼层位 5组合商品目标)
    public static final Integer TARGET_TYPE_2 = 2; //适用(促销目标类型 0 全体商品目标 1 品牌位 2 楼层位 3 分类位 4 专场楼层位 5组合商品目标)
    public static final Integer TARGET_TYPE_3 = 3; //适用(促销目标类型 0 全体商品目标 1 品牌位 2 楼层位 3 分类位 4 专场楼层位 5组合商品目标)
    public static final Integer TARGET_TYPE_4 = 4; //适用(促销目标类型 0 全体商品目标 1 品牌位 2 楼层位 3 分类位 4 专场楼层位 5组合商品目标)
    public static final Integer TARGET_TYPE_5 = 5; //适用(促销目标类型 0 全体商品目标 1 品牌位 2 楼层位 3 分类位 4 专场楼层位 5组合商品目标)

    public static final Integer SHARE_TYPE_0 = 0; //活动分享(0 非分享 1 分享)
    public static final Integer SHARE_TYPE_1 = 1; //活动分享(0 非分享 1 分享)

    /**
     * The value 0 allows refunds, so a default of 0 means refundable; the same holds for returns
     * below.
     */
    public static final Integer REFUND_TYPE_0 = 0; //订单退款(0 可退款 1 不可退款)
    public static final Integer REFUND_TYPE_1 = 1; //订单退款(0 可退款 1 不可退款)

    public static final Integer RETURNGOODS_TYPE_0 = 0; //订单退货(0 可退货 1 不可退货)
    public static final Integer RETURNGOODS_TYPE_1 = 1; //订单退货(0 可退货 1 不可退货)

    /**
     * When a message is sent: 0 on activation, 1 on first purchase, 2 on repeat purchase, 3 on
     * churn, 4 on return, 5 on a purchase cycle.
     */
    public static final Integer SEND_TYPE_0 = 0; //发送消息(发送动作类型 0 激活发送 1 第一次购买发送 2 循环购买发送 3 流失时发送 4 回流时发送 5 购买周期性发送)
    public static final Integer SEND_TYPE_1 = 1; //发送消息(发送动作类型 0 激活发送 1 第一次购买发送 2 循环购买发送 3 流失时发送 4 回流时发送 5 购买周期性发送)
    public static final Integer SEND_TYPE_2 = 2; //发送消息(发送动作类型 0 激活发送 1 第一次购买发送 2 循环购买发送 3 流失时发送 4 回流时发送 5 购买周期性发送)
    public static final Integer SEND_TYPE_3 = 3; //发送消息(发送动作类型 0 激活发送 1 第一次购买发送 2 循环购买发送 3 流失时发送 4 回流时发送 5 购买周期性发送)
    public static final Integer SEND_TYPE_4 = 4; //发送消息(发送动作类型 0 激活发送 1 第一次购买发送 2 循环购买发送 3 流失时发送 4 回流时发送 5 购买周期性发送)
    public static final Integer SEND_TYPE_5 = 5; //发送消息(发送动作类型 0 激活发送 1 第一次购买发送 2 循环购买发送 3 流失时发送 4 回流时发送 5 购买周期性发送)

    /**
     * Terminal filter values. "all" and the empty string are separate codes, so a check for one
     * does not match the other.
     */
    public static final String TERMINAL_TYPE_0 = "all"; //(全部 web wap app h5 空)
    public static final String TERMINAL_TYPE_1 = "web"; //(全部 web wap app h5 空)
    public static final String TERMINAL_TYPE_2 = "wap"; //(全部 web wap app h5 空)
    public static final String TERMINAL_TYPE_3 = "app"; //(全部 web wap app h5 空)
    public static final String TERMINAL_TYPE_4 = "h5"; //(全部 web wap app h5 空)
    public static final String TERMINAL_TYPE_5 = ""; //(全部 web wap app h5 空)

    /**
     * Condition kind: 0 deduction, 1 discount, 2 buy-and-get gift, 3 lottery.
     */
    public static final Integer CONDITION_TYPE_0 = 0; //活动条件(条件类型 0 抵扣 1 折扣 2 买赠 3 抽奖)
    public static final Integer CONDITION_TYPE_1 = 1; //活动条件(条件类型 0 抵扣 1 折扣 2 买赠 3 抽奖)
    public static final Integer CONDITION_TYPE_2 = 2; //活动条件(条件类型 0 抵扣 1 折扣 2 买赠 3 抽奖)
    public static final Integer CONDITION_TYPE_3 = 3; //活动条件(条件类型 0 抵扣 1 折扣 2 买赠 3 抽奖)

    /**
     * Constraint: types 0 and 1 take their value from field 1, types 2 and 3 from field 2, and
     * type 4 is a zero-price purchase.
     */
    public static final Integer CONDITION_CONSTRAINT_TYPE_0 = 0; //条件约束 (0 满件减(字段1) 1 满额减(字段1) 2 满件打折(字段2) 3 满额打折(字段2) 4 0元购)
    public static final Integer CONDITION_CONSTRAINT_TYPE_1 = 1; //条件约束 (0 满件减(字段1) 1 满额减(字段1) 2 满件打折(字段2) 3 满额打折(字段2) 4 0元购)
    public static final Integer CONDITION_CONSTRAINT_TYPE_2 = 2; //条件约束 (0 满件减(字段1) 1 满额减(字段1) 2 满件打折(字段2) 3 满额打折(字段2) 4 0元购)
    public static final Integer CONDITION_CONSTRAINT_TYPE_3 = 3; //条件约束 (0 满件减(字段1) 1 满额减(字段1) 2 满件打折(字段2) 3 满额打折(字段2) 4 0元购)
    public static final Integer CONDITION_CONSTRAINT_TYPE_4 = 4; //条件约束 (0 满件减(字段1) 1 满额减(字段1) 2 满件打折(字段2) 3 满额打折(字段2) 4 0元购)

    public static final Integer CONDITION_ADDITIONAL_TYPE_0 = 0;//附加赠送 (0 无 1 优惠券)
    public static final Integer CONDITION_ADDITIONAL_TYPE_1 = 1;//附加赠送 (0 无 1 优惠券)

    /**
     * Discount methods 0 to 8. These are separate from the condition types above even where the
     * numbers overlap.
     */
    public static final Integer DISCOUNT_TYPE_0 = 0; //优惠方式 (0 满减 1 满折 2 金额折扣 3 买赠商品 4 折扣赠送 5 比例抵扣 6 金额抵扣 7 抽奖 8 减件)
    public static final Integer DISCOUNT_TYPE_1 = 1; //优惠方式 (0 满减 1 满折 2 金额折扣 3 买赠商品 4 折扣赠送 5 比例抵扣 6 金额抵扣 7 抽奖 8 减件)
    public static final Integer DISCOUNT_TYPE_2 = 2; //优惠方式 (0 满减 1 满折 2 金额折扣 3 买赠商品 4 折扣赠送 5 比例抵扣 6 金额抵扣 7 抽奖 8 减件)
    public static final Integer DISCOUNT_TYPE_3 = 3; //优惠方式 (0 满减 1 满折 2 金额折扣 3 买赠商品 4 折扣赠送 5 比例抵扣 6 金额抵扣 7 抽奖 8 减件)
    public static final Integer DISCOUNT_TYPE_4 = 4; //优惠方式 (0 满减 1 满折 2 金额折扣 3 买赠商品 4 折扣赠送 5 比例抵扣 6 金额抵扣 7 抽奖 8 减件)
    public static final Integer DISCOUNT_TYPE_5 = 5; //优惠方式 (0 满减 1 满折 2 金额折扣 3 买赠商品 4 折扣赠送 5 比例抵扣 6 金额抵扣 7 抽奖 8 减件)
    public static final Integer DISCOUNT_TYPE_6 = 6; //优惠方式 (0 满减 1 满折 2 金额折扣 3 买赠商品 4 折扣赠送 5 比例抵扣 6 金额抵扣 7 抽奖 8 减件)
    public static final Integer DISCOUNT_TYPE_7 = 7; //优惠方式 (0 满减 1 满折 2 金额折扣 3 买赠商品 4 折扣赠送 5 比例抵扣 6 金额抵扣 7 抽奖 8 减件)
    public static final Integer DISCOUNT_TYPE_8 = 8; //优惠方式 (0 满减 1 满折 2 金额折扣 3 买赠商品 4 折扣赠送 5 比例抵扣 6 金额抵扣 7 抽奖 8 减件)

    /**
     * Value 0 caps gifts over the whole promotion, 1 sets no limit.
     */
    public static final Integer CONDITION_LIMIT_0 = 0; //赠品领取次数限制 (0 全活动总赠送次数 1 不限)
    public static final Integer CONDITION_LIMIT_1 = 1; //赠品领取次数限制 (0 全活动总赠送次数 1 不限)

    /**
     * Value 0 caps gifts per order, 1 sets no limit.
     */
    public static final Integer CONDITION_RESULTAMOUNT_TYPE_0 = 0; //产生结果限制方式 (0 每笔订单最多赠送 1 不限)
    public static final Integer CONDITION_RESULTAMOUNT_TYPE_1 = 1; //产生结果限制方式 (0 每笔订单最多赠送 1 不限)

    public static final Integer MOLING_0 = 0; //0为正常，1模灵
    public static final Integer MOLING_1 = 1; //0为正常，1模灵

    /**
     * State of a coupon tied to an order: 0 locked, 1 done, 2 expired. The same numbers have
     * different meanings in USERCOUPON_DATA_STATE.
     */
    public static final Integer USERORDER_DATA_STATE_0 = 0; //ordercoupon状态( 0 锁定 1 完成 2 过期)
    public static final Integer USERORDER_DATA_STATE_1 = 1; //ordercoupon状态( 0 锁定 1 完成 2 过期)
    public static final Integer USERORDER_DATA_STATE_2 = 2; //ordercoupon状态( 0 锁定 1 完成 2 过期)

    /**
     * User coupon state: 0 awaiting activation, 1 ready to use, 2 locked, 3 expired.
     */
    public static final Integer USERCOUPON_DATA_STATE_0 = 0; //优惠券状态     ( 0 待激活 1 待使用 2 锁定 3 过期)
    public static final Integer USERCOUPON_DATA_STATE_1 = 1; //优惠券状态     ( 0 待激活 1 待使用 2 锁定 3 过期)
    public static final Integer USERCOUPON_DATA_STATE_2 = 2; //优惠券状态     ( 0 待激活 1 待使用 2 锁定 3 过期)
    public static final Integer USERCOUPON_DATA_STATE_3 = 3; //优惠券状态     ( 0 待激活 1 待使用 2 锁定 3 过期)


    /**
     * Reply strings for order callbacks.
     */
    public static final String CALLBACK_SUCCESS = "SUCCESS"; //回调成功
    public static final String CALLBACK_ERROR = "ERROR"; //回调失败
}
