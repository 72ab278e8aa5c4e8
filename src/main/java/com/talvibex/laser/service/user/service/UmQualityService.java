/*
 * Declares the quality operations as one api service whose id, name and description all read
 * umQualityService. Each method pairs a Java signature with an @ApiMethod code and a paramStr that
 * repeats the parameter names in order, so renaming, adding or reordering a parameter needs the
 * same change in paramStr. A record is reached either by the Integer qualityId or by the pair
 * tenantCode and qualityCode. The two query methods take a free-form map and return a QueryResult
 * of UmQuality, so the keys they read are not fixed by these signatures.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmQualityDomain;
import com.talvibex.laser.service.user.domain.UmQualityReDomain;
import com.talvibex.laser.service.user.model.UmQuality;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Api of Quality: the public methods of UmQualityServiceImpl, each an api code um.quality.&lt;method&gt;.
 */
@ApiService(id = "umQualityService", name = "umQualityService", description = "umQualityService")
public interface UmQualityService extends BaseService {

	/**
	 * Returns a String rather than the saved UmQuality, so a caller that needs the stored record
	 * must fetch it afterwards by id or by code.
	 */
	@ApiMethod(code = "um.quality.saveQuality", name = "saveQuality", paramStr = "umQualityDomain", description = "saveQuality")
	String saveQuality(UmQualityDomain umQualityDomain) throws ApiException;

	/**
	 * Takes the whole list in one call, and paramStr names it umQualityDomainList to match the
	 * Java parameter.
	 */
	@ApiMethod(code = "um.quality.saveQualityBatch", name = "saveQualityBatch", paramStr = "umQualityDomainList", description = "saveQualityBatch")
	String saveQualityBatch(List<UmQualityDomain> umQualityDomainList) throws ApiException;

	/**
	 * Takes the new dataState before the oldDataState; both are Integer, so a call site that swaps
	 * them still compiles, and paramStr lists the three names in this same order.
	 */
	@ApiMethod(code = "um.quality.updateQualityState", name = "updateQualityState", paramStr = "qualityId,dataState,oldDataState", description = "updateQualityState")
	void updateQualityState(Integer qualityId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * Keyed form of the state change: tenantCode and qualityCode are both Strings, so their order
	 * matters as much as the order of the two state values.
	 */
	@ApiMethod(code = "um.quality.updateQualityStateByCode", name = "updateQualityStateByCode", paramStr = "tenantCode,qualityCode,dataState,oldDataState", description = "updateQualityStateByCode")
	void updateQualityStateByCode(String tenantCode, String qualityCode, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "um.quality.updateQuality", name = "updateQuality", paramStr = "umQualityDomain", description = "updateQuality")
	void updateQuality(UmQualityDomain umQualityDomain) throws ApiException;

	/**
	 * Looks a record up by its Integer id, while getQualityByCode below needs both tenantCode and
	 * qualityCode.
	 */
	@ApiMethod(code = "um.quality.getQuality", name = "getQuality", paramStr = "qualityId", description = "getQuality")
	UmQuality getQuality(Integer qualityId) throws ApiException;

	@ApiMethod(code = "um.quality.deleteQuality", name = "deleteQuality", paramStr = "qualityId", description = "deleteQuality")
	void deleteQuality(Integer qualityId) throws ApiException;

	/**
	 * Paged query over a map of criteria, returning UmQuality rows inside a QueryResult.
	 */
	@ApiMethod(code = "um.quality.queryQualityPage", name = "queryQualityPage", paramStr = "map", description = "queryQualityPage")
	QueryResult<UmQuality> queryQualityPage(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.quality.getQualityByCode", name = "getQualityByCode", paramStr = "tenantCode,qualityCode", description = "getQualityByCode")
	UmQuality getQualityByCode(String tenantCode, String qualityCode) throws ApiException;

	@ApiMethod(code = "um.quality.deleteQualityByCode", name = "deleteQualityByCode", paramStr = "tenantCode,qualityCode", description = "deleteQualityByCode")
	void deleteQualityByCode(String tenantCode, String qualityCode) throws ApiException;

	/**
	 * The spelling queryByQualiyCode is the same in the code, the name and the method, so callers
	 * must use it exactly; it takes a map like queryQualityPage and returns the same QueryResult
	 * type.
	 */
	@ApiMethod(code = "um.quality.queryByQualiyCode", name = "queryByQualiyCode", paramStr = "map", description = "queryByQualiyCode")
	QueryResult<UmQuality> queryByQualiyCode(Map<String, Object> map) throws ApiException;
}
