package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmUserUsecouponDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmUserUsecoupon;

import java.util.List;
import java.util.Map;

/**
 *
 * ClassName: PmUserUsecouponService
 * @Description: 营销用户优惠券流水接口
 *
 */
@ApiService(id="pmUserUsecouponService",name="营销用户优惠券流水",description="营销用户优惠券流水服务")
public interface PmUserUsecouponService extends BaseService {


    /**
     * 营销用户优惠券流水新增
     * @param pmUserUsecouponDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmUserUsecoupon.saveUserUsecoupon", name = "营销用户优惠券流水新增", paramStr = "pmUserUsecouponDomain", description = "营销用户优惠券流水新增")
    String saveUserUsecoupon(PmUserUsecouponDomain pmUserUsecouponDomain) throws ApiException;

    /**
     * 营销用户优惠券流水批量新增
     * @param pmUserUsecouponDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmUserUsecoupon.saveUserUsecouponBatch", name = "营销用户优惠券流水批量新增", paramStr = "pmUserUsecouponDomainList", description = "营销用户优惠券流水批量新增")
    String saveUserUsecouponBatch(List<PmUserUsecouponDomain> pmUserUsecouponDomainList) throws ApiException;

    /**
     * 营销用户优惠券流水状态更新ID
     * @param userusecouponId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmUserUsecoupon.updateUserUsecouponState", name = "营销用户优惠券流水状态更新ID", paramStr = "userusecouponId,dataState,oldDataState", description = "营销用户优惠券流水状态更新ID")
    void updateUserUsecouponState(Integer userusecouponId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 营销用户优惠券流水状态更新CODE
     * @param tenantCode
     * @param userusecouponCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmUserUsecoupon.updateUserUsecouponStateByCode", name = "营销用户优惠券流水状态更新CODE", paramStr = "tenantCode,userusecouponCode,dataState,oldDataState", description = "营销用户优惠券流水状态更新CODE")
    void updateUserUsecouponStateByCode(String tenantCode, String userusecouponCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 营销用户优惠券流水修改
     * @param pmUserUsecouponDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmUserUsecoupon.updateUserUsecoupon", name = "营销用户优惠券流水修改", paramStr = "pmUserUsecouponDomain", description = "营销用户优惠券流水修改")
    void updateUserUsecoupon(PmUserUsecouponDomain pmUserUsecouponDomain) throws ApiException;

    /**
     * 根据ID获取营销用户优惠券流水
     * @param userusecouponId
     * @return
     */
    @ApiMethod(code = "pm.PmUserUsecoupon.getUserUsecoupon", name = "根据ID获取营销用户优惠券流水", paramStr = "userusecouponId", description = "根据ID获取营销用户优惠券流水")
    PmUserUsecoupon getUserUsecoupon(Integer userusecouponId);

    /**
     * 根据ID删除营销用户优惠券流水
     * @param userusecouponId
     */
    @ApiMethod(code = "pm.PmUserUsecoupon.deleteUserUsecoupon", name = "根据ID删除营销用户优惠券流水", paramStr = "userusecouponId", description = "根据ID删除营销用户优惠券流水")
    void deleteUserUsecoupon(Integer userusecouponId) throws ApiException;

    /**
     * 营销用户优惠券流水分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "pm.PmUserUsecoupon.queryUserUsecouponPage", name = "营销用户优惠券流水分页查询", paramStr = "map", description = "营销用户优惠券流水分页查询")
    QueryResult<PmUserUsecoupon> queryUserUsecouponPage(Map<String, Object> map);

    /**
     * 根据code获取营销用户优惠券流水
     * @param tenantCode
     * @param userusecouponCode
     * @return
     */
    @ApiMethod(code = "pm.PmUserUsecoupon.getUserUsecouponByCode", name = "根据code获取营销用户优惠券流水", paramStr = "tenantCode,userusecouponCode", description = "根据code获取营销用户优惠券流水")
    PmUserUsecoupon getUserUsecouponByCode(String tenantCode, String userusecouponCode) throws ApiException;

    /**
     * 根据code删除营销用户优惠券流水
     * @param tenantCode
     * @param userusecouponCode
     */
    @ApiMethod(code = "pm.PmUserUsecoupon.deleteUserUsecouponByCode", name = "根据code删除营销用户优惠券流水", paramStr = "tenantCode,userusecouponCode", description = "根据code删除营销用户优惠券流水")
    void deleteUserUsecouponByCode(String tenantCode, String userusecouponCode) throws ApiException;

    /**
     * 根据用户code更新参与的状态
     * @param tenantCode
     * @param userInfoCode
     * @return
     */
    @ApiMethod(code = "pm.PmUserUsecoupon.updateUsecouponByUserInfoCode", name = "根据用户code更新参与的状态", paramStr = "tenantCode,userInfoCode", description = "根据用户code更新参与的状态")
    List<PmChannelsend> updateUsecouponByUserInfoCode(String tenantCode, String userInfoCode) throws ApiException;
}
