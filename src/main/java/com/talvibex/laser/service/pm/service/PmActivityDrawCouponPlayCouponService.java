package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmActivityDrawCouponPlayCouponDomain;
import com.talvibex.laser.service.pm.model.PmActivityDrawCouponPlayCoupon;

import java.util.List;
import java.util.Map;

/**
 * 抢券活动场次礼券
 *
 */
@ApiService(id = "pmActivityDrawCouponPlayCouponService", name = "抢卷活动场次礼券", description = "抢卷活动场次礼券服务")
public interface PmActivityDrawCouponPlayCouponService extends BaseService {

    /**
     * 抢券活动场次礼券新增
     * @param pmActivityDrawCouponPlayCouponDomain
     * @return
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "pm.activityDrawCouponPlayCoupon.saveActivityDrawCouponPlayCoupon", name = "抢卷活动场次礼券新增", paramStr = "pmActivityDrawCouponPlayCouponDomain", description = "抢卷活动场次礼券新增")
    String  saveActivityDrawCouponPlayCoupon(PmActivityDrawCouponPlayCouponDomain pmActivityDrawCouponPlayCouponDomain) throws ApiException;


    /**
     *
     * 抢券活动场次礼券批量新增
     * @param pmActivityDrawCouponPlayCouponDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pm.activityDrawCouponPlayCoupon.saveActivityDrawCouponPlayCouponBatch", name = "抢卷活动场次礼券批量新增", paramStr = "pmActivityDrawCouponPlayCouponDomainList", description = "抢卷活动场次礼券批量新增")
    String saveActivityDrawCouponPlayCouponBatch(List<PmActivityDrawCouponPlayCouponDomain> pmActivityDrawCouponPlayCouponDomainList) throws ApiException;

    /**
     * 抢券活动场次礼券状态更新ID
     * @param drawCouponPlayCouponId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "pm.activityDrawCouponPlayCoupon.updateActivityDrawCouponPlayCouponState", name = "抢卷活动场次礼券状态更新ID", paramStr = "drawCouponPlayCouponId,dataState,oldDataState,map", description = "抢卷活动场次礼券状态更新ID")
    void updateActivityDrawCouponPlayCouponState(Integer drawCouponPlayCouponId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;


    /**
     * 抢券活动场次礼券状态更新CODE
     * @param drawCouponPlayCouponCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "pm.activityDrawCouponPlayCoupon.updateActivityDrawCouponPlayCouponStateByCode", name = "抢卷活动场次礼券状态更新CODE", paramStr = "tenantCode,drawCouponPlayCouponCode,dataState,oldDataState,map", description = "抢卷活动场次礼券状态更新CODE")
    void updateActivityDrawCouponPlayCouponStateByCode(String tenantCode, String drawCouponPlayCouponCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 抢券活动场次礼券修改
     * @param pmActivityDrawCouponPlayCouponDomain
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "pm.activityDrawCouponPlayCoupon.updateActivityDrawCouponPlayCoupon", name = "抢卷活动场次礼券修改", paramStr = "pmActivityDrawCouponPlayCouponDomain", description = "抢卷活动场次礼券修改")
    void updateActivityDrawCouponPlayCoupon(PmActivityDrawCouponPlayCouponDomain pmActivityDrawCouponPlayCouponDomain) throws ApiException;

    /**
     * 根据ID获取其它字段
     * @param drawCouponPlayCouponId
     * @return
     */
    @ApiMethod(code = "pm.activityDrawCouponPlayCoupon.getActivityDrawCouponPlayCoupon", name = "根据ID获取抢卷活动场次礼券", paramStr = "drawCouponPlayCouponId", description = "根据ID获取抢卷活动场次礼券")
    PmActivityDrawCouponPlayCoupon getActivityDrawCouponPlayCoupon(Integer drawCouponPlayCouponId);

    /**
     * 根据ID删除
     * @param drawCouponPlayCouponId
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "pm.activityDrawCouponPlayCoupon.deleteActivityDrawCouponPlayCoupon", name = "根据ID删除抢卷活动场次礼券", paramStr = "drawCouponPlayCouponId", description = "根据ID删除抢卷活动场次礼券")
    void deleteActivityDrawCouponPlayCoupon(Integer drawCouponPlayCouponId) throws ApiException;

    /**
     * 分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "pm.activityDrawCouponPlayCoupon.queryActivityDrawCouponPlayCouponPage", name = "抢卷活动场次礼券分页查询", paramStr = "map", description = "抢卷活动场次礼券分页查询")
    QueryResult<PmActivityDrawCouponPlayCoupon> queryActivityDrawCouponPlayCouponPage(Map<String, Object> map);

    /**
     * 根据code获取
     * @param drawCouponPlayCouponCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pm.activityDrawCouponPlayCoupon.getActivityDrawCouponPlayCouponByCode", name = "根据code获取抢卷活动场次礼券", paramStr = "tenantCode,drawCouponPlayCouponCode", description = "根据code获取抢卷活动场次礼券")
    PmActivityDrawCouponPlayCoupon getActivityDrawCouponPlayCouponByCode(String tenantCode, String drawCouponPlayCouponCode) throws ApiException;


    /**
     * 根据code删除
     * @param drawCouponPlayCouponCode
     * @throws ApiException
     */
    @ApiMethod(code = "pm.activityDrawCouponPlayCoupon.deleteActivityDrawCouponPlayCouponByCode", name = "根据code删除抢卷活动场次礼券", paramStr = "tenantCode,drawCouponPlayCouponCode", description = "根据code删除抢卷活动场次礼券")
    void deleteActivityDrawCouponPlayCouponByCode(String tenantCode, String drawCouponPlayCouponCode) throws ApiException;

    /**
     * 数量增加
     * @param drawCouponPlayCouponCode 场次礼券code
     */
    @ApiMethod(code = "pm.activityDrawCouponPlayCoupon.updateNum", name = "数量增加", paramStr = "drawCouponPlayCouponCode", description = "数量增加")
    void updateNum(String drawCouponPlayCouponCode);
}
