/*
 * Holds the service's shared code values: the system code, brand application codes, record states,
 * cache key names, promotion and coupon option codes, message action tags and a service code.
 * Nothing is computed, and other classes read each static final field directly. Numeric codes come
 * both as boxed Integer and as primitive int, and several groups reuse the same small numbers, so
 * a value only has meaning within its group. The PTASK, PROMOTION_IN and PROMOTION_WHOLE codes
 * hold digits as text and must be compared as strings.
 */
package com.talvibex.laser.service.potential.utils;

/**
 * Potential 常量
 */
public class PotentialConstants {

    /**
     * Same text as ContractConstants.SYS_CODE, but the two are separate fields, so changing one
     * leaves the other unchanged.
     */
    public static final String SYS_CODE = "pt.POTENTIAL";

    // 品牌申请状态
    public static final String PB_CODE_0001 = "0001";

    /**
     * The brand application codes keep leading zeros and B0003 contains a letter, so they are
     * compared as text; parsing B0003 as a number would throw.
     */
    public static final String PB_CODE_0002 = "0002";

    public static final String PB_CODE_0003 = "0003";

    public static final String PB_CODE_0004 = "0004";

    public static final String PB_CODE_0005 = "0005";

    public static final String PB_CODE_B0003 = "B0003";

    // 0 代表审核中
    // 1 代表成功
    // 2 代表失败
    // 3 代表终止
    public static final Integer ORGIN_0 = 0;

    /**
     * These are boxed Integer objects, so compare them with equals or after unboxing, because ==
     * between two Integer references compares identity, not value.
     */
    public static final Integer ORGIN_1 = 1;

    public static final Integer ORGIN_2 = 2;

    // 删除
    public static final Integer DATA_STATE_DEL = -1;

    //草稿
    public static final Integer DATA_STATE_0 = 0;

    //待审核
    public static final Integer DATA_STATE_1 = 1;

    //审核中
    public static final Integer DATA_STATE_2 = 2;

    //已通过
    public static final Integer DATA_STATE_3 = 3;

    //开启
    public static final Integer DATA_STATE_4 = 4;

    //停用
    public static final Integer DATA_STATE_5 = 5;

    //过期
    public static final Integer DATA_STATE_6 = 6;

    //软删除
    public static final Integer DATA_STATE_DELOK = -2;


    // 立即生效 0
    public static final Integer ACTIVATION_MODE_0 = 0;

    // 预先生效 1
    public static final Integer ACTIVATION_MODE_1 = 1;

    // 缓存-品牌-key
    public static final String CACHE_PM_KEY = "cache_pm_key";

    // 缓存-所有商品状态信息
    public static final String CACHE_GOODS_KEY = "cache_goods_key";

    // 缓存-品牌下商品状态信息
    public static final String CACHE_PMIN_KEY = "cache_pmin_key";
    /**
     * CACHE_GOODS lacks the _key suffix of CACHE_GOODS_KEY, so each names a different key, and
     * swapping them reads or writes a different cache entry.
     */
    public static final String CACHE_GOODS = "cache_goods";

    //政策范围：0-禁用，1-全部商品（黑名单），2-品牌（黑名单），3-分类（黑名单），4-商品类目（黑名单）
    // 5-禁用，6-全部商品（白名单），7-品牌（白名单），8-分类（白名单），9-商品类目（白名单）
    public static final Integer RANGE_TYPE_0 = 0;
    /**
     * By the scale above, 1 to 4 are blacklist scopes, 6 and 7 are whitelist scopes, and both 0
     * and 5 mean disabled; a test for one list kind checks a range of values, not one code.
     */
    public static final Integer RANGE_TYPE_1 = 1;
    public static final Integer RANGE_TYPE_2 = 2;
    public static final Integer RANGE_TYPE_3 = 3;
    public static final Integer RANGE_TYPE_4 = 4;
    public static final Integer RANGE_TYPE_5 = 5;
    public static final Integer RANGE_TYPE_6 = 6;
    public static final Integer RANGE_TYPE_7 = 7;

