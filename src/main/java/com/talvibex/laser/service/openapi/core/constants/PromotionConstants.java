/*
 * Holds the fixed codes that promotion and coupon handling compares against: system and business
 * codes, lifecycle states, coupon scopes and targets, delivery modes, channels, discount kinds,
 * edit actions and rule modes. Nothing here runs, and every member is public static final. The
 * groups reuse the same small numbers, so 2 means listed as a data state, third party as a target
 * type and logistics as a delivery mode; a value only has meaning next to the field it was read
 * from. Constants come as boxed Integer, primitive int or String, and the type of the compared
 * field decides which group fits.
 */
package com.talvibex.laser.service.openapi.core.constants;

public class PromotionConstants{

	//系统编号
	public static final String SYS_CODE = "pm.PROMOTION";
	/**
	 * 优惠卷
	 */
	public static final String PB_CODE_0001 = "0001";

	/**
	 * PB_CODE values are four-digit zero-padded strings, so "0002" and "2" are different codes
	 * under String.equals.
	 */
	public static final String PB_CODE_0002 = "0002";

	public static final String PB_CODE_0003 = "0003";

	public static final String PB_CODE_0004 = "0004";

	public static final String PB_CODE_0005 = "0005";

	//pos渠道
	public static final String PB_CODE_0022 = "0022";
	/**
	 * 优惠卷状态
	 */
	public static final Integer ORGIN_0 = 0;//导购

	/**
	 * These Integer constants are boxed, so compare them with equals(); == between two Integer
	 * objects tests identity rather than value.
	 */
	public static final Integer ORGIN_1 = 1;//现场

	public static final Integer ORGIN_2 = 2;//未登记

	/**
	 * Deletion states are negative, -1 for deleted and -2 for successfully deleted, which keeps
	 * them outside the 0 to 6 range of the other data states.
	 */
	public static final Integer DATA_STATE_DEL = -1;//删除

	public static final Integer DATA_STATE_0 = 0;//创建

	public static final Integer DATA_STATE_1 = 1;//审核

	public static final Integer DATA_STATE_2 = 2;//上架

	public static final Integer DATA_STATE_3 = 3;//下架,暂停

	public static final Integer DATA_STATE_4 = 4;//审批中

	/**
	 * Start (5) and end (6) come after approval-pending (4) in numbering only; nothing here
	 * enforces an order of transitions between states.
	 */
	public static final Integer DATA_STATE_5 = 5;//开始

	public static final Integer DATA_STATE_6 = 6;//结束

	public static final Integer DATA_STATE_DELOK = -2;//成功删除

	/**
	 * 优惠卷激活类型
	 */
	public static final Integer ACTIVATION_MODE_0 = 0;//系统激活

	public static final Integer ACTIVATION_MODE_1 = 1;//手动激活
	/**
	 * 优惠卷范围
	 */
	public static final Integer RANGE_TYPE_0 = 0;//全部

	/**
	 * Range types run from 0, meaning all, to 6; the same numbers mean different things in
	 * TARGET_TYPE and SEND_TYPE.
	 */
	public static final Integer RANGE_TYPE_1 = 1;//二方

	public static final Integer RANGE_TYPE_2 = 2;//异业

	public static final Integer RANGE_TYPE_3 = 3; //商品分类（特价，新品，会员等）

	public static final Integer RANGE_TYPE_4 = 4;//品牌

	public static final Integer RANGE_TYPE_5 = 5;//制定商品

	public static final Integer RANGE_TYPE_6 = 6;//物流订单
	/**
	 * 优惠卷对象
	 */
	public static final Integer TARGET_TYPE_0 = 0;//会员

	public static final Integer TARGET_TYPE_1 = 1;//员工(不在会员返乐中)

	public static final Integer TARGET_TYPE_2 = 2;//第三方

	public static final Integer TARGET_TYPE_3 = 3;//保险赠送
	
	public static final Integer TARGET_TYPE_4 = 4;//服务费
	
	public static final Integer TARGET_TYPE_5 = 5;//聚合码
	
	public static final Integer TARGET_TYPE_6 = 6;//闪闪返乐回填
	/**
	 * 优惠卷获取
	 */
	public static final String USERINFOORDERNUM="0";

	/**
	 * 分享类型
	 */
	public static final Integer SHARE_TYPE_0 = 0;//一键复制链接

	public static final Integer SHARE_TYPE_1 = 1;//默认分享类型
	/**
	 * 退款类型
	 */
	public static final Integer REFUND_TYPE_0 = 0;//退款

	public static final Integer REFUND_TYPE_1 = 1;//退货退款
	/**
	 * 退货类型
	 */
	public static final Integer RETURNGOODS_TYPE_0 = 0;//不支持退货

