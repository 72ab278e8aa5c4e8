/*
 * Declares the remote operations for user coupons, registered under the service id
 * pmUserCouponService, where each method's @ApiMethod code is the address callers use and its
 * paramStr names the method's parameters in declaration order. Writes take a PmUserCouponDomain, a
 * list of them or a list of OrderCallBackBean, while reads return the PmUserCoupon model or a
 * QueryResult page of it. Records are addressed either by the numeric usercouponId or by the pair
 * tenantCode plus usercouponCode. The state updates pass both the new dataState and an
 * oldDataState. The last three methods take no arguments or take the model type directly rather
 * than a domain object.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.PmUserCouponDomain;
import com.talvibex.laser.service.pm.model.PmUserCoupon;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 营销用户优惠券ApiService接口
 *  */
@ApiService(id = "pmUserCouponService", name = "营销用户优惠券", description = "营销用户优惠券服务")
public interface PmUserCouponService extends BaseService {

    /**
     * 营销用户优惠券新增
     * @param pmUserCouponDomain
     * @return
     */
    @ApiMethod(code = "pm.PmUserCoupon.saveUserCoupon", name = "营销用户优惠券新增", paramStr = "pmUserCouponDomain", description = "营销用户优惠券新增")
    String saveUserCoupon(PmUserCouponDomain pmUserCouponDomain) throws ApiException;

    /**
     * 营销用户优惠券批量新增
     * @param pmUserCouponDomainList
     * @return
     */
    @ApiMethod(code = "pm.PmUserCoupon.saveUserCouponBatch", name = "营销用户优惠券批量新增", paramStr = "pmUserCouponDomainList", description = "营销用户优惠券批量新增")
    String saveUserCouponBatch(List<PmUserCouponDomain> pmUserCouponDomainList) throws ApiException;

    /**
     * 营销用户优惠券状态更新ID
     * @param usercouponId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "pm.PmUserCoupon.updateUserCouponState", name = "营销用户优惠券状态更新ID", paramStr = "usercouponId,dataState,oldDataState", description = "营销用户优惠券状态更新ID")
    void updateUserCouponState(Integer usercouponId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 营销用户优惠券状态更新CODE
     * @param tenantCode
     * @param usercouponCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "pm.PmUserCoupon.updateUserCouponStateByCode", name = "营销用户优惠券状态更新CODE", paramStr = "tenantCode,usercouponCode,dataState,oldDataState", description = "营销用户优惠券状态更新CODE")
    void updateUserCouponStateByCode(String tenantCode, String usercouponCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 营销用户优惠券修改
     * @param pmUserCouponDomain
     */
    @ApiMethod(code = "pm.PmUserCoupon.updateUserCoupon", name = "营销用户优惠券修改", paramStr = "pmUserCouponDomain", description = "营销用户优惠券修改")
    void updateUserCoupon(PmUserCouponDomain pmUserCouponDomain) throws ApiException;

    /**
     * 根据ID获取营销用户优惠券
     * @param usercouponId
     * @return
     */
    @ApiMethod(code = "pm.PmUserCoupon.getUserCoupon", name = "根据ID获取营销用户优惠券", paramStr = "usercouponId", description = "根据ID获取营销用户优惠券")
    PmUserCoupon getUserCoupon(Integer usercouponId);

    /**
     * 根据ID删除营销用户优惠券
     * @param usercouponId
     */
    @ApiMethod(code = "pm.PmUserCoupon.deleteUserCoupon", name = "根据ID删除营销用户优惠券", paramStr = "usercouponId", description = "根据ID删除营销用户优惠券")
    void deleteUserCoupon(Integer usercouponId) throws ApiException;

