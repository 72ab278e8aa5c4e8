package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmUserCouponlistDomain;
import com.talvibex.laser.service.pm.model.PmUserCouponlist;

import java.util.List;
import java.util.Map;

/**
 * 营销用户优惠券流水ApiService接口
 *  */
@ApiService(id = "pmUserCouponlistService", name = "营销用户优惠券流水", description = "营销用户优惠券流水服务")
public interface PmUserCouponlistService extends BaseService {

    /**
     * 营销用户优惠券流水新增
     * @param pmUserCouponlistDomain
     * @return
     */
    @ApiMethod(code = "pm.PmUserCouponlist.saveUserCouponlist", name = "营销用户优惠券流水新增", paramStr = "pmUserCouponlistDomain", description = "营销用户优惠券流水新增")
    String saveUserCouponlist(PmUserCouponlistDomain pmUserCouponlistDomain) throws ApiException;

    /**
     * 营销用户优惠券流水批量新增
     * @param pmUserCouponlistDomainList
     * @return
     */
    @ApiMethod(code = "pm.PmUserCouponlist.saveUserCouponlistBatch", name = "营销用户优惠券流水批量新增", paramStr = "pmUserCouponlistDomainList", description = "营销用户优惠券流水批量新增")
    String saveUserCouponlistBatch(List<PmUserCouponlistDomain> pmUserCouponlistDomainList) throws ApiException;

    /**
     * 营销用户优惠券流水状态更新ID
     * @param usercouponlistId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "pm.PmUserCouponlist.updateUserCouponlistState", name = "营销用户优惠券流水状态更新ID", paramStr = "usercouponlistId,dataState,oldDataState", description = "营销用户优惠券流水状态更新ID")
    void updateUserCouponlistState(Integer usercouponlistId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 营销用户优惠券流水状态更新CODE
     * @param tenantCode
     * @param usercouponlistCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "pm.PmUserCouponlist.updateUserCouponlistStateByCode", name = "营销用户优惠券流水状态更新CODE", paramStr = "tenantCode,usercouponlistCode,dataState,oldDataState", description = "营销用户优惠券流水状态更新CODE")
    void updateUserCouponlistStateByCode(String tenantCode, String usercouponlistCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 营销用户优惠券流水修改
     * @param pmUserCouponlistDomain
     */
    @ApiMethod(code = "pm.PmUserCouponlist.updateUserCouponlist", name = "营销用户优惠券流水修改", paramStr = "pmUserCouponlistDomain", description = "营销用户优惠券流水修改")
    void updateUserCouponlist(PmUserCouponlistDomain pmUserCouponlistDomain) throws ApiException;

    /**
     * 根据ID获取营销用户优惠券流水
     * @param usercouponlistId
     * @return
     */
    @ApiMethod(code = "pm.PmUserCouponlist.getUserCouponlist", name = "根据ID获取营销用户优惠券流水", paramStr = "usercouponlistId", description = "根据ID获取营销用户优惠券流水")
    PmUserCouponlist getUserCouponlist(Integer usercouponlistId);

    /**
     * 根据ID删除营销用户优惠券流水
     * @param usercouponlistId
     */
    @ApiMethod(code = "pm.PmUserCouponlist.deleteUserCouponlist", name = "根据ID删除营销用户优惠券流水", paramStr = "usercouponlistId", description = "根据ID删除营销用户优惠券流水")
    void deleteUserCouponlist(Integer usercouponlistId) throws ApiException;

    /**
     * 营销用户优惠券流水分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "pm.PmUserCouponlist.queryUserCouponlistPage", name = "营销用户优惠券流水分页查询", paramStr = "map", description = "营销用户优惠券流水分页查询")
    QueryResult<PmUserCouponlist> queryUserCouponlistPage(Map<String, Object> map);

    /**
     * 根据CODE获取营销用户优惠券流水
     * @param tenantCode
     * @param usercouponlistCode
     * @return
     */
    @ApiMethod(code = "pm.PmUserCouponlist.getUserCouponlistByCode", name = "根据code获取营销用户优惠券流水", paramStr = "tenantCode,usercouponlistCode", description = "根据code获取营销用户优惠券流水")
    PmUserCouponlist getUserCouponlistByCode(String tenantCode, String usercouponlistCode) throws ApiException;

    /**
     * 根据CODE删除营销用户优惠券流水
     * @param tenantCode
     * @param usercouponlistCode
     */
    @ApiMethod(code = "pm.PmUserCouponlist.deleteUserCouponlistByCode", name = "根据code删除营销用户优惠券流水", paramStr = "tenantCode,usercouponlistCode", description = "根据code删除营销用户优惠券流水")
    void deleteUserCouponlistByCode(String tenantCode, String usercouponlistCode) throws ApiException;

}
