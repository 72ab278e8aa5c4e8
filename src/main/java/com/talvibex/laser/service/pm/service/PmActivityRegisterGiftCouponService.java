/*
 * Declares, without bodies, the operations exposed for register-gift-coupon records: saving one or
 * many, updating state or content, reading, deleting and paging. Records are reached either by
 * numeric id or by tenant code plus record code. Write methods take
 * PmActivityRegisterGiftCouponDomain, while read methods return the PmActivityRegisterGiftCoupon
 * model. The interface extends BaseService, and each operation carries @ApiMethod metadata with a
 * code, a name and a paramStr.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmActivityRegisterGiftCouponMapper;
import com.talvibex.laser.service.pm.domain.PmActivityRegisterGiftCouponDomain;
import com.talvibex.laser.service.pm.domain.PmActivityRegisterGiftCouponReDomain;
import com.talvibex.laser.service.pm.model.PmActivityRegisterGiftCoupon;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiService(id = "pmActivityRegisterGiftCouponService", name = "PmActivityRegisterGiftCouponService", description = "PmActivityRegisterGiftCouponService")
public interface PmActivityRegisterGiftCouponService extends BaseService {

	/**
	 * Every code here is "pm.activityRegisterGiftCoupon." followed by the method name. paramStr
	 * lists the parameter names in signature order, so the two stay in step only when edited
	 * together.
	 */
	@ApiMethod(code = "pm.activityRegisterGiftCoupon.saveActivityRegisterGiftCoupon", name = "saveActivityRegisterGiftCoupon", paramStr = "pmActivityRegisterGiftCouponDomain", description = "")
	String saveActivityRegisterGiftCoupon(PmActivityRegisterGiftCouponDomain pmActivityRegisterGiftCouponDomain) throws ApiException;

	/**
	 * Takes a whole list and returns a single String, not one value per element.
	 */
	@ApiMethod(code = "pm.activityRegisterGiftCoupon.saveActivityRegisterGiftCouponBatch", name = "saveActivityRegisterGiftCouponBatch", paramStr = "pmActivityRegisterGiftCouponDomainList", description = "")
	String saveActivityRegisterGiftCouponBatch(List<PmActivityRegisterGiftCouponDomain> pmActivityRegisterGiftCouponDomainList) throws ApiException;

	/**
	 * Takes two state values, dataState and oldDataState, plus a map, returns nothing, and lists
	 * all four parameters in paramStr.
	 */
	@ApiMethod(code = "pm.activityRegisterGiftCoupon.updateActivityRegisterGiftCouponState", name = "updateActivityRegisterGiftCouponState", paramStr = "registerGiftCouponId,dataState,oldDataState,paramsMap", description = "")
	void updateActivityRegisterGiftCouponState(Integer registerGiftCouponId, Integer dataState, Integer oldDataState, Map<String, Object> paramsMap) throws ApiException;

	/**
	 * Same shape as the id-based update but keyed by tenantCode and registerGiftCouponCode, so it
	 * has five parameters in paramStr.
	 */
	@ApiMethod(code = "pm.activityRegisterGiftCoupon.updateActivityRegisterGiftCouponStateByCode", name = "updateActivityRegisterGiftCouponStateByCode", paramStr = "tenantCode,registerGiftCouponCode,dataState,oldDataState,paramsMap", description = "")
	void updateActivityRegisterGiftCouponStateByCode(String tenantCode,String registerGiftCouponCode, Integer dataState, Integer oldDataState, Map<String, Object> paramsMap) throws ApiException;

	@ApiMethod(code = "pm.activityRegisterGiftCoupon.updateActivityRegisterGiftCoupon", name = "updateActivityRegisterGiftCoupon", paramStr = "pmActivityRegisterGiftCouponDomain", description = "")
	void updateActivityRegisterGiftCoupon(PmActivityRegisterGiftCouponDomain pmActivityRegisterGiftCouponDomain) throws ApiException;

	/**
	 * Declares no ApiException, unlike the code-based lookup further down.
	 */
	@ApiMethod(code = "pm.activityRegisterGiftCoupon.getActivityRegisterGiftCoupon", name = "getActivityRegisterGiftCoupon", paramStr = "registerGiftCouponId", description = "")
	PmActivityRegisterGiftCoupon getActivityRegisterGiftCoupon(Integer registerGiftCouponId);

	@ApiMethod(code = "pm.activityRegisterGiftCoupon.deleteActivityRegisterGiftCoupon", name = "deleteActivityRegisterGiftCoupon", paramStr = "registerGiftCouponId", description = "")
	void deleteActivityRegisterGiftCoupon(Integer registerGiftCouponId) throws ApiException;

	/**
	 * Filters and paging options travel only in the untyped paramMap, so keys and value types are
	 * not checked at compile time. The rows come back wrapped in a QueryResult.
	 */
	@ApiMethod(code = "pm.activityRegisterGiftCoupon.queryActivityRegisterGiftCouponPage", name = "queryActivityRegisterGiftCouponPage", paramStr = "paramMap", description = "")
	QueryResult<PmActivityRegisterGiftCoupon> queryActivityRegisterGiftCouponPage(Map<String, Object> paramMap);

	@ApiMethod(code = "pm.activityRegisterGiftCoupon.getActivityRegisterGiftCouponByCode", name = "getActivityRegisterGiftCouponByCode", paramStr = "tenantCode,registerGiftCouponCode", description = "")
	PmActivityRegisterGiftCoupon getActivityRegisterGiftCouponByCode(String tenantCode,String registerGiftCouponCode) throws ApiException;

	@ApiMethod(code = "pm.activityRegisterGiftCoupon.deleteActivityRegisterGiftCouponByCode", name = "deleteActivityRegisterGiftCouponByCode", paramStr = "tenantCode,registerGiftCouponCode", description = "")
	void deleteActivityRegisterGiftCouponByCode(String tenantCode,String registerGiftCouponCode) throws ApiException;

	/**
	 * Returns a plain List rather than a QueryResult and declares no ApiException. Its single
	 * parameter is registerGiftCode, not registerGiftCouponCode.
	 */
	@ApiMethod(code = "pm.activityRegisterGiftCoupon.queryPageByRegisterGiftCode", name = "queryPageByRegisterGiftCode", paramStr = "registerGiftCode", description = "")
	List<PmActivityRegisterGiftCoupon> queryPageByRegisterGiftCode(String registerGiftCode);
}
