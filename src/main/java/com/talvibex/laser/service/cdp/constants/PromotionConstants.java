/*
 * Code tables for the promotion module: goods-level codes, state numbers, range, target, send,
 * terminal, condition and discount types, ES operation names and a few call codes. Each group is a
 * run of numbered constants, and the doc comment above the group's first member gives the meaning.
 * Some groups are boxed Integer, some primitive int and some String, so a caller must compare a
 * value of the same kind; for example, Integer 1 never equals the String "1".
 */
package com.talvibex.laser.service.cdp.constants;

/**
 * Only static constants; the class holds no instance state and has no methods.
 */
public class PromotionConstants {

    /**
     * 模块标识
     */
    public final static String SYS_CODE = "pm.PROMOTION";

    /**
     * 商品级别 品牌=1
     */
    public static final String PB_CODE_0001 = "0001";
    /**
     * 商品级别 分类=2
     */
    public static final String PB_CODE_0002 = "0002";
    /**
     * 商品级别 商品=3
     */
    public static final String PB_CODE_0003 = "0003";
    /**
     * 商品级别 配送草均为商品=3
     */
    public static final String PB_CODE_0004 = "0004";
    /**
     * 商品级别 商品一级分类
     */
    public static final String PB_CODE_0005 = "0005";
    /**
     * 商品级别 运费
     */
    public static final String PB_CODE_0022 = "0022";

    /**
     * 来源
     */
    public static final Integer ORGIN_0 = 0;
    /**
     * Source values in this group run 0 to 2, one step apart.
     */
    public static final Integer ORGIN_1 = 1;
    public static final Integer ORGIN_2 = 2;

    /**
     * 统一状态 删除节点-1
     */
    public static final Integer DATA_STATE_DEL = -1;

    /**
     * 统一状态 未处理=0
     */
    public static final Integer DATA_STATE_0 = 0;
    /**
     * 统一状态 有效=1
     */
    public static final Integer DATA_STATE_1 = 1;
    /**
     * 统一状态 失效=2
     */
    public static final Integer DATA_STATE_2 = 2;
    /**
     * 统一状态 暂停=3
     */
    public static final Integer DATA_STATE_3 = 3;
    /**
     * 统一状态 正常=4
     */
    public static final Integer DATA_STATE_4 = 4;
    /**
     * 统一状态 手动暂停=5
     */
    public static final Integer DATA_STATE_5 = 5;
    /**
     * 统一状态 手动失效=6
     */
    public static final Integer DATA_STATE_6 = 6;

    /**
     * 删除节点处理后状态-2
     */
    public static final Integer DATA_STATE_DELOK = -2;

    /**
     * 开始激活类型  默认0 启动发布后自动开启（定时）1 手动启用
     */
    public static final Integer ACTIVATION_MODE_0 = 0;
    public static final Integer ACTIVATION_MODE_1 = 1;
    /**
     * 范围类型（0=全场，1=限定商品三级分类, 2 品牌, 3=商品）
     */
    public static final Integer RANGE_TYPE_0 = 0;
    /**
     * These are boxed Integer objects, so compare with RANGE_TYPE_1.equals(x); == on two Integer
     * objects compares references, not numbers.
     */
    public static final Integer RANGE_TYPE_1 = 1;
    public static final Integer RANGE_TYPE_2 = 2;
    public static final Integer RANGE_TYPE_3 = 3;
    public static final Integer RANGE_TYPE_4 = 4;
    public static final Integer RANGE_TYPE_5 = 5;
    public static final Integer RANGE_TYPE_6 = 6;


    /**
     * 限定范围类型 （0=不限 1=单个,2=个人, 3=企业）
     * 营销商品注册
     */
    public static final Integer TARGET_TYPE_0 = 0;
    /**
     * Target types run 0 to 6, one step apart, like the range types above.
     */
    public static final Integer TARGET_TYPE_1 = 1;
    public static final Integer TARGET_TYPE_2 = 2;
    public static final Integer TARGET_TYPE_3 = 3;
    public static final Integer TARGET_TYPE_4 = 4;
    public static final Integer TARGET_TYPE_5 = 5;
    public static final Integer TARGET_TYPE_6 = 6;


    /**
     * A String, so "0" here does not equal Integer 0 or any of the int constants below.
     */
    public static final String USERINFOORDERNUM = "0";
    /**
     * 限定分享类型
     */
    public static final Integer SHARE_TYPE_0 = 0;
    public static final Integer SHARE_TYPE_1 = 1;
    /**
     * 限定退货类型  （0=部分退款 1=全部退款）
     */
    public static final Integer REFUND_TYPE_0 = 0;
    /**
     * REFUND_TYPE and RETURNGOODS_TYPE reuse the same 0 and 1, so a bare number does not show
     * which field it came from.
     */
    public static final Integer REFUND_TYPE_1 = 1;
    /**
     * 限定退货类型  （0=部分退款 1=全部退款）
     */
    public static final Integer RETURNGOODS_TYPE_0 = 0;
    public static final Integer RETURNGOODS_TYPE_1 = 1;

