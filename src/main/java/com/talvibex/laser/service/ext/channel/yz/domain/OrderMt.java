/*
 * Holds one external delivery order as plain fields named in snake_case: identifiers, store and
 * recipient details, amounts, status and timing values, with each note's [Y] or [N] mark kept
 * beside it. It declares only private fields and no constructor, getters or setters, so the
 * primitive fields start at 0 or false and the list starts at null.
 */
package com.talvibex.laser.service.ext.channel.yz.domain;

import java.util.List;

public class OrderMt {

	private long order_id;              //[Y]美团订单Id
	private long wm_order_id_view;      //[Y]全局订单Id
	private String app_poi_code;        //[Y]接入方的门店Id
	private String wm_poi_name;         //[Y]门店名称
	private String wm_poi_address;      //[Y]门店地址
	private String wm_poi_phone;        //[Y]门店联系电话
	private String recipient_address;   //[Y]收货人地址
	private String recipient_phone;     //[Y]收货人联系电话
	private List<String> backup_recipient_phone; //[N]收货人联系电话备用列表
	private String recipient_name;      //[Y]收货人姓名
	/**
	 * A float, while total and original_price are double, so sums with them widen to double.
	 */
	private float shipping_fee;         //[N]运费,单位：元
	private double total;               //[N]订单总额，如果有补贴，则为用户支付金额+补贴金额
	private double original_price;         //[N]原价
	private String caution;                     //[Y]商家备注
	private String shipper_phone;               //[Y]配送员联系电话
	private int status;                         //[Y]订单状态
	private long city_id;                       //[N]订单所属城市编码，国标
	/**
	 * Its note makes 0 mean that an invoice is needed and 1 that it is not.
	 */
	private int has_invoiced;                   //[Y]是否需要发票，0需要；1不需要
	private String invoice_title;               //[Y]发票抬头
	private String taxpayer_id;                 //[N]纳税人识别号
	private long ctime;                         //[N]用户下单时间，时间戳（单位：s）
	private long utime;                         //[Y]最近一次订单状态的变化时间
	private long delivery_time;                 //[N]送达时间
	private int is_third_shipping;              //[Y]是否是第三方配送，0非第三方配送；1第三方配送
	private int pay_type;                       //[Y]支付类型，1货到付款；2在线支付
	private int pick_type;                      //[Y]就餐方式，1-两者都支持；2-堂食；3-外卖
	private double latitude;                 //[N]终端用户位置，纬度
	private double longitude;                //[N]终端用户位置，经度
	private int day_seq;                        //[N]美团平台用户该日订单流水号，用于第三方运单号传递
	private boolean is_favorites;               //[N]是否是用户点击预订开关添加的商家
	private boolean is_poi_first_order;         //[N]是否是用户在该商家的第一笔订单
	private int dinners_number;                 //就餐人数
	private int logistics_code;                 //运单状态
	private double avg_send_time;               //门店平均送达时长，单位为分钟
	private int package_bag_money;              //餐盒费
	/**
	 * An int count of seconds, while ctime, utime and delivery_time are long.
	 */
	private int estimate_arrival_time;          //[N]单位 秒 时间戳预计送达时间
}