	public static final Integer RETURNGOODS_TYPE_1 = 1;//支持退货
	/**
	 * 物流配送方式
	 */
	public static final Integer SEND_TYPE_0 = 0;//快递

	/**
	 * Codes 1, 4 and 5 are three separate pickup modes, so a check for pickup in general has to
	 * compare against each of them.
	 */
	public static final Integer SEND_TYPE_1 = 1;//上门自提

	public static final Integer SEND_TYPE_2 = 2;//物流

	public static final Integer SEND_TYPE_3 = 3;//无物流

	public static final Integer SEND_TYPE_4 = 4;//门店自提

	public static final Integer SEND_TYPE_5 = 5;//数字化码自提
	/**
	 * 优惠券渠道
	 */
	public static final String TERMINAL_TYPE_0 = "all";

	/**
	 * Channel codes are lowercase strings, and String.equals is case-sensitive, so "WEB" matches
	 * none of them.
	 */
	public static final String TERMINAL_TYPE_1 = "web";

	public static final String TERMINAL_TYPE_2 = "wap";

	public static final String TERMINAL_TYPE_3 = "app";
	
	public static final String TERMINAL_TYPE_4 = "h5";
	
	public static final String TERMINAL_TYPE_5 = "";
	/**
	 * 优惠条件适用
	 */
	public static final Integer CONDITION_TYPE_0 = 0;//全部适用

	/**
	 * The four condition types form two pairs: 0 and 1 apply to or exclude everything, while 2 and
	 * 3 include or exclude a listed set.
	 */
	public static final Integer CONDITION_TYPE_1 = 1;//全部排除

	public static final Integer CONDITION_TYPE_2 = 2;//包含

	public static final Integer CONDITION_TYPE_3 = 3;//排除
	/**
	 * 优惠条件约束条件
	 */
	public static final Integer CONDITION_CONSTRAINT_TYPE_0 = 0;//商品数量

	public static final Integer CONDITION_CONSTRAINT_TYPE_1 = 1;//全部金额

	public static final Integer CONDITION_CONSTRAINT_TYPE_2 = 2;//参加商品

	public static final Integer CONDITION_CONSTRAINT_TYPE_3 = 3;//排除参加

	public static final Integer CONDITION_CONSTRAINT_TYPE_4 = 4;//商品分类
	/**
	 * 优惠条件附加条件
	 */
	public static final Integer CONDITION_ADDITIONAL_TYPE_0 = 0;//会员

	public static final Integer CONDITION_ADDITIONAL_TYPE_1 = 1;//商家
	/**
	 * 优惠方式
	 */
	public static final Integer DISCOUNT_TYPE_0 = 0;//平台优惠券

	/**
	 * Discount kinds are Integer codes 0 to 8. The String PROMOTION_IN_TYPE codes number similar
	 * kinds differently, so direct reduction is 3 here but "1" there.
	 */
	public static final Integer DISCOUNT_TYPE_1 = 1;//店铺优惠券

	public static final Integer DISCOUNT_TYPE_2 = 2;//企业商城赠送

	public static final Integer DISCOUNT_TYPE_3 = 3;//直减(单品)

	public static final Integer DISCOUNT_TYPE_4 = 4;//折扣

	public static final Integer DISCOUNT_TYPE_5 = 5;//满赠

	public static final Integer DISCOUNT_TYPE_6 = 6;//麦点

	public static final Integer DISCOUNT_TYPE_7 = 7;//多级绑定返现
	
	public static final Integer DISCOUNT_TYPE_8 = 8;//优惠券活动
	/**
	 * 优惠限制数量
	 */
	public static final Integer CONDITION_LIMIT_0 = 0;//总量

	public static final Integer CONDITION_LIMIT_1= 1;//每人限制
	/**
	 * 优惠限制数量
	 */
	public static final Integer CONDITION_RESULTAMOUNT_TYPE_0 = 0;//所有会员

	public static final Integer CONDITION_RESULTAMOUNT_TYPE_1= 1;//指定会员

	/**
	 * 魔灵
	 */
	public static final Integer MOLING_0 = 0;//未赠送

	public static final Integer MOLING_1= 1;//已赠送
	/**
	 * 聚合码(订单)状态
	 */
	public static final Integer USERORDER_DATA_STATE_0 = 0;//未付款

	public static final Integer USERORDER_DATA_STATE_1= 1;//已付款
	
	public static final Integer USERORDER_DATA_STATE_2= 2;//已发货
	/**
	 * 优惠券状态
	 */
	public static final Integer USERCOUPON_DATA_STATE_0 = 0;//未激活

