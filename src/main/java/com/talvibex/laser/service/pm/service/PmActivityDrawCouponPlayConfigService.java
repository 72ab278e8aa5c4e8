/*
 * Declares the remote contract for draw-coupon session configuration records. It is registered
 * under the service id given in @ApiService and extends BaseService. Each method carries an
 * @ApiMethod code under the pm.drawCouponPlayConfig prefix, and its paramStr lists the Java
 * parameter names in declaration order, so a signature change needs a matching paramStr change.
 * Single records are addressed either by an Integer id alone or by a tenantCode plus a config
 * code. Save and update take the Domain type, reads return the PmActivityDrawCouponPlayConfig
 * model, and state changes pass the new and old dataState together with an extra map.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmActivityDrawCouponPlayConfigDomain;
import com.talvibex.laser.service.pm.model.PmActivityDrawCouponPlayConfig;

import java.util.List;
import java.util.Map;

/**
 * 抢券活动场次配置
 *
 */
@ApiService(id = "pmActivityDrawCouponPlayConfigService", name = "抢券活动场次配置", description = "抢券活动场次配置服务")
public interface PmActivityDrawCouponPlayConfigService extends BaseService {

    /**
     * 抢券活动场次配置新增
     * @param pmActivityDrawCouponPlayConfigDomain
     * @return
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "pm.drawCouponPlayConfig.saveActivityDrawCouponPlayConfig", name = "抢券活动场次配置新增", paramStr = "pmActivityDrawCouponPlayConfigDomain", description = "抢券活动场次配置新增")
    String  saveActivityDrawCouponPlayConfig(PmActivityDrawCouponPlayConfigDomain pmActivityDrawCouponPlayConfigDomain) throws ApiException;


    /**
     *
     * 抢券活动场次配置批量新增
     * @param pmActivityDrawCouponPlayConfigDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pm.drawCouponPlayConfig.saveActivityDrawCouponPlayConfigBatch", name = "抢券活动场次配置批量新增", paramStr = "pmActivityDrawCouponPlayConfigDomainList", description = "抢券活动场次配置批量新增")
    String saveActivityDrawCouponPlayConfigBatch(List<PmActivityDrawCouponPlayConfigDomain> pmActivityDrawCouponPlayConfigDomainList) throws ApiException;

    /**
     * 抢券活动场次配置状态更新ID
     * @param drawCouponPlayConfigId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "pm.drawCouponPlayConfig.updateActivityDrawCouponPlayConfigState", name = "抢券活动场次配置状态更新ID", paramStr = "drawCouponPlayConfigId,dataState,oldDataState,map", description = "抢券活动场次配置状态更新ID")
    void updateActivityDrawCouponPlayConfigState(Integer drawCouponPlayConfigId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;


    /**
     * 抢券活动场次配置状态更新CODE
     * @param drawCouponPlayConfigCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "pm.drawCouponPlayConfig.updateActivityDrawCouponPlayConfigStateByCode", name = "抢券活动场次配置状态更新CODE", paramStr = "tenantCode,drawCouponPlayConfigCode,dataState,oldDataState,map", description = "抢券活动场次配置状态更新CODE")
    void updateActivityDrawCouponPlayConfigStateByCode(String tenantCode, String drawCouponPlayConfigCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 抢券活动场次配置修改
     * @param pmActivityDrawCouponPlayConfigDomain
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "pm.drawCouponPlayConfig.updateActivityDrawCouponPlayConfig", name = "抢券活动场次配置修改", paramStr = "pmActivityDrawCouponPlayConfigDomain", description = "抢券活动场次配置修改")
    void updateActivityDrawCouponPlayConfig(PmActivityDrawCouponPlayConfigDomain pmActivityDrawCouponPlayConfigDomain) throws ApiException;

    /**
     * 根据ID获取其它字段
     * @param drawCouponPlayConfigId
     * @return
     */
    @ApiMethod(code = "pm.drawCouponPlayConfig.getActivityDrawCouponPlayConfig", name = "根据ID获取抢券活动场次配置", paramStr = "drawCouponPlayConfigId", description = "根据ID获取抢券活动场次配置")
    PmActivityDrawCouponPlayConfig getActivityDrawCouponPlayConfig(Integer drawCouponPlayConfigId);

    /**
     * 根据Id删除
     * @param drawCouponPlayConfigId
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "pm.drawCouponPlayConfig.deleteActivityDrawCouponPlayConfig", name = "根据ID删除抢券活动场次配置", paramStr = "drawCouponPlayConfigId", description = "根据ID删除抢券活动场次配置")
    void deleteActivityDrawCouponPlayConfig(Integer drawCouponPlayConfigId) throws ApiException;

    /**
     * Paged lookup whose only input is the criteria map, bound through the single paramStr entry
     * map. Matching records come back wrapped in a QueryResult of the model type rather than as a
     * plain list. Like the lookup by ID, it declares no ApiException, while the save, update,
     * state, delete and by-code lookup methods do. Callers of these two methods therefore have no
     * checked exception to catch.
     */
    @ApiMethod(code = "pm.drawCouponPlayConfig.queryActivityDrawCouponPlayConfigPage", name = "抢券活动场次配置分页查询", paramStr = "map", description = "抢券活动场次配置分页查询")
    QueryResult<PmActivityDrawCouponPlayConfig> queryActivityDrawCouponPlayConfigPage(Map<String, Object> map);

    /**
     * 根据code获取
     * @param drawCouponPlayConfigCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pm.drawCouponPlayConfig.getActivityDrawCouponPlayConfigByCode", name = "根据code获取抢券活动场次配置", paramStr = "tenantCode,drawCouponPlayConfigCode", description = "根据code获取抢券活动场次配置")
    PmActivityDrawCouponPlayConfig getActivityDrawCouponPlayConfigByCode(String tenantCode, String drawCouponPlayConfigCode) throws ApiException;


    /**
     * 根据code删除
     * @param drawCouponPlayConfigCode
     * @throws ApiException
     */
    @ApiMethod(code = "pm.drawCouponPlayConfig.deleteActivityDrawCouponPlayConfigByCode", name = "根据code删除抢券活动场次配置", paramStr = "tenantCode,drawCouponPlayConfigCode", description = "根据code删除抢券活动场次配置")
    void deleteActivityDrawCouponPlayConfigByCode(String tenantCode, String drawCouponPlayConfigCode) throws ApiException;

}
