/*
 * Declares the remote API for department records. Each @ApiMethod code is um.department. plus the
 * method name, and each paramStr repeats the parameter names in order, including departmenCode.
 * Records are reached by an Integer departmentId or by tenantCode with departmenCode, and both
 * state changes also take a map. Every method declares ApiException.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmDepartmentDomain;
import com.talvibex.laser.service.user.domain.UmDepartmentReDomain;
import com.talvibex.laser.service.user.model.UmDepartment;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Api of Department: the public methods of UmDepartmentServiceImpl, each an api code um.department.&lt;method&gt;.
 */
@ApiService(id = "umDepartmentService", name = "umDepartmentService", description = "umDepartmentService")
public interface UmDepartmentService extends BaseService {

	@ApiMethod(code = "um.department.saveDepartment", name = "saveDepartment", paramStr = "umDepartmentDomain", description = "saveDepartment")
	String saveDepartment(UmDepartmentDomain umDepartmentDomain) throws ApiException;

	/**
	 * The batch save takes the whole list in one call and returns a single String.
	 */
	@ApiMethod(code = "um.department.saveDepartmentBatch", name = "saveDepartmentBatch", paramStr = "umDepartmentDomainList", description = "saveDepartmentBatch")
	String saveDepartmentBatch(List<UmDepartmentDomain> umDepartmentDomainList) throws ApiException;

	/**
	 * Argument order is id, target dataState, oldDataState, then map; the two states are both
	 * Integer, so swapping them still compiles.
	 */
	@ApiMethod(code = "um.department.updateDepartmentState", name = "updateDepartmentState", paramStr = "departmentId,dataState,oldDataState,map", description = "updateDepartmentState")
	void updateDepartmentState(Integer departmentId, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;

	/**
	 * Code-keyed form of the state change, where tenantCode and departmenCode replace the id.
	 * paramStr must keep naming departmenCode to match the parameter.
	 */
	@ApiMethod(code = "um.department.updateDepartmentStateByCode", name = "updateDepartmentStateByCode", paramStr = "tenantCode,departmenCode,dataState,oldDataState,map", description = "updateDepartmentStateByCode")
	void updateDepartmentStateByCode(String tenantCode,String departmenCode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.department.updateDepartment", name = "updateDepartment", paramStr = "umDepartmentDomain", description = "updateDepartment")
	void updateDepartment(UmDepartmentDomain umDepartmentDomain) throws ApiException;

	/**
	 * The id lookup returns the UmDepartment model, not the domain type that the saves and updates
	 * take.
	 */
	@ApiMethod(code = "um.department.getDepartment", name = "getDepartment", paramStr = "departmentId", description = "getDepartment")
	UmDepartment getDepartment(Integer departmentId) throws ApiException;

	@ApiMethod(code = "um.department.deleteDepartment", name = "deleteDepartment", paramStr = "departmentId", description = "deleteDepartment")
	void deleteDepartment(Integer departmentId) throws ApiException;

	/**
	 * Filter and paging keys come only through the map; the result is a QueryResult of
	 * UmDepartment.
	 */
	@ApiMethod(code = "um.department.queryDepartmentPage", name = "queryDepartmentPage", paramStr = "map", description = "queryDepartmentPage")
	QueryResult<UmDepartment> queryDepartmentPage(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.department.getDepartmentByCode", name = "getDepartmentByCode", paramStr = "tenantCode,departmenCode", description = "getDepartmentByCode")
	UmDepartment getDepartmentByCode(String tenantCode,String departmenCode) throws ApiException;

	/**
	 * Takes the same tenantCode and departmenCode pair, in the same order, as getDepartmentByCode
	 * above.
	 */
	@ApiMethod(code = "um.department.deleteDepartmentByCode", name = "deleteDepartmentByCode", paramStr = "tenantCode,departmenCode", description = "deleteDepartmentByCode")
	void deleteDepartmentByCode(String tenantCode,String departmenCode) throws ApiException;
}
