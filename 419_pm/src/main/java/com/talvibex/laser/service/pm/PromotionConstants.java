/*
 * Holds the fixed codes the promotion module compares against: promotion codes, state values,
 * range and target kinds, send and discount modes, terminal names, cache names and ES operation
 * words. Only constants are declared, so nothing here keeps state or needs an order of calls. The
 * groups mix boxed Integer, primitive int and String values, and a caller must compare with the
 * matching type: the string "0" never equals the Integer 0.
 */
package com.talvibex.laser.service.pm;

public class PromotionConstants {
	
	public static final String SYS_CODE = "pm";
	/**
	 * These codes are strings with leading zeros, so "0001" has to be compared as text; parsing it
	 * to a number would turn it into 1. PB_CODE_B0003 carries a letter prefix and breaks the
	 * all-digit pattern.
	 */
	public static final String PB_CODE_0001 = "0001"; // 注册推送
	public static final String PB_CODE_0002 = "0002"; // 分享推送
	public static final String PB_CODE_0003 = "0003"; // 设置
	public static final String PB_CODE_0004 = "0004"; // 随单返补上，在detail上
	public static final String PB_CODE_0005 = "0005"; // 非全局直接跟券码
	public static final String PB_CODE_B0003 = "B0003"; // 二维码
	public static final String PB_CODE_0022 = "0022"; // 外部来源
	
	/**
	 * Boxed Integer constants like this group are best compared with equals. == compares object
	 * identity and matches only when both sides happen to be the same cached Integer object.
	 */
	public static final Integer ORGIN_0 = 0; // 通用
	public static final Integer ORGIN_1 = 1; // 推广
	public static final Integer ORGIN_2 = 2; // 导入
	
	/**
	 * The two negative states, -1 here and -2 in DATA_STATE_DELOK, sit outside the run of 0 to 6.
	 */
	public static final Integer DATA_STATE_DEL = -1;
	public static final Integer DATA_STATE_0 = 0;
	public static final Integer DATA_STATE_1 = 1;
	public static final Integer DATA_STATE_2 = 2;
	public static final Integer DATA_STATE_3 = 3;
	public static final Integer DATA_STATE_4 = 4;
	public static final Integer DATA_STATE_5 = 5;
	public static final Integer DATA_STATE_6 = 6;
	public static final Integer DATA_STATE_DELOK = -2;
	
	public static final Integer ACTIVATION_MODE_0 = 0;
	public static final Integer ACTIVATION_MODE_1 = 1;
	//缓存
	public static final String CACHE_PM_KEY="cache_pm_key";
	/**
	 * CACHE_GOODS and CACHE_GOODS_KEY differ only by the suffix, so they are separate names and
	 * one cannot stand in for the other.
	 */
	public static final String CACHE_GOODS_KEY="cache_goods_key";
	public static final String CACHE_PMIN_KEY="cache_pmin_key";
	public static final String CACHE_GOODS="cache_goods";
	//券范围类型rangeType
	public static final Integer RANGE_TYPE_0 = 0;//0定向到商品
	public static final Integer RANGE_TYPE_1 = 1;//1定向到商品分类
	public static final Integer RANGE_TYPE_2 = 2;//2定向到品牌
	public static final Integer RANGE_TYPE_3 = 3;//3定向到全部
	public static final Integer RANGE_TYPE_4 = 4;//4定向到店下
	public static final Integer RANGE_TYPE_5 = 5;//5定向商品集合
	public static final Integer RANGE_TYPE_6 = 6;//6定向到店铺下的全部商品
	public static final Integer RANGE_TYPE_7 = 7;//7定向到店铺下的商品分类
	//券方方式targetType
	public static final Integer TARGET_TYPE_0 = 0;//0线下领坤0
	public static final Integer TARGET_TYPE_1 = 1;//1申请领取
	public static final Integer TARGET_TYPE_2 = 2;//2指定会员
	public static final Integer TARGET_TYPE_3 = 3;//3会员领取
	public static final Integer TARGET_TYPE_4 = 4;//4赠送券码
	public static final Integer TARGET_TYPE_5 = 5;//5券码
	public static final Integer TARGET_TYPE_6 = 6;//6通用券码
	public static final Integer TARGET_TYPE_7 = 7;//7载体
	public static final Integer TARGET_TYPE_8 = 8;//8定向推送
	//userCouponbase 用户订单
	public static final String USERINFOORDERNUM="0";
	//转赠状态
	public static final Integer SHARE_TYPE_0 = 0;//正常
	public static final Integer SHARE_TYPE_1 = 1;//转赠
	//退券方式
	public static final Integer REFUND_TYPE_0 = 0;//手动
	public static final Integer REFUND_TYPE_1 = 1;//自动
	//退货方式
	public static final Integer RETURNGOODS_TYPE_0 = 0;//手动
	public static final Integer RETURNGOODS_TYPE_1 = 1;//自动
	//secondSend 类型
	public static final Integer SEND_TYPE_0 = 0;//首次
	public static final Integer SEND_TYPE_1 = 1;//并列
	public static final Integer SEND_TYPE_2 = 2;//但次
	public static final Integer SEND_TYPE_3 = 3;//重启
	/**
	 * SEND_TYPE_4 and SEND_TYPE_5 share the same reset behaviour; 5 differs only by also throwing
	 * an exception.
	 */
	public static final Integer SEND_TYPE_4 = 4;//情况后重置，同service，执行当次删除，不累加
	public static final Integer SEND_TYPE_5 = 5;//情况后重置，执行当次删除并抛出异常，同service，不累加
	//终端类型
	public static final String TERMINAL_TYPE_0 = "all";//所有端
	public static final String TERMINAL_TYPE_1 = "web";//pc端/webb
	public static final String TERMINAL_TYPE_2 = "wap";//wap端
	public static final String TERMINAL_TYPE_3 = "app";//app端
	public static final String TERMINAL_TYPE_4 = "h5";//h5端
	public static final String TERMINAL_TYPE_5 = "";
	
