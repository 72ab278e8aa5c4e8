/*
 * Declares the promotion-condition operations exposed through the service bus: single and batch
 * save, state change by ID or by tenant and code, full update, reads by ID or code, deletes and a
 * paged query. Each method carries an @ApiMethod whose paramStr names its parameters in signature
 * order, so a parameter and its paramStr entry must be changed together. Every write and the
 * by-code read declare ApiException; the by-ID read and the paged query do not.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionConditionMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionConditionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionConditionReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiService(id = "pmPromotionConditionService", name = "PmPromotionConditionService", description = "PmPromotionConditionService")
public interface PmPromotionConditionService extends BaseService {

	/**
	 * Returns a String rather than the saved PmPromotionCondition; what that String holds is
	 * decided by the implementation.
	 */
	@ApiMethod(code = "pm.promotionCondition.savePromotionCondition", name = "savePromotionCondition", paramStr = "pmPromotionConditionDomain", description = "")
	String savePromotionCondition(PmPromotionConditionDomain pmPromotionConditionDomain) throws ApiException;

	/**
	 * Batch form of the single save: one list in, one String back for the whole call, not one per
	 * element.
	 */
	@ApiMethod(code = "pm.promotionCondition.savePromotionConditionBatch", name = "savePromotionConditionBatch", paramStr = "pmPromotionConditionDomainList", description = "")
	String savePromotionConditionBatch(List<PmPromotionConditionDomain> pmPromotionConditionDomainList) throws ApiException;

	/**
	 * Picks the row by ppcId alone, with no tenant, and passes the target dataState together with
	 * oldDataState.
	 */
	@ApiMethod(code = "pm.promotionCondition.updatePromotionConditionState", name = "updatePromotionConditionState", paramStr = "ppcId,dataState,oldDataState", description = "")
	void updatePromotionConditionState(Integer ppcId,Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * Code-based counterpart of the ID state change; tenantCode and ppcCode together select the
	 * row, so neither can be left out.
	 */
	@ApiMethod(code = "pm.promotionCondition.updatePromotionConditionStateByCode", name = "updatePromotionConditionStateByCode", paramStr = "tenantCode,ppcCode,dataState,oldDataState", description = "")
	void updatePromotionConditionStateByCode(String tenantCode, String ppcCode, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * No separate ID or code argument is passed, so the row to change is found from whatever the
	 * implementation reads out of the domain.
	 */
	@ApiMethod(code = "pm.promotionCondition.updatePromotionCondition", name = "updatePromotionCondition", paramStr = "pmPromotionConditionDomain", description = "")
	void updatePromotionCondition(PmPromotionConditionDomain pmPromotionConditionDomain) throws ApiException;

	/**
	 * Unlike getPromotionConditionByCode, this read takes no tenant and declares no ApiException.
	 */
	@ApiMethod(code = "pm.promotionCondition.getPromotionCondition", name = "getPromotionCondition", paramStr = "ppcId", description = "")
	PmPromotionCondition getPromotionCondition(Integer ppcId);

	/**
	 * Deletes by ppcId alone; compare deletePromotionConditionByCode, which is keyed by a
	 * promotion code instead.
	 */
	@ApiMethod(code = "pm.promotionCondition.deletePromotionCondition", name = "deletePromotionCondition", paramStr = "ppcId", description = "")
	void deletePromotionCondition(Integer ppcId) throws ApiException;

	/**
	 * Paging and filter values both travel as untyped entries in the map; its keys are not fixed
	 * by this signature.
	 */
	@ApiMethod(code = "pm.promotionCondition.queryPromotionConditionPage", name = "queryPromotionConditionPage", paramStr = "map", description = "")
	QueryResult<PmPromotionCondition> queryPromotionConditionPage(Map<String, Object> map);

	/**
	 * Keyed by the pair tenantCode and ppcCode, the condition row's own code.
	 */
	@ApiMethod(code = "pm.promotionCondition.getPromotionConditionByCode", name = "getPromotionConditionByCode", paramStr = "tenantCode,ppcCode", description = "")
	PmPromotionCondition getPromotionConditionByCode(String tenantCode, String ppcCode) throws ApiException;

	/**
	 * Despite the ByCode name, the second argument is a promotionCode, not a ppcCode, so rows are
	 * targeted through their owning promotion.
	 */
	@ApiMethod(code = "pm.promotionCondition.deletePromotionConditionByCode", name = "deletePromotionConditionByCode", paramStr = "tenantCode,promotionCode", description = "")
	void deletePromotionConditionByCode(String tenantCode, String promotionCode) throws ApiException;
}
