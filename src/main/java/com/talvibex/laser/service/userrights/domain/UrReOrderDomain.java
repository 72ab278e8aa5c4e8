package com.talvibex.laser.service.userrights.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

/**
 * The right an order gets (ur.userrights.queryOrder): rule type, right name and amount.
 */
@Data
public class UrReOrderDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;
	private String name;
	private BigDecimal money;
	private String tenantCode;
}
