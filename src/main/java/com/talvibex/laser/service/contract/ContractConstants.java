/*
 * Constants shared by the contract service: system and API codes for calls to other services,
 * numeric states for orders, contracts, payments, settlement and returns, goods property letters,
 * and strategy keys for discounts and order creation. Several groups reuse the same numbers. For
 * example, 0 is both NEW_ORDER and OCCTRACT_STATE_HANDLING, and -1 is both a cancelled return and
 * an invalid return. A stored value therefore only has meaning together with the field it was read
 * from. The main method parses a date string into epoch milliseconds and prints it.
 */
package com.talvibex.laser.service.contract;

import java.time.ZoneId;
import java.time.ZonedDateTime;

/**
 * The Integer constants are boxed, so compare them with equals or unbox them first; == against an
 * Integer built another way compares references, not values.
 */
public class ContractConstants {
	
	//oc合同服务系统参数CODE
	public static final String SYS_CODE = "oc.CONTRACT";
	//购物车排序键值
	public static final String SHOPPING_GROUPBY_KEY = "shopping_group_key";
	//对接系统(保存合同API)
	public static final String SAVE_CONTRACT_API = "oc.contract.saveContract";
	
	//合同状态，创建新订单
	public static final Integer NEW_ORDER = 0;
	//合同状态，支付完成  （付款状态0未付款，1付款中，2部分付款，3已付款，4退款中，5全额退款，6部分退款  ）
	public static final Integer PAY_FINISH_ORDER = 3;
	//合同结算状态，未结算
	public static final Integer CASH_SETTL_N = 0;
	//合同结算状态，已结算
	public static final Integer CASH_SETTL_Y = 1;		
	public static final String SAVE_PARTICIPANT_BY_PTRADEBACK = "pte.ptrade.saveParticipantByPtradeBack";
	//支付服务更新支付金额的 API
	public static final String UPDATE_PTRADEMONEY = "pte.ptrade.updatePtradeMoney";
	
	/**
	 * A second money-update API code that differs from UPDATE_PTRADEMONEY only by its New suffix,
	 * so pick the one the target service expects.
	 */
	public static final String UPDATE_PTRADEMONEYNEW = "pte.ptrade.updatePtradeMoneyNew";
	
	
	public static final Integer PACKAGE_DATA_1=1;
	
	
	/**
	 * 退货单状态 0.新增，1.保存，必须从新创建退货单状态 2.商家发货，3.客户确认，4.销售保存，5.财务保存，6.提交审核，7.审核通过， 8.审核失败，9.拒绝审核 ,-1.已取消售后，-2.商家拒绝退款
	 */
	public static final Integer REFUND_GOODS_APPALY_STATE = 0;

	/**
	 * 退货申请同意状态 退货退款进入待发货状态
	 */	
	public static final Integer REFUND_GOODS_AGREE_STATE = 4;
	/**
	 * 取消申请退货退款状态
	 */
	public static final Integer REFUND_GOODS_CANCEL_STATE = -1;
	/**
	 * 拒绝申请退货退款
	 */
	public static final Integer REFUND_GOODS_REJECT_STATE = -2;
	
	/**
	 * 退款接收状态10 商家接收（有物品信息退货）
	 */
	public static final Integer REFUND__APPALY_STATE = 10;
	/**
	 * 退款接收状态11,确认取货成功
	 */
	public static final Integer REFUND__FETCH_SUCCESS_STATE = 11;
	/**
	 * 退款接收状态12,等待取货
	 */
	public static final Integer REFUND__FETCH_WATIING_STATE = 12;
	/**
	 * 退款接收状态13,确认到货
	 */
	public static final Integer REFUND__SUCCESS_ARRIVE_STATE = 13;
	/**
	 * 退款接收状态14,确认退货成功
	 */
	public static final Integer REFUND__SUCCESS_CONFIRM_STATE = 14;
	/**
	 * 退款接收状态15,申请中待接收(无物品信息)
	 */
	public static final Integer REFUND__SUCCESS_PENDING_STATE = 15;
	/**
	 * 退款接收状态16,退款失败
	 */
	public static final Integer REFUND__FAIL_STATE = 16;
	/**
	 * 退货单无效
	 */
	public static final Integer REFUND_GOODS_INVALID_STATE = -1;
	/**
	 * 退货单有效
	 */
	public static final Integer REFUND_GOODS_VALID_STATE = 0;
	/**
	 * 退货：是
	 */
	public static final Integer REFUND_GOODS_YES_FLAG = 1;
	/**
	 * 退货：成功
	 */
	public static final Integer REFUND_GOODS_SUCCESS_FLAG = 1;
	
