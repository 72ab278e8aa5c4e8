/*
 * Declares the remote API for QualityQtypeSku records. Each @ApiMethod code is um.qualityQtypeSku.
 * plus the method name, and paramStr lists the parameters in order under their own spellings,
 * qualityQtypeskuId and qualityQtypeskuCode with a lower-case s. Records are reached by that id or
 * by tenantCode with that code, and both state changes end in a paramMap. Every method declares
 * ApiException.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmQualityQtypeSkuDomain;
import com.talvibex.laser.service.user.domain.UmQualityQtypeSkuReDomain;
import com.talvibex.laser.service.user.model.UmQualityQtypeSku;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Api of QualityQtypeSku: the public methods of UmQualityQtypeSkuServiceImpl, each an api code um.qualityQtypeSku.&lt;method&gt;.
 */
@ApiService(id = "umQualityQtypeSkuService", name = "umQualityQtypeSkuService", description = "umQualityQtypeSkuService")
public interface UmQualityQtypeSkuService extends BaseService {

	@ApiMethod(code = "um.qualityQtypeSku.saveQualityQtypeSku", name = "saveQualityQtypeSku", paramStr = "umQualityQtypeSkuDomain", description = "saveQualityQtypeSku")
	String saveQualityQtypeSku(UmQualityQtypeSkuDomain umQualityQtypeSkuDomain) throws ApiException;

	/**
	 * Takes the whole list in one call and returns one String, not one per element.
	 */
	@ApiMethod(code = "um.qualityQtypeSku.saveQualityQtypeSkuBatch", name = "saveQualityQtypeSkuBatch", paramStr = "umQualityQtypeSkuDomainList", description = "saveQualityQtypeSkuBatch")
	String saveQualityQtypeSkuBatch(List<UmQualityQtypeSkuDomain> umQualityQtypeSkuDomainList) throws ApiException;

	/**
	 * Argument order is id, target dataState, oldDataState, then paramMap; paramStr names the last
	 * one paramMap, while the paging call names its map as map.
	 */
	@ApiMethod(code = "um.qualityQtypeSku.updateQualityQtypeSkuState", name = "updateQualityQtypeSkuState", paramStr = "qualityQtypeskuId,dataState,oldDataState,paramMap", description = "updateQualityQtypeSkuState")
	void updateQualityQtypeSkuState(Integer qualityQtypeskuId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * Code-keyed form with tenantCode and qualityQtypeskuCode in front; its five paramStr names
	 * follow the parameter order, so both must change together.
	 */
	@ApiMethod(code = "um.qualityQtypeSku.updateQualityQtypeSkuStateByCode", name = "updateQualityQtypeSkuStateByCode", paramStr = "tenantCode,qualityQtypeskuCode,dataState,oldDataState,paramMap", description = "updateQualityQtypeSkuStateByCode")
	void updateQualityQtypeSkuStateByCode(String tenantCode,String qualityQtypeskuCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "um.qualityQtypeSku.updateQualityQtypeSku", name = "updateQualityQtypeSku", paramStr = "umQualityQtypeSkuDomain", description = "updateQualityQtypeSku")
	void updateQualityQtypeSku(UmQualityQtypeSkuDomain umQualityQtypeSkuDomain) throws ApiException;

	@ApiMethod(code = "um.qualityQtypeSku.getQualityQtypeSku", name = "getQualityQtypeSku", paramStr = "qualityQtypeskuId", description = "getQualityQtypeSku")
	UmQualityQtypeSku getQualityQtypeSku(Integer qualityQtypeskuId) throws ApiException;

	@ApiMethod(code = "um.qualityQtypeSku.deleteQualityQtypeSku", name = "deleteQualityQtypeSku", paramStr = "qualityQtypeskuId", description = "deleteQualityQtypeSku")
	void deleteQualityQtypeSku(Integer qualityQtypeskuId) throws ApiException;

	/**
	 * Filters and paging come only through the map; the result is a QueryResult of
	 * UmQualityQtypeSku.
	 */
	@ApiMethod(code = "um.qualityQtypeSku.queryQualityQtypeSkuPage", name = "queryQualityQtypeSkuPage", paramStr = "map", description = "queryQualityQtypeSkuPage")
	QueryResult<UmQualityQtypeSku> queryQualityQtypeSkuPage(Map<String, Object> map) throws ApiException;

	/**
	 * Takes tenantCode before qualityQtypeskuCode, the order paramStr gives, and returns the
	 * UmQualityQtypeSku model.
	 */
	@ApiMethod(code = "um.qualityQtypeSku.getQualityQtypeSkuByCode", name = "getQualityQtypeSkuByCode", paramStr = "tenantCode,qualityQtypeskuCode", description = "getQualityQtypeSkuByCode")
	UmQualityQtypeSku getQualityQtypeSkuByCode(String tenantCode, String qualityQtypeskuCode) throws ApiException;

	/**
	 * Deletes by the same tenantCode and qualityQtypeskuCode pair, in the same order, as the
	 * lookup above.
	 */
	@ApiMethod(code = "um.qualityQtypeSku.deleteQualityQtypeSkuByCode", name = "deleteQualityQtypeSkuByCode", paramStr = "tenantCode,qualityQtypeskuCode", description = "deleteQualityQtypeSkuByCode")
	void deleteQualityQtypeSkuByCode(String tenantCode, String qualityQtypeskuCode) throws ApiException;
}
