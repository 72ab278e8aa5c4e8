/*
 * Groups order lines under package-level totals, location codes and member codes. Lombok's @Data
 * supplies the accessors, equals, hashCode and toString.
 */
package com.talvibex.laser.service.ims.domain;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 描述 POS订单包裹: the one package of a POS order, holding its lines.
 */
@Data
public class OcPackage {

	/**
	 * Starts null and is not created here, so check for null before iterating.
	 */
	private List<OcContractGoods> contractGoodsList;
	/**
	 * The totals are separate fields, and nothing here derives them from contractGoodsList.
	 */
	private BigDecimal goodsMoney;
	private BigDecimal goodsPmoney;
	private String goodsPmbillno;
	private BigDecimal goodsWeight;
	private BigDecimal goodsNum;
	private String areaCode;
	private String areaName;
	private String warehouseName;
	private String warehouseCode;
	private String contractPumode;
	private BigDecimal goodsInmoney;
	private String contractBillcode;
	private String tenantCode;
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberName;
}
