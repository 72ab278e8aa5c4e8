package com.talvibex.laser.service.userrights.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

/**
 * A SKU line of an order: quantity and prices; a goods condition's type names one of its properties.
 */
@Data
public class RsSkuDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String skuCode;
	private String goodsCode;
	private String brandCode;
	private String classtreeCode;
	private BigDecimal goodsNum;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetRefrice;
	private BigDecimal pricesetAsprice;
	private String tenantCode;
}
