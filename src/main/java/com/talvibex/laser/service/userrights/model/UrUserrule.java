package com.talvibex.laser.service.userrights.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * A user rights rule (row of ur_userrule): how a right settles (type "1" percent, "2" fixed, "3" random between min and max, "4"/"5" price differences, "6" percent of the line) and its number.
 */
@Data
public class UrUserrule implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer userruleId;
	private String userruleCode;
	private String userruleName;
	private String userruleType;
	private String userruleOpcode;
	private String userrulePut;
	private BigDecimal userruleNum;
	private BigDecimal userruleMaxnum;
	private BigDecimal userruleMinnum;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	private String appmanageIcode;
	private String tenantCode;
}