    // 适用会员：0-会员等级，1-会员，2-会员关系树
    public static final Integer TARGET_TYPE_0 = 0;
    /**
     * TARGET_TYPE_0 to TARGET_TYPE_9 run from 0 to 9 with no gaps.
     */
    public static final Integer TARGET_TYPE_1 = 1;
    public static final Integer TARGET_TYPE_2 = 2;
    public static final Integer TARGET_TYPE_3 = 3;
    public static final Integer TARGET_TYPE_4 = 4;
    public static final Integer TARGET_TYPE_5 = 5;
    public static final Integer TARGET_TYPE_6 = 6;
    public static final Integer TARGET_TYPE_7 = 7;
    public static final Integer TARGET_TYPE_8 = 8;
    public static final Integer TARGET_TYPE_9 = 9;

    /**
     * Holds the digit zero as a String, so it matches only text, never the Integer 0.
     */
    public static final String USERINFOORDERNUM = "0";

    // 共享方式：0-不共享优惠券，1-共享全部优惠券
    public static final Integer SHARE_TYPE_0 = 0;
    public static final Integer SHARE_TYPE_1 = 1;

    // 允许退款：0-不允许，1-允许
    public static final Integer REFUND_TYPE_0 = 0;
    public static final Integer REFUND_TYPE_1 = 1;

    // 允许退货：0-不允许，1-允许
    public static final Integer RETURNGOODS_TYPE_0 = 0;
    public static final Integer RETURNGOODS_TYPE_1 = 1;

    // 领取方式：0-免费领取，1-满赠自动领取，2-不赠送， 3-订单满赠
    public static final Integer SEND_TYPE_0 = 0;
    public static final Integer SEND_TYPE_1 = 1;
    public static final Integer SEND_TYPE_2 = 2;
    public static final Integer SEND_TYPE_3 = 3;
    public static final Integer SEND_TYPE_4 = 4;
    public static final Integer SEND_TYPE_5 = 5;

    //ALL
    public static final String TERMINAL_TYPE_0 = "all";

    //web端
    public static final String TERMINAL_TYPE_1 = "web";

    //wap端
    public static final String TERMINAL_TYPE_2 = "wap";

    //app端
    public static final String TERMINAL_TYPE_3 = "app";

    //h5端
    public static final String TERMINAL_TYPE_4 = "h5";

    public static final String TERMINAL_TYPE_5 = "";

    //适用门店 0 全部门店
    //适用门店 1 指定门店
    //适用门店 2 排除指定门店
    //适用门店 3 根据地区选择
    public static final Integer CONDITION_TYPE_0 = 0;
    public static final Integer CONDITION_TYPE_1 = 1;
    public static final Integer CONDITION_TYPE_2 = 2;
    public static final Integer CONDITION_TYPE_3 = 3;

    // 限制类型
    //  0-无条件，1-按会员付款周期， 2-自定义时长
    public static final Integer CONDITION_CONSTRAINT_TYPE_0 = 0;
    public static final Integer CONDITION_CONSTRAINT_TYPE_1 = 1;
    public static final Integer CONDITION_CONSTRAINT_TYPE_2 = 2;
    public static final Integer CONDITION_CONSTRAINT_TYPE_3 = 3;
    public static final Integer CONDITION_CONSTRAINT_TYPE_4 = 4;
    public static final Integer CONDITION_CONSTRAINT_TYPE_5 = 5;

    // 0-不与第三方优惠券共享，1-可与第三方优惠券共享
    public static final Integer CONDITION_ADDITIONAL_TYPE_0 = 0;
    public static final Integer CONDITION_ADDITIONAL_TYPE_1 = 1;

