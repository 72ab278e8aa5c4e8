package com.talvibex.laser.service.ext.data.domain;


import lombok.Data;

/**
 * 描述 门店 (a store as a department, org.depart.*) with the store user the data sync reads and writes.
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
