/*
 * Declares the HR sync operations exposed through the API framework. Three of them update staff
 * info by page, by scheduled job, or by company; the other two return HR's employee and
 * organisation query results.
 */
package com.talvibex.laser.service.ext.bus.haihang.service;

import com.hnair.opcnet.api.ods.hr.HrOrgResponse;
import com.hnair.opcnet.api.v2.ApiResponse;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.Map;

/**
 * The airline's staff kept in step with its HR system: the mall's employees and users updated from HR's
 * records, and HR's employees and organisations read.
 */
@ApiService(id = "dataHaihangHr", name = "海航HR同步", description = "海航HR同步")
public interface DataHaihangHrService {

	/**
	 * The code string is what callers invoke. paramStr lists the parameter names in the same order
	 * as the Java parameters, so both must change together.
	 */
	@ApiMethod(code = "hh.dataHaihangHr.updateStaffInfoPage", name = "分页同步员工信息", paramStr = "tenantCode,map", description = "")
	String updateStaffInfoPage(String tenantCode, Map<String, Object> map) throws Exception;

	/**
	 * Unlike the paged variant, this map is typed to String values and the method declares no
	 * checked exception.
	 */
	@ApiMethod(code = "hh.dataHaihangHr.updateStaffInfoJob", name = "定时同步员工信息", paramStr = "tenantCode,map", description = "")
	String updateStaffInfoJob(String tenantCode, Map<String, String> map);

	@ApiMethod(code = "hh.dataHaihangHr.updateStaffInfoByCompany", name = "按公司同步员工信息", paramStr = "tenantCode,companyOcode", description = "")
	String updateStaffInfoByCompany(String tenantCode, String companyOcode);

	/**
	 * The result is the HR library's ApiResponse type, returned unchanged to the caller.
	 */
	@ApiMethod(code = "hh.dataHaihangHr.findEmpsV3", name = "查询HR员工", paramStr = "map", description = "")
	ApiResponse findEmpsV3(Map<String, String> map) throws ApiException;

	/**
	 * This takes a String map, while HrOrgAndEmpApiV1Impl.findOrgs takes an HrOrgRequest.
	 */
	@ApiMethod(code = "hh.dataHaihangHr.findOrgs", name = "查询HR组织", paramStr = "map", description = "")
	HrOrgResponse findOrgs(Map<String, String> map) throws ApiException;
}
