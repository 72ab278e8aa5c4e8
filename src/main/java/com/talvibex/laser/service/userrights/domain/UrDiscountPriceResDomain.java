package com.talvibex.laser.service.userrights.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

/**
 * The rights discount of an order: the total and the code of the right that gave it.
 */
@Data
public class UrDiscountPriceResDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal totalDiscountPrice;
	private String contractSettlOpno;
}
