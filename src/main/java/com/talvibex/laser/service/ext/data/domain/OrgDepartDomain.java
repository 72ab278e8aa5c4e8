package com.talvibex.laser.service.ext.data.domain;


import lombok.Data;

/**
 * The platform's OrgDepartDomain as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
@Data
public class OrgDepartDomain {

	private Integer userinfoDataStatu;
	private String userinfoCode;
	private String departOcode;
	private Integer userinfoId;
	private String departName;
	private String companyCode;
	private String departOrgin;
	private String appmanageIcode;
	private String departCode;
	private String tenantCode;
	private String departPcode;
	private String userinfoSort;
	private String storeMapLocation;
	private String areaName;
	private String departAddress;
	private String departPname;
	private String provinceName;
	private String cityName;
}
