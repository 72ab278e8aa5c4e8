/*
 * Declares the promotion-savg operations exposed through the service bus: single and batch save,
 * state change by ID or code, full update, reads, deletes by ID, by own code or by promotion code,
 * and a paged query. Each @ApiMethod lists parameter names in paramStr in signature order. The
 * code-keyed methods use the name PromotionSavgCode with a capital P in both the signature and
 * paramStr, and the state changes carry an untyped map after the states.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionSavgMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionSavgDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionSavgReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionSavg;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiService(id = "pmPromotionSavgService", name = "PmPromotionSavgService", description = "PmPromotionSavgService")
public interface PmPromotionSavgService extends BaseService {

	/**
	 * Returns a String rather than the saved PmPromotionSavg.
	 */
	@ApiMethod(code = "pm.promotionSavg.savePromotionSavg", name = "savePromotionSavg", paramStr = "pmPromotionSavgDomain", description = "")
	String savePromotionSavg(PmPromotionSavgDomain pmPromotionSavgDomain) throws ApiException;

	/**
	 * Saves the whole list in one call and returns one String for it.
	 */
	@ApiMethod(code = "pm.promotionSavg.savePromotionSavgBatch", name = "savePromotionSavgBatch", paramStr = "pmPromotionSavgDomainList", description = "")
	String savePromotionSavgBatch(List<PmPromotionSavgDomain> pmPromotionSavgDomainList) throws ApiException;

	/**
	 * Row picked by promotionSavgId without a tenant; the map is the last paramStr entry, after
	 * dataState and oldDataState.
	 */
	@ApiMethod(code = "pm.promotionSavg.updatePromotionSavgState", name = "updatePromotionSavgState", paramStr = "promotionSavgId,dataState,oldDataState,map", description = "")
	void updatePromotionSavgState(Integer promotionSavgId, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;

	/**
	 * paramStr spells PromotionSavgCode exactly as the parameter does, so renaming the parameter
	 * alone would leave paramStr out of step.
	 */
	@ApiMethod(code = "pm.promotionSavg.updatePromotionSavgStateByCode", name = "updatePromotionSavgStateByCode", paramStr = "tenantCode,PromotionSavgCode,dataState,oldDataState,map", description = "")
	void updatePromotionSavgStateByCode(String tenantCode,String PromotionSavgCode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;

	/**
	 * The target row is not passed as a separate key; it comes from the domain as read by the
	 * implementation.
	 */
	@ApiMethod(code = "pm.promotionSavg.updatePromotionSavg", name = "updatePromotionSavg", paramStr = "pmPromotionSavgDomain", description = "")
	void updatePromotionSavg(PmPromotionSavgDomain pmPromotionSavgDomain) throws ApiException;

	/**
	 * By-ID read: no tenant and no ApiException, unlike getPromotionSavgByCode.
	 */
	@ApiMethod(code = "pm.promotionSavg.getPromotionSavg", name = "getPromotionSavg", paramStr = "promotionSavgId", description = "")
	PmPromotionSavg getPromotionSavg(Integer promotionSavgId);

	/**
	 * Removes one row by promotionSavgId.
	 */
	@ApiMethod(code = "pm.promotionSavg.deletePromotionSavg", name = "deletePromotionSavg", paramStr = "promotionSavgId", description = "")
	void deletePromotionSavg(Integer promotionSavgId) throws ApiException;

	/**
	 * Paging and filter values both arrive as untyped map entries.
	 */
	@ApiMethod(code = "pm.promotionSavg.queryPromotionSavgPage", name = "queryPromotionSavgPage", paramStr = "map", description = "")
	QueryResult<PmPromotionSavg> queryPromotionSavgPage(Map<String, Object> map);

	/**
	 * Keyed by tenantCode and PromotionSavgCode, the row's own code.
	 */
	@ApiMethod(code = "pm.promotionSavg.getPromotionSavgByCode", name = "getPromotionSavgByCode", paramStr = "tenantCode,PromotionSavgCode", description = "")
	PmPromotionSavg getPromotionSavgByCode(String tenantCode,String PromotionSavgCode) throws ApiException;

	/**
	 * Deletes one row by its own PromotionSavgCode within the tenant.
	 */
	@ApiMethod(code = "pm.promotionSavg.deletePromotionSavgByCode", name = "deletePromotionSavgByCode", paramStr = "tenantCode,PromotionSavgCode", description = "")
	void deletePromotionSavgByCode(String tenantCode,String PromotionSavgCode) throws ApiException;

	/**
	 * Note the Savglist spelling in both method name and ESB code; it takes a promotionCode, so it
	 * deletes through the owning promotion rather than by PromotionSavgCode.
	 */
	@ApiMethod(code = "pm.promotionSavg.deletePromotionSavglistByCode", name = "deletePromotionSavglistByCode", paramStr = "tenantCode,promotionCode", description = "")
	void deletePromotionSavglistByCode(String tenantCode,String promotionCode) throws ApiException;
}
