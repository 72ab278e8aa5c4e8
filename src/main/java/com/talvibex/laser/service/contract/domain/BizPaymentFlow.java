/*
 * Lombok generates the accessors, equals, hashCode and toString over every field, a builder, and
 * both a no-argument and an all-argument constructor; the builder relies on the all-argument one
 * to build its result.
 */
package com.talvibex.laser.service.contract.domain;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A payment or refund flow of an order (table biz_payment_flow): amounts in fen, the channel's
 * answer, and its state.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BizPaymentFlow {

	public enum FlowType {
		PAYMENT, REFUND
	}

	/**
	 * The four states carry no transition rules here, so any order between them is kept only by
	 * the callers that set status.
	 */
	public enum FlowStatus {
		INIT, PROCESSING, SUCCESS, FAIL
	}

	private Long id;
	private String flowNo;
	private String orderNo;
	private String customerCode;
	private String merchantCode;
	private FlowType flowType;
	private String channel;
	private String payType;
	private String currency;
	private Long amount;
	private Long paidAmount;
	private String traceId;
	private String paymentOrderNo;
	private String qrCodeUrl;
	private String subAccountNo;
	private String remark;
	private FlowStatus status;
	private String bizType;
	private LocalDateTime createdAt;
	private LocalDateTime updatedAt;
}
