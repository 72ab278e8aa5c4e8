/*
 * Declares the promotion-discount operations exposed through the service bus: single and batch
 * save, state change by ID or by tenant and code, full update, reads by ID or code, deletes and a
 * paged query. Each @ApiMethod names its parameters in paramStr in signature order, so renaming
 * one side alone breaks the binding. The state changes take only the states, with no extra map,
 * and every write declares ApiException while the by-ID read and the paged query do not.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.dao.PmPromotionDiscountMapper;
import com.talvibex.laser.service.pm.dao.PmPromotionRangelistMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountReDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountlistDomain;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiService(id = "pmPromotionDiscountService", name = "PmPromotionDiscountService", description = "PmPromotionDiscountService")
public interface PmPromotionDiscountService extends BaseService {

	/**
	 * Returns a String rather than the saved PmPromotionDiscount; the String's content is set by
	 * the implementation.
	 */
	@ApiMethod(code = "pm.promotionDiscount.savePromotionDiscount", name = "savePromotionDiscount", paramStr = "pmPromotionDiscountDomain", description = "")
	String savePromotionDiscount(PmPromotionDiscountDomain pmPromotionDiscountDomain) throws ApiException;

	/**
	 * Batch save: the whole list goes in one call and one String comes back.
	 */
	@ApiMethod(code = "pm.promotionDiscount.savePromotionDiscountBatch", name = "savePromotionDiscountBatch", paramStr = "pmPromotionDiscountDomainList", description = "")
	String savePromotionDiscountBatch(List<PmPromotionDiscountDomain> pmPromotionDiscountDomainList) throws ApiException;

	/**
	 * Selects the row by ppdId with no tenant and passes the target dataState with oldDataState;
	 * no map is taken, unlike the dis and pro services.
	 */
	@ApiMethod(code = "pm.promotionDiscount.updatePromotionDiscountState", name = "updatePromotionDiscountState", paramStr = "ppdId,dataState,oldDataState", description = "")
	void updatePromotionDiscountState(Integer ppdId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * Code form of the state change; tenantCode and ppdCode together select the row.
	 */
	@ApiMethod(code = "pm.promotionDiscount.updatePromotionDiscountStateByCode", name = "updatePromotionDiscountStateByCode", paramStr = "tenantCode,ppdCode,dataState,oldDataState", description = "")
	void updatePromotionDiscountStateByCode(String tenantCode,String ppdCode, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * No key argument is passed beside the domain, so the target row is found from the domain's
	 * own fields by the implementation.
	 */
	@ApiMethod(code = "pm.promotionDiscount.updatePromotionDiscount", name = "updatePromotionDiscount", paramStr = "pmPromotionDiscountDomain", description = "")
	void updatePromotionDiscount(PmPromotionDiscountDomain pmPromotionDiscountDomain) throws ApiException;

	/**
	 * By-ID read: takes no tenant and declares no ApiException, unlike getPromotionDiscountByCode.
	 */
	@ApiMethod(code = "pm.promotionDiscount.getPromotionDiscount", name = "getPromotionDiscount", paramStr = "ppdId", description = "")
	PmPromotionDiscount getPromotionDiscount(Integer ppdId);

	/**
	 * Deletes by ppdId alone; the by-code delete below is keyed differently.
	 */
	@ApiMethod(code = "pm.promotionDiscount.deletePromotionDiscount", name = "deletePromotionDiscount", paramStr = "ppdId", description = "")
	void deletePromotionDiscount(Integer ppdId) throws ApiException;

	/**
	 * Both paging and filter values are carried as untyped entries in the map.
	 */
	@ApiMethod(code = "pm.promotionDiscount.queryPromotionDiscountPage", name = "queryPromotionDiscountPage", paramStr = "map", description = "")
	QueryResult<PmPromotionDiscount> queryPromotionDiscountPage(Map<String, Object> map);

	/**
	 * Keyed by tenantCode and ppdCode, the discount row's own code.
	 */
	@ApiMethod(code = "pm.promotionDiscount.getPromotionDiscountByCode", name = "getPromotionDiscountByCode", paramStr = "tenantCode,ppdCode", description = "")
	PmPromotionDiscount getPromotionDiscountByCode(String tenantCode, String ppdCode) throws ApiException;

	/**
	 * The second argument is a promotionCode, not a ppdCode, so despite the ByCode name this
	 * deletes through the owning promotion; passing a ppdCode here would target the wrong key.
	 */
	@ApiMethod(code = "pm.promotionDiscount.deletePromotionDiscountByCode", name = "deletePromotionDiscountByCode", paramStr = "tenantCode,promotionCode", description = "")
	void deletePromotionDiscountByCode(String tenantCode, String promotionCode) throws ApiException;
}
