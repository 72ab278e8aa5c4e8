/*
 * Holds the fixed codes shared across the pm promotion module: the system code, promotion type
 * codes, origin and data-state values, range and target kinds, condition and discount kinds, cache
 * key names, terminal strings and sync action words. There are only public static final fields and
 * no methods, so nothing needs setting up or calling in order. Callers read a field and compare it
 * with values taken from records or requests. Most numeric codes are boxed Integer, and == on
 * Integer compares references, so equals is the reliable comparison.
 */
package com.talvibex.laser.service.pm;

public class PromotionConstants {
	public final static String SYS_CODE = "pm";

	
	/**
	 * These codes are zero-padded four-character strings, so "0001" and "1" are not equal under
	 * string comparison; the padding must be kept when building or parsing a code.
	 */
	public final static String PB_CODE_0001 = "0001"; // 活动
	public final static String PB_CODE_0002 = "0002";// 优惠券
	public final static String PB_CODE_0003 = "0003";//赠品
	public final static String PB_CODE_0004 = "0004";//返利
	public final static String PB_CODE_0005 = "0005";//取号

	/**
	 * The letter prefix makes this a separate value: "B0003" never equals PB_CODE_0003's "0003".
	 */
	public final static String PB_CODE_B0003 = "B0003";//赠品参数活动
	
	/**
	 * 来源 0 前台 1后台 2系统
	 */
	public final static Integer ORGIN_0 = 0;
	public final static Integer ORGIN_1 = 1;
	public final static Integer ORGIN_2 = 2;
	
	/**
	 * 数据状态 -1删除,(0待提交1待审批(新建)2审核通过，待生效5审批不通过6审核中除此之外全部为已过期3开始,4过期)
	 */
	public final static Integer DATA_STATE_DEL = -1;
	/**
	 * The numbers do not follow the workflow order: rejected (5) and under review (6) sort above
	 * started (3) and expired (4). A check such as state < 3 therefore does not select one stage,
	 * so test exact values instead.
	 */
	public final static Integer DATA_STATE_0 = 0;
	public final static Integer DATA_STATE_1 = 1;
	public final static Integer DATA_STATE_2 = 2;
	public final static Integer DATA_STATE_3 = 3;
	public final static Integer DATA_STATE_4 = 4;
	public final static Integer DATA_STATE_5 = 5;
	public final static Integer DATA_STATE_6 = 6;
	
	/**
	 * The deleted, invalid and cancelled states (-1, -2, -3) all fall below the 0 to 6 lifecycle
	 * codes, so a test of state >= 0 leaves out all three at once.
	 */
	public final static Integer DATA_STATE_DELOK = -2;//无效
	
	public final static Integer DATA_STATE_CANCEL = -3;
	
	/**
	 * 激活方式
	 */
	public final static Integer ACTIVATION_MODE_0 = 0;//自动激活
	public final static Integer ACTIVATION_MODE_1 = 1;//手动激活
	/**
	 * 缓存key
	 */
	public final static String CACHE_PM_KEY = "cache_pm_key";
	/**
	 * Each key name is a distinct string, so CACHE_GOODS and CACHE_GOODS_KEY name different
	 * entries.
	 */
	public final static String CACHE_GOODS_KEY = "cache_goods_key";
	public final static String CACHE_PMIN_KEY = "cache_pmin_key";
	public final static String CACHE_GOODS = "cache_goods";

	
	
	public final static Integer RANGE_TYPE_0 = 0;//商品全局
	public final static Integer RANGE_TYPE_1 = 1;//品牌
	public final static Integer RANGE_TYPE_2 = 2;//小类
	public final static Integer RANGE_TYPE_3 = 3;//商品
	public final static Integer RANGE_TYPE_4 = 4;//大类
	public final static Integer RANGE_TYPE_5 = 5;//容器子表
	public final static Integer RANGE_TYPE_6 = 6;//促销商品用户组
	public final static Integer RANGE_TYPE_7 = 7;//订单商品系列
	
	public final static Integer TARGET_TYPE_0 = 0;//全局
	public final static Integer TARGET_TYPE_1 = 1;//部分用户
	public final static Integer TARGET_TYPE_2 = 2;//用户等级
	public final static Integer TARGET_TYPE_3 = 3;//用户组
	public final static Integer TARGET_TYPE_4 = 4;//企业
	public final static Integer TARGET_TYPE_5 = 5;//渠道
	public final static Integer TARGET_TYPE_6 = 6;//用户等级N 用户
	public final static Integer TARGET_TYPE_7 = 7;//用户等级 多选 N 用户
	public final static Integer TARGET_TYPE_8 = 8;//公民用户
	public final static Integer TARGET_TYPE_9 = 9;//公民用户企业混合场景
	/**
	 * This is the String "0", not an Integer, so equals against an Integer 0 returns false.
	 */
	public final static String USERINFOORDERNUM = "0";
	
