/*
 * Payment result fields for the envelope body; with Lombok accessors, Jackson uses the camel-case
 * names such as outTradeNo and nests payInfo as an object.
 */
package com.talvibex.laser.service.adapter.freego.domain;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 订单支付-返回数据
 */
@Data
public class UnionBssBodyDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**交易类型*/
	private String tradeType;

	/**交易费用*/
	private String poundage;

	/**商户订单号*/
	private String outTradeNo;

	/**交易状态*/
	private String tradeStatus;

	/**返回描述*/
	private String resultDesc;

	/**支付信息*/
	private UnionBssPayInfoDomain payInfo;
}
