/*
 * Declares the remote contract for bidding-source records. It covers save, batch save, state
 * change by id or by tenant and code, update, get, delete and paged query. It also has one
 * parameterless operation, timeCreateInfo, whose paramStr is empty. Every @ApiMethod code is
 * "pm.biddingSource." followed by the method name, with paramStr listing the parameter names in
 * signature order. Writes accept PmBiddingSourceDomain and reads return the PmBiddingSource model.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmBiddingSourceMapper;
import com.talvibex.laser.service.pm.domain.PmBiddingSourceDomain;
import com.talvibex.laser.service.pm.domain.PmBiddingSourceReDomain;
import com.talvibex.laser.service.pm.model.PmBiddingSource;
import com.talvibex.laser.service.pm.service.PmBiddingInformationService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The id is the lower-camel interface name, and name and description repeat the interface name
 * unchanged.
 */
@ApiService(id = "pmBiddingSourceService", name = "PmBiddingSourceService", description = "PmBiddingSourceService")
public interface PmBiddingSourceService extends BaseService {

	/**
	 * Returns a single String for one saved domain object and declares the checked ApiException.
	 */
	@ApiMethod(code = "pm.biddingSource.saveBiddingSource", name = "saveBiddingSource", paramStr = "pmBiddingSourceDomain", description = "")
	String saveBiddingSource(PmBiddingSourceDomain pmBiddingSourceDomain) throws ApiException;

	/**
	 * Takes a list but yields one String for the whole call.
	 */
	@ApiMethod(code = "pm.biddingSource.saveBiddingSourceBatch", name = "saveBiddingSourceBatch", paramStr = "pmBiddingSourceDomainList", description = "")
	String saveBiddingSourceBatch(List<PmBiddingSourceDomain> pmBiddingSourceDomainList) throws ApiException;

	/**
	 * Passes the target dataState and the oldDataState for the record with this sourceId, along
	 * with an untyped map of extra values.
	 */
	@ApiMethod(code = "pm.biddingSource.updateBiddingSourceState", name = "updateBiddingSourceState", paramStr = "sourceId,dataState,oldDataState,map", description = "")
	void updateBiddingSourceState(Integer sourceId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Identical to the id-based state change except that the record is found by tenantCode and
	 * sourceCode together.
	 */
	@ApiMethod(code = "pm.biddingSource.updateBiddingSourceStateByCode", name = "updateBiddingSourceStateByCode", paramStr = "tenantCode,sourceCode,dataState,oldDataState,map", description = "")
	void updateBiddingSourceStateByCode(String tenantCode, String sourceCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "pm.biddingSource.updateBiddingSource", name = "updateBiddingSource", paramStr = "pmBiddingSourceDomain", description = "")
	void updateBiddingSource(PmBiddingSourceDomain pmBiddingSourceDomain) throws ApiException;

	/**
	 * The id lookup declares no checked exception, while the by-code lookup does.
	 */
	@ApiMethod(code = "pm.biddingSource.getBiddingSource", name = "getBiddingSource", paramStr = "sourceId", description = "")
	PmBiddingSource getBiddingSource(Integer sourceId);

	@ApiMethod(code = "pm.biddingSource.deleteBiddingSource", name = "deleteBiddingSource", paramStr = "sourceId", description = "")
	void deleteBiddingSource(Integer sourceId) throws ApiException;

	/**
	 * Filter and paging values all arrive in the untyped map, and the results come back in a
	 * QueryResult of the model.
	 */
	@ApiMethod(code = "pm.biddingSource.queryBiddingSourcePage", name = "queryBiddingSourcePage", paramStr = "map", description = "")
	QueryResult<PmBiddingSource> queryBiddingSourcePage(Map<String, Object> map);

	/**
	 * Both tenantCode and sourceCode are required arguments to locate a record this way.
	 */
	@ApiMethod(code = "pm.biddingSource.getBiddingSourceByCode", name = "getBiddingSourceByCode", paramStr = "tenantCode,sourceCode", description = "")
	PmBiddingSource getBiddingSourceByCode(String tenantCode, String sourceCode) throws ApiException;

	@ApiMethod(code = "pm.biddingSource.deleteBiddingSourceByCode", name = "deleteBiddingSourceByCode", paramStr = "tenantCode,sourceCode", description = "")
	void deleteBiddingSourceByCode(String tenantCode, String sourceCode) throws ApiException;

	/**
	 * Takes no arguments, so its paramStr is an empty string. It returns nothing, which leaves an
	 * ApiException as the only signal of failure.
	 */
	@ApiMethod(code = "pm.biddingSource.timeCreateInfo", name = "timeCreateInfo", paramStr = "", description = "")
	void timeCreateInfo() throws ApiException;
}
