/*
 * Value carrier with Lombok-generated accessors; the amount is a BigDecimal so a balance keeps its
 * exact decimal digits.
 */
package com.talvibex.laser.service.userrights.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

/**
 * An account of vd.faccount.queryOuterFaccount: its balance.
 */
@Data
public class VdFaccountInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String faccountType;
	private BigDecimal faccountAmount;
	private String tenantCode;
}
