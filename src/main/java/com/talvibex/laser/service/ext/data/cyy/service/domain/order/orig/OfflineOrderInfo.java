/*
 * Holds an offline dining order with its audit result. Amounts and counts are Strings, so callers
 * must parse them, while the audit status code is numeric.
 */
package com.talvibex.laser.service.ext.data.cyy.service.domain.order.orig;

import lombok.Data;

@Data
public class OfflineOrderInfo{

	/**
	 * 就餐时间
	 */
	private String diningTime;

	/**
	 * 消费人数
	 */
	private String peopleNum;

	/**
	 * 订单金额
	 */
	private String amount;

	/**
	 * 人均消费金额
	 */
	private String avgFee;

	/**
	 * 审核原因
	 */
	private String reason;

	/**
	 * 审核原因组
	 */
	private String reasonGroup;

	/**
	 * 审核状态码
	 */
	private Integer auditStatusCode;

	/**
	 * 审核状态描述
	 */
	private String auditStatusDesc;
}