	/**
	 * 合同状态：已经取消
	 */
	public static final Integer OCCTRACT_STATE_CANCEL = -1;
	
	/**
	 * 合同状态：待付款
 	 */
	public static final Integer OCCTRACT_STATE_WAITMONEY = 1;
	
	/**
	 * 合同状态：已经付款
	 */
	public static final Integer OCCTRACT_STATE_MONEYPAY = 2; 
	
	/**
	 * 合同状态：已发货（网单是待自提）,待收货
	 */
	public static final Integer OCCTRACT_STATE_SHIPPED = 3;
	
	/**
	 * 合同状态：部分|部分派送(待收货)|部分门店配送
	 */
	public static final Integer OCCTRACT_STATE_PART = 5;
	
	/**
	 * 处理中
	 */
	public static final Integer OCCTRACT_STATE_HANDLING = 0;
	
	/**
	 * 合同状态：待处理 针对退货单
	 */
	public static final Integer OCCTRACT_WAITING_STATE = 6;
	
	/**
	 * 合同状态：已完成
	 */
	public static final Integer OCCTRACT_STATE_SUCCESS = 4;
	/**
	 * 商家接单
	 */
	public static final Integer OCCTRACT_STATE_BUSINESSORDER=20;
	/**
	 * 骑手接单
	 */
	public static final Integer OCCTRACT_STATE_KNIGHTORDERS=21;
	/**
	 * 骑手取餐
	 */
	public static final Integer OCCTRACT_STATE_KNIGHTTAKEFOOD=22;
	
	
	
	/**
	 * 是否错误
	 */
	public static final String OCCTRACT_IS_AN_SUCCESS = "SUCCESS";
	/**
	 * Paired with OCCTRACT_IS_AN_SUCCESS as the two outcome strings; both are upper-case literals,
	 * so a case-sensitive comparison must use the same case.
	 */
	public static final String OCCTRACT_IS_AN_ERROR = "ERROR";
	
	/**
	 * 退货单数据状态字典分类
	 */
	public static final String OC_RERUND="OCRETURNDATASTATE";
	

	/**
	 * 商品A 实体商品
	 */
	public static final String GOODS_PROPTY_A="A";	
	/**
	 * 商品B 网币积分
	 */
	public static final String GOODS_PROPTY_B="B";	
	/**
	 * 商品C 礼包码
	 */
	public static final String GOODS_PROPTY_C="C";	
	/**
	 * 商品D 组合商品(子商品正常配送一起购买)
	 */
	public static final String GOODS_PROPTY_D="D";	
	/**
	 * 商品E 组合商品（子商品正常销售）
	 */
	public static final String GOODS_PROPTY_E="E";	
	/**
	 * 商品F 产品
	 */
	public static final String GOODS_PROPTY_F="F";	
	
	/**
	 * 商品G 产品虚拟充值
	 */
	public static final String GOODS_PROPTY_G="G";	
	
	/**
	 * 商品N 无效
	 */
	public static final String GOODS_PROPTY_N="N";	
	/**
	 * 商品P 赠送产品
	 */
	public static final String GOODS_PROPTY_P="P";	
	
	
	/**
	 * 网单优惠策略类型一
	 */
	public static final String DD_SETING_ONE="1-transaction_type_one";
	/**
	 * 网单优惠策略类型二
	 */
	public static final String DD_SETING_TWO="2-transaction_type_two";
	
