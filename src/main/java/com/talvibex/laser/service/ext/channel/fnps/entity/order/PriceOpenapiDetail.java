/*
 * Holds the breakdown of a delivery price: a start price, distance and weight charges, and six
 * kinds of surcharge, each a long in cents bound by fastjson to a snake_case key.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Fields the response leaves out stay 0 because they are primitives, so a missing charge and a
 * zero charge look the same after parsing.
 */
@ToString
@Getter
@Setter
@EqualsAndHashCode
public class PriceOpenapiDetail {

	/**
	 * 起步价(单位:分)
	 */
	@JSONField(name = "start_price_cent")
	private long startPriceCent;

	/**
	 * 距离价(单位:分)
	 */
	@JSONField(name = "distance_price_cent")
	private long distancePriceCent;

	/**
	 * 重量计价
	 */
	@JSONField(name = "weight_price_cent")
	private long weightPriceCent;


	/**
	 * 时间段加价(单位:分)
	 */
	@JSONField(name = "time_period_surcharge_cent")
	private long timePeriodSurchargeCent;

	/**
	 * 临包加价(单位:分)
	 */
	@JSONField(name = "temporary_surcharge_cent")
	private long temporarySurchargeCent;


	/**
	 * 品规加价(单位:分)
	 */
	@JSONField(name = "category_surcharge_cent")
	private long categorySurchargeCent;


	/**
	 * 订单金额加价(单位:分)
	 */
	@JSONField(name = "order_price_surcharge_cent")
	private long orderPriceSurchargeCent;


	/**
	 * 压力加价(单位:分)
	 */
	@JSONField(name = "pressure_surcharge_cent")
	private long pressureSurchargeCent;


	/**
	 * 过江加价(单位:分)
	 */
	@JSONField(name = "river_crossing_surcharge_cent")
	private long riverCrossingSurchargeCent;
}