	/**
	 * Live coupon states run from 0 to 3, and deleted is -1 here as well, matching the sign used
	 * by DATA_STATE_DEL.
	 */
	public static final Integer USERCOUPON_DATA_STATE_1= 1;//已激活
	
	public static final Integer USERCOUPON_DATA_STATE_2= 2;//已发放
	
	public static final Integer USERCOUPON_DATA_STATE_3= 3;//已使用
	
	public static final Integer USERCOUPON_DATA_STATE_DEL= -1;//删除
	
	/**
	 * 回调结果
	 */
	public static final String CALLBACK_SUCCESS = "SUCCESS";
	
	/**
	 * Callback results are uppercase strings and are matched by value.
	 */
	public static final String CALLBACK_ERROR = "ERROR";
	
	/**
	 * 营销活动会员范围
	 */
	public static final int PROMOTION_MEM_0 = 0;
	
	/**
	 * From here on the promotion groups are primitive int, so they compare with == directly,
	 * unlike the boxed Integer constants above.
	 */
	public static final int PROMOTION_MEM_1 = 1;
	
	/**
	 * 营销活动供应商参与范围
	 */
	public static final int PROMOTION_SUP_0 = 0;
	
	public static final int PROMOTION_SUP_1 = 1;
	
	/**
	 * 营销活动折扣适用对象
	 */
	public static final int PROMOTION_DIS_0 = 0;
	
	public static final int PROMOTION_DIS_1 = 1;
	
	/**
	 * 营销活动折扣终端
	 */
	public static final int PROMOTION_TER_0 = 0;
	
	public static final int PROMOTION_TER_1 = 1;

	/**
	 * 营销活动-优惠排序
	 */
	public static final int DISC_SORT_0 = 0;
	public static final int DISC_SORT_1 = 1;
	public static final int DISC_SORT_2 = 2;

	/**
	 * 营销活动 入参
	 */

	public static final String PROMOTION_IN_TYPE_0 = "0";//优惠卷

	/**
	 * No constant exists for "4": the codes go from "3" to "5", so a lookup by number cannot
	 * assume a contiguous range.
	 */
	public static final String PROMOTION_IN_TYPE_1 = "1";//直减

	public static final String PROMOTION_IN_TYPE_2 = "2";//折扣

	public static final String PROMOTION_IN_TYPE_3 = "3";//满赠

	public static final String PROMOTION_IN_TYPE_5 = "5";//搭配购

	public static final String PROMOTION_IN_TYPE_6 = "6";//麦点

	public static final String PROMOTION_IN_TYPE_7 = "7";//多级绑定返现

	/**
	 * 优惠活动-编辑类型
	 */
	public static final String ES_ADD = "add";		//新增
	/**
	 * Edit actions are matched as exact, case-sensitive strings; ES_UPDATAGOODS and ES_DELETEGOODS
	 * use the mixed-case values "updataGs" and "deleteGs".
	 */
	public static final String ES_UP = "up";		//上移
	public static final String ES_INSERT = "insert";//插入
	public static final String ES_EDIT = "edit";	//编辑
	public static final String ES_UPDATE = "update";//保存
	public static final String ES_OK = "ok";		//编辑结束
	public static final String ES_DOWN = "down";		//下移
	public static final String ES_DELETE = "delete";	//删除条件
	public static final String ES_DELETEOP = "deleteop";//删除条件类型
	public static final String ES_UPDATAGOODS = "updataGs";	//编辑赠品
	public static final String ES_DELETEGOODS = "deleteGs";//删除赠品
	public static final String ES_APPROVED = "approved";   //提交

	/**
	 * utask基本任务
	 */
	//计算规则方式 (0=直接折扣、1=阶梯规则)
	public static final String PTASK_DISCOUNT_TYPE_0 = "0";
	/**
	 * The rule-calculation modes are the strings "0" and "1", not integers, so they match request
	 * fields that hold text.
	 */
	public static final String PTASK_DISCOUNT_TYPE_1 = "1";

	/**
	 * 升级版积分规则清零类型
	 */
	//每年1月1日、每月、每季度、7天、15天、30天、按天固定期
	public static final String UPOINTS_CLEARDIRECTION_7 = "7";

	//状态
	public static final String UPOINTS_TYPE_0 = "0";
	
	/**
	 *使用优惠券表的数据状态
	 */
	
//	发放
	public static final Integer USECOUPON_DATASTATE_0 = 0;
//	使用
	public static final Integer USECOUPON_DATASTATE_1 = 1;
//	退回
	public static final Integer USECOUPON_DATASTATE_2 = 2;
	
	//积分到期清零
	public static final String SENDUPOINTSCLEAR_CODE     = "upm.upointsClearBase.sendUpointsClear";
}
