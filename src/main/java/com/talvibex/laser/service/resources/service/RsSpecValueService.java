/*
 * Declares the API for spec-value records under the service id rsSpecValueService, with codes of
 * the form rs.specValue.<method>. Its shape differs from the tenant-and-code services: save
 * returns nothing, the state change takes no extra map, and lookups and deletes by code take one
 * untyped map.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsSpecValue;

import java.util.List;
import java.util.Map;

/**
 * 规格值 service: the api methods its implementation serves.
 */
@ApiService(id = "rsSpecValueService", name = "规格值", description = "规格值")
public interface RsSpecValueService extends BaseService {

	/**
	 * Declared void, so the caller gets no generated code back, unlike the save methods of the
	 * other services here.
	 */
	@ApiMethod(code = "rs.specValue.saveSpecValue", name = "saveSpecValue", paramStr = "rsSpecValueDomain", description = "saveSpecValue")
	void saveSpecValue(RsSpecValueDomain rsSpecValueDomain) throws ApiException;

	/**
	 * Batch save, published under the parameter name rsSpecValueList and also void.
	 */
	@ApiMethod(code = "rs.specValue.saveSpecValueList", name = "saveSpecValueList", paramStr = "rsSpecValueList", description = "saveSpecValueList")
	void saveSpecValueList(List<RsSpecValueDomain> rsSpecValueList) throws ApiException;

	/**
	 * Takes only the id, the target state and the expected old state, with no extra map.
	 */
	@ApiMethod(code = "rs.specValue.updateSpecValueState", name = "updateSpecValueState", paramStr = "specValueId,dataState,oldDataState", description = "updateSpecValueState")
	void updateSpecValueState(Integer specValueId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "rs.specValue.updateSpecValue", name = "updateSpecValue", paramStr = "rsSpecValueDomain", description = "updateSpecValue")
	void updateSpecValue(RsSpecValueDomain rsSpecValueDomain) throws ApiException;

	/**
	 * The id parameter is published as poId.
	 */
	@ApiMethod(code = "rs.specValue.getSpecValue", name = "getSpecValue", paramStr = "poId", description = "getSpecValue")
	RsSpecValue getSpecValue(Integer poId);

	@ApiMethod(code = "rs.specValue.deleteSpecValue", name = "deleteSpecValue", paramStr = "poId", description = "deleteSpecValue")
	void deleteSpecValue(Integer poId) throws ApiException;

	@ApiMethod(code = "rs.specValue.querySpecValuePage", name = "querySpecValuePage", paramStr = "map", description = "querySpecValuePage")
	QueryResult<RsSpecValue> querySpecValuePage(Map<String, Object> paramMap);

	/**
	 * The key names in the map are left to the caller, because the signature fixes no tenant or
	 * code parameter.
	 */
	@ApiMethod(code = "rs.specValue.getSpecValueByCode", name = "getSpecValueByCode", paramStr = "map", description = "getSpecValueByCode")
	RsSpecValue getSpecValueByCode(Map<String, Object> paramMap);

	@ApiMethod(code = "rs.specValue.delSpecValueByCode", name = "delSpecValueByCode", paramStr = "map", description = "delSpecValueByCode")
	void delSpecValueByCode(Map<String, Object> paramMap) throws ApiException;

	/**
	 * Deletes spec values by a map; this declares no ApiException, unlike delSpecValueByCode.
	 */
	@ApiMethod(code = "rs.specValue.deleteSpecValueBySpu", name = "deleteSpecValueBySpu", paramStr = "map", description = "deleteSpecValueBySpu")
	void deleteSpecValueBySpu(Map<String, Object> paraMap);
}