    /**
     * 发放类型 （0=未发放 1=站点触发,2=手动发放, 3=定向发放,4=积分兑换,5=活动领取）
     */
    public static final Integer SEND_TYPE_0 = 0;
    /**
     * Six send types numbered 0 to 5, one for each entry in the doc above.
     */
    public static final Integer SEND_TYPE_1 = 1;
    public static final Integer SEND_TYPE_2 = 2;
    public static final Integer SEND_TYPE_3 = 3;
    public static final Integer SEND_TYPE_4 = 4;
    public static final Integer SEND_TYPE_5 = 5;
    /**
     *  终端类型限制 all = 全部，web = web端, wap = 微信端, app = app 端
     *  终端类型限制 ''为空
     */
    public static final String TERMINAL_TYPE_0 = "all";
    /**
     * Terminal values are lower-case strings matched with equals, so "Web" would not match
     * TERMINAL_TYPE_1.
     */
    public static final String TERMINAL_TYPE_1 = "web";
    public static final String TERMINAL_TYPE_2 = "wap";
    public static final String TERMINAL_TYPE_3 = "app";
    /**
     * "h5" is a fifth terminal string beyond the four the doc above names.
     */
    public static final String TERMINAL_TYPE_4 = "h5";
    /**
     * An empty string, which is not null; a null terminal field does not equal TERMINAL_TYPE_5.
     */
    public static final String TERMINAL_TYPE_5 = "";
    /**
     * 文本类型 0 number, String 1 文本 text, 2 日期 date, 3布尔值 true or false
     */
    public static final Integer CONDITION_TYPE_0 = 0;
    public static final Integer CONDITION_TYPE_1 = 1;
    public static final Integer CONDITION_TYPE_2 = 2;
    public static final Integer CONDITION_TYPE_3 = 3;
    /**
     * 限定使用规则  0：门槛金额, 1:持有天数, 2:有效期至(持有自然周)  3：有效期至(持有自然月) 4: 达成规则
     */
    public static final Integer CONDITION_CONSTRAINT_TYPE_0 = 0;
    /**
     * Constraint types 0 to 4 and additional types 0 to 1 share numbers, so the field that holds a
     * value decides which group it belongs to.
     */
    public static final Integer CONDITION_CONSTRAINT_TYPE_1 = 1;
    public static final Integer CONDITION_CONSTRAINT_TYPE_2 = 2;
    public static final Integer CONDITION_CONSTRAINT_TYPE_3 = 3;
    public static final Integer CONDITION_CONSTRAINT_TYPE_4 = 4;
    /**
     * 限定使用规则  0：持有时长, 1:下单覆盖商品(SKU数、品牌、品类)
     */
    public static final Integer CONDITION_ADDITIONAL_TYPE_0 = 0;
    public static final Integer CONDITION_ADDITIONAL_TYPE_1 = 1;
    /**
     * 优惠方式  0：满 金 额 减 1：满 金 额 打 折 2：赠 品 3：满 件 减4：满 件 打 折 5：限时折扣 6:新人专享 7 直减   8达成免邮
     */
    public static final Integer DISCOUNT_TYPE_0 = 0;
    /**
     * Nine discount types numbered 0 to 8; each entry in the doc above gives one number its
     * meaning.
     */
    public static final Integer DISCOUNT_TYPE_1 = 1;
    public static final Integer DISCOUNT_TYPE_2 = 2;
    public static final Integer DISCOUNT_TYPE_3 = 3;
    public static final Integer DISCOUNT_TYPE_4 = 4;
    public static final Integer DISCOUNT_TYPE_5 = 5;
    public static final Integer DISCOUNT_TYPE_6 = 6;
    public static final Integer DISCOUNT_TYPE_7 = 7;
    public static final Integer DISCOUNT_TYPE_8 = 8;
    /**
     * 优惠限定货品数量  0 不限 1 限定
     */
    public static final Integer CONDITION_LIMIT_0 = 0;
    /**
     * CONDITION_LIMIT and CONDITION_RESULTAMOUNT_TYPE both use 0 for no limit and 1 for limited.
     */
    public static final Integer CONDITION_LIMIT_1 = 1;
    /**
     * 单人限领数量  0 不限 1 限定
     */
    public static final Integer CONDITION_RESULTAMOUNT_TYPE_0 = 0;
    public static final Integer CONDITION_RESULTAMOUNT_TYPE_1 = 1;
    /**
     * 抹零类型
     */
    public static final Integer MOLING_0 = 0;
    public static final Integer MOLING_1 = 1;


    /**
     * User-order states are 0, 1 for paid and 2 for order returned.
     */
    public static final Integer USERORDER_DATA_STATE_0 = 0;
    /**
     * 支付
     */
    public static final Integer USERORDER_DATA_STATE_1 = 1;
    /**
     * 退单
     */
    public static final Integer USERORDER_DATA_STATE_2 = 2;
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
     * 已删除
     */
    public static final Integer USERCOUPON_DATA_STATE_DEL = -1;

