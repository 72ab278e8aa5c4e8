/*
 * Declares the API for tag records under the service id rsRtagService. Each @ApiMethod code has
 * the form rs.rtag.<method>. The operations cover save, batch save, state change by id or by
 * tenant and code, update, get, delete and paged query.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsRtagDomain;
import com.talvibex.laser.service.resources.model.RsRtag;

import java.util.List;
import java.util.Map;

/**
 * 标签 service: the api methods its implementation serves.
 */
@ApiService(id = "rsRtagService", name = "标签", description = "标签")
public interface RsRtagService extends BaseService {

	/**
	 * Returns one String, and saveRtagBatch below also returns a single String for its whole list.
	 */
	@ApiMethod(code = "rs.rtag.saveRtag", name = "saveRtag", paramStr = "rsRtagDomain", description = "saveRtag")
	String saveRtag(RsRtagDomain rsRtagDomain) throws ApiException;

	@ApiMethod(code = "rs.rtag.saveRtagBatch", name = "saveRtagBatch", paramStr = "rsRtagDomainList", description = "saveRtagBatch")
	String saveRtagBatch(List<RsRtagDomain> rsRtagDomainList) throws ApiException;

	/**
	 * paramStr calls the last parameter map, while the Java parameter is named expmap.
	 * oldDataState gives the state the row is expected to hold.
	 */
	@ApiMethod(code = "rs.rtag.updateRtagState", name = "updateRtagState", paramStr = "rtagId,dataState,oldDataState,map", description = "updateRtagState")
	void updateRtagState(Integer rtagId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException;

	@ApiMethod(code = "rs.rtag.updateRtagStateByCode", name = "updateRtagStateByCode", paramStr = "tenantCode,rtagCode,dataState,oldDataState,map", description = "updateRtagStateByCode")
	void updateRtagStateByCode(String tenantCode, String rtagCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException;

	@ApiMethod(code = "rs.rtag.updateRtag", name = "updateRtag", paramStr = "rsRtagDomain", description = "updateRtag")
	void updateRtag(RsRtagDomain rsRtagDomain) throws ApiException;

	/**
	 * Declares no ApiException and returns the model RsRtag rather than a domain object.
	 */
	@ApiMethod(code = "rs.rtag.getRtag", name = "getRtag", paramStr = "rtagId", description = "getRtag")
	RsRtag getRtag(Integer rtagId);

	@ApiMethod(code = "rs.rtag.deleteRtag", name = "deleteRtag", paramStr = "rtagId", description = "deleteRtag")
	void deleteRtag(Integer rtagId) throws ApiException;

	/**
	 * All filters and paging values arrive in one untyped map.
	 */
	@ApiMethod(code = "rs.rtag.queryRtagPage", name = "queryRtagPage", paramStr = "map", description = "queryRtagPage")
	QueryResult<RsRtag> queryRtagPage(Map<String, Object> map);

	/**
	 * A tag code is always looked up together with a tenant code.
	 */
	@ApiMethod(code = "rs.rtag.getRtagByCode", name = "getRtagByCode", paramStr = "tenantCode,rtagCode", description = "getRtagByCode")
	RsRtag getRtagByCode(String tenantCode, String rtagCode) throws ApiException;

	/**
	 * Delete by code uses the same tenant and code pair as getRtagByCode.
	 */
	@ApiMethod(code = "rs.rtag.deleteRtagByCode", name = "deleteRtagByCode", paramStr = "tenantCode,rtagCode", description = "deleteRtagByCode")
	void deleteRtagByCode(String tenantCode, String rtagCode) throws ApiException;
}

