/*
 * Carries the fields of an order pre-creation request for the delivery channel. Fastjson maps each
 * camel-case Java field to the snake_case key named in its JSONField annotation, and Lombok
 * supplies accessors, toString, equals and hashCode. Callers fill it through setters and hand it
 * to fastjson for serialization. The class holds no logic and checks nothing, so the caller must
 * set every field the comments mark as required.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * Every numeric field is a primitive, so an unset one reads as 0 and fastjson writes it as 0,
 * while unset String and List fields stay null and fastjson leaves them out by default. Pickup
 * coordinates are Strings but receiver coordinates are doubles, so each pair must be set with its
 * own type. The generated equals compares goodsItemList through List.equals, which depends on the
 * element type's own equals.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class PreCreateOrderReq {
	/**
	 * 第三方订单流水,可用于订单查询（重点字段,必传）
	 */
	@JSONField(name = "partner_order_code")
	private String partnerOrderCode;

	/**
	 * 物品上门取件的具体门店地址经度
	 */
	@JSONField(name = "transport_longitude")
	private String transportLongitude;

	/**
	 * 物品上门取件的具体门店地址纬度
	 */
	@JSONField(name = "transport_latitude")
	private String transportLatitude;

	/**
	 * 物品上门取货门店联系方式(可以为座机)
	 */
	@JSONField(name = "transport_tel")
	private String transportTel;

	/**
	 * 店铺id,与batch_id一起区分门店
	 */
	@JSONField(name = "out_shop_code")
	private String outShopCode;

	/**
	 * 门店id
	 */
	@JSONField(name = "chain_store_id")
	private long chainStoreId;

	/**
	 * 订单来源
	 */
	@JSONField(name = "order_source")
	private int orderSource;


	/**
	 * 平台服务类「100 - 面对面」、「101 - 同城次日」、「102 - 同城即日」
	 */
	@JSONField(name = "service_goods_id")
	private int serviceGoodsId;


	/**
	 * 基础服务类型「即时配送」、「加急」、「同城专送」、「夜送」、「次晨达」
	 */
	@JSONField(name = "base_goods_id")
	private int baseGoodsId;


	/**
	 * 订单类型(重点字段,必传)
	 */
	@JSONField(name = "order_type")
	private int orderType;

	/**
	 * 要求送达时间
	 */
	@JSONField(name = "require_receive_time")
	private long requireReceiveTime;

	/**
	 * 下单时间
	 */
	@JSONField(name = "order_add_time")
	private long orderAddTime;

	/**
	 * 是否使用渠道商优惠券: 1：使用
	 */
	@JSONField(name = "use_coupon")
	private int useCoupon;


	/**
	 * 期望取件时间,用于预约时间
	 */
	@JSONField(name = "expect_fetch_time")
	private long expectFetchTime;

	/**
	 * 物品取货时的地址(重点字段,必传)
	 */
	@JSONField(name = "transport_address")
	private String transportAddress;

	/**
	 * 取货地址来源
	 */
	@JSONField(name = "position_source")
	private int positionSource;

	/**
	 * 收件地址
	 */
	@JSONField(name = "receiver_address")
	private String receiverAddress;

	/**
	 * 收件人经度(重点字段,必传)
	 */
	@JSONField(name = "receiver_longitude")
	private double receiverLongitude;

	/**
	 * 收件人纬度(重点字段,必传)
	 */
	@JSONField(name = "receiver_latitude")
	private double receiverLatitude;

	/**
	 * 物品总价格(重点字段,必传)
	 */
	@JSONField(name = "goods_total_amount_cent")
	private long goodsTotalAmountCent;

	/**
	 * 物品实付金额（扣除了商品折扣的总价）
	 */
	@JSONField(name = "goods_actual_amount_cent")
	private long goodsActualAmountCent;


	/**
	 * 订单小费
	 */
	@JSONField(name = "order_tip_amount_cent")
	private long orderTipAmountCent;

	/**
	 * 货品重量(单位KG)
	 */
	@JSONField(name = "goods_weight")
	private double goodsWeight;

	/**
	 * 物品数量(重点字段,必传)
	 */
	@JSONField(name = "goods_count")
	private int goodsCount;

	/**
	 * 商品列表
	 */
	@JSONField(name = "goods_item_list")
	private List<OrderItemOpenapiDTO> goodsItemList;

}
