/*
 * Declares the remote API for memoauth records. Each @ApiMethod code is um.memoauth. plus the
 * method name, and each paramStr lists the parameters in declared order. Records are reached by an
 * Integer memoauthId or by tenantCode with memoauthCode, and both state changes end in a map.
 * Every method declares ApiException.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmMemoauthDomain;
import com.talvibex.laser.service.user.domain.UmMemoauthReDomain;
import com.talvibex.laser.service.user.model.UmMemoauth;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Api of Memoauth: the public methods of UmMemoauthServiceImpl, each an api code um.memoauth.&lt;method&gt;.
 */
@ApiService(id = "umMemoauthService", name = "umMemoauthService", description = "umMemoauthService")
public interface UmMemoauthService extends BaseService {

	@ApiMethod(code = "um.memoauth.saveMemoauth", name = "saveMemoauth", paramStr = "umMemoauthDomain", description = "saveMemoauth")
	String saveMemoauth(UmMemoauthDomain umMemoauthDomain) throws ApiException;

	/**
	 * Takes the whole list in one call and returns one String for it.
	 */
	@ApiMethod(code = "um.memoauth.saveMemoauthBatch", name = "saveMemoauthBatch", paramStr = "umMemoauthDomainList", description = "saveMemoauthBatch")
	String saveMemoauthBatch(List<UmMemoauthDomain> umMemoauthDomainList) throws ApiException;

	/**
	 * Argument order is id, target dataState, oldDataState, then map, matching paramStr; the two
	 * Integer states compile even if swapped.
	 */
	@ApiMethod(code = "um.memoauth.updateMemoauthState", name = "updateMemoauthState", paramStr = "memoauthId,dataState,oldDataState,map", description = "updateMemoauthState")
	void updateMemoauthState(Integer memoauthId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Code-keyed twin of the id state change, with tenantCode and memoauthCode in front and the
	 * same trailing map; paramStr and the signature must change together.
	 */
	@ApiMethod(code = "um.memoauth.updateMemoauthStateByCode", name = "updateMemoauthStateByCode", paramStr = "tenantCode,memoauthCode,dataState,oldDataState,map", description = "updateMemoauthStateByCode")
	void updateMemoauthStateByCode(String tenantCode, String memoauthCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.memoauth.updateMemoauth", name = "updateMemoauth", paramStr = "umMemoauthDomain", description = "updateMemoauth")
	void updateMemoauth(UmMemoauthDomain umMemoauthDomain) throws ApiException;

	@ApiMethod(code = "um.memoauth.getMemoauth", name = "getMemoauth", paramStr = "memoauthId", description = "getMemoauth")
	UmMemoauth getMemoauth(Integer memoauthId) throws ApiException;

	@ApiMethod(code = "um.memoauth.deleteMemoauth", name = "deleteMemoauth", paramStr = "memoauthId", description = "deleteMemoauth")
	void deleteMemoauth(Integer memoauthId) throws ApiException;

	/**
	 * Filters and paging come only through the map; the result is a QueryResult of UmMemoauth.
	 */
	@ApiMethod(code = "um.memoauth.queryMemoauthPage", name = "queryMemoauthPage", paramStr = "map", description = "queryMemoauthPage")
	QueryResult<UmMemoauth> queryMemoauthPage(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.memoauth.getMemoauthByCode", name = "getMemoauthByCode", paramStr = "tenantCode,memoauthCode", description = "getMemoauthByCode")
	UmMemoauth getMemoauthByCode(String tenantCode, String memoauthCode) throws ApiException;

	/**
	 * Uses the same tenantCode and memoauthCode order as getMemoauthByCode.
	 */
	@ApiMethod(code = "um.memoauth.deleteMemoauthByCode", name = "deleteMemoauthByCode", paramStr = "tenantCode,memoauthCode", description = "deleteMemoauthByCode")
	void deleteMemoauthByCode(String tenantCode, String memoauthCode) throws ApiException;
}
