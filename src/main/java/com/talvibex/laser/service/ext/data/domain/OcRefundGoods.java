/*
 * Holds one goods line of a refund as a Lombok @Data bean with generated accessors, equals,
 * hashCode and toString. It carries the line's SKU and goods codes, its quantities, its contract
 * and price-set amounts as BigDecimal, and the same member and tenant codes as the refund header.
 */
package com.talvibex.laser.service.ext.data.domain;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * The platform's OcRefundGoods as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
@Data
public class OcRefundGoods {

	private String skuCode;
	private String spuCode;
	private String skuName;
	private String goodsName;
	private String goodsShowno;
	private String goodsNo;
	private String skuShowno;
	private String skuNo;
	private String contractGoodsGtype;
	private BigDecimal goodsCamount;
	private String goodsPro;
	private String goodsType;
	private Integer refundGoodsType;
	/**
	 * goodsNum and refundGoodsNum are separate fields, and nothing here derives one from the
	 * other, so a line with goodsNum 3 keeps refundGoodsNum null until it is set.
	 */
	private BigDecimal goodsNum;
	/**
	 * No amount is computed here: a price of 2.50 and a goodsNum of 4 leave contractGoodsMoney
	 * untouched unless its setter is called.
	 */
	private BigDecimal contractGoodsPrice;
	private BigDecimal contractGoodsMoney;
	private BigDecimal refundGoodsAmt;
	private BigDecimal refundGoodsPrice;
	private BigDecimal contractGoodsInmoney;
	private BigDecimal contractGoodsPefinmoney;
	private BigDecimal contractGoodsPefmoney;
	private BigDecimal contractGoodsPefprice;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetBaseprice;
	private BigDecimal pricesetAsprice;
	private BigDecimal refundGoodsNum;
	private String dataPic;
	private Integer dataOpbillstate;
	private Integer dataState;
	private String contractGoodsCode;
	private String contractBillcode;
	private String goodsCode;
	private String tenantCode;
	private String refundGoodsCode;
	private String refundCode;
	private String memberBcode;
	private String memberBname;
	private String memberMcode;
	private String memberMname;
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	private String goodsClass;
	private Date gmtCreate;
	private Date gmtModified;
}
