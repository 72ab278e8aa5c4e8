/*
 * Declares the remote contract for distribute-coupon records. It provides save, batch save, state
 * change by id or by tenant and code, update, get, delete and paged query, with no operations
 * beyond these. Every @ApiMethod code is "pm.distributeCoupon." followed by the method name, and
 * paramStr lists the parameter names in signature order. Writes take PmDistributeCouponDomain and
 * reads return the PmDistributeCoupon model.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmDistributeCouponMapper;
import com.talvibex.laser.service.pm.domain.PmDistributeCouponDomain;
import com.talvibex.laser.service.pm.domain.PmDistributeCouponReDomain;
import com.talvibex.laser.service.pm.model.PmDistributeCoupon;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The id is the lower-camel interface name, and name and description repeat it with a capital
 * first letter.
 */
@ApiService(id = "pmDistributeCouponService", name = "PmDistributeCouponService", description = "PmDistributeCouponService")
public interface PmDistributeCouponService extends BaseService {

	/**
	 * One domain object in, one String out. The checked ApiException is declared.
	 */
	@ApiMethod(code = "pm.distributeCoupon.saveDistributeCoupon", name = "saveDistributeCoupon", paramStr = "pmDistributeCouponDomain", description = "")
	String saveDistributeCoupon(PmDistributeCouponDomain pmDistributeCouponDomain) throws ApiException;

	/**
	 * A list in and a single String out, so the return type does not separate the results of
	 * individual elements.
	 */
	@ApiMethod(code = "pm.distributeCoupon.saveDistributeCouponBatch", name = "saveDistributeCouponBatch", paramStr = "pmDistributeCouponDomainList", description = "")
	String saveDistributeCouponBatch(List<PmDistributeCouponDomain> pmDistributeCouponDomainList) throws ApiException;

	/**
	 * The record is chosen by distributeCouponId, and the call carries the new dataState, the
	 * oldDataState and a free-form map whose keys the signature leaves open.
	 */
	@ApiMethod(code = "pm.distributeCoupon.updateDistributeCouponState", name = "updateDistributeCouponState", paramStr = "distributeCouponId,dataState,oldDataState,map", description = "")
	void updateDistributeCouponState(Integer distributeCouponId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Same parameters as the id-based form, except that tenantCode and distributeCouponCode
	 * together replace the numeric id.
	 */
	@ApiMethod(code = "pm.distributeCoupon.updateDistributeCouponStateByCode", name = "updateDistributeCouponStateByCode", paramStr = "tenantCode,distributeCouponCode,dataState,oldDataState,map", description = "")
	void updateDistributeCouponStateByCode(String tenantCode, String distributeCouponCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Returns nothing, so completion without an ApiException is the only success signal.
	 */
	@ApiMethod(code = "pm.distributeCoupon.updateDistributeCoupon", name = "updateDistributeCoupon", paramStr = "pmDistributeCouponDomain", description = "")
	void updateDistributeCoupon(PmDistributeCouponDomain pmDistributeCouponDomain) throws ApiException;

	/**
	 * Declares no checked exception, unlike getDistributeCouponByCode.
	 */
	@ApiMethod(code = "pm.distributeCoupon.getDistributeCoupon", name = "getDistributeCoupon", paramStr = "distributeCouponId", description = "")
	PmDistributeCoupon getDistributeCoupon(Integer distributeCouponId);

	@ApiMethod(code = "pm.distributeCoupon.deleteDistributeCoupon", name = "deleteDistributeCoupon", paramStr = "distributeCouponId", description = "")
	void deleteDistributeCoupon(Integer distributeCouponId) throws ApiException;

	/**
	 * The untyped map carries every filter and paging value, and the result is a QueryResult of
	 * the model.
	 */
	@ApiMethod(code = "pm.distributeCoupon.queryDistributeCouponPage", name = "queryDistributeCouponPage", paramStr = "map", description = "")
	QueryResult<PmDistributeCoupon> queryDistributeCouponPage(Map<String, Object> map);

	/**
	 * Requires the tenantCode as well as the distributeCouponCode.
	 */
	@ApiMethod(code = "pm.distributeCoupon.getDistributeCouponByCode", name = "getDistributeCouponByCode", paramStr = "tenantCode,distributeCouponCode", description = "")
	PmDistributeCoupon getDistributeCouponByCode(String tenantCode, String distributeCouponCode) throws ApiException;

	/**
	 * Removes by the same tenantCode and distributeCouponCode pair used for lookup and state
	 * change.
	 */
	@ApiMethod(code = "pm.distributeCoupon.deleteDistributeCouponByCode", name = "deleteDistributeCouponByCode", paramStr = "tenantCode,distributeCouponCode", description = "")
	void deleteDistributeCouponByCode(String tenantCode, String distributeCouponCode) throws ApiException;
}
