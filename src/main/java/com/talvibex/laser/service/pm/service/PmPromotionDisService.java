/*
 * Declares the promotion-dis operations exposed through the service bus: single and batch save,
 * state change by ID or code, full update, reads, deletes by ID, by own code or by promotion code,
 * and a paged query. Each @ApiMethod paramStr lists the parameter names in signature order, so the
 * two must be changed together. The two state changes take an extra untyped map beside the states,
 * whose keys are read by the implementation.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionDisMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionDisDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDisReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionDis;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiService(id = "pmPromotionDisService", name = "PmPromotionDisService", description = "PmPromotionDisService")
public interface PmPromotionDisService extends BaseService {

	/**
	 * Returns a String, not the saved PmPromotionDis entity.
	 */
	@ApiMethod(code = "pm.promotionDis.savePromotionDis", name = "savePromotionDis", paramStr = "pmPromotionDisDomain", description = "")
	String savePromotionDis(PmPromotionDisDomain pmPromotionDisDomain) throws ApiException;

	/**
	 * Takes the whole list in one call and returns a single String for it.
	 */
	@ApiMethod(code = "pm.promotionDis.savePromotionDisBatch", name = "savePromotionDisBatch", paramStr = "pmPromotionDisDomainList", description = "")
	String savePromotionDisBatch(List<PmPromotionDisDomain> pmPromotionDisDomainList) throws ApiException;

	/**
	 * Besides ppdisId and the target and old states, a map is passed; paramStr ends with map to
	 * keep the fourth parameter bound.
	 */
	@ApiMethod(code = "pm.promotionDis.updatePromotionDisState", name = "updatePromotionDisState", paramStr = "ppdisId,dataState,oldDataState,map", description = "")
	void updatePromotionDisState(Integer ppdisId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Code form of the state change: tenantCode and ppdisCode select the row, and the same
	 * trailing map is carried.
	 */
	@ApiMethod(code = "pm.promotionDis.updatePromotionDisStateByCode", name = "updatePromotionDisStateByCode", paramStr = "tenantCode,ppdisCode,dataState,oldDataState,map", description = "")
	void updatePromotionDisStateByCode(String tenantCode, String ppdisCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * The key of the row to update is not a separate argument; it comes from the domain as read by
	 * the implementation.
	 */
	@ApiMethod(code = "pm.promotionDis.updatePromotionDis", name = "updatePromotionDis", paramStr = "pmPromotionDisDomain", description = "")
	void updatePromotionDis(PmPromotionDisDomain pmPromotionDisDomain) throws ApiException;

	/**
	 * Reads by ppdisId with no tenant and declares no ApiException, unlike the by-code read.
	 */
	@ApiMethod(code = "pm.promotionDis.getPromotionDis", name = "getPromotionDis", paramStr = "ppdisId", description = "")
	PmPromotionDis getPromotionDis(Integer ppdisId);

	/**
	 * Removes one row by ppdisId.
	 */
	@ApiMethod(code = "pm.promotionDis.deletePromotionDis", name = "deletePromotionDis", paramStr = "ppdisId", description = "")
	void deletePromotionDis(Integer ppdisId) throws ApiException;

	/**
	 * Paging and filter values both arrive as untyped map entries.
	 */
	@ApiMethod(code = "pm.promotionDis.queryPromotionDisPage", name = "queryPromotionDisPage", paramStr = "map", description = "")
	QueryResult<PmPromotionDis> queryPromotionDisPage(Map<String, Object> map);

	/**
	 * Keyed by tenantCode and ppdisCode, the row's own code.
	 */
	@ApiMethod(code = "pm.promotionDis.getPromotionDisByCode", name = "getPromotionDisByCode", paramStr = "tenantCode,ppdisCode", description = "")
	PmPromotionDis getPromotionDisByCode(String tenantCode, String ppdisCode) throws ApiException;

	/**
	 * Here the code really is the row's own ppdisCode; the by-promotion delete below is the one
	 * that takes promotionCode.
	 */
	@ApiMethod(code = "pm.promotionDis.deletePromotionDisByCode", name = "deletePromotionDisByCode", paramStr = "tenantCode,ppdisCode", description = "")
	void deletePromotionDisByCode(String tenantCode, String ppdisCode) throws ApiException;

	/**
	 * Deletes by tenantCode and promotionCode, so it reaches the rows of a whole promotion rather
	 * than one ppdisCode.
	 */
	@ApiMethod(code = "pm.promotionDis.deletePromotionDisByPromotionCode", name = "deletePromotionDisByPromotionCode", paramStr = "tenantCode,promotionCode", description = "")
	void deletePromotionDisByPromotionCode(String tenantCode, String promotionCode) throws ApiException;
}
