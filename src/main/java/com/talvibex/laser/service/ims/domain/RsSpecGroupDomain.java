package com.talvibex.laser.service.ims.domain;


import lombok.Data;

/**
 * 描述 规格组 as the data sync saves it (one a size group of the IMS goods).
 */
@Data
public class RsSpecGroupDomain {

	private String specGroupName;
	private String channelCode;
	private String memberCode;
	private String memo;
	private String tenantCode;
	private String specGroupCode;
}
