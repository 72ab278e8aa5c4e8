package com.talvibex.laser.service.userrights.model;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * A condition of a user right (row of ur_userrights_list): the type names a property of the user (or "jifenFlag", or a qualification key with "_"), the opcode the value it must have.
 */
@Data
public class UrUserrightsList implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer userrightsListId;
	private String userrightsListCode;
	private String userrightsCode;
	private String userruleCode;
	private String userruleName;
	private String userrightsListType;
	private String userrightsListOpcode;
	private String userrightsListOpname;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	private String appmanageIcode;
	private String tenantCode;
}
