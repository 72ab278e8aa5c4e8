/*
 * Groups an order's header, receiver, payment, amount, customer and shop fields with lists of pay
 * lines, guides and goods and one refund record. Lombok generates accessors, field-based equals
 * and hashCode, toString, a builder and both constructors.
 */
package com.talvibex.laser.service.openapi.domain.oc;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

// 订单详情(订单、支付、客户、门店、导购、商品、退款)
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class OcContractDetailDomain {
	private String orderBillCode;
	private String orderNBillCode;
	private String orderStatus;
	private String orderTime;
	private String receiptPerson;
	private String receiptTel;
	private String receiptAddress;
	private String orderPayMode;
	private String orderChanel;
	/**
	 * Primitive doubles default to 0.0, so an amount that was never set reads as zero and cannot
	 * be told apart from a real zero.
	 */
	private double orderTotalAmount;
	private double orderRealAmount;
	private double orderDiscountAmount;
	private String customerName;
	private String customerCard;
	private String customerTel;
	private String orderShopName;
	private String orderShopCode;
	private String performanceShopName;
	private String performanceShopCode;
	private String performanceAreaName;
	private String payTime;
	private List<OcContractPayInfoDomain> payInfos;
	private List<OcContractGuidesDomain> guides;
	private List<OcContractGoodsDomain> goods;
	private OcRefundInfoDomain refundInfo;
}
