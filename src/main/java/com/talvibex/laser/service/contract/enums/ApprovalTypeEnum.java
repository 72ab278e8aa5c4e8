package com.talvibex.laser.service.contract.enums;

/**
 * The approval types of the trade centre. The name, lower case with "Handler" after it, is the
 * bean name of its handler (handler.approval): order_cancelHandler, priceHandler,
 * return_partialHandler, shipment_short_payHandler.
 */
public enum ApprovalTypeEnum {
	ORDER_CANCEL("订单取消"),
	PRICE("价格"),
	RETURN_PARTIAL("部分退货"),
	SHIPMENT_SHORT_PAY("发货少付");

	private final String desc;

	ApprovalTypeEnum(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

	/** The type of this code (its name, case ignored); an unknown code is refused. */
	public static ApprovalTypeEnum require(String code) {
		if (null != code) {
			for (ApprovalTypeEnum e : values()) {
				if (e.name().equalsIgnoreCase(code.trim()))
					return e;
			}
		}
		throw new IllegalArgumentException("不支持的审批类型: " + code);
	}
}