    //0:固定金额，1:按金额，2:按数量(单品),3:按数量(商品),4:零售价，5:购物车
    public static final Integer DISCOUNT_TYPE_0 = 0;
    public static final Integer DISCOUNT_TYPE_1 = 1;
    public static final Integer DISCOUNT_TYPE_2 = 2;
    public static final Integer DISCOUNT_TYPE_3 = 3;
    public static final Integer DISCOUNT_TYPE_4 = 4;
    public static final Integer DISCOUNT_TYPE_5 = 5;
    public static final Integer DISCOUNT_TYPE_6 = 6;
    public static final Integer DISCOUNT_TYPE_7 = 7;
    public static final Integer DISCOUNT_TYPE_8 = 8;
    public static final Integer DISCOUNT_TYPE_10 = 10;
    public static final Integer DISCOUNT_TYPE_11 = 11;
    public static final Integer DISCOUNT_TYPE_12 = 12;
    public static final Integer DISCOUNT_TYPE_13 = 13;

    // 未达到条件 0-不允许使用， 1-允许使用
    public static final Integer CONDITION_LIMIT_0 = 0;
    public static final Integer CONDITION_LIMIT_1 = 1;

    // 0-计算面值， 1-扣除面值
    public static final Integer CONDITION_RESULTAMOUNT_TYPE_0 = 0;
    public static final Integer CONDITION_RESULTAMOUNT_TYPE_1 = 1;

    // 0-否， 1- 是
    public static final Integer MOLING_0 = 0;
    public static final Integer MOLING_1 = 1;

    public static final String PMSOD = "PmSod";

    /**
     * USER_ORDER使用
     * 0表示异常操作（保留异常日期）
     * 1表示正常保留有效数据（保留正常数据）
     * 2表示开始删除数据（删除脚本继续使用），
     *
     * 3表示部分退款
     */
    public static final Integer USERORDER_DATA_STATE_0 = 0;
    /**
     * The user-order states reuse 0 to 2, the same numbers as DATA_STATE_0 to DATA_STATE_2, so a
     * stored state must be read against the right group.
     */
    public static final Integer USERORDER_DATA_STATE_1 = 1;
    public static final Integer USERORDER_DATA_STATE_2 = 2;

    /**
     * 使用-优惠券-会员-优惠券数量缓存前缀
     */
    public static final String usercoupcache = "PmUserCoupon-";

    /**
     * USER_COUPON  DATE_STATE使用
     * 0表示未使用
     * 1表示已使用
     * 2表示已使用未批量释放（核销会员优惠券）
     * 3表示已释放给商家核销或删除（核销会员优惠券）
     */
    public static final Integer USERCOUPON_DATA_STATE_0 = 0;
    /**
     * The coupon states 0 to 3 track use and release, while DEL and PMDEL below take -1 and -2,
     * the same values as DATA_STATE_DEL and DATA_STATE_DELOK.
     */
    public static final Integer USERCOUPON_DATA_STATE_1 = 1;
    public static final Integer USERCOUPON_DATA_STATE_2 = 2;
    public static final Integer USERCOUPON_DATA_STATE_3 = 3;
    public static final Integer USERCOUPON_DATA_STATE_DEL = -1;
    public static final Integer USERCOUPON_DATA_STATE_PMDEL = -2;

    /**
     * 直接或间接回调结果
     */
    public static final String CALLBACK_SUCCESS = "SUCCESS";
    /**
     * Callback results are uppercase words; matching is case-sensitive, so compare against these
     * fields with equals.
     */
    public static final String CALLBACK_ERROR = "ERROR";

    /**
     * Unlike the Integer codes above, these flags are primitive int, so they compare with == and
     * can serve as switch case labels, which a static final Integer cannot.
     */
    public final static int PROMOTION_MEM_0 = 0; // 不计算会员等级
    public final static int PROMOTION_MEM_1 = 1;
    public final static int PROMOTION_SUP_0 = 0; // 不计算供应商数量
    public final static int PROMOTION_SUP_1 = 1;
    public final static int PROMOTION_DIS_0 = 0; // 不计算区域数量
    public final static int PROMOTION_DIS_1 = 1;
    public final static int PROMOTION_TER_0 = 0; // 不计算终端数量
    public final static int PROMOTION_TER_1 = 1;

