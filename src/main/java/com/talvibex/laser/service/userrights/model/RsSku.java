/*
 * Plain value holder with Lombok-generated accessors; quantity and price are BigDecimal for exact
 * decimals, and the code, goods code, quantity and price fields match those of RsSkuDomain.
 */
package com.talvibex.laser.service.userrights.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * A SKU (base of EsSku, the SKU document).
 */
@Data
public class RsSku implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer skuId;
	private String skuCode;
	private String goodsCode;
	private BigDecimal goodsNum;
	private BigDecimal pricesetNprice;
	private Date gmtCreate;
	private Date gmtModified;
	private Integer dataState;
	private String tenantCode;
}