    /**
     * 营销用户优惠券分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "pm.PmUserCoupon.queryUserCouponPage", name = "营销用户优惠券分页查询", paramStr = "map", description = "营销用户优惠券分页查询")
    QueryResult<PmUserCoupon> queryUserCouponPage(Map<String, Object> map);

    /**
     * 根据CODE获取营销用户优惠券
     * @param tenantCode
     * @param usercouponCode
     * @return
     */
    @ApiMethod(code = "pm.PmUserCoupon.getUserCouponByCode", name = "根据code获取营销用户优惠券", paramStr = "tenantCode,usercouponCode", description = "根据code获取营销用户优惠券")
    PmUserCoupon getUserCouponByCode(String tenantCode, String usercouponCode) throws ApiException;

    /**
     * 根据CODE删除营销用户优惠券
     * @param tenantCode
     * @param usercouponCode
     */
    @ApiMethod(code = "pm.PmUserCoupon.deleteUserCouponByCode", name = "根据code删除营销用户优惠券", paramStr = "tenantCode,usercouponCode", description = "根据code删除营销用户优惠券")
    void deleteUserCouponByCode(String tenantCode, String usercouponCode) throws ApiException;

    /**
     * 校验优惠券使用
     *
     * @param tenantCode,couponNo,memberBcode
     */
    @ApiMethod(code = "pm.PmUserCoupon.checkUseCoupon", name = "校验优惠券使用", paramStr = "tenantCode,couponNo,memberBcode", description = "校验优惠券使用")
    public BigDecimal checkUseCoupon(String tenantCode,  String couponNo,String memberBcode) throws ApiException;

    /**
     * 订单生成回调通知优惠券使用完成
     *
     * @param orderCallBackBeanList
     */
    @ApiMethod(code = "pm.PmUserCoupon.updateUserCouponByOrderCallBack", name = "订单生成支付回调通知优惠券使用完成", paramStr = "orderCallBackBeanList", description = "订单生成回调通知优惠券使用完成")
    public String updateUserCouponByOrderCallBack(List<OrderCallBackBean> orderCallBackBeanList);

    /**
     * Takes no arguments (paramStr is empty) and returns nothing. Unlike the other methods here,
     * its API code sits under the "pm.PmPromotion" prefix, so callers must use
     * "pm.PmPromotion.updateUsercouponDataStateJob" to reach it. Renaming the code string changes
     * the address that existing callers use.
     */
    @ApiMethod(code = "pm.PmPromotion.updateUsercouponDataStateJob", name = "更新用户优惠券状态", paramStr = "", description = "更新用户优惠券状态")
    public void updateUsercouponDataStateJob();

    /**
     * 查询用户已领优惠券数量
     * @param map
     * @return
     */
    @ApiMethod(code = "pm.PmUserCoupon.getCount", name = "查询用户已领优惠券数量", paramStr = "map", description = "查询用户已领优惠券数量")
    int getCount(Map<String, Object> map) ;

    /**
     * 营销用户优惠券过期状态更新CODE
     * @param tenantCode
     * @param promotionCode
     */
    @ApiMethod(code = "pm.PmUserCoupon.updateUserCouponStateByPromotin", name = "营销用户优惠券过期状态更新CODE", paramStr = "tenantCode,promotionCode", description = "营销用户优惠券过期状态更新CODE")
    void updateUserCouponStateByPromotin(String tenantCode, String promotionCode) throws ApiException;

    /**
     * 修改拼团信息的支付状态
     * @param tenantCode
     * @param usercouponCode
     * @param num
     */
    @ApiMethod(code = "pm.PmUserCoupon.updateUserCouponNump", name = "修改拼团信息的支付状态", paramStr = "tenantCode,usercouponCode,num", description = "修改拼团信息的支付状态")
    void updateUserCouponNump(String tenantCode, String usercouponCode,int num) throws ApiException;


    /**
     * 营销用户优惠券转发
     * @param pmUserCouponDomain
     */
    @ApiMethod(code = "pm.PmUserCoupon.saveForwardUserCoupon", name = "营销用户优惠券转发", paramStr = "pmUserCouponDomain", description = "营销用户优惠券转发")
    void saveForwardUserCoupon(PmUserCouponDomain pmUserCouponDomain) throws ApiException;

