/*
 * Holds one payment line; payAmount is text, so totals need parsing, unlike the order's double
 * amounts.
 */
package com.talvibex.laser.service.openapi.domain.oc;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

// 支付渠道(订单的结算行)
@AllArgsConstructor
@NoArgsConstructor
@Data
public class OcContractPayInfoDomain {
	private String payChannel;
	private String payNo;
	private String payAmount;
}
