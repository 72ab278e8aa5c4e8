/*
 * Declares the remote contract for register-gift activity records. It lets callers save one or
 * many, change state by id or by tenant and code, update, fetch, delete and page through records,
 * and it has one further operation that takes a PmRegisterUserBean. Every method carries an
 * @ApiMethod whose code is "pm.activityRegisterGift." followed by the method name, and whose
 * paramStr lists the parameter names in the same order as the signature. Writes accept
 * PmActivityRegisterGiftDomain and reads return the PmActivityRegisterGift model, so a caller
 * sends domain objects and gets model objects back.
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
import com.talvibex.laser.service.pm.dao.PmActivityRegisterGiftMapper;
import com.talvibex.laser.service.pm.domain.PmActivityRegisterGiftCouponDomain;
import com.talvibex.laser.service.pm.domain.PmActivityRegisterGiftDomain;
import com.talvibex.laser.service.pm.domain.PmActivityRegisterGiftReDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmReceiveUserBean;
import com.talvibex.laser.service.pm.domain.PmRegisterUserBean;
import com.talvibex.laser.service.pm.domain.PmUserCouponDomain;
import com.talvibex.laser.service.pm.model.PmActivityRegisterGift;
import com.talvibex.laser.service.pm.model.PmActivityRegisterGiftCoupon;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionBase;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.service.PmActivityRegisterGiftCouponService;
import com.talvibex.laser.service.pm.service.PmPromotionBaseService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The id is the interface name with a lower-case first letter, and name and description both
 * repeat the interface name unchanged. The other pm service interfaces in this package follow the
 * same pattern.
 */
@ApiService(id = "pmActivityRegisterGiftService", name = "PmActivityRegisterGiftService", description = "PmActivityRegisterGiftService")
public interface PmActivityRegisterGiftService extends BaseService {

	/**
	 * Takes one domain object and returns a single String. It declares the checked ApiException,
	 * so callers must catch or rethrow it.
	 */
	@ApiMethod(code = "pm.activityRegisterGift.saveActivityRegisterGift", name = "saveActivityRegisterGift", paramStr = "pmActivityRegisterGiftDomain", description = "")
	String saveActivityRegisterGift(PmActivityRegisterGiftDomain pmActivityRegisterGiftDomain) throws ApiException;

	/**
	 * Takes a whole list but returns one String rather than one value per element, so the return
	 * type gives no per-element outcome.
	 */
	@ApiMethod(code = "pm.activityRegisterGift.saveActivityRegisterGiftBatch", name = "saveActivityRegisterGiftBatch", paramStr = "pmActivityRegisterGiftDomainList", description = "")
	String saveActivityRegisterGiftBatch(List<PmActivityRegisterGiftDomain> pmActivityRegisterGiftDomainList) throws ApiException;

	/**
	 * Addresses the record by numeric id and passes both the target dataState and the
	 * oldDataState, plus a free-form map. This signature does not fix which keys the map may hold.
	 */
	@ApiMethod(code = "pm.activityRegisterGift.updateActivityRegisterGiftState", name = "updateActivityRegisterGiftState", paramStr = "registerGiftId,dataState,oldDataState,map", description = "")
	void updateActivityRegisterGiftState(Integer registerGiftId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Same parameters as the id-based state change, except that the record is located by the pair
	 * tenantCode and registerGiftCode, and both are required arguments.
	 */
	@ApiMethod(code = "pm.activityRegisterGift.updateActivityRegisterGiftStateByCode", name = "updateActivityRegisterGiftStateByCode", paramStr = "tenantCode,registerGiftCode,dataState,oldDataState,map", description = "")
	void updateActivityRegisterGiftStateByCode(String tenantCode, String registerGiftCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Receives the same domain type as the save methods but returns nothing, so the caller learns
	 * only success or an ApiException.
	 */
	@ApiMethod(code = "pm.activityRegisterGift.updateActivityRegisterGift", name = "updateActivityRegisterGift", paramStr = "pmActivityRegisterGiftDomain", description = "")
	void updateActivityRegisterGift(PmActivityRegisterGiftDomain pmActivityRegisterGiftDomain) throws ApiException;

	/**
	 * Declares no checked exception, unlike the by-code lookup, so callers of this id lookup have
	 * no ApiException to handle.
	 */
	@ApiMethod(code = "pm.activityRegisterGift.getActivityRegisterGift", name = "getActivityRegisterGift", paramStr = "registerGiftId", description = "")
	PmActivityRegisterGift getActivityRegisterGift(Integer registerGiftId);

	@ApiMethod(code = "pm.activityRegisterGift.deleteActivityRegisterGift", name = "deleteActivityRegisterGift", paramStr = "registerGiftId", description = "")
	void deleteActivityRegisterGift(Integer registerGiftId) throws ApiException;

	/**
	 * Paging and filter criteria both travel in the untyped map, whose keys are not checked at
	 * compile time. Results come wrapped in a QueryResult of the model type.
	 */
	@ApiMethod(code = "pm.activityRegisterGift.queryActivityRegisterGiftPage", name = "queryActivityRegisterGiftPage", paramStr = "map", description = "")
	QueryResult<PmActivityRegisterGift> queryActivityRegisterGiftPage(Map<String, Object> map);

	/**
	 * The by-code lookup needs tenantCode as well as registerGiftCode, and unlike the id lookup it
	 * declares ApiException.
	 */
	@ApiMethod(code = "pm.activityRegisterGift.getActivityRegisterGiftByCode", name = "getActivityRegisterGiftByCode", paramStr = "tenantCode,registerGiftCode", description = "")
	PmActivityRegisterGift getActivityRegisterGiftByCode(String tenantCode, String registerGiftCode) throws ApiException;

	/**
	 * Deletes by the same tenantCode and registerGiftCode pair used by the by-code lookup and
	 * state change.
	 */
	@ApiMethod(code = "pm.activityRegisterGift.deleteActivityRegisterGiftByCode", name = "deleteActivityRegisterGiftByCode", paramStr = "tenantCode,registerGiftCode", description = "")
	void deleteActivityRegisterGiftByCode(String tenantCode, String registerGiftCode) throws ApiException;

	/**
	 * The only method in this interface that takes a PmRegisterUserBean, and the only write here
	 * that declares no ApiException. Its String return is the only result a caller receives.
	 */
	@ApiMethod(code = "pm.activityRegisterGift.savePromotionUser", name = "savePromotionUser", paramStr = "pmRegisterUserBean", description = "")
	String savePromotionUser(PmRegisterUserBean pmRegisterUserBean);
}
