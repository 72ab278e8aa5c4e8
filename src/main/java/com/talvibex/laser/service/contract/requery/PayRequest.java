package com.talvibex.laser.service.contract.requery;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The request sent to the payment service (middle.payment.pay, as JSON in "payRequest"); amount in fen.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PayRequest {
	private String merchantCode;
	private String outTradeNo;
	private Long amount;
	private String notifyUrl;
	private String channel;
	private String subject;
	private String tradeType;
	private String payerId;
}