	/**
	 * 网单优惠策略类型三
	 */
	public static final String DD_SETING_THRE="3-transaction_type_thre";

	
	
	
	/**
	 * 订单生成策略类型一，单个生成，一人一单
	 */
	public static final String DD_CREAT_ONE="1-creat_type_one";
	/**
	 * 订单生成策略类型二, 店铺拆单
	 */
	public static final String DD_CREAT_TWO="2-creat_type_two";
	
	/**
	 * 订单生成策略类型三, 子商品拆单当成一个正常商品（平台订单类型1代客下单生成）
	 */
	public static final String DD_CREAT_THRE="3-creat_type_thre";
	
	
	/**
	 * 订单生成策略类型四
	 */
	public static final String DD_CREAT_FOR="4-creat_type_fou";
	/**
	 * 订单生成策略类型五, 子商品拆单当成一个组合商品（平台订单类型1代客下单生成）
	 */
	public static final String DD_CREAT_FIV="5-creat_type_fiv";
	
	/**
	 * 订单生成策略类型六, 子商品拆单当成一个组合商品
	 */
	public static final String DD_CREAT_SIX="6-creat_type_fiv";
	
	/**
	 * 订单升级，最小购买数量
	 */
	public static final Integer CONTRACT_RULE_DATE=1;
	
	
	/**
	 * Two return-type codes whose letters and digits are given no meaning in this class; store and
	 * compare the literal strings as they are.
	 */
	public static final String REFUND_TYPE_01="B01";
	public static final String REFUND_TYPE_02="B02";
	
	
	/**
	 * Data state 2 of the contract; the class defines no other values of this series.
	 */
	public static final Integer CONTRACT_DATA_STATE_2=2;
	/**
	 * 订单压缩标记
	 */
	public static final String REFUND_ZIP_1="1";

	
	/**
	 * 操作类型create
	 */
	public static final String OPT_TYPE_CREATE ="create";
	
	/**
	 * 操作类型passThrough
	 */
	public static final String OPT_TYPE_PASS_THROUGH ="passThrough";
	
	/**
	 * 操作类型error
	 */
	public static final String OPT_TYPE_ERROR ="error";
	
	
	
	/**
	 * Splits a yyyy-MM-dd string on '-', turns each part into a number with Integer.valueOf and
	 * builds a ZonedDateTime. A part that is not numeric throws NumberFormatException, and fewer
	 * than three parts throw ArrayIndexOutOfBoundsException.
	 */
	public static void main(String[] args){
		String msg="2024-07-25";
		String msg1="2024-07-26";
		String jiekzFromTimeStr=msg;
		String jiekzEndTimeStr =msg1;
		String[] jiekzFromTimeStrs = jiekzFromTimeStr.split("-");
		String[] origjiekzEndTimeStr = jiekzEndTimeStr.split("-");
		ZonedDateTime startTime = ZonedDateTime.of(Integer.valueOf(jiekzFromTimeStrs[0]), Integer.valueOf(jiekzFromTimeStrs[1]), Integer.valueOf(jiekzFromTimeStrs[2]), 17, 0, 0, 0,  ZoneId.systemDefault());
		// The hour is fixed at 17:00:00 and the zone is ZoneId.systemDefault(), so the same input
		// gives different epoch values on machines with different default zones.
		ZonedDateTime midnightDate = ZonedDateTime.of(Integer.valueOf(jiekzFromTimeStrs[0]), Integer.valueOf(jiekzFromTimeStrs[1]), Integer.valueOf(jiekzFromTimeStrs[2]), 17, 0, 0, 0, ZoneId.systemDefault());
		// toInstant().toEpochMilli() gives milliseconds since the Unix epoch for that local 17:00
		// in the default zone.
		long day = midnightDate.toInstant().toEpochMilli();
		System.out.println(day);
		
		// Concatenates the first two split parts as strings, so the month keeps its leading zero:
		// a yyyy-MM-dd input prints as the six digits yyyyMM.
		System.out.println((msg.split("-")[0])+(msg.split("-")[1]));
	}
}
