/*
 * Declares the remote contract for offline-activity records. It provides save, batch save, state
 * change by id or by tenant and code, update, get, delete and paged query. Every @ApiMethod code
 * is "pm.offlineActivity." followed by the method name, and paramStr lists the parameter names in
 * signature order. Writes accept PmOfflineActivityDomain and reads return the PmOfflineActivity
 * model.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmOfflineActivityMapper;
import com.talvibex.laser.service.pm.domain.PmOfflineActivityDomain;
import com.talvibex.laser.service.pm.domain.PmOfflineActivityReDomain;
import com.talvibex.laser.service.pm.model.PmOfflineActivity;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The id is the lower-camel interface name, and name and description repeat it unchanged.
 */
@ApiService(id = "pmOfflineActivityService", name = "PmOfflineActivityService", description = "PmOfflineActivityService")
public interface PmOfflineActivityService extends BaseService {

	/**
	 * One domain object in, one String out, with ApiException declared.
	 */
	@ApiMethod(code = "pm.offlineActivity.saveOfflineActivity", name = "saveOfflineActivity", paramStr = "pmOfflineActivityDomain", description = "")
	String saveOfflineActivity(PmOfflineActivityDomain pmOfflineActivityDomain) throws ApiException;

	/**
	 * Takes a list and returns a single String for the whole call.
	 */
	@ApiMethod(code = "pm.offlineActivity.saveOfflineActivityBatch", name = "saveOfflineActivityBatch", paramStr = "pmOfflineActivityDomainList", description = "")
	String saveOfflineActivityBatch(List<PmOfflineActivityDomain> pmOfflineActivityDomainList) throws ApiException;

	/**
	 * Carries the target dataState, the oldDataState and an untyped map for the record with this
	 * offlineActivityId.
	 */
	@ApiMethod(code = "pm.offlineActivity.updateOfflineActivityState", name = "updateOfflineActivityState", paramStr = "offlineActivityId,dataState,oldDataState,map", description = "")
	void updateOfflineActivityState(Integer offlineActivityId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Same parameters as the id-based state change, but located by the tenantCode and
	 * offlineActivityCode pair.
	 */
	@ApiMethod(code = "pm.offlineActivity.updateOfflineActivityStateByCode", name = "updateOfflineActivityStateByCode", paramStr = "tenantCode,offlineActivityCode,dataState,oldDataState,map", description = "")
	void updateOfflineActivityStateByCode(String tenantCode, String offlineActivityCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Returns nothing, so callers learn of failure only through ApiException.
	 */
	@ApiMethod(code = "pm.offlineActivity.updateOfflineActivity", name = "updateOfflineActivity", paramStr = "pmOfflineActivityDomain", description = "")
	void updateOfflineActivity(PmOfflineActivityDomain pmOfflineActivityDomain) throws ApiException;

	/**
	 * Declares no checked exception, unlike the by-code lookup.
	 */
	@ApiMethod(code = "pm.offlineActivity.getOfflineActivity", name = "getOfflineActivity", paramStr = "offlineActivityId", description = "")
	PmOfflineActivity getOfflineActivity(Integer offlineActivityId);

	@ApiMethod(code = "pm.offlineActivity.deleteOfflineActivity", name = "deleteOfflineActivity", paramStr = "offlineActivityId", description = "")
	void deleteOfflineActivity(Integer offlineActivityId) throws ApiException;

	/**
	 * Every filter and paging value goes in the untyped map, and the result is a QueryResult of
	 * the model.
	 */
	@ApiMethod(code = "pm.offlineActivity.queryOfflineActivityPage", name = "queryOfflineActivityPage", paramStr = "map", description = "")
	QueryResult<PmOfflineActivity> queryOfflineActivityPage(Map<String, Object> map);

	/**
	 * Both tenantCode and offlineActivityCode must be supplied.
	 */
	@ApiMethod(code = "pm.offlineActivity.getOfflineActivityByCode", name = "getOfflineActivityByCode", paramStr = "tenantCode,offlineActivityCode", description = "")
	PmOfflineActivity getOfflineActivityByCode(String tenantCode, String offlineActivityCode) throws ApiException;

	/**
	 * Deletes by the same pair used for lookup.
	 */
	@ApiMethod(code = "pm.offlineActivity.deleteOfflineActivityByCode", name = "deleteOfflineActivityByCode", paramStr = "tenantCode,offlineActivityCode", description = "")
	void deleteOfflineActivityByCode(String tenantCode, String offlineActivityCode) throws ApiException;
}
