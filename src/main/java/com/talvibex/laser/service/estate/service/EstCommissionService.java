/*
 * Declares the commission operations: lookups by id or by a map of codes, save, update, state
 * change, delete and a paged query, with EstCommissionDomain going in and EstCommission coming
 * out. Every write declares the checked ApiException except delCommissionModelByCode, and no read
 * declares it, so callers must handle that exception only on those writes.
 */
package com.talvibex.laser.service.estate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstCommissionMapper;
import com.talvibex.laser.service.estate.domain.EstCommissionDomain;
import com.talvibex.laser.service.estate.model.EstCommission;
import com.talvibex.laser.service.estate.service.EstCommissionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * EstCommissionService: the service of EstCommissionServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "estCommissionService", name = "EstCommissionService", description = "EstCommissionService")
public interface EstCommissionService extends BaseService {

	@ApiMethod(code = "est.estate.getCommissionModelByCode", name = "getCommissionModelByCode", paramStr = "map", description = "")
	EstCommission getCommissionModelByCode(Map<String, Object> map);

	@ApiMethod(code = "est.estate.delCommissionModelByCode", name = "delCommissionModelByCode", paramStr = "map", description = "")
	void delCommissionModelByCode(Map<String, Object> map);

	/**
	 * Returns a String, whereas saveAssigningHistory returns nothing; what the string holds is set
	 * by the implementation.
	 */
	@ApiMethod(code = "est.estate.saveCommission", name = "saveCommission", paramStr = "estCommissionDomain", description = "")
	String saveCommission(EstCommissionDomain estCommissionDomain) throws ApiException;

	/**
	 * The three Integers follow the paramStr order of commissionId, the new dataState, then
	 * oldDataState; swapped arguments still compile because all three share one type.
	 */
	@ApiMethod(code = "est.estate.updateCommissionState", name = "updateCommissionState", paramStr = "commissionId,dataState,oldDataState", description = "")
	void updateCommissionState(Integer commissionId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "est.estate.updateCommission", name = "updateCommission", paramStr = "estCommissionDomain", description = "")
	void updateCommission(EstCommissionDomain estCommissionDomain) throws ApiException;

	@ApiMethod(code = "est.estate.getCommission", name = "getCommission", paramStr = "commissionId", description = "")
	EstCommission getCommission(Integer commissionId);

	@ApiMethod(code = "est.estate.deleteCommission", name = "deleteCommission", paramStr = "commissionId", description = "")
	void deleteCommission(Integer commissionId) throws ApiException;

	/**
	 * Paged result of EstCommission models for the given map.
	 */
	@ApiMethod(code = "est.estate.queryCommissionPage", name = "queryCommissionPage", paramStr = "map", description = "")
	QueryResult<EstCommission> queryCommissionPage(Map<String, Object> map);

	/**
	 * getCommissionByCode and getCommissionModelByCode both take a map and return EstCommission;
	 * their signatures alone do not tell them apart.
	 */
	@ApiMethod(code = "est.estate.getCommissionByCode", name = "getCommissionByCode", paramStr = "map", description = "")
	EstCommission getCommissionByCode(Map<String, Object> map);

	@ApiMethod(code = "est.estate.delCommissionByCode", name = "delCommissionByCode", paramStr = "map", description = "")
	void delCommissionByCode(Map<String, Object> map) throws ApiException;
}
