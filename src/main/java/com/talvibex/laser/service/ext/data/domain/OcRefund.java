/*
 * Holds one refund as a Lombok @Data bean, so getters, setters, equals, hashCode and toString are
 * generated from every field listed here. The refund's goods lines sit in a nested list, and the
 * generated equals compares that list element by element, so two refunds with the same header but
 * different lines are unequal.
 */
package com.talvibex.laser.service.ext.data.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * The platform's OcRefund as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
@Data
public class OcRefund {

	private BigDecimal goodsNum;
	private String contractBillcode;
	private String refundCode;
	private String memberBcode;
	private String memberBname;
	private String memberMcode;
	private String memberMname;
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String goodsClass;
	private List<OcRefundGoods> ocRefundGoodsDomainList;
	private String ddTypeCurrency;
	private String contractBbillcode;
	private Integer dataOpnextbillstate;
	private String channelCode;
	private String channelName;
	private String contractType;
	private String contractTypepro;
	private String contractPmode;
	private String contractPumode;
	private BigDecimal goodsWeight;
	private BigDecimal contractPaymoney;
	private BigDecimal contractMoney;
	/**
	 * Generated equals uses BigDecimal.equals, which also compares scale, so a refund of 5.0 and
	 * one of 5.00 are unequal.
	 */
	private BigDecimal refundMoney;
	private BigDecimal refundPmmoney;
	private String refundType;
	private BigDecimal goodsLogmoney;
	private Date refundDate;
	private Integer dataState;
	private String dataStatestr;
}
