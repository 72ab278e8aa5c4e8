/*
 * Declares the remote contract for distribute records. Besides the standard save, batch save,
 * state change, update, get, delete and paged query, it has three operations keyed by
 * distributeCode alone: saveSendDistributeCoupon, saveCancelDistributeCoupon and
 * getLockDistributeByC. Every other by-code method here also needs tenantCode. Each @ApiMethod
 * code is "pm.distribute." followed by the method name, with paramStr listing the parameter names
 * in signature order. Writes accept PmDistributeDomain and reads return the PmDistribute model.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.dao.PmDistributeMapper;
import com.talvibex.laser.service.pm.domain.PmDistributeCouponDomain;
import com.talvibex.laser.service.pm.domain.PmDistributeDomain;
import com.talvibex.laser.service.pm.domain.PmDistributeReDomain;
import com.talvibex.laser.service.pm.domain.PmDistributeUserDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponDomain;
import com.talvibex.laser.service.pm.model.PmDistribute;
import com.talvibex.laser.service.pm.model.PmDistributeCoupon;
import com.talvibex.laser.service.pm.model.PmDistributeUser;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionBase;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.service.PmDistributeCouponService;
import com.talvibex.laser.service.pm.service.PmDistributeUserService;
import com.talvibex.laser.service.pm.service.PmPromotionBaseService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The id is the lower-camel interface name, and name and description repeat the interface name.
 */
@ApiService(id = "pmDistributeService", name = "PmDistributeService", description = "PmDistributeService")
public interface PmDistributeService extends BaseService {

	/**
	 * Saves one domain object, returns one String and declares ApiException.
	 */
	@ApiMethod(code = "pm.distribute.saveDistribute", name = "saveDistribute", paramStr = "pmDistributeDomain", description = "")
	String saveDistribute(PmDistributeDomain pmDistributeDomain) throws ApiException;

	/**
	 * Takes only distributeCode, with no tenantCode, so the code alone identifies the target here.
	 * It returns a String and can throw ApiException.
	 */
	@ApiMethod(code = "pm.distribute.saveSendDistributeCoupon", name = "saveSendDistributeCoupon", paramStr = "distributeCode", description = "")
	String saveSendDistributeCoupon(String distributeCode) throws ApiException;

	@ApiMethod(code = "pm.distribute.saveCancelDistributeCoupon", name = "saveCancelDistributeCoupon", paramStr = "distributeCode", description = "")
	String saveCancelDistributeCoupon(String distributeCode) throws ApiException;

	/**
	 * A list in and one String out for the whole batch.
	 */
	@ApiMethod(code = "pm.distribute.saveDistributeBatch", name = "saveDistributeBatch", paramStr = "pmDistributeDomainList", description = "")
	String saveDistributeBatch(List<PmDistributeDomain> pmDistributeDomainList) throws ApiException;

	/**
	 * Passes the new dataState, the oldDataState and a free-form map for the record with this
	 * distributeId.
	 */
	@ApiMethod(code = "pm.distribute.updateDistributeState", name = "updateDistributeState", paramStr = "distributeId,dataState,oldDataState,map", description = "")
	void updateDistributeState(Integer distributeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * The same state change, addressed by tenantCode and distributeCode. Its throws clause sits on
	 * a continuation line but is the same ApiException.
	 */
	@ApiMethod(code = "pm.distribute.updateDistributeStateByCode", name = "updateDistributeStateByCode", paramStr = "tenantCode,distributeCode,dataState,oldDataState,map", description = "")
	void updateDistributeStateByCode(String tenantCode, String distributeCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

	/**
	 * Returns nothing, so the only failure signal is an ApiException.
	 */
	@ApiMethod(code = "pm.distribute.updateDistribute", name = "updateDistribute", paramStr = "pmDistributeDomain", description = "")
	void updateDistribute(PmDistributeDomain pmDistributeDomain) throws ApiException;

	/**
	 * Returns the model and declares no checked exception.
	 */
	@ApiMethod(code = "pm.distribute.getDistribute", name = "getDistribute", paramStr = "distributeId", description = "")
	PmDistribute getDistribute(Integer distributeId);

	@ApiMethod(code = "pm.distribute.deleteDistribute", name = "deleteDistribute", paramStr = "distributeId", description = "")
	void deleteDistribute(Integer distributeId) throws ApiException;

	/**
	 * The untyped map carries all filter and paging input, and the result is a QueryResult of the
	 * model.
	 */
	@ApiMethod(code = "pm.distribute.queryDistributePage", name = "queryDistributePage", paramStr = "map", description = "")
	QueryResult<PmDistribute> queryDistributePage(Map<String, Object> map);

	/**
	 * Needs both tenantCode and distributeCode, unlike getLockDistributeByC, which takes
	 * distributeCode alone.
	 */
	@ApiMethod(code = "pm.distribute.getDistributeByCode", name = "getDistributeByCode", paramStr = "tenantCode,distributeCode", description = "")
	PmDistribute getDistributeByCode(String tenantCode, String distributeCode) throws ApiException;

	/**
	 * Returns the same PmDistribute model as the other lookups but takes only distributeCode. Its
	 * name and code differ from getDistributeByCode, so callers must pick the one they need by
	 * name.
	 */
	@ApiMethod(code = "pm.distribute.getLockDistributeByC", name = "getLockDistributeByC", paramStr = "distributeCode", description = "")
	PmDistribute getLockDistributeByC(String distributeCode) throws ApiException;

	/**
	 * Deletes by tenantCode and distributeCode together.
	 */
	@ApiMethod(code = "pm.distribute.deleteDistributeByCode", name = "deleteDistributeByCode", paramStr = "tenantCode,distributeCode", description = "")
	void deleteDistributeByCode(String tenantCode, String distributeCode) throws ApiException;
}
