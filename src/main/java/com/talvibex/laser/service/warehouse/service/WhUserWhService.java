/*
 * Declares the operations on WhUserWh records: single and batch save, each returning a String,
 * state change, full update, lookup and delete. It also declares a paged query driven by a map of
 * criteria. Records are addressed either by an Integer id or by a tenant code together with
 * userWhCode.
 */
package com.talvibex.laser.service.warehouse.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.warehouse.domain.WhUserWhDomain;
import com.talvibex.laser.service.warehouse.model.WhUserWh;

import java.util.List;
import java.util.Map;

/**
 * The methods of WhUserWhServiceImpl (533). No part gives this service an id or api codes, so it
 * is not registered; the served user-warehouse service is whUserwhService.
 */
public interface WhUserWhService extends BaseService {

	String saveUserWh(WhUserWhDomain whUserWhDomain) throws ApiException;

	String saveUserWhBatch(List<WhUserWhDomain> whUserWhDomainList) throws ApiException;

	/**
	 * Takes both the target dataState and oldDataState along with a free-form map. The signature
	 * alone sets no rule for what happens when oldDataState does not match the stored state.
	 */
	void updateUserWhState(Integer userWhId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	void updateUserWhStateByCode(String tenantCode, String userWhCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	void updateUserWh(WhUserWhDomain whUserWhDomain) throws ApiException;

	/**
	 * Unlike getUserWhByCode, this lookup declares no ApiException, so callers need no
	 * checked-exception handling for it.
	 */
	WhUserWh getUserWh(Integer userWhId);

	void deleteUserWh(Integer userWhId) throws ApiException;

	QueryResult<WhUserWh> queryUserWhPage(Map<String, Object> map);

	WhUserWh getUserWhByCode(String tenantCode, String userWhCode) throws ApiException;

	void deleteUserWhByCode(String tenantCode, String userWhCode) throws ApiException;
}
