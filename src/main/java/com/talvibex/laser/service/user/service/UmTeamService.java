/*
 * Declares the team operations as the umTeamService api service, under the um.user code prefix
 * that UmRelationService and UmSignService also use. Apart from getTeam, deleteTeam and
 * updateTeamState, which take an Integer id, and the three methods that take a UmTeamDomain, each
 * method takes a single Map, so the keys it needs are not fixed by these signatures. Results range
 * from UmTeam and a QueryResult of UmTeam to Maps, lists of Maps, lists of String codes and a
 * single String.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmTeamDomain;
import com.talvibex.laser.service.user.model.UmGroup;
import com.talvibex.laser.service.user.model.UmTeam;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Api of Team: the public methods of UmTeamServiceImpl, each an api code um.user.&lt;method&gt; (the code its callers call).
 */
@ApiService(id = "umTeamService", name = "umTeamService", description = "umTeamService")
public interface UmTeamService extends BaseService {

	/**
	 * Model lookup by a map of codes, with the same types as getTeamByCode below; only the code
	 * separates the two.
	 */
	@ApiMethod(code = "um.user.getTeamModelByCode", name = "getTeamModelByCode", paramStr = "map", description = "getTeamModelByCode")
	UmTeam getTeamModelByCode(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.user.delTeamModelByCode", name = "delTeamModelByCode", paramStr = "map", description = "delTeamModelByCode")
	void delTeamModelByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Returns a String, while saveInitTeam returns the UmTeam itself.
	 */
	@ApiMethod(code = "um.user.saveTeam", name = "saveTeam", paramStr = "umTeamDomain", description = "saveTeam")
	String saveTeam(UmTeamDomain umTeamDomain) throws ApiException;

	/**
	 * The order is teamId, dataState, oldDataState, all Integer, so a swapped call still compiles.
	 */
	@ApiMethod(code = "um.user.updateTeamState", name = "updateTeamState", paramStr = "teamId,dataState,oldDataState", description = "updateTeamState")
	void updateTeamState(Integer teamId,Integer dataState,Integer oldDataState) throws ApiException;

	@ApiMethod(code = "um.user.updateTeam", name = "updateTeam", paramStr = "umTeamDomain", description = "updateTeam")
	void updateTeam(UmTeamDomain umTeamDomain) throws ApiException;

	@ApiMethod(code = "um.user.getTeam", name = "getTeam", paramStr = "teamId", description = "getTeam")
	UmTeam getTeam(Integer teamId) throws ApiException;

	@ApiMethod(code = "um.user.deleteTeam", name = "deleteTeam", paramStr = "teamId", description = "deleteTeam")
	void deleteTeam(Integer teamId) throws ApiException;

	/**
	 * Returns a QueryResult of UmTeam for the criteria in the map.
	 */
	@ApiMethod(code = "um.user.queryTeamPage", name = "queryTeamPage", paramStr = "map", description = "queryTeamPage")
	QueryResult<UmTeam> queryTeamPage(Map<String, Object> parammap) throws ApiException;

	@ApiMethod(code = "um.user.getTeamByCode", name = "getTeamByCode", paramStr = "map", description = "getTeamByCode")
	UmTeam getTeamByCode(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.user.delTeamByCode", name = "delTeamByCode", paramStr = "map", description = "delTeamByCode")
	void delTeamByCode(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.user.queryTeamTypeInfo", name = "queryTeamTypeInfo", paramStr = "map", description = "queryTeamTypeInfo")
	List<Map<String, Object>> queryTeamTypeInfo(Map<String, Object> map) throws ApiException;

	/**
	 * Returns a plain Map rather than a QueryResult, unlike queryTeamPage.
	 */
	@ApiMethod(code = "um.user.queryTeamConditionPage", name = "queryTeamConditionPage", paramStr = "map", description = "queryTeamConditionPage")
	Map<String, Object> queryTeamConditionPage(Map<String, Object> map) throws ApiException;

	/**
	 * Returns a single Map for the criteria given, not a list.
	 */
	@ApiMethod(code = "um.user.queryMyTeamGroup", name = "queryMyTeamGroup", paramStr = "map", description = "queryMyTeamGroup")
	Map<String, Object> queryMyTeamGroup(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.user.queryTeamAllPerson", name = "queryTeamAllPerson", paramStr = "map", description = "queryTeamAllPerson")
	Map<String,Object> queryTeamAllPerson(Map<String,Object> map) throws ApiException;

	/**
	 * Returns a List of Maps, where queryTeamAllPerson above returns a single Map.
	 */
	@ApiMethod(code = "um.user.queryTeamsPersons", name = "queryTeamsPersons", paramStr = "map", description = "queryTeamsPersons")
	List<Map<String,Object>> queryTeamsPersons(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.user.queryTeamByUser", name = "queryTeamByUser", paramStr = "map", description = "queryTeamByUser")
	List<Map<String, Object>> queryTeamByUser(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.user.queryTeamAndMember", name = "queryTeamAndMember", paramStr = "map", description = "queryTeamAndMember")
	List<Map<String, Object>> queryTeamAndMember(Map<String, Object> map) throws ApiException;

	/**
	 * The only method here that returns a single String.
	 */
	@ApiMethod(code = "um.user.getTeamCodeByPhone", name = "getTeamCodeByPhone", paramStr = "map", description = "getTeamCodeByPhone")
	String getTeamCodeByPhone(Map<String, Object> map) throws ApiException;

	/**
	 * Returns the UmTeam built from the domain, so a caller can skip a second lookup.
	 */
	@ApiMethod(code = "um.user.saveInitTeam", name = "saveInitTeam", paramStr = "umTeamDomain", description = "saveInitTeam")
	UmTeam saveInitTeam(UmTeamDomain umTeamDomain) throws ApiException;

	/**
	 * Returns user codes as plain Strings; paramStr names the map parameters, matching the Java
	 * name.
	 */
	@ApiMethod(code = "um.user.getUserCodeByTeamCode", name = "getUserCodeByTeamCode", paramStr = "parameters", description = "getUserCodeByTeamCode")
	List<String> getUserCodeByTeamCode(Map<String, Object> parameters) throws ApiException;

	/**
	 * Returns team codes as Strings, where querySonTeamsByTeamCode below returns the teams as
	 * maps.
	 */
	@ApiMethod(code = "um.user.getSonTeamCodeByTeamCode", name = "getSonTeamCodeByTeamCode", paramStr = "map", description = "getSonTeamCodeByTeamCode")
	List<String> getSonTeamCodeByTeamCode(Map<String, Object> map) throws ApiException;

	/**
	 * Returns user codes as Strings for the team the map identifies.
	 */
	@ApiMethod(code = "um.user.getSonUserCodeByTeamCode", name = "getSonUserCodeByTeamCode", paramStr = "map", description = "getSonUserCodeByTeamCode")
	List<String> getSonUserCodeByTeamCode(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.user.querySonTeamsByTeamCode", name = "querySonTeamsByTeamCode", paramStr = "map", description = "querySonTeamsByTeamCode")
	List<Map<String, Object>> querySonTeamsByTeamCode(Map<String, Object> map) throws ApiException;

	/**
	 * Returns a List of Maps for the criteria given.
	 */
	@ApiMethod(code = "um.user.queryPersonTeamByParam", name = "queryPersonTeamByParam", paramStr = "map", description = "queryPersonTeamByParam")
	List<Map<String, Object>> queryPersonTeamByParam(Map<String,Object> map) throws ApiException;
}