	/**
	 * 分享类型
	 */
	public final static Integer SHARE_TYPE_0=0; //跳转链接
	public final static Integer SHARE_TYPE_1=1; //弹出图片
	
	/**
	 * 退款类型
	 */
	public final static Integer REFUND_TYPE_0=0; //原路返回
	public final static Integer REFUND_TYPE_1=1; //退还余额
	
	/**
	 * 退货类型
	 */
	public final static Integer RETURNGOODS_TYPE_0=0;//退货
	/**
	 * The refund and return codes both reuse 0 and 1, so a bare number means something only
	 * together with the field it was read from.
	 */
	public final static Integer RETURNGOODS_TYPE_1=1;//退款
	/**
	 * 赠品专用
	 */
	public final static Integer SEND_TYPE_0=0;
	public final static Integer SEND_TYPE_1=1;
	public final static Integer SEND_TYPE_2=2;
	public final static Integer SEND_TYPE_3=3;
	public final static Integer SEND_TYPE_4=4;
	public final static Integer SEND_TYPE_5=5;

	/**
	 * 优惠劵使用终端
	 */
	public final static String TERMINAL_TYPE_0="all";
	/**
	 * Terminal values are lowercase and equals is case-sensitive, so "WEB" would not match
	 * TERMINAL_TYPE_1.
	 */
	public final static String TERMINAL_TYPE_1="web";
	public final static String TERMINAL_TYPE_2="wap";
	public final static String TERMINAL_TYPE_3="app";
	public final static String TERMINAL_TYPE_4="h5";
	public final static String TERMINAL_TYPE_5= "";

	public final static Integer CONDITION_TYPE_0=0;// 促销
	public final static Integer CONDITION_TYPE_1=1;// 返利
	public final static Integer CONDITION_TYPE_2=2;// 积分
	public final static Integer CONDITION_TYPE_3=3;// 附加规则
	
	public final static Integer CONDITION_CONSTRAINT_TYPE_0=0;//无限制
	public final static Integer CONDITION_CONSTRAINT_TYPE_1=1;//满金额
	public final static Integer CONDITION_CONSTRAINT_TYPE_2=2;//满数量
	public final static Integer CONDITION_CONSTRAINT_TYPE_3=3;//满SKU种类
	public final static Integer CONDITION_CONSTRAINT_TYPE_4=4;//满第件数
	public final static Integer CONDITION_CONSTRAINT_TYPE_5=5;//套数
	
	
	public final static Integer CONDITION_ADDITIONAL_TYPE_0=0;//无限制
	public final static Integer CONDITION_ADDITIONAL_TYPE_1=1;//活动时间内一次满足
	
	
	/**
	 * No discount type 9 is defined: the codes jump from 8 to 10. Code that walks the range 0 to
	 * 13 must not assume that every number in it has a constant.
	 */
	public final static Integer DISCOUNT_TYPE_0=0;//分享优惠
	public final static Integer DISCOUNT_TYPE_1=1;//现金优惠
	public final static Integer DISCOUNT_TYPE_2=2;//现金权益
	public final static Integer DISCOUNT_TYPE_3=3;//折扣优惠
	public final static Integer DISCOUNT_TYPE_4=4;//秒杀优惠
	public final static Integer DISCOUNT_TYPE_5=5;//赠品优惠
	public final static Integer DISCOUNT_TYPE_6=6;//附件优惠
	public final static Integer DISCOUNT_TYPE_7=7;//加价购
	public final static Integer DISCOUNT_TYPE_8=8;//电话优惠券
	
	public final static Integer DISCOUNT_TYPE_10=10;//组享受拆分
	public final static Integer DISCOUNT_TYPE_11=11;//邮费优惠
	public final static Integer DISCOUNT_TYPE_12=12;//邮费统计金额降价
	public final static Integer DISCOUNT_TYPE_13=13;//商品金额拆分统计
	
	public final static Integer CONDITION_LIMIT_0=0;//首次满足
	public final static Integer CONDITION_LIMIT_1=1;//多次满足
	
	public final static Integer CONDITION_RESULTAMOUNT_TYPE_0=0;//每次满足
	public final static Integer CONDITION_RESULTAMOUNT_TYPE_1=1;//订单满足照乘
	

	public final static Integer MOLING_0=0;//不默认
	public final static Integer MOLING_1=1;//默认
	
	public final static String PMSOD="PmSod";
	
	
	