    /**
     * 回执成功
     */
    public static final String CALLBACK_SUCCESS = "SUCCESS";
    /**
     * 回执失败
     */
    public static final String CALLBACK_ERROR = "ERROR";

    //营销条件参与方式 0：会员 1：渠道
    public static final int PROMOTION_MEM_0 = 0;
    /**
     * Primitive int constants are compile-time values that the compiler copies into callers, so
     * changing one means rebuilding its callers. The boxed Integer constants above are read at run
     * time instead.
     */
    public static final int PROMOTION_MEM_1 = 1;
    //优先级排序 0: 随机,1:会员,2:渠道
    public static final int DISC_SORT_0 = 0;
    /**
     * Sorting numbers sit one above the participation numbers: channel is PROMOTION_MEM_1 = 1 but
     * DISC_SORT_2 = 2, and member is 0 against DISC_SORT_1 = 1.
     */
    public static final int DISC_SORT_1 = 1;
    public static final int DISC_SORT_2 = 2;

    //营销支持平台 0：会员 1：订货
    public static final int PROMOTION_SUP_0 = 0;
    /**
     * Platform and order-channel flags both map 0 to member and 1 to ordering.
     */
    public static final int PROMOTION_SUP_1 = 1;
    //营销支持下单渠道 0：会员 1：订货
    public static final int PROMOTION_DIS_0 = 0;
    public static final int PROMOTION_DIS_1 = 1;
    //营销支持终端
    public static final int PROMOTION_TER_0 = 0;
    /**
     * An int flag of 0 or 1, separate from the TERMINAL_TYPE strings above.
     */
    public static final int PROMOTION_TER_1 = 1;
    //营销活动迁移接口入参
    public static final String PROMOTION_IN_TYPE_0 = "0";
    /**
     * The defined migration input types are the strings "0" to "3" and "5" to "7".
     */
    public static final String PROMOTION_IN_TYPE_1 = "1";
    public static final String PROMOTION_IN_TYPE_2 = "2";
    public static final String PROMOTION_IN_TYPE_3 = "3";
    public static final String PROMOTION_IN_TYPE_5 = "5";
    public static final String PROMOTION_IN_TYPE_6 = "6";
    public static final String PROMOTION_IN_TYPE_7 = "7";
    /**
     * ES 操作类型
     * */
    public static final String ES_ADD = "add";
    /**
     * ES operation names are case-sensitive strings. "up" is a prefix of "update", so a
     * startsWith("up") check would match both ES_UP and ES_UPDATE; ES_UPDATAGOODS is "updataGs"
     * with a capital G.
     */
    public static final String ES_UP = "up";//更新时间
    public static final String ES_INSERT = "insert";//权益录入
    public static final String ES_EDIT = "edit";//修改
    public static final String ES_UPDATE = "update";//作废
    public static final String ES_OK = "ok";//审核通过
    public static final String ES_DOWN = "down";//审核不通过
    public static final String ES_DELETE = "delete";//删除
    public static final String ES_DELETEOP = "deleteop";//逻辑删除主档
    public static final String ES_UPDATAGOODS = "updataGs";//更新商品
    public static final String ES_DELETEGOODS = "deleteGs";//逻辑删除商品
    public static final String ES_APPROVED = "approved";//审核
    /**
     * 活动类型 0:平台成长值活动
     */
    public static final String PTASK_DISCOUNT_TYPE_0 = "0";

    /**
     * 活动类型（0:积分领取有效期，1:成长值领取有效期）
     */
    public static final String PTASK_DISCOUNT_TYPE_1 = "1";

    /**
     *  消关清零  0:按会员级别规则清零，1:按会员自然年身份发放规则清零,
     *  2:按会员首次下单时间自然年清零,
     *  3:按定量自然年清零，4：成长值有效期,
     *  5:按自然月清零，
     *  6:按自然季度清零,
     *  7:byDay 积分领取有效期,
     */
    public static final String UPOINTS_CLEARDIRECTION_7 = "7";

    /**
     * 积分类型 0:积分 1:成长值
     */
    public static final String UPOINTS_TYPE_0 = "0";

    /**
     * 领取状态 0 领取
     * 已使用 1
     * 已过期 2
     */
    public static final Integer USECOUPON_DATASTATE_0 = 0;
    /**
     * USECOUPON_DATASTATE 0 to 2 repeat the first three USERCOUPON_DATA_STATE numbers under
     * another name.
     */
    public static final Integer USECOUPON_DATASTATE_1 = 1;
    public static final Integer USECOUPON_DATASTATE_2 = 2;

    /**
     * Dotted code in the same three-part form as the call codes in LzCdpServerConstants.
     */
    public static final String SENDUPOINTSCLEAR_CODE = "upm.upointsClearBase.sendUpointsClear";

}
