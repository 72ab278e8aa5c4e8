/*
 * Defines the fixed codes that promotion code shares: record and coupon states, source and range
 * types, discount and condition kinds, cache key names, event action names and callback results.
 * Constants are grouped by name prefix, and each group is a small set of values meant to be
 * compared against stored or passed-in codes. The groups use different Java types: most are boxed
 * Integer, some are primitive int and some are String. A value must therefore be compared in the
 * same type as its group. The class holds only constants and has no behavior.
 */
package com.talvibex.laser.service.pm;

/**
 * 具体订单优惠常量类
 */
public class PromotionConstants {
	/**
	 * Short system identifier kept in one place so that every user of it shares one spelling.
	 */
	public static final String SYS_CODE="pm";
	/**
	 * PB_CODE values are four-character, zero-padded strings rather than numbers, so they must be
	 * compared with equals on the string; "0022" does not equal "22".
	 */
	public static final String PB_CODE_0001="0001";//激活（发券）
	public static final String PB_CODE_0002="0002";//过期
	public static final String PB_CODE_0003="0003";//发券退还禁用
	public static final String PB_CODE_0004="0004";//已使用
	public static final String PB_CODE_0005="0005";//显示使用
	public static final String PB_CODE_0022="0022";//打印时间更新
	
	/**
	 * Boxed Integer, like most groups below, so compare with equals: == on two Integer objects
	 * compares references and matches only for values the Integer cache happens to share.
	 */
	public static final Integer ORGIN_0 = 0;//活动来源0
	public static final Integer ORGIN_1 = 1;//活动来源1
	public static final Integer ORGIN_2 = 2;//活动来源2
	
	/**
	 * DATA_STATE_DEL (-1) and DATA_STATE_DELOK (-2) both mark deletion but are different values,
	 * so a check for one does not match the other.
	 */
	public static final Integer DATA_STATE_DEL=-1;//已删除
	public static final Integer DATA_STATE_0=0;//草稿
	public static final Integer DATA_STATE_1=1;//审批中
	public static final Integer DATA_STATE_2=2;//审批成功
	public static final Integer DATA_STATE_3=3;//审批失败
	public static final Integer DATA_STATE_4=4;//已结束
	public static final Integer DATA_STATE_5=5;//已暂停
	public static final Integer DATA_STATE_6=6;//未发送
	public static final Integer DATA_STATE_DELOK=-2;//已删除
	public static final Integer ACTIVATION_MODE_0=0;//0一键激活发券（多宝）
	public static final Integer ACTIVATION_MODE_1=1;//1通过活动触发发券（单宝、满减满赠）
	
	public static final String CACHE_PM_KEY="cache_pm_key";//营销
	public static final String CACHE_GOODS_KEY="cache_goods_key";//营销商品关系
	public static final String CACHE_PMIN_KEY="cache_pmin_key";//当前用户可用优惠缓存
	public static final String CACHE_GOODS="cache_goods";//享受商品缓存
	
	/**
	 * Range type codes run from 0 to 8 with no gaps; a stored value outside that span matches none
	 * of these constants.
	 */
	public static final Integer RANGE_TYPE_0 =0;// 0=无
	public static final Integer RANGE_TYPE_1 =1;// 1=活动
	public static final Integer RANGE_TYPE_2 =2;// 2=优惠券模板
	public static final Integer RANGE_TYPE_3 =3;// 3=商品促销组
	public static final Integer RANGE_TYPE_4 =4;// 4=第三方自定义券
	public static final Integer RANGE_TYPE_5 =5;// 5=分类
	public static final Integer RANGE_TYPE_6 =6;// 6=分类扣点
	public static final Integer RANGE_TYPE_7 =7;// 7=积点
	public static final Integer RANGE_TYPE_8 =8;// 8=金额