	/**
	 * 用户促销商品状态
	 */
	public final static Integer USERORDER_DATA_STATE_0 = 0 ;
	public final static Integer USERORDER_DATA_STATE_1 = 1 ;
	public final static Integer USERORDER_DATA_STATE_2 = 2 ;

	
	/**
	 * The prefix ends in a hyphen, so appending an identifier directly gives a key such as
	 * PmUserCoupon-123, with no extra separator needed.
	 */
	public final static String usercoupcache = "PmUserCoupon-";  //用户优惠券缓存前辍

	
	/**
	 * 用户优惠券状态
	 */
	public final static Integer USERCOUPON_DATA_STATE_0 = 0 ;
	public final static Integer USERCOUPON_DATA_STATE_1 = 1 ;	
	public final static Integer USERCOUPON_DATA_STATE_2 = 2 ;	
	public final static Integer USERCOUPON_DATA_STATE_3 = 3 ;	
	/**
	 * Both removal states are negative, below the 0 to 3 coupon states, so state >= 0 filters out
	 * -1 and -2 together.
	 */
	public final static Integer USERCOUPON_DATA_STATE_DEL = -1 ;	
	public final static Integer USERCOUPON_DATA_STATE_PMDEL = -2 ;	
	
	
	public final static String CALLBACK_SUCCESS="SUCCESS";
	public final static String CALLBACK_ERROR="ERROR";
	
	
	 /**
	  * These flags are primitive int set from literals, which makes them compile-time constants.
	  * Unlike the Integer codes above, they can be compared with == and used as switch case
	  * labels.
	  */
	 public static final int PROMOTION_MEM_0 = 0;
	 public static final int PROMOTION_MEM_1 = 1;
	 
	public static final int PROMOTION_SUP_0 = 0;
	public static final int PROMOTION_SUP_1 = 1;
	public static final int PROMOTION_DIS_0 = 0;
	public static final int PROMOTION_DIS_1 = 1;
	public static final int PROMOTION_TER_0 = 0;
	public static final int PROMOTION_TER_1 = 1;
	public static final int DISC_SORT_0=0;
	public static final int DISC_SORT_1=1;
	public static final int DISC_SORT_2=2;
	public static final int DISC_SORT_3=3;
	
	/**
	 * The codes are strings and skip "4", going from "3" straight to "5".
	 */
	public static final String PROMOTION_IN_TYPE_0="0";
	public static final String PROMOTION_IN_TYPE_1="1";
	public static final String PROMOTION_IN_TYPE_2="2";
	public static final String PROMOTION_IN_TYPE_3="3";
	public static final String PROMOTION_IN_TYPE_5="5";
	public static final String PROMOTION_IN_TYPE_6="6";
	public static final String PROMOTION_IN_TYPE_7="7";
	public static final String PROMOTION_IN_TYPE_8="8";
	public static final String PROMOTION_IN_TYPE_9="9";
	//排序
	public static final String PROMOTION_IN_TYPE_99="99";
	
	/**支付后同步状态处理*=================================================*/
	
	public static final String ES_ADD = "add";
	/**
	 * Action words must match exactly, including case, so the mixed-case "updataGs" and "deleteGs"
	 * differ from any lowercase spelling.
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
	//PTASK 优惠金额统计类型  0为减免，1为减免+有效
	public static final String PTASK_DISCOUNT_TYPE_0 = "0";
	public static final String PTASK_DISCOUNT_TYPE_1 = "1";
	/**=================清退*=================================================*/
	public final static String UPOINTS_CLEARDIRECTION_7="7"; //清退返利积分
	
	//用户发放优惠券类型 
	public final static String UPOINTS_TYPE_0="0"; //满减类
	
	/**=================优惠券使用记录的状态*=================================================*/
	public final static Integer USECOUPON_DATASTATE_0 = 0 ;
	public final static Integer USECOUPON_DATASTATE_1 = 1 ;	//已使用可以退回
	public final static Integer USECOUPON_DATASTATE_2 = 2 ;	//退回

	
	/**
	 * 积分清退
	 */
	
	public final static String SENDUPOINTSCLEAR_CODE="upm.upointsClearBase.sendUpointsClear"; //积分清退发货服务
	
	//新增优惠券是否全部优惠标识0否1是
	public final static String PROMOTION_WHOLE_0="0";
	/**
	 * These flags are strings, so they must be compared with a String "0" or "1", not with an
	 * integer.
	 */
	public final static String PROMOTION_WHOLE_1="1";
	

	// 412-420_pm: the state PmDistributeServiceImpl (415) gives a distributed coupon that was 0
	// (415's coupon states: 0 awaiting activation, 1 ready to use)
	public static final Integer USERCOUPON_DATA_STATE = 1;
}
