/*
 * Value carrier with Lombok-generated accessors under BaseDomain; its fields match
 * UrUserrightsList except for the create and modified times, which UrUserrightsListReDomain adds
 * back for answers.
 */
package com.talvibex.laser.service.userrights.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import lombok.Data;

/**
 * A condition of a user right as a caller sends it.
 */
@Data
public class UrUserrightsListDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer userrightsListId;
	private String userrightsListCode;
	private String userrightsCode;
	private String userruleCode;
	private String userruleName;
	private String userrightsListType;
	private String userrightsListOpcode;
	private String userrightsListOpname;
	private String memo;
	private Integer dataState;
	private String appmanageIcode;
	private String tenantCode;
}
