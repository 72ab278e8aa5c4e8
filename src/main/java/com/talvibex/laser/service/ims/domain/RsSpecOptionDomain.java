package com.talvibex.laser.service.ims.domain;


import lombok.Data;

/**
 * 描述 规格值 as the data sync saves it (the sizes of a size group).
 */
@Data
public class RsSpecOptionDomain {

	private String specGroupCode;
	private String specCode;
	private String specOptionName;
	private String specOptionNum;
	private String tenantCode;
	private String memberCode;
}
