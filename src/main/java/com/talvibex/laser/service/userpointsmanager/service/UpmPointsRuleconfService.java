/*
 * Declares the remote operations for auxiliary points rule settings, each bound by an ApiMethod
 * code and a paramStr that lists its parameter names in order. Writes take a
 * UpmPointsRuleconfDomain, while reads return the UpmPointsRuleconf model. Entries are addressed
 * either by integer id or by tenantCode plus pointsRuleconfCode. Unlike the pending-settlement
 * service, both state updates take an extra Map alongside the new and old dataState. Paged queries
 * receive their filters as a Map.
 */
package com.talvibex.laser.service.userpointsmanager.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.userpointsmanager.domain.UpmPointsRuleconfDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmPointsRuleconf;

import java.util.List;
import java.util.Map;

/**
 * 积分附属规则设置
 *
 */
@ApiService(id = "upmPointsRuleconfService", name = "积分附属规则设置", description = "积分附属规则设置服务")
public interface UpmPointsRuleconfService  extends BaseService {

    /**
     * 积分附属规则设置新增
     */
    @ApiMethod(code = "upm.pointsRuleconf.savePointsRuleconf", name = "积分附属规则设置新增", paramStr = "upmPointsRuleconfDomain", description = "积分附属规则设置新增")
    String savePointsRuleconf(UpmPointsRuleconfDomain upmPointsRuleconfDomain) throws ApiException;

    /**
     * The whole list yields a single String, so this signature gives callers no separate result
     * for each element. The paramStr names the single list parameter, matching its Java name.
     */
    @ApiMethod(code = "upm.pointsRuleconf.savePointsRuleconfBatch", name = "积分附属规则设置批量新增", paramStr = "upmPointsRuleconfDomainList", description = "积分附属规则设置批量新增")
    String savePointsRuleconfBatch(List<UpmPointsRuleconfDomain> upmPointsRuleconfDomainList) throws ApiException;

    /**
     * 积分附属规则设置状态更新ID
     */
    @ApiMethod(code = "upm.pointsRuleconf.updatePointsRuleconfState", name = "积分附属规则设置状态更新ID", paramStr = "pointsRuleconfId,dataState,oldDataState,map", description = "积分附属规则设置状态更新ID")
    void updatePointsRuleconfState(Integer pointsRuleconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 积分附属规则设置状态更新CODE
     */
    @ApiMethod(code = "upm.pointsRuleconf.updatePointsRuleconfStateByCode", name = "积分附属规则设置状态更新CODE", paramStr = "tenantCode,pointsRuleconfCode,dataState,oldDataState,map", description = "积分附属规则设置状态更新CODE")
    void updatePointsRuleconfStateByCode(String tenantCode, String pointsRuleconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 积分附属规则设置修改
     */
    @ApiMethod(code = "upm.pointsRuleconf.updatePointsRuleconf", name = "积分附属规则设置修改", paramStr = "upmPointsRuleconfDomain", description = "积分附属规则设置修改")
    void updatePointsRuleconf(UpmPointsRuleconfDomain upmPointsRuleconfDomain) throws ApiException;

    /**
     * 根据ID获取积分附属规则设置
     */
    @ApiMethod(code = "upm.pointsRuleconf.getPointsRuleconf", name = "根据ID获取积分附属规则设置", paramStr = "pointsRuleconfId", description = "根据ID获取积分附属规则设置")
    UpmPointsRuleconf getPointsRuleconf(Integer pointsRuleconfId);

    /**
     * 根据ID删除积分附属规则设置
     */
    @ApiMethod(code = "upm.pointsRuleconf.deletePointsRuleconf", name = "根据ID删除积分附属规则设置", paramStr = "pointsRuleconfId", description = "根据ID删除积分附属规则设置")
    void deletePointsRuleconf(Integer pointsRuleconfId) throws ApiException;

    /**
     * 积分附属规则设置分页查询
     */
    @ApiMethod(code = "upm.pointsRuleconf.queryPointsRuleconfPage", name = "积分附属规则设置分页查询", paramStr = "map", description = "积分附属规则设置分页查询")
    QueryResult<UpmPointsRuleconf> queryPointsRuleconfPage(Map<String, Object> map);

    /**
     * 根据code获取积分附属规则设置
     */
    @ApiMethod(code = "upm.pointsRuleconf.getPointsRuleconfByCode", name = "根据code获取积分附属规则设置", paramStr = "tenantCode,pointsRuleconfCode", description = "根据code获取积分附属规则设置")
    UpmPointsRuleconf getPointsRuleconfByCode(String tenantCode, String pointsRuleconfCode) throws ApiException;

    /**
     * 根据code删除积分附属规则设置
     */
    @ApiMethod(code = "upm.pointsRuleconf.deletePointsRuleconfByCode", name = "根据code删除积分附属规则设置", paramStr = "tenantCode,pointsRuleconfCode", description = "根据code删除积分附属规则设置")
    void deletePointsRuleconfByCode(String tenantCode, String pointsRuleconfCode) throws ApiException;


    /**
     * Its code sits under upm.pointsRule rather than the upm.pointsRuleconf prefix used by every
     * other method in this interface, so callers that invoke it by code must use that exact
     * string. It takes no parameters and returns nothing, its annotation name marks it as loading
     * a cache, and it declares no ApiException.
     */
    @ApiMethod(code = "upm.pointsRule.queryPointsRuleConfCache", name = "加载cache", paramStr = "", description = "")
    void queryPointsRuleConfCache();
}
