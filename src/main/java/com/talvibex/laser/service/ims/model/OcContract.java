/*
 * Lombok @Data generates the getters, setters, equals, hashCode and toString for every field
 * below, so no accessor is written by hand.
 */
package com.talvibex.laser.service.ims.model;

import com.talvibex.laser.service.ims.domain.OcContractGoods;
import com.talvibex.laser.service.ims.domain.OcPackage;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * A POS order as the POS sync sends it to oc.contract.sendsaveContract (goods class pos), with its
 * package and lines.
 */
@Data
public class OcContract {

	private String goodsPbillno;
	private String contractBillcode;
	private String memberBcode;
	private String memberCcode;
	private BigDecimal goodsNum;
	private String memberBname;
	private String memberMcode;
	private String memberMname;
	private String memberCode;
	private String memberName;
	private String memberCname;
	private String channelCode;
	private String channelName;
	private String tenantCode;
	private String goodsClass;
	private BigDecimal contractMoney;
	private BigDecimal goodsMoney;
	private BigDecimal dataBmoney;
	private BigDecimal contractInmoney;
	/**
	 * goodsList and contractGoodsList have the same element type but are independent fields;
	 * filling one leaves the other null.
	 */
	private List<OcContractGoods> goodsList;
	private List<OcContractGoods> contractGoodsList;
	private List<OcPackage> packageList;
	/**
	 * equals and hashCode cover all fields, including the lists and BigDecimal amounts, so two
	 * orders that differ only in amount scale, such as 1.0 and 1.00, are not equal.
	 */
	private Integer dataState;
	private String contractBbillcode;
	private String mschannelCode;
	private String mschannelName;
	private String contractType;
	private String contractTypepro;
	private String contractBlance;
	private String contractPmode;
	private String contractPumode;
	private BigDecimal goodsWeight;
	private BigDecimal pricesetRefrice;
	private BigDecimal contractPaymoney;
	private BigDecimal dataBweight;
	private Integer contractShow;
	private Integer contractEcflag;
	private Integer contractInvstate;
	private BigDecimal goodsLogmoney;
	/**
	 * The dates are mutable java.util.Date objects, and the generated getters and setters pass the
	 * same object through without copying it.
	 */
	private Date contractPaydate;
	private Integer refundFlag;
	private Date gmtCreate;
	private Date gmtModified;
	private BigDecimal dataBnum;
	private BigDecimal goodsPmoney;
}
