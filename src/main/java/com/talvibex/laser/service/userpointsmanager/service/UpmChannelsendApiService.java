/*
 * Declares the remote operations on UpmChannelsendApi records. It can save one record or a list,
 * change dataState by id or by tenant and code, update, read or delete by id or by code, and page
 * through a filtered query. Writes take a UpmChannelsendApiDomain and reads return the
 * UpmChannelsendApi model, so input and stored types stay apart. Each method carries an ApiMethod
 * whose code starts with upm.channelsendApi. and whose paramStr lists the Java parameter names in
 * order.
 */
package com.talvibex.laser.service.userpointsmanager.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendApiDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendApi;
import java.util.List;
import java.util.Map;

/**
 * The id is the interface name with a lower-case first letter, and name and description repeat the
 * interface name.
 */
@ApiService(id = "upmChannelsendApiService", name = "UpmChannelsendApiService", description = "UpmChannelsendApiService")
public interface UpmChannelsendApiService extends BaseService {

	@ApiMethod(code = "upm.channelsendApi.saveChannelsendApi", name = "saveChannelsendApi", paramStr = "upmChannelsendApiDomain", description = "")
	String saveChannelsendApi(UpmChannelsendApiDomain upmChannelsendApiDomain) throws ApiException;

	@ApiMethod(code = "upm.channelsendApi.saveChannelsendApiBatch", name = "saveChannelsendApiBatch", paramStr = "upmChannelsendApiDomainList", description = "")
	String saveChannelsendApiBatch(List<UpmChannelsendApiDomain> upmChannelsendApiDomainList) throws ApiException;

	/**
	 * Besides the new dataState, callers pass the oldDataState they expect and a map of extra
	 * values, and paramStr lists all four in the same order as the signature.
	 */
	@ApiMethod(code = "upm.channelsendApi.updateChannelsendApiState", name = "updateChannelsendApiState", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "")
	void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "upm.channelsendApi.updateChannelsendApiStateByCode", name = "updateChannelsendApiStateByCode", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "")
	void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "upm.channelsendApi.updateChannelsendApi", name = "updateChannelsendApi", paramStr = "upmChannelsendApiDomain", description = "")
	void updateChannelsendApi(UpmChannelsendApiDomain upmChannelsendApiDomain) throws ApiException;

	/**
	 * Only this lookup and queryChannelsendApiPage leave out the throws ApiException clause.
	 */
	@ApiMethod(code = "upm.channelsendApi.getChannelsendApi", name = "getChannelsendApi", paramStr = "channelsendApiId", description = "")
	UpmChannelsendApi getChannelsendApi(Integer channelsendApiId);

	@ApiMethod(code = "upm.channelsendApi.deleteChannelsendApi", name = "deleteChannelsendApi", paramStr = "channelsendApiId", description = "")
	void deleteChannelsendApi(Integer channelsendApiId) throws ApiException;

	/**
	 * The whole filter goes in one untyped map, so this signature does not fix which keys it
	 * accepts, and the result is a QueryResult of models.
	 */
	@ApiMethod(code = "upm.channelsendApi.queryChannelsendApiPage", name = "queryChannelsendApiPage", paramStr = "map", description = "")
	QueryResult<UpmChannelsendApi> queryChannelsendApiPage(Map<String, Object> map);

	@ApiMethod(code = "upm.channelsendApi.getChannelsendApiByCode", name = "getChannelsendApiByCode", paramStr = "tenantCode,channelsendApiCode", description = "")
	UpmChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

	@ApiMethod(code = "upm.channelsendApi.deleteChannelsendApiByCode", name = "deleteChannelsendApiByCode", paramStr = "tenantCode,channelsendApiCode", description = "")
	void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;
}
