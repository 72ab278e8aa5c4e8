package com.talvibex.laser.service.userrights.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

/**
 * The buyer of an order whose rights discount is computed (ur.userrights.getTotalDiscountPrice / commitOrder).
 */
@Data
public class UrOrderUserDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userCode;
	private String memberMcode;
	private String channelCode;
	private BigDecimal discountPrice;
	private String tenantCode;
}
