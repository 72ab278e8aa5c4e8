/*
 * Declares the remote API for contact info records. Each @ApiMethod code is um.contactinfo. plus
 * the method name, and each paramStr lists the parameters in declared order. Records are addressed
 * by an Integer contactinfoId or by tenantCode with contactinfoCode. The single and batch saves
 * both return a String, and every method declares ApiException.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmContactinfoDomain;
import com.talvibex.laser.service.user.domain.UmContactinfoReDomain;
import com.talvibex.laser.service.user.model.UmContactinfo;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Api of Contactinfo: the public methods of UmContactinfoServiceImpl, each an api code um.contactinfo.&lt;method&gt;.
 */
@ApiService(id = "umContactinfoService", name = "umContactinfoService", description = "umContactinfoService")
public interface UmContactinfoService extends BaseService {

	@ApiMethod(code = "um.contactinfo.saveContactinfo", name = "saveContactinfo", paramStr = "umContactinfoDomain", description = "saveContactinfo")
	String saveContactinfo(UmContactinfoDomain umContactinfoDomain) throws ApiException;

	/**
	 * Takes a whole List in one call and returns one String, not one per element.
	 */
	@ApiMethod(code = "um.contactinfo.saveContactinfoBatch", name = "saveContactinfoBatch", paramStr = "umContactinfoDomainList", description = "saveContactinfoBatch")
	String saveContactinfoBatch(List<UmContactinfoDomain> umContactinfoDomainList) throws ApiException;

	/**
	 * Besides the id and the two dataState values, the state change takes a trailing map, which
	 * paramStr names as map; this interface does not fix its keys.
	 */
	@ApiMethod(code = "um.contactinfo.updateContactinfoState", name = "updateContactinfoState", paramStr = "contactinfoId,dataState,oldDataState,map", description = "updateContactinfoState")
	void updateContactinfoState(Integer contactinfoId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

	/**
	 * Mirrors the id form, keyed by tenantCode and contactinfoCode, with the same trailing map.
	 * The five paramStr names follow the parameter order, so changing either side alone leaves
	 * them out of step.
	 */
	@ApiMethod(code = "um.contactinfo.updateContactinfoStateByCode", name = "updateContactinfoStateByCode", paramStr = "tenantCode,contactinfoCode,dataState,oldDataState,map", description = "updateContactinfoStateByCode")
	void updateContactinfoStateByCode(String tenantCode, String contactinfoCode, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException;

	@ApiMethod(code = "um.contactinfo.updateContactinfo", name = "updateContactinfo", paramStr = "umContactinfoDomain", description = "updateContactinfo")
	void updateContactinfo(UmContactinfoDomain umContactinfoDomain) throws ApiException;

	@ApiMethod(code = "um.contactinfo.getContactinfo", name = "getContactinfo", paramStr = "contactinfoId", description = "getContactinfo")
	UmContactinfo getContactinfo(Integer contactinfoId) throws ApiException;

	@ApiMethod(code = "um.contactinfo.deleteContactinfo", name = "deleteContactinfo", paramStr = "contactinfoId", description = "deleteContactinfo")
	void deleteContactinfo(Integer contactinfoId) throws ApiException;

	/**
	 * Paging filters come only through the map; the result is a QueryResult of UmContactinfo.
	 */
	@ApiMethod(code = "um.contactinfo.queryContactinfoPage", name = "queryContactinfoPage", paramStr = "map", description = "queryContactinfoPage")
	QueryResult<UmContactinfo> queryContactinfoPage(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.contactinfo.getContactinfoByCode", name = "getContactinfoByCode", paramStr = "tenantCode,contactinfoCode", description = "getContactinfoByCode")
	UmContactinfo getContactinfoByCode(String tenantCode, String contactinfoCode) throws ApiException;

	/**
	 * Deletes by the same tenantCode and contactinfoCode pair that getContactinfoByCode takes, in
	 * the same order.
	 */
	@ApiMethod(code = "um.contactinfo.deleteContactinfoByCode", name = "deleteContactinfoByCode", paramStr = "tenantCode,contactinfoCode", description = "deleteContactinfoByCode")
	void deleteContactinfoByCode(String tenantCode, String contactinfoCode) throws ApiException;
}