	/**
	 * USERINFOORDERNUM below is the String "0", not the Integer TARGET_TYPE_0, so
	 * TARGET_TYPE_0.equals(USERINFOORDERNUM) is false even though both read as zero.
	 */
	public static final Integer TARGET_TYPE_0 =0;// 0=其它
	public static final Integer TARGET_TYPE_1 =1;// 1=订单号
	public static final Integer TARGET_TYPE_2 =2;// 2=产品ＩＤ
	public static final Integer TARGET_TYPE_3 =3;// 3=标题
	public static final Integer TARGET_TYPE_4 =4;// 4=关键词
	public static final Integer TARGET_TYPE_5 =5;// 5=关联ＩＤ(卡券id)
	public static final Integer TARGET_TYPE_6 =6;// 6=SKU编号
	public static final String USERINFOORDERNUM ="0";// 订单号
	
	/**
	 * The share, refund and return groups all use 0 for the disallowed case and 1 for the allowed
	 * case, so each can be read as a two-valued switch.
	 */
	public static final Integer SHARE_TYPE_0 =0;// 0=不可分享
	public static final Integer SHARE_TYPE_1 =1;// 1=可分享
	
	public static final Integer REFUND_TYPE_0 =0;// 0=不可退款
	public static final Integer REFUND_TYPE_1 =1;// 1=可退款
	
	public static final Integer RETURNGOODS_TYPE_0 =0;// 0=不可退货
	public static final Integer RETURNGOODS_TYPE_1 =1;// 1=可退货
	
	/**
	 * Sender types continue after the blank line with 4 and 5, so the full set runs from 0 to 5.
	 */
	public static final Integer SEND_TYPE_0 =0;// 0=平台
	public static final Integer SEND_TYPE_1 =1;// 1=商户
	public static final Integer SEND_TYPE_2 =2;// 2=用户
	public static final Integer SEND_TYPE_3 =3;// 3=系统定义
	
	public static final Integer SEND_TYPE_4 =4;// 4=管理
	public static final Integer SEND_TYPE_5 =5;// 5=广告
	
	
	/**
	 * Terminal types are lowercase strings, not numbers; the digit in each name is only an index,
	 * so code compares against "web", not 1.
	 */
	public static final String TERMINAL_TYPE_0 ="all";// 0=all
	public static final String TERMINAL_TYPE_1 ="web";// 1=web
	public static final String TERMINAL_TYPE_2 ="wap";// 2=wap
	public static final String TERMINAL_TYPE_3 ="app";// 3=app
	public static final String TERMINAL_TYPE_4 ="h5";// 4=h5
	public static final String TERMINAL_TYPE_5 ="";// 无
	
	
	
	/**
	 * Condition types reuse the digits 0 to 3, which the constraint and additional types below
	 * also use with other meanings, so a raw number is meaningful only together with its group.
	 */
	public static final Integer CONDITION_TYPE_0 =0;// 优惠券条件类型,满xx免xx
	public static final Integer CONDITION_TYPE_1 =1;// 优惠券条件类型,满箱
	public static final Integer CONDITION_TYPE_2 =2;// 优惠券条件类型,订单满赠
	public static final Integer CONDITION_TYPE_3 =3;// 优惠券条件类型,商品满赠
	
	public static final Integer CONDITION_CONSTRAINT_TYPE_0 =0;// 条件约束类型,不限
	public static final Integer CONDITION_CONSTRAINT_TYPE_1 =1;// 条件约束类型,指定分类
	public static final Integer CONDITION_CONSTRAINT_TYPE_2 =2;// 条件约束类型,指定商户
	public static final Integer CONDITION_CONSTRAINT_TYPE_3 =3;// 条件约束类型,指定品牌
	public static final Integer CONDITION_CONSTRAINT_TYPE_4 =4;// 条件约束类型,指定商品
	
	public static final Integer CONDITION_ADDITIONAL_TYPE_0 =0;// 优惠等值附件,等值+订单金额
	public static final Integer CONDITION_ADDITIONAL_TYPE_1 =1;// 优惠等值附件,等值+订单商品数量
	