	public static final Integer CONDITION_TYPE_0 =0;//满减
	public static final Integer CONDITION_TYPE_1 =1;//返现
	public static final Integer CONDITION_TYPE_2 =2;//返积分
	public static final Integer CONDITION_TYPE_3 =3;//返券
	
	public static final Integer CONDITION_CONSTRAINT_TYPE_0 =0;//满金额
	public static final Integer CONDITION_CONSTRAINT_TYPE_1 =1;//满金额，每满
	public static final Integer CONDITION_CONSTRAINT_TYPE_2 =2;//满金额，满用户
	public static final Integer CONDITION_CONSTRAINT_TYPE_3 =3;//满金额，每满用户
	public static final Integer CONDITION_CONSTRAINT_TYPE_4 =4;//单品满金额
	
	public static final Integer CONDITION_ADDITIONAL_TYPE_0 =0;//固定金额
	public static final Integer CONDITION_ADDITIONAL_TYPE_1 =1;//按比例
	
	/**
	 * Values run from 0 to 8 and then jump to 10, with no 9. Code that loops over the range or
	 * uses the number as an index must allow for the gap.
	 */
	public static final Integer DISCOUNT_TYPE_0 = 0;// 大于
	public static final Integer DISCOUNT_TYPE_1 = 1;// 大于且迭加
	public static final Integer DISCOUNT_TYPE_2 = 2;// 小于
	public static final Integer DISCOUNT_TYPE_3 = 3;// 小于且迭加
	public static final Integer DISCOUNT_TYPE_4 = 4;// 等于
	public static final Integer DISCOUNT_TYPE_5 = 5;// 有范围且迭加,（满200，减100；满500减200；满1000减300）
	public static final Integer DISCOUNT_TYPE_6 = 6;// 满他减
	public static final Integer DISCOUNT_TYPE_7 = 7;// 满减
	
	public static final Integer DISCOUNT_TYPE_8 = 8;// 折扣
	public static final Integer DISCOUNT_TYPE_10 = 10;// 和用法共用
	
	public static final Integer CONDITION_LIMIT_0 =0;//不迭加
	public static final Integer CONDITION_LIMIT_1 =1;//迭加
	
	public static final Integer CONDITION_RESULTAMOUNT_TYPE_0 =0;//不足减为0
	public static final Integer CONDITION_RESULTAMOUNT_TYPE_1 =1;//负数
	
	public static final Integer MOLING_0=0;
	public static final Integer MOLING_1=1;
	
	public static final String PMSOD = "PmSod";  //会员优惠类别
	
	//用户优惠码使用状态
	public static final Integer USERORDER_DATA_STATE_0 = 0;//部分使用
	public static final Integer USERORDER_DATA_STATE_1 = 1;//已使用完
	public static final Integer USERORDER_DATA_STATE_2 = 2;//退款
	
	/**
	 * The lowercase name is kept as it stands. The value ends with a hyphen, so text joined after
	 * it reads like PmUserCoupon-123.
	 */
	public static final String usercoupcache="PmUserCoupon-";

