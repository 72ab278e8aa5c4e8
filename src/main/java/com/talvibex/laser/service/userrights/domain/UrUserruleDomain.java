/*
 * Value carrier with Lombok-generated accessors under BaseDomain; its fields match UrUserrule
 * except for the create and modified times, which UrUserruleReDomain adds back for answers.
 */
package com.talvibex.laser.service.userrights.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

/**
 * A user rights rule as a caller sends it.
 */
@Data
public class UrUserruleDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer userruleId;
	private String userruleCode;
	private String userruleName;
	/**
	 * Takes the type codes listed on UrUserrule, which tell whether userruleNum or the max and min
	 * pair applies.
	 */
	private String userruleType;
	private String userruleOpcode;
	private String userrulePut;
	private BigDecimal userruleNum;
	private BigDecimal userruleMaxnum;
	private BigDecimal userruleMinnum;
	private String memo;
	private Integer dataState;
	private String appmanageIcode;
	private String tenantCode;
}