    /**
     * 订单生成支付记录使用营销活动流水
     *
     * @param orderCallBackBeanList
     */
    @ApiMethod(code = "pm.PmUserCoupon.saveUserCouponByOrderCallBack", name = "订单生成支付记录使用营销活动流水", paramStr = "orderCallBackBeanList", description = "订单生成支付记录使用营销活动流水")
    public String saveUserCouponByOrderCallBack(List<OrderCallBackBean> orderCallBackBeanList);

    /**
     * 取消订单回调优惠卷为未使用
     *
     * @param orderCallBackBeanList
     */
    @ApiMethod(code = "pm.PmUserCoupon.updateUserCouponByOrderRefundBack", name = "取消订单回调优惠卷为未使用", paramStr = "orderCallBackBeanList", description = "取消订单回调优惠卷为未使用")
    public String updateUserCouponByOrderRefundBack(List<OrderCallBackBean> orderCallBackBeanList);

    /**
     * 营销用户优惠券相对时间过期状态更新CODE
     * @param tenantCode
     * @param usercouponCode
     */
    @ApiMethod(code = "pm.PmUserCoupon.updateUserCouponEndStateByCode", name = "营销用户优惠券相对时间过期状态更新CODE", paramStr = "tenantCode,usercouponCode", description = "营销用户优惠券相对时间过期状态更新CODE")
    void updateUserCouponEndStateByCode(String tenantCode, String usercouponCode) throws ApiException;

    /**
     * 优惠卷即将过期查询
     * @param tenantCode
     */
    @ApiMethod(code = "pm.PmUserCoupon.queryCouponSoonBeOverdue", name = "优惠卷即将过期查询", paramStr = "tenantCode", description = "优惠卷即将过期查询")
    void queryCouponSoonBeOverdue(String tenantCode) throws ApiException;

    // 412-420_pm: members the 420 implementation holds and 419's queues call (as in 418's copy)
    @ApiMethod(code = "pm.PmUserCoupon.queryUsercouponCache", name = "加载优惠券缓存", paramStr = "", description = "加载优惠券缓存")
    public void queryUsercouponCache();

    /**
     * Registered as pm.PmUserCoupon.saveUserCouponTime, with paramStr "pmUserCoupon" matching its
     * single parameter. Unlike saveUserCoupon, which takes a PmUserCouponDomain and returns a
     * String, it takes the PmUserCoupon model, the same type getUserCoupon and getUserCouponByCode
     * return, so a coupon read through either can be handed straight back without converting it to
     * a domain object. It returns nothing, so a caller learns of a failure only through the
     * declared ApiException, not through a result value. Renaming the method leaves its address
     * unchanged unless the code string is changed as well.
     */
    @ApiMethod(code = "pm.PmUserCoupon.saveUserCouponTime", name = "过期作废", paramStr = "pmUserCoupon", description = "过期作废")
    public void saveUserCouponTime(PmUserCoupon pmUserCoupon) throws ApiException;

    /**
     * Batch counterpart of saveUserCouponTime, taking a list of the same PmUserCoupon model under
     * paramStr "pmUserCouponList". Its name and code begin with update, not save, so callers must
     * use pm.PmUserCoupon.updateUserCouponTimeBatch rather than a saveUserCouponTimeBatch address.
     * It returns void, so no per-coupon outcome comes back for the items in the list. An error is
     * reported only as one ApiException for the whole call. An empty list is still a valid
     * argument as far as the signature goes.
     */
    @ApiMethod(code = "pm.PmUserCoupon.updateUserCouponTimeBatch", name = "过期作废（批次）", paramStr = "pmUserCouponList", description = "过期作废(批次)")
    public void updateUserCouponTimeBatch(List<PmUserCoupon> pmUserCouponList) throws ApiException;
}
