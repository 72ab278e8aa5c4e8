/*
 * Declares the promotion-pro operations exposed through the service bus: single and batch save,
 * state change by ID or code, full update, reads, deletes by ID, by own code or by promotion code,
 * and a paged query. Each @ApiMethod lists parameter names in paramStr in signature order, so the
 * two must move together. Both state changes carry an untyped map after the states, with keys set
 * by the implementation.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionProMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionProDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionProReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionPro;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiService(id = "pmPromotionProService", name = "PmPromotionProService", description = "PmPromotionProService")
public interface PmPromotionProService extends BaseService {

	/**
	 * Returns a String rather than the saved PmPromotionPro.
	 */
	@ApiMethod(code = "pm.promotionPro.savePromotionPro", name = "savePromotionPro", paramStr = "pmPromotionProDomain", description = "")
	String savePromotionPro(PmPromotionProDomain pmPromotionProDomain) throws ApiException;

	/**
	 * Batch save of a list in one call, answered with a single String.
	 */
	@ApiMethod(code = "pm.promotionPro.savePromotionProBatch", name = "savePromotionProBatch", paramStr = "pmPromotionProDomainList", description = "")
	String savePromotionProBatch(List<PmPromotionProDomain> pmPromotionProDomainList) throws ApiException;

	/**
	 * Row picked by promotionProId without a tenant; the trailing map is the fourth paramStr entry
	 * and must stay last.
	 */
	@ApiMethod(code = "pm.promotionPro.updatePromotionProState", name = "updatePromotionProState", paramStr = "promotionProId,dataState,oldDataState,map", description = "")
	void updatePromotionProState(Integer promotionProId, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException;

	/**
	 * Code form of the state change; tenantCode and promotionProCode select the row and the same
	 * map follows the states.
	 */
	@ApiMethod(code = "pm.promotionPro.updatePromotionProStateByCode", name = "updatePromotionProStateByCode", paramStr = "tenantCode,promotionProCode,dataState,oldDataState,map", description = "")
	void updatePromotionProStateByCode(String tenantCode, String promotionProCode, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException;

	/**
	 * No key argument beside the domain; the row is found from the domain by the implementation.
	 */
	@ApiMethod(code = "pm.promotionPro.updatePromotionPro", name = "updatePromotionPro", paramStr = "pmPromotionProDomain", description = "")
	void updatePromotionPro(PmPromotionProDomain pmPromotionProDomain) throws ApiException;

	/**
	 * By-ID read: no tenant and no ApiException, unlike the by-code read.
	 */
	@ApiMethod(code = "pm.promotionPro.getPromotionPro", name = "getPromotionPro", paramStr = "promotionProId", description = "")
	PmPromotionPro getPromotionPro(Integer promotionProId);

	/**
	 * Removes a single row by promotionProId.
	 */
	@ApiMethod(code = "pm.promotionPro.deletePromotionPro", name = "deletePromotionPro", paramStr = "promotionProId", description = "")
	void deletePromotionPro(Integer promotionProId) throws ApiException;

	/**
	 * Paging and filters both come in as untyped map entries.
	 */
	@ApiMethod(code = "pm.promotionPro.queryPromotionProPage", name = "queryPromotionProPage", paramStr = "map", description = "")
	QueryResult<PmPromotionPro> queryPromotionProPage(Map<String, Object> map);

	/**
	 * Keyed by tenantCode and promotionProCode, the row's own code.
	 */
	@ApiMethod(code = "pm.promotionPro.getPromotionProByCode", name = "getPromotionProByCode", paramStr = "tenantCode,promotionProCode", description = "")
	PmPromotionPro getPromotionProByCode(String tenantCode,String promotionProCode) throws ApiException;

	/**
	 * Takes the row's own promotionProCode; the method below is the one keyed by promotionCode.
	 */
	@ApiMethod(code = "pm.promotionPro.deletePromotionProByCode", name = "deletePromotionProByCode", paramStr = "tenantCode,promotionProCode", description = "")
	void deletePromotionProByCode(String tenantCode,String promotionProCode) throws ApiException;

	/**
	 * Deletes by tenantCode and promotionCode, reaching the pro rows of a whole promotion rather
	 * than one promotionProCode.
	 */
	@ApiMethod(code = "pm.promotionPro.deletePromotionProByPromotionCode", name = "deletePromotionProByPromotionCode", paramStr = "tenantCode,promotionCode", description = "")
	void deletePromotionProByPromotionCode(String tenantCode,String promotionCode) throws ApiException;
}
