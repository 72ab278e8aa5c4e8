/*
 * Payment details nested in the body as payInfo: the amount, the payment type ID and its
 * description, all kept as strings.
 */
package com.talvibex.laser.service.adapter.freego.domain;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 订单支付-返回数据-支付信息
 */
@Data
public class UnionBssPayInfoDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**支付金额*/
	private String payAmount;

	/**支付方式*/
	private String payTypeId;

	/**支付方式描述*/
	private String payDesc;
}
