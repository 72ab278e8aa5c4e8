/*
 * Holds one goods line of an order: item identity and image, sent, counted and ordered quantities,
 * total money, unit price and an order code. Lombok @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.talvibex.laser.bus.ext.data.hl.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class OcContractGoodsDomain extends BaseDomain implements Serializable {

	/** 订单商品ID */
	private String contractGoodsId;

	/** 商品图片链接 */
	private String dataPic;

	/** 商品名称 */
	private String goodsName;

	/** 货号 */
	private String goodsNo;

	/** 条形码 */
	private String skuNo;

	private String contractGoodsCode;

	/** 发货单数量 */
	private BigDecimal contractGoodsSendnum;

	private BigDecimal contractGoodsRefnum;

	/** 商品数量 */
	private BigDecimal goodsCamount;

	/** 下单总金额 */
	private BigDecimal contractGoodsMoney;

	/** 售卖价 */
	private BigDecimal ContractGoodsPrice;

	/** 订单编码 */
	private String contractBillcode;

}