    /**
     * Static final int and String fields set from literals are compile-time constants that get
     * copied into the classes using them, so changing a value here also requires recompiling those
     * classes.
     */
    public final static int DISC_SORT_0 = 0; // 面值优先，折扣次之
    public final static int DISC_SORT_1 = 1; // 折扣优先，面值次之
    public final static int DISC_SORT_2 = 2; // 区域优先
    public final static int DISC_SORT_3 = 3; // 等级优先



    //0:优惠券还原;1:满折促销使用;2:满减促销使用;3:满赠促销使用;
    public final static String PROMOTION_IN_TYPE_0 = "0";
    /**
     * The PROMOTION_IN_TYPE codes are digit strings, so an int or Integer with the same number
     * never equals them without first being converted to String.
     */
    public final static String PROMOTION_IN_TYPE_1 = "1";
    public final static String PROMOTION_IN_TYPE_2 = "2";
    public final static String PROMOTION_IN_TYPE_3 = "3";
    public final static String PROMOTION_IN_TYPE_5 = "5";
    public final static String PROMOTION_IN_TYPE_6 = "6";
    public final static String PROMOTION_IN_TYPE_7 = "7";
    public final static String PROMOTION_IN_TYPE_8 = "8";
    public final static String PROMOTION_IN_TYPE_9 = "9";
    public final static String PROMOTION_IN_TYPE_99 = "99";

    // /////事务消息相关常量//////////
    public static final String ES_ADD = "add";
    /**
     * The ES_ tags are exact, case-sensitive strings: ES_UPDATAGOODS is updataGs and
     * ES_DELETEGOODS is deleteGs, so a retyped spelling would not match.
     */
    public static final String ES_UP = "up";
    public static final String ES_INSERT = "insert";
    public static final String ES_EDIT = "edit";
    public static final String ES_UPDATE = "update";
    public static final String ES_OK = "ok";
    public static final String ES_DOWN = "down";
    public static final String ES_DELETE = "delete";
    public static final String ES_DELETEOP = "deleteop";
    public static final String ES_UPDATAGOODS = "updataGs";
    public static final String ES_DELETEGOODS = "deleteGs";
    public static final String ES_APPROVED = "approved";

    /**
     * PTASK_DISCOUNT_TYPE区分
     */
    // 0-进行中 1-已结束
    public static final  String  PTASK_DISCOUNT_TYPE_0 = "0";
    /**
     * Both values are text, 0 and 1 as strings, unlike the Integer state groups.
     */
    public static final  String  PTASK_DISCOUNT_TYPE_1 = "1";


    /**
     * 积分计算回调-消息类型使用(客户-购物车下单)
     */
    public static final String UPOINTS_CLEARDIRECTION_7 = "7";


    /**
     * 积分类型
     */
    //0:会员
    public static final String UPOINTS_TYPE_0 = "0";

    /**
     * USECOUPON_DATASTATE_0 to _2 share the values 0 to 2 with USERCOUPON_DATA_STATE_0 to _2, but
     * they are a separate group of fields.
     */
    public static final Integer USECOUPON_DATASTATE_0 = 0;
    public static final Integer USECOUPON_DATASTATE_1 = 1;
    public static final Integer USECOUPON_DATASTATE_2 = 2;


    /**
     * 上传积分服务编码
     */
    public static final String SENDUPOINTSCLEAR_CODE = "upm.upointsClearBase.sendUpointsClear";

    /**
     * 全场促销适用商品 0:部分 1:全部
     */
    public static final  String  PROMOTION_WHOLE_0 = "0";
    /**
     * The whole-promotion flags are text, so a numeric flag must become a String before equals can
     * match it.
     */
    public static final  String  PROMOTION_WHOLE_1 = "1";



}
