/*
 * Declares the relation operations as the umRelationService api service, with codes under the
 * um.user prefix that UmSignService and UmTeamService also use, so a new method name here must not
 * repeat one of theirs. Most lookups, deletes and group updates take a single Map, so the keys
 * they need are not fixed by these signatures. The typed save and update return nothing, several
 * map-based updates return an int, delPerson returns a boolean and saveInitRelation hands back the
 * UmRelation itself.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmRelationDomain;
import com.talvibex.laser.service.user.model.UmRelation;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Api of Relation: the public methods of UmRelationServiceImpl, each an api code um.user.&lt;method&gt; (the code its callers call); updateRelation(UmRelation) is um.user.updateRelationModel.
 */
@ApiService(id = "umRelationService", name = "umRelationService", description = "umRelationService")
public interface UmRelationService extends BaseService {

	/**
	 * Model lookup keyed by a map of codes, unlike getRelation, which takes only an Integer
	 * relationId.
	 */
	@ApiMethod(code = "um.user.getRelationModelByCode", name = "getRelationModelByCode", paramStr = "map", description = "getRelationModelByCode")
	UmRelation getRelationModelByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Deletes by the entries of a map and returns nothing, so the caller learns of a failure only
	 * through ApiException.
	 */
	@ApiMethod(code = "um.user.delRelationModelByCode", name = "delRelationModelByCode", paramStr = "map", description = "delRelationModelByCode")
	void delRelationModelByCode(Map<String,Object> map) throws ApiException;

	/**
	 * Saves from a UmRelationDomain and returns void, unlike saveInitRelation, which returns the
	 * UmRelation.
	 */
	@ApiMethod(code = "um.user.saveRelation", name = "saveRelation", paramStr = "umRelationDomain", description = "saveRelation")
	void saveRelation(UmRelationDomain umRelationDomain) throws ApiException;

	/**
	 * Takes the new dataState before the oldDataState; both are Integer, so swapping them at a
	 * call site compiles without warning.
	 */
	@ApiMethod(code = "um.user.updateRelationState", name = "updateRelationState", paramStr = "relationId,dataState,oldDataState", description = "updateRelationState")
	void updateRelationState(Integer relationId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "um.user.updateRelation", name = "updateRelation", paramStr = "umRelationDomain", description = "updateRelation")
	void updateRelation(UmRelationDomain umRelationDomain) throws ApiException;

	@ApiMethod(code = "um.user.getRelation", name = "getRelation", paramStr = "relationId", description = "getRelation")
	UmRelation getRelation(Integer relationId) throws ApiException;

	@ApiMethod(code = "um.user.deleteRelation", name = "deleteRelation", paramStr = "relationId", description = "deleteRelation")
	void deleteRelation(Integer relationId) throws ApiException;

	@ApiMethod(code = "um.user.queryRelationPage", name = "queryRelationPage", paramStr = "map", description = "queryRelationPage")
	QueryResult<UmRelation> queryRelationPage(Map<String, Object> map) throws ApiException;

	/**
	 * Takes a map and returns UmRelation, just as getRelationModelByCode does; the two differ only
	 * in their code and name.
	 */
	@ApiMethod(code = "um.user.getRelationByCode", name = "getRelationByCode", paramStr = "map", description = "getRelationByCode")
	UmRelation getRelationByCode(Map<String,Object> map) throws ApiException;

	@ApiMethod(code = "um.user.delRelationByCode", name = "delRelationByCode", paramStr = "map", description = "delRelationByCode")
	void delRelationByCode(Map<String,Object> map) throws ApiException;

	/**
	 * The only save here that returns the UmRelation, so a caller can read the stored record
	 * without a second lookup.
	 */
	@ApiMethod(code = "um.user.saveInitRelation", name = "saveInitRelation", paramStr = "umRelationDomain", description = "saveInitRelation")
	UmRelation saveInitRelation(UmRelationDomain umRelationDomain) throws ApiException;

	/**
	 * Returns an int, where the domain-based updateRelation returns void.
	 */
	@ApiMethod(code = "um.user.updateRelationValid", name = "updateRelationValid", paramStr = "paramMap", description = "updateRelationValid")
	int updateRelationValid(Map<String, Object> paramMap) throws ApiException;

	/**
	 * Its name attribute is updateRelation, the same as the domain overload above, so the two
	 * overloads share a name and only their codes differ.
	 */
	@ApiMethod(code = "um.user.updateRelationModel", name = "updateRelation", paramStr = "umRelation", description = "updateRelation")
	int updateRelation(UmRelation umRelation) throws ApiException;

	/**
	 * Same map parameter and list-of-maps result as getRelationTypeByTeamCodeModel below; only the
	 * code tells them apart.
	 */
	@ApiMethod(code = "um.user.getRelationTypeByTeamCode", name = "getRelationTypeByTeamCode", paramStr = "param", description = "getRelationTypeByTeamCode")
	List<Map<String, Object>> getRelationTypeByTeamCode(Map<String, Object> param) throws ApiException;

	@ApiMethod(code = "um.user.getRelationTypeByTeamCodeModel", name = "getRelationTypeByTeamCodeModel", paramStr = "param", description = "getRelationTypeByTeamCodeModel")
	List<Map<String, Object>> getRelationTypeByTeamCodeModel(Map<String, Object> param) throws ApiException;

	/**
	 * Returns an int, as its Model counterpart below does, and takes the same single map.
	 */
	@ApiMethod(code = "um.user.updateRelationGroup", name = "updateRelationGroup", paramStr = "param", description = "updateRelationGroup")
	int updateRelationGroup(Map<String, Object> param) throws ApiException;

	@ApiMethod(code = "um.user.updateRelationGroupModel", name = "updateRelationGroupModel", paramStr = "param", description = "updateRelationGroupModel")
	int updateRelationGroupModel(Map<String, Object> param) throws ApiException;

	/**
	 * Returns one Map rather than a list, for the user that the map describes.
	 */
	@ApiMethod(code = "um.user.getGroupByUserCode", name = "getGroupByUserCode", paramStr = "param", description = "getGroupByUserCode")
	Map<String, Object> getGroupByUserCode(Map<String, Object> param) throws ApiException;

	@ApiMethod(code = "um.user.queryRelationList", name = "queryRelationList", paramStr = "param", description = "queryRelationList")
	List<UmRelation> queryRelationList(Map<String, Object> param) throws ApiException;

	/**
	 * The only method here that returns a QueryResult of raw maps rather than of UmRelation.
	 */
	@ApiMethod(code = "um.user.queryGroupMemberCount", name = "queryGroupMemberCount", paramStr = "map", description = "queryGroupMemberCount")
	QueryResult<Map<String, Object>> queryGroupMemberCount(Map<String, Object> map) throws ApiException;

	/**
	 * The only method in this interface that returns a boolean.
	 */
	@ApiMethod(code = "um.user.delPerson", name = "delPerson", paramStr = "map", description = "delPerson")
	boolean delPerson(Map<String, Object> map) throws ApiException;
}
