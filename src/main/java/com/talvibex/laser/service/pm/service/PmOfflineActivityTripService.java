/*
 * Declares the remote contract for offline-activity trip records. It provides save, batch save,
 * state change by id or by tenant and code, update, get, delete and paged query, addressed either
 * by tripId or by tenantCode with tripCode. Every @ApiMethod code is "pm.offlineActivityTrip."
 * followed by the method name, and paramStr lists the parameter names in signature order. Writes
 * accept PmOfflineActivityTripDomain and reads return the PmOfflineActivityTrip model.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmOfflineActivityTripMapper;
import com.talvibex.laser.service.pm.domain.PmOfflineActivityTripDomain;
import com.talvibex.laser.service.pm.domain.PmOfflineActivityTripReDomain;
import com.talvibex.laser.service.pm.model.PmOfflineActivityTrip;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The id is the lower-camel interface name, and name and description repeat the interface name.
 */
@ApiService(id = "pmOfflineActivityTripService", name = "PmOfflineActivityTripService", description = "PmOfflineActivityTripService")
public interface PmOfflineActivityTripService extends BaseService {

	/**
	 * Saves one domain object and returns one String. It can throw ApiException.
	 */
	@ApiMethod(code = "pm.offlineActivityTrip.saveOfflineActivityTrip", name = "saveOfflineActivityTrip", paramStr = "pmOfflineActivityTripDomain", description = "")
	String saveOfflineActivityTrip(PmOfflineActivityTripDomain pmOfflineActivityTripDomain) throws ApiException;

	/**
	 * A list in and a single String out, so no per-element result is exposed.
	 */
	@ApiMethod(code = "pm.offlineActivityTrip.saveOfflineActivityTripBatch", name = "saveOfflineActivityTripBatch", paramStr = "pmOfflineActivityTripDomainList", description = "")
	String saveOfflineActivityTripBatch(List<PmOfflineActivityTripDomain> pmOfflineActivityTripDomainList) throws ApiException;

	/**
	 * The parameter list spans two lines but keeps the order tripId, dataState, oldDataState, map,
	 * matching paramStr. The map is untyped and its keys are not fixed by the signature.
	 */
	@ApiMethod(code = "pm.offlineActivityTrip.updateOfflineActivityTripState", name = "updateOfflineActivityTripState", paramStr = "tripId,dataState,oldDataState,map", description = "")
	void updateOfflineActivityTripState(Integer tripId,
			Integer dataState,Integer oldDataState,Map<String,Object> map) throws ApiException;

	/**
	 * Located by tenantCode and tripCode instead of tripId. The split parameter list still follows
	 * the paramStr order of tenantCode, tripCode, dataState, oldDataState, map.
	 */
	@ApiMethod(code = "pm.offlineActivityTrip.updateOfflineActivityTripStateByCode", name = "updateOfflineActivityTripStateByCode", paramStr = "tenantCode,tripCode,dataState,oldDataState,map", description = "")
	void updateOfflineActivityTripStateByCode(String tenantCode,String tripCode,Integer dataState,
			Integer oldDataState,Map<String,Object> map) throws ApiException;

	/**
	 * Returns nothing, so completion without an ApiException is the only success signal.
	 */
	@ApiMethod(code = "pm.offlineActivityTrip.updateOfflineActivityTrip", name = "updateOfflineActivityTrip", paramStr = "pmOfflineActivityTripDomain", description = "")
	void updateOfflineActivityTrip(PmOfflineActivityTripDomain pmOfflineActivityTripDomain) throws ApiException;

	/**
	 * Returns the model type and declares no checked exception, unlike the by-code lookup.
	 */
	@ApiMethod(code = "pm.offlineActivityTrip.getOfflineActivityTrip", name = "getOfflineActivityTrip", paramStr = "tripId", description = "")
	PmOfflineActivityTrip getOfflineActivityTrip(Integer tripId);

	@ApiMethod(code = "pm.offlineActivityTrip.deleteOfflineActivityTrip", name = "deleteOfflineActivityTrip", paramStr = "tripId", description = "")
	void deleteOfflineActivityTrip(Integer tripId) throws ApiException;

	/**
	 * Filter and paging values all travel in the untyped map, and the rows return in a QueryResult
	 * of the model.
	 */
	@ApiMethod(code = "pm.offlineActivityTrip.queryOfflineActivityTripPage", name = "queryOfflineActivityTripPage", paramStr = "map", description = "")
	QueryResult<PmOfflineActivityTrip> queryOfflineActivityTripPage(Map<String, Object> map);

	/**
	 * Requires both tenantCode and tripCode and declares ApiException.
	 */
	@ApiMethod(code = "pm.offlineActivityTrip.getOfflineActivityTripByCode", name = "getOfflineActivityTripByCode", paramStr = "tenantCode,tripCode", description = "")
	PmOfflineActivityTrip getOfflineActivityTripByCode(String tenantCode,String tripCode) throws ApiException;

	/**
	 * Deletes by the same tenantCode and tripCode pair used by the by-code lookup and state
	 * change.
	 */
	@ApiMethod(code = "pm.offlineActivityTrip.deleteOfflineActivityTripByCode", name = "deleteOfflineActivityTripByCode", paramStr = "tenantCode,tripCode", description = "")
	void deleteOfflineActivityTripByCode(String tenantCode,String tripCode) throws ApiException;
}
