/*
 * Declares the remote API for quality proapp records. Each @ApiMethod code is um.qualityProapp.
 * plus the method name, and each paramStr lists the parameters in declared order. Besides the id-
 * and code-based save, update, get, delete and paging calls, it offers a no-argument cache load
 * and a lookup that returns a list of Strings. Its state changes take no extra map, unlike those
 * in the contactinfo, department and memoauth services. Every method declares ApiException.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmQualityProappDomain;
import com.talvibex.laser.service.user.domain.UmQualityProappReDomain;
import com.talvibex.laser.service.user.model.UmQualityProapp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Api of QualityProapp: the public methods of UmQualityProappServiceImpl, each an api code um.qualityProapp.&lt;method&gt;.
 */
@ApiService(id = "umQualityProappService", name = "umQualityProappService", description = "umQualityProappService")
public interface UmQualityProappService extends BaseService {

	@ApiMethod(code = "um.qualityProapp.saveQualityProapp", name = "saveQualityProapp", paramStr = "umQualityProappDomain", description = "saveQualityProapp")
	String saveQualityProapp(UmQualityProappDomain umQualityProappDomain) throws ApiException;

	/**
	 * Takes the whole list in one call and returns a single String.
	 */
	@ApiMethod(code = "um.qualityProapp.saveQualityProappBatch", name = "saveQualityProappBatch", paramStr = "umQualityProappDomainList", description = "saveQualityProappBatch")
	String saveQualityProappBatch(List<UmQualityProappDomain> umQualityProappDomainList) throws ApiException;

	/**
	 * Takes the target dataState before oldDataState, with no map; both are Integer, so a swap
	 * still compiles.
	 */
	@ApiMethod(code = "um.qualityProapp.updateQualityProappState", name = "updateQualityProappState", paramStr = "qualityProappId,dataState,oldDataState", description = "updateQualityProappState")
	void updateQualityProappState(Integer qualityProappId, Integer dataState,Integer oldDataState) throws ApiException;

	/**
	 * Same change keyed by tenantCode and qualityProappCode; its four paramStr names follow the
	 * parameter order.
	 */
	@ApiMethod(code = "um.qualityProapp.updateQualityProappStateByCode", name = "updateQualityProappStateByCode", paramStr = "tenantCode,qualityProappCode,dataState,oldDataState", description = "updateQualityProappStateByCode")
	void updateQualityProappStateByCode(String tenantCode,String qualityProappCode, Integer dataState,Integer oldDataState) throws ApiException;

	@ApiMethod(code = "um.qualityProapp.updateQualityProapp", name = "updateQualityProapp", paramStr = "umQualityProappDomain", description = "updateQualityProapp")
	void updateQualityProapp(UmQualityProappDomain umQualityProappDomain) throws ApiException;

	@ApiMethod(code = "um.qualityProapp.getQualityProapp", name = "getQualityProapp", paramStr = "qualityProappId", description = "getQualityProapp")
	UmQualityProapp getQualityProapp(Integer qualityProappId) throws ApiException;

	@ApiMethod(code = "um.qualityProapp.deleteQualityProapp", name = "deleteQualityProapp", paramStr = "qualityProappId", description = "deleteQualityProapp")
	void deleteQualityProapp(Integer qualityProappId) throws ApiException;

	/**
	 * Filters and paging come only through the map; the result is a QueryResult of
	 * UmQualityProapp.
	 */
	@ApiMethod(code = "um.qualityProapp.queryQualityProappPage", name = "queryQualityProappPage", paramStr = "map", description = "queryQualityProappPage")
	QueryResult<UmQualityProapp> queryQualityProappPage(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.qualityProapp.getQualityProappByCode", name = "getQualityProappByCode", paramStr = "tenantCode,qualityProappCode", description = "getQualityProappByCode")
	UmQualityProapp getQualityProappByCode(String tenantCode,String qualityProappCode) throws ApiException;

	@ApiMethod(code = "um.qualityProapp.deleteQualityProappByCode", name = "deleteQualityProappByCode", paramStr = "tenantCode,qualityProappCode", description = "deleteQualityProappByCode")
	void deleteQualityProappByCode(String tenantCode,String qualityProappCode) throws ApiException;

	/**
	 * Takes no arguments and returns void, so a caller gets nothing back beyond normal return or
	 * an ApiException.
	 */
	@ApiMethod(code = "um.qualityProapp.queryQualityProappLoadCache", name = "queryQualityProappLoadCache", paramStr = "", description = "queryQualityProappLoadCache")
	void queryQualityProappLoadCache() throws ApiException;

	/**
	 * Returns a plain List of String rather than a QueryResult, selected by what the params map
	 * carries; paramStr names it params, not map.
	 */
	@ApiMethod(code = "um.qualityProapp.queryProappCode", name = "queryProappCode", paramStr = "params", description = "queryProappCode")
	List<String> queryProappCode(Map<String, Object> params) throws ApiException;
}