	//用户优惠券状态
	public static final Integer USERCOUPON_DATA_STATE_0 = 0;//未使用
	public static final Integer USERCOUPON_DATA_STATE_1 = 1;//使用锁定
	public static final Integer USERCOUPON_DATA_STATE_2 = 2;//已使用
	/**
	 * Shares its label with SEND_TYPE_3, but the two belong to separate groups and are not
	 * interchangeable.
	 */
	public static final Integer USERCOUPON_DATA_STATE_3 = 3;//重启
	/**
	 * Both negative states carry the same label, so they are told apart only by value: -1 here and
	 * -2 in USERCOUPON_DATA_STATE_PMDEL.
	 */
	public static final Integer USERCOUPON_DATA_STATE_DEL = -1;//删除
	public static final Integer USERCOUPON_DATA_STATE_PMDEL = -2;//删除
	
	//回调类型
	public static final String CALLBACK_SUCCESS="SUCCESS";
	public static final String CALLBACK_ERROR="ERROR";
	/**
	 * From here the flags are primitive int rather than Integer, so they compare directly with ==
	 * and can never be null.
	 */
	public static final int PROMOTION_MEM_0 =0;   //会员级别限制
	public static final int PROMOTION_MEM_1 =1;
	public static final int PROMOTION_SUP_0 =0;   //店铺会员级别限制
	public static final int PROMOTION_SUP_1 =1;
	public static final int PROMOTION_DIS_0 =0;   //促销单品是否叠加优惠券使用
	public static final int PROMOTION_DIS_1 =1;
	public static final int PROMOTION_TER_0 =0;   //是否判断终端
	public static final int PROMOTION_TER_1 =1;
	public static final int DISC_SORT_0 =0;   //仅执行单一促销，平台自动选择最优方案
	public static final int DISC_SORT_1 =1;   //通常多个促销，直接取最大优惠金额
	public static final int DISC_SORT_2 =2;   //单一促销下，满足可叠加的促销，取最大优惠金额
	public static final int DISC_SORT_3 =3;   //结果金额小于0
	//促销引入方式
	public static final String PROMOTION_IN_TYPE_0= "0";//直接引入
	public static final String PROMOTION_IN_TYPE_1= "1";//名称空间
	public static final String PROMOTION_IN_TYPE_2= "2";//服务id
	public static final String PROMOTION_IN_TYPE_3= "3";//单品域名引用
	
	public static final String PROMOTION_IN_TYPE_5= "5";//直接引入，ES新增
	public static final String PROMOTION_IN_TYPE_6= "6";//直接引入，es更新
	public static final String PROMOTION_IN_TYPE_7= "7";//直接引入，ES对象更新
	public static final String PROMOTION_IN_TYPE_8= "8";//直接引入，ES上架
	public static final String PROMOTION_IN_TYPE_9= "9";//直接引入，ES下架
	
	/**
	 * Several words share a label, such as add and insert, or edit, update, ok and down. They are
	 * still distinct strings and each must match exactly, including the mixed case in updataGs and
	 * deleteGs.
	 */
	public static final String ES_ADD= "add";//es新增
	public static final String ES_UP= "up";//es全量更新
	public static final String ES_INSERT= "insert";//es新增
	public static final String ES_EDIT= "edit";//es更新
	public static final String ES_UPDATE= "update";//es更新
	public static final String ES_OK= "ok";//es更新
	public static final String ES_DOWN= "down";//es更新
	public static final String ES_DELETE= "delete";//es剔除
	public static final String ES_DELETEOP= "deleteop";//es剔除
	public static final String ES_UPDATAGOODS= "updataGs";//es更新商品
	public static final String ES_DELETEGOODS= "deleteGs";//es剔除商品
	public static final String ES_APPROVED= "approved";//es审核更新

	/** 任务计划主动同步类型 */

	public static final String PTASK_DISCOUNT_TYPE_0 = "0";//直接同步
	public static final String PTASK_DISCOUNT_TYPE_1 = "1";//按时间同步
	
	/** 积分 **/
	//发积分状态
	public static final String UPOINTS_CLEARDIRECTION_7 = "7";//过期清零
	public static final String UPOINTS_TYPE_0 = "0";//积分
	
	//使用优惠券状态
	public static final Integer USECOUPON_DATASTATE_0 = 0;//日志
	public static final Integer USECOUPON_DATASTATE_1 = 1;//成功
	public static final Integer USECOUPON_DATASTATE_2 = 2;//失败
	
	public static final String SENDUPOINTSCLEAR_CODE = "upm.upointsClearBase.sendUpointsClear"; // 主动清除积分定时任务
}
