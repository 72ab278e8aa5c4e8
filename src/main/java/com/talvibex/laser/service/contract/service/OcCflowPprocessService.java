/*
 * Exposes the read, save, update, state-change, delete and query operations on OcCflowPprocess
 * records as the ESB service "ocCflowPprocessService". Each @ApiMethod code is "oc.cflowPprocess."
 * followed by the method name. Each paramStr lists the Java parameter names in declaration order,
 * or "map" for calls that take criteria. Records are reached by Integer id, by code plus tenant
 * code, or by a criteria map. The save, update and deleteCflowPprocess operations declare
 * ApiException, while the lookups, the queries and delCflowPprocessModelByCode do not.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.dao.OcCflowPprocessMapper;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.model.OcCflowPprocess;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiService(id = "ocCflowPprocessService", name = "OcCflowPprocessService", description = "OcCflowPprocessService")
public interface OcCflowPprocessService extends BaseService {

	/**
	 * Criteria come as an untyped map, so a misspelled or missing key is not caught at compile
	 * time.
	 */
	@ApiMethod(code = "oc.cflowPprocess.getCflowPprocessModelByCode", name = "getCflowPprocessModelByCode", paramStr = "map", description = "")
	OcCflowPprocess getCflowPprocessModelByCode(Map<String, Object> map);

	/**
	 * Deletes by map criteria and, unlike deleteCflowPprocess, declares no checked exception.
	 */
	@ApiMethod(code = "oc.cflowPprocess.delCflowPprocessModelByCode", name = "delCflowPprocessModelByCode", paramStr = "map", description = "")
	void delCflowPprocessModelByCode(Map<String, Object> map);

	@ApiMethod(code = "oc.cflowPprocess.saveCflowPprocess", name = "saveCflowPprocess", paramStr = "ocCflowPprocessDomain", description = "")
	void saveCflowPprocess(OcCflowPprocessDomain ocCflowPprocessDomain) throws ApiException;

	/**
	 * Takes a list of domains in one call, while saveCflowPprocess takes a single domain.
	 */
	@ApiMethod(code = "oc.cflowPprocess.saveBatchCflowPprocess", name = "saveBatchCflowPprocess", paramStr = "ocCflowPprocessDomainList", description = "")
	void saveBatchCflowPprocess(List<OcCflowPprocessDomain> ocCflowPprocessDomainList) throws ApiException;

	/**
	 * Takes the new and the old data state as separate Integers. paramStr names the three
	 * arguments in signature order, so renaming or reordering a parameter means editing both.
	 */
	@ApiMethod(code = "oc.cflowPprocess.updateCflowPprocessState", name = "updateCflowPprocessState", paramStr = "cflowPprocessId,dataState,oldDataState", description = "")
	void updateCflowPprocessState(Integer cflowPprocessId, Integer dataState, Integer oldDataState)
			throws ApiException;

	/**
	 * Does the same as updateCflowPprocessState, but picks the record by code and tenant code
	 * instead of by id.
	 */
	@ApiMethod(code = "oc.cflowPprocess.updateCflowPprocessStateByCode", name = "updateCflowPprocessStateByCode", paramStr = "cflowPprocessCode,tenantCode,dataState,oldDataState", description = "")
	void updateCflowPprocessStateByCode(String cflowPprocessCode, String tenantCode, Integer dataState, Integer oldDataState)
			throws ApiException;

	@ApiMethod(code = "oc.cflowPprocess.updateCflowPprocess", name = "updateCflowPprocess", paramStr = "ocCflowPprocessDomain", description = "")
	void updateCflowPprocess(OcCflowPprocessDomain ocCflowPprocessDomain) throws ApiException;

	@ApiMethod(code = "oc.cflowPprocess.getCflowPprocess", name = "getCflowPprocess", paramStr = "cflowPprocessId", description = "")
	OcCflowPprocess getCflowPprocess(Integer cflowPprocessId);

	/**
	 * Returns the model, as the id lookup does, and not a domain type.
	 */
	@ApiMethod(code = "oc.cflowPprocess.getCflowPprocessByCode", name = "getCflowPprocessByCode", paramStr = "cflowPprocessCode,tenantCode", description = "")
	OcCflowPprocess getCflowPprocessByCode(String cflowPprocessCode,String tenantCode);

	@ApiMethod(code = "oc.cflowPprocess.deleteCflowPprocess", name = "deleteCflowPprocess", paramStr = "cflowPprocessId", description = "")
	void deleteCflowPprocess(Integer cflowPprocessId) throws ApiException;

	/**
	 * Has the same parameter and result types as queryCflowPprocess; here the two differ only by
	 * name and code.
	 */
	@ApiMethod(code = "oc.cflowPprocess.queryCflowPprocessPage", name = "queryCflowPprocessPage", paramStr = "map", description = "")
	QueryResult<OcCflowPprocess> queryCflowPprocessPage(Map<String, Object> map);

	@ApiMethod(code = "oc.cflowPprocess.queryCflowPprocess", name = "queryCflowPprocess", paramStr = "map", description = "")
	QueryResult<OcCflowPprocess> queryCflowPprocess(Map<String, Object> map);
}
