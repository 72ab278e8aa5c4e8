package com.talvibex.laser.service.ims.domain;


import lombok.Data;

/**
 * 描述 规格 as the data sync saves it.
 */
@Data
public class RsSpecDomain {

	private String specGroupCode;
	private String specName;
	private String tenantCode;
	private String specDefault;
	private String specCode;
}
