/*
 * Declares the remote operations for one kind of record. Records can be saved one at a time or as
 * a list. They can be changed in state or content, fetched, or deleted, either by id or by the
 * pair tenantCode and pointsUserCode, and matches can be paged through with a criteria map. Each
 * method carries an ApiMethod whose code is "reb.pointsUsers." plus the method name, and whose
 * paramStr spells the Java parameter names in declaration order. Most methods declare
 * ApiException; getRebPointsUsers and queryRebPointsUsersPage do not.
 */
package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.RebPointsUsersDomain;
import com.talvibex.laser.service.reb.model.RebPointsUsers;
import java.util.List;
import java.util.Map;

/**
 * id, name and description carry the same string, apart from the lower-case first letter in id.
 */
@ApiService(id = "rebPointsUsersService", name = "RebPointsUsersService", description = "RebPointsUsersService")
public interface RebPointsUsersService extends BaseService {

	@ApiMethod(code = "reb.pointsUsers.saveRebPointsUsers", name = "saveRebPointsUsers", paramStr = "rebPointsUsersDomain", description = "")
	String saveRebPointsUsers(RebPointsUsersDomain rebPointsUsersDomain) throws ApiException;

	/**
	 * Takes a whole list in one call and returns a single String, not one result per element.
	 */
	@ApiMethod(code = "reb.pointsUsers.saveRebPointsUsersBatch", name = "saveRebPointsUsersBatch", paramStr = "rebPointsUsersDomainList", description = "")
	String saveRebPointsUsersBatch(List<RebPointsUsersDomain> rebPointsUsersDomainList) throws ApiException;

	/**
	 * Besides the id, it takes both dataState and oldDataState plus a paramMap. paramStr lists all
	 * four in the same order as the signature, so keep the two in step when editing either.
	 */
	@ApiMethod(code = "reb.pointsUsers.updateRebPointsUsersState", name = "updateRebPointsUsersState", paramStr = "id,dataState,oldDataState,paramMap", description = "")
	void updateRebPointsUsersState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * Same parameters as the id-based variant, with tenantCode and pointsUserCode in place of the
	 * id.
	 */
	@ApiMethod(code = "reb.pointsUsers.updateRebPointsUsersStateByCode", name = "updateRebPointsUsersStateByCode", paramStr = "tenantCode,pointsUserCode,dataState,oldDataState,paramMap", description = "")
	void updateRebPointsUsersStateByCode(String tenantCode, String pointsUserCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "reb.pointsUsers.updateRebPointsUsers", name = "updateRebPointsUsers", paramStr = "rebPointsUsersDomain", description = "")
	void updateRebPointsUsers(RebPointsUsersDomain rebPointsUsersDomain) throws ApiException;

	/**
	 * Declares no checked exception, unlike getRebPointsUsersByCode.
	 */
	@ApiMethod(code = "reb.pointsUsers.getRebPointsUsers", name = "getRebPointsUsers", paramStr = "id", description = "")
	RebPointsUsers getRebPointsUsers(Integer id);

	@ApiMethod(code = "reb.pointsUsers.deleteRebPointsUsers", name = "deleteRebPointsUsers", paramStr = "id", description = "")
	void deleteRebPointsUsers(Integer id) throws ApiException;

	/**
	 * Criteria arrive in one untyped map, so key names and value types are not checked at compile
	 * time, and a misspelled key still compiles.
	 */
	@ApiMethod(code = "reb.pointsUsers.queryRebPointsUsersPage", name = "queryRebPointsUsersPage", paramStr = "map", description = "")
	QueryResult<RebPointsUsers> queryRebPointsUsersPage(Map<String,Object> map);

	@ApiMethod(code = "reb.pointsUsers.getRebPointsUsersByCode", name = "getRebPointsUsersByCode", paramStr = "tenantCode,pointsUserCode", description = "")
	RebPointsUsers getRebPointsUsersByCode(String tenantCode, String pointsUserCode) throws ApiException;

	@ApiMethod(code = "reb.pointsUsers.deleteRebPointsUsersByCode", name = "deleteRebPointsUsersByCode", paramStr = "tenantCode,pointsUserCode", description = "")
	void deleteRebPointsUsersByCode(String tenantCode, String pointsUserCode) throws ApiException;

	/**
	 * Takes only a map, with no id or code parameter of its own.
	 */
	@ApiMethod(code = "reb.pointsUsers.updateRebPointsUsersDate", name = "updateRebPointsUsersDate", paramStr = "paramMap", description = "")
	void updateRebPointsUsersDate(Map<String,Object> paramMap) throws ApiException;
}
