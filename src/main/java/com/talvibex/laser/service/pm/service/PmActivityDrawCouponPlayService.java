package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmActivityDrawCouponPlayDomain;
import com.talvibex.laser.service.pm.model.PmActivityDrawCoupon;
import com.talvibex.laser.service.pm.model.PmActivityDrawCouponPlay;

import java.util.List;
import java.util.Map;

/**
 * 抢券活动场次
 */
@ApiService(id = "pmActivityDrawCouponPlayService", name = "抢卷活动场次", description = "抢卷活动场次服务")
public interface PmActivityDrawCouponPlayService extends BaseService {

    /**
     * 抢券活动场次新增
     * @param pmActivityDrawCouponPlayDomain
     * @return
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "pm.activityDrawCouponPlay.saveActivityDrawCouponPlay", name = "抢卷活动场次新增", paramStr = "pmActivityDrawCouponPlayDomain", description = "抢卷活动场次新增")
    String  saveActivityDrawCouponPlay(PmActivityDrawCouponPlayDomain pmActivityDrawCouponPlayDomain) throws ApiException;


    /**
     *
     * 抢券活动场次批量新增
     * @param pmActivityDrawCouponPlayDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pm.activityDrawCouponPlay.saveActivityDrawCouponPlayBatch", name = "抢卷活动场次批量新增", paramStr = "pmActivityDrawCouponPlayDomainList", description = "抢卷活动场次批量新增")
    String saveActivityDrawCouponPlayBatch(List<PmActivityDrawCouponPlayDomain> pmActivityDrawCouponPlayDomainList) throws ApiException;

    /**
     * 抢券活动场次状态更新ID
     * @param drawCouponPlayId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "pm.activityDrawCouponPlay.updateActivityDrawCouponPlayState", name = "抢卷活动场次状态更新ID", paramStr = "drawCouponPlayId,dataState,oldDataState,map", description = "抢卷活动场次状态更新ID")
    void updateActivityDrawCouponPlayState(Integer drawCouponPlayId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;


    /**
     * 抢券活动场次状态更新CODE
     * @param drawCouponPlayCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "pm.activityDrawCouponPlay.updateActivityDrawCouponPlayStateByCode", name = "抢卷活动场次状态更新CODE", paramStr = "tenantCode,drawCouponPlayCode,dataState,oldDataState,map", description = "抢卷活动场次状态更新CODE")
    void updateActivityDrawCouponPlayStateByCode(String tenantCode, String drawCouponPlayCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 抢券活动场次修改
     * @param pmActivityDrawCouponPlayDomain
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "pm.activityDrawCouponPlay.updateActivityDrawCouponPlay", name = "抢卷活动场次修改", paramStr = "pmActivityDrawCouponPlayDomain", description = "抢卷活动场次修改")
    void updateActivityDrawCouponPlay(PmActivityDrawCouponPlayDomain pmActivityDrawCouponPlayDomain) throws ApiException;

    /**
     * 根据ID获取其它字段
     * @param drawCouponPlayId
     * @return
     */
    @ApiMethod(code = "pm.activityDrawCouponPlay.getActivityDrawCouponPlay", name = "根据ID获取抢卷活动场次", paramStr = "drawCouponPlayId", description = "根据ID获取抢卷活动场次")
    PmActivityDrawCouponPlay getActivityDrawCouponPlay(Integer drawCouponPlayId);

    /**
     * 根据Id删除
     * @param drawCouponPlayId
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "pm.activityDrawCouponPlay.deleteActivityDrawCouponPlay", name = "根据ID删除抢卷活动场次", paramStr = "drawCouponPlayId", description = "根据ID删除抢卷活动场次")
    void deleteActivityDrawCouponPlay(Integer drawCouponPlayId) throws ApiException;

    /**
     * 查询
     * @param map
     * @return
     */
    @ApiMethod(code = "pm.activityDrawCouponPlay.queryActivityDrawCouponPlayPage", name = "抢卷活动场次分页查询", paramStr = "map", description = "抢卷活动场次分页查询")
    QueryResult<PmActivityDrawCouponPlay> queryActivityDrawCouponPlayPage(Map<String, Object> map);

    /**
     * 根据code获取
     * @param drawCouponPlayCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pm.activityDrawCouponPlay.getActivityDrawCouponPlayByCode", name = "根据code获取抢卷活动场次", paramStr = "tenantCode,drawCouponPlayCode", description = "根据code获取抢卷活动场次")
    PmActivityDrawCouponPlay getActivityDrawCouponPlayByCode(String tenantCode, String drawCouponPlayCode) throws ApiException;


    /**
     * 根据code删除
     * @param drawCouponPlayCode
     * @throws ApiException
     */
    @ApiMethod(code = "pm.activityDrawCouponPlay.deleteActivityDrawCouponPlayByCode", name = "根据code删除抢卷活动场次", paramStr = "tenantCode,drawCouponPlayCode", description = "根据code删除抢卷活动场次")
    void deleteActivityDrawCouponPlayByCode(String tenantCode, String drawCouponPlayCode) throws ApiException;

    /**
     * 根据活动创建场次
     * @param pmActivityDrawCoupon
     */
    @ApiMethod(code = "pm.activityDrawCouponPlay.saveCreateByDrawCoupon", name = "根据活动生成场次", paramStr = "pmActivityDrawCoupon", description = "根据活动生成场次")
    void saveCreateByDrawCoupon(PmActivityDrawCoupon pmActivityDrawCoupon);

    /**
     * 获取当前两场的信息
     * @param map
     * @return
     */
    @ApiMethod(code = "pm.activityDrawCouponPlay.queryActivityDrawCouponPlayCur", name = "获取当前两场的信息", paramStr = "map", description = "获取当前两场的信息")
    QueryResult<PmActivityDrawCouponPlay> queryActivityDrawCouponPlayCur(Map<String, Object> map);

    /**
     * 全部往期活动分页
     * @param map
     * @return
     */
    @ApiMethod(code = "pm.activityDrawCouponPlay.queryActivityDrawCouponPlayBefore", name = "往期活动场次分页查询", paramStr = "map", description = "往期活动场次分页查询")
    QueryResult<PmActivityDrawCouponPlay> queryActivityDrawCouponPlayBefore(Map<String, Object> map);

    /**
     * 根据活动编码生成场次
     * @param drawCouponCode
     */
    @ApiMethod(code = "pm.activityDrawCouponPlay.saveCreateByDrawCouponCode", name = "根据活动CODE生成场次", paramStr = "pmActivityDrawCouponDomain", description = "根据活动CODE生成场次")
    void saveCreateByDrawCouponCode(String drawCouponCode);

    /**
     * 根据条件删除
     * @param map
     */
    @ApiMethod(code = "pm.activityDrawCouponPlay.deleteActivityDrawCouponPlayByMap", name = "根据条件删除", paramStr = "map", description = "根据条件删除")
    void deleteActivityDrawCouponPlayByMap(Map<String,Object> map);

    /**
     * 根据条件更新状态
     * @param map 更新条件
     */
    @ApiMethod(code = "pm.activityDrawCouponPlay.updateActivityDrawCouponPlayStateByMap", name = "根据条件更新状态", paramStr = "map", description = "根据条件更新状态")
    void updateActivityDrawCouponPlayStateByMap(Map<String, Object> map);
}