	/**
	 * DISCOUNT_TYPE_10 sits apart from the 0 to 8 run, so code that tests a numeric range instead
	 * of exact values would miss it.
	 */
	public static final Integer DISCOUNT_TYPE_0 =0;// 0=不打折
	public static final Integer DISCOUNT_TYPE_1 =1;// 1=打折 
	public static final Integer DISCOUNT_TYPE_2 =2;// 2=商品减免
	public static final Integer DISCOUNT_TYPE_3 =3;// 3=分全减免
	public static final Integer DISCOUNT_TYPE_4 =4;// 4=全局减免抵现
	public static final Integer DISCOUNT_TYPE_5 =5;// 5=粉币抵现
	public static final Integer DISCOUNT_TYPE_6 =6;// 6=分类+品牌折扣
	public static final Integer DISCOUNT_TYPE_7 =7;// 7=分类+多个品牌折扣
	public static final Integer DISCOUNT_TYPE_8 =8;// 8=分类满赠
	public static final Integer DISCOUNT_TYPE_10 =10;// 10=钱包默认
	
	public static final Integer CONDITION_LIMIT_0 =0;// 0=不限制
	public static final Integer CONDITION_LIMIT_1 =1;// 1=限制 
	
	public static final Integer CONDITION_RESULTAMOUNT_TYPE_0 =0;// 计算，0=含服,1=去除运费,2=商品
	public static final Integer CONDITION_RESULTAMOUNT_TYPE_1 =1;
	
	public static final Integer MOLING_0 =0;// 废弃
	public static final Integer MOLING_1 =1;// 正式
	
	/**
	 * The USERORDER_DATA_STATE codes that follow form their own Integer set that starts again at
	 * 0, separate from DATA_STATE.
	 */
	public static final String PMSOD="PmSod";//用户促销关系
	public static final Integer USERORDER_DATA_STATE_0=0;//已发横
	public static final Integer USERORDER_DATA_STATE_1=1;//已订单
	public static final Integer USERORDER_DATA_STATE_2=2;//已付款
	/**
	 * Prefix ending in a hyphen, so a key built by appending a suffix such as 42 becomes
	 * "PmUserCoupon-42".
	 */
	public static final String usercoupcache="PmUserCoupon-";//用户优惠券缓存前缀
	
	/**
	 * User coupon states are separate from DATA_STATE: -1 means deleted in both sets, but 1 to 3
	 * mean different things in each.
	 */
	public static final Integer USERCOUPON_DATA_STATE_0=0;//0.未使用（正常状态）
	public static final Integer USERCOUPON_DATA_STATE_1=1;//1.已失效
	public static final Integer USERCOUPON_DATA_STATE_2=2;// 2.占用中
	public static final Integer USERCOUPON_DATA_STATE_3=3;// 3.已使用
	public static final Integer USERCOUPON_DATA_STATE_DEL=-1;// 已删除;
	
	/**
	 * Uppercase strings, so a case-sensitive equals against "success" fails.
	 */
	public static final String CALLBACK_SUCCESS="SUCCESS";//调回处理状态
	public static final String CALLBACK_ERROR="ERROR";//调回处理错误状态
	
	/**
	 * The PROMOTION_* and DISC_SORT groups are primitive int, unlike most groups above, so they
	 * compare with == and can serve directly as switch case labels.
	 */
	public static final int PROMOTION_MEM_0 = 0;// 不区分会员
	public static final int PROMOTION_MEM_1 = 1;// 区分会员
	public static final int PROMOTION_SUP_0 = 0;// 不适用多平台
	public static final int PROMOTION_SUP_1 = 1;// 适用多平台
	public static final int PROMOTION_DIS_0 = 0;// 适用金额
	public static final int PROMOTION_DIS_1 = 1;// 适用区间
	public static final int PROMOTION_TER_0 = 0; //获取能获取金额低于该区间金额的用户，不能获取金额高于该区间金额的用户
	public static final int PROMOTION_TER_1 = 1; //获取能获取金额高于该区间金额的用户，不能获取金额低于该区间金额的用户
	public static final int DISC_SORT_0 = 0;// 平台折扣
	public static final int DISC_SORT_1 = 1;// 商家折扣
	public static final int DISC_SORT_2 = 2;// 品牌折扣
	public static final int DISC_SORT_3 = 3;// 分类折扣
	public static final int DISC_SORT_4 = 4;// 单品折扣
	
