/*
 * Declares the remote contract for user coupons within promotions: single and batch create, state
 * change by promotioncouponId or by tenant code plus promotioncouponCode, update, fetch, delete,
 * paged query and a count. Two delete-by-code methods take different keys:
 * deletePromotionCouponByCode takes the coupon's own promotioncouponCode, while
 * deletePromotionCouponByPromotionCode takes a promotionCode, the key of the promotion rather than
 * of a coupon. Both take tenantCode first, and since both arguments are Strings a swapped call
 * still compiles. Annotated methods carry a pm.PmPromotionCoupon.<method> code and a paramStr
 * repeating their parameter names in declaration order.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPromotionCouponDomain;
import com.talvibex.laser.service.pm.model.PmPromotionCoupon;

import java.util.List;
import java.util.Map;

/**
 * 营销用户优惠券 服务类
 */
@ApiService(id = "pmPromotionCouponService", name = "营销用户优惠券", description = "营销用户优惠券服务")
public interface PmPromotionCouponService extends BaseService {

    /**
     * 营销用户优惠券新增
     * 
     * @param pmPromotionCouponDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionCoupon.savePromotionCoupon", name = "营销用户优惠券新增", paramStr = "pmPromotionCouponDomain", description = "营销用户优惠券新增")
    String savePromotionCoupon(PmPromotionCouponDomain pmPromotionCouponDomain) throws ApiException;

    /**
     * 营销用户优惠券批量新增
     * 
     * @param pmPromotionCouponDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionCoupon.savePromotionCouponBatch", name = "营销用户优惠券批量新增", paramStr = "pmPromotionCouponDomainList", description = "营销用户优惠券批量新增")
    String savePromotionCouponBatch(List<PmPromotionCouponDomain> pmPromotionCouponDomainList) throws ApiException;

    /**
     * 营销用户优惠券状态更新ID
     * 
     * @param promotioncouponId,dataState,oldDataState
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionCoupon.updatePromotionCouponState", name = "营销用户优惠券状态更新ID", paramStr = "promotioncouponId,dataState,oldDataState", description = "营销用户优惠券状态更新ID")
    void updatePromotionCouponState(Integer promotioncouponId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 营销用户优惠券状态更新CODE
     * 
     * @param tenantCode,promotioncouponCode,dataState,oldDataState
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionCoupon.updatePromotionCouponStateByCode", name = "营销用户优惠券状态更新CODE", paramStr = "tenantCode,promotioncouponCode,dataState,oldDataState", description = "营销用户优惠券状态更新CODE")
    void updatePromotionCouponStateByCode(String tenantCode, String promotioncouponCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 营销用户优惠券修改
     * 
     * @param pmPromotionCouponDomain
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionCoupon.updatePromotionCoupon", name = "营销用户优惠券修改", paramStr = "pmPromotionCouponDomain", description = "营销用户优惠券修改")
    void updatePromotionCoupon(PmPromotionCouponDomain pmPromotionCouponDomain) throws ApiException;

    /**
     * 根据ID获取营销用户优惠券
     * 
     * @param  promotioncouponId
     * @return PmPromotionCoupon
     */
    @ApiMethod(code = "pm.PmPromotionCoupon.getPromotionCoupon", name = "根据ID获取营销用户优惠券", paramStr = "promotioncouponId", description = "根据ID获取营销用户优惠券")
    PmPromotionCoupon getPromotionCoupon(Integer promotioncouponId);

    /**
     * 根据ID删除营销用户优惠券
     * 
     * @param  promotioncouponId
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionCoupon.deletePromotionCoupon", name = "根据ID删除营销用户优惠券", paramStr = "promotioncouponId", description = "根据ID删除营销用户优惠券")
    void deletePromotionCoupon(Integer promotioncouponId) throws ApiException;

    /**
     * 营销用户优惠券分页查询
     * 
     * @param  map
     * @return QueryResult<PmPromotionCoupon>
     */
    @ApiMethod(code = "pm.PmPromotionCoupon.queryPromotionCouponPage", name = "营销用户优惠券分页查询", paramStr = "map", description = "营销用户优惠券分页查询")
    QueryResult<PmPromotionCoupon> queryPromotionCouponPage(Map<String, Object> map);

    /**
     * 根据code获取营销用户优惠券
     * 
     * @param  tenantCode,promotioncouponCode
     * @return PmPromotionCoupon
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionCoupon.getPromotionCouponByCode", name = "根据code获取营销用户优惠券", paramStr = "tenantCode,promotioncouponCode", description = "根据code获取营销用户优惠券")
    PmPromotionCoupon getPromotionCouponByCode(String tenantCode, String promotioncouponCode) throws ApiException;

    /**
     * 根据code删除营销用户优惠券
     * 
     * @param  tenantCode,promotioncouponCode
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionCoupon.deletePromotionCouponByCode", name = "根据code删除营销用户优惠券", paramStr = "tenantCode,promotioncouponCode", description = "根据code删除营销用户优惠券")
    void deletePromotionCouponByCode(String tenantCode, String promotioncouponCode) throws ApiException;

    /**
     * 根据promotionCode删除营销用户优惠券
     *
     * @param  tenantCode,promotionCode
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionCoupon.deletePromotionCouponByPromotionCode", name = "根据promotionCode删除营销用户优惠券", paramStr = "tenantCode,promotionCode", description = "根据promotionCode删除营销用户优惠券")
    void deletePromotionCouponByPromotionCode(String tenantCode, String promotionCode) throws ApiException;

	int getCount(Map<String, Object> map) throws ApiException;

}
