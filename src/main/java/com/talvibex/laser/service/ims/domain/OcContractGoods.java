/*
 * Holds one order line as a mutable bean. Lombok's @Data generates getters, setters, equals,
 * hashCode and toString over every field, so adding or renaming a field changes both the accessor
 * names and equality. No value is checked or defaulted: every field starts null, including the
 * boxed flags and the amounts.
 */
package com.talvibex.laser.service.ims.domain;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 描述 POS订单商品: one line of a POS order, sent in the order to oc.contract.sendsaveContract.
 */
@Data
public class OcContractGoods {

	private String skuCode;
	private String spuCode;
	private String skuName;
	private String goodsName;
	private String goodsShowno;
	private String goodsNo;
	private String skuShowno;
	private String skuNo;
	/**
	 * Boxed Integer flags stay null until set, so unboxing an unset value into an int throws
	 * NullPointerException.
	 */
	private Integer contractGoodsType;
	private BigDecimal goodsCamount;
	private String goodsClass;
	private String goodsPro;
	private String goodsType;
	private BigDecimal contractGoodsPrice;
	private BigDecimal contractGoodsMoney;
	private BigDecimal contractGoodsInmoney;
	private BigDecimal contractGoodsPefinmoney;
	private BigDecimal contractGoodsPefmoney;
	private BigDecimal contractGoodsPefprice;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetBaseprice;
	private BigDecimal contractGoodsSendnum;
	private String dataPic;
	/**
	 * Timestamps here are java.util.Date objects, not the text timestamps used by the timing-sync
	 * beans.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private Integer dataOpbillstate;
	private Integer dataState;
	private String contractGoodsGtype;
	private String goodsCode;
	private Integer refundFlag;
	private BigDecimal contractGoodsRefnum;
	private BigDecimal goodsNum;
	private String contractBillcode;
	private String tenantCode;
	private BigDecimal pricesetAsprice;
	private String contractGoodsCode;
	private String packageCode;
	private String memberBcode;
	private String memberBname;
	private String memberMcode;
	private String memberMname;
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	private String channelCode;
	private String channelName;
}