	//pm_promotion of 小时分类:
	public static final String PROMOTION_IN_TYPE_0 = "0";//普通活动
	/**
	 * In-types are String digits, so a check is written as "3".equals(type), not as a numeric
	 * comparison.
	 */
	public static final String PROMOTION_IN_TYPE_1 = "1";//分享有礼
	public static final String PROMOTION_IN_TYPE_2 = "2";//商城积分任务
	public static final String PROMOTION_IN_TYPE_3 = "3";//商品秒杀
	public static final String PROMOTION_IN_TYPE_5 = "5";//优惠购提现优惠券
	public static final String PROMOTION_IN_TYPE_6 = "6";//优惠购上榜优惠券
	public static final String PROMOTION_IN_TYPE_7 = "7";//优惠券活动-销售商品袋(金额)
	
	//事件动作
	public static final String ES_ADD = "add";//新增
	/**
	 * All action names are lowercase except ES_UPDATAGOODS and ES_DELETEGOODS, which are
	 * mixed-case, so exact-case string matching is required.
	 */
	public static final String ES_UP = "up";//提交
	public static final String ES_INSERT = "insert";//添加
	public static final String ES_EDIT = "edit";//修改
	public static final String ES_UPDATE = "update";//修改
	public static final String ES_OK = "ok";//审核成功
	public static final String ES_DOWN = "down";//下架
	public static final String ES_DELETE = "delete";//删除
	public static final String ES_DELETEOP = "deleteop";//已使用删除
	public static final String ES_UPDATAGOODS = "updataGs";//添加修改营销商品
	public static final String ES_DELETEGOODS = "deleteGs";//删除营销商品
	public static final String ES_APPROVED = "approved";//审核
	/**
	 * 优惠购积分任务分类
	 * 	PirComment:商品评论(5积分)
	 * 	toOrder：首次去下单(10积分)
	 * 	focusOn:关注微信公众号(10积分)
	 * 	shareHb：分享红包(10积分)
	 * 	inviteUserRegister:邀请朋友下单(50积分)
	 * 	clickAdvertisement:点击商城的广告按钮(1秒一积分,10积分封顶)
	 */
	public static final String PTASK_DISCOUNT_TYPE_0="0";//PTASK-多次任务-每日限定X次
	/**
	 * PTASK codes are the Strings "0" and "1", while the DISCOUNT_TYPE codes with the same digits
	 * are Integer, so equals between the two sets is always false.
	 */
	public static final String PTASK_DISCOUNT_TYPE_1="1";//全额优惠
	
	/** U 分：优惠券过期和订单取消主动清除*/
	public static final String UPOINTS_CLEARDIRECTION_7="7";//系统清除
	public static final String UPOINTS_TYPE_0="0";//积分扣除
	/**
	 * 优惠券使用状态 0 可领取 1已完成领取  2  已过期   3 已禁用
	 */
	public static final Integer USECOUPON_DATASTATE_0=0;
	/**
	 * These values share digits with USERCOUPON_DATA_STATE but belong to a separate set, so the
	 * two must not be mixed.
	 */
	public static final Integer USECOUPON_DATASTATE_1=1;
	public static final Integer USECOUPON_DATASTATE_2=2;
	//U分积分清理接口
	public static final  String SENDUPOINTSCLEAR_CODE="upm.upointsClearBase.sendUpointsClear";
}
