package com.talvibex.laser.service.salesplan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendBakDomain;
import com.talvibex.laser.service.salesplan.model.SpChannelsendBak;

import java.util.List;
import java.util.Map;

/**
 * 用户信息推送流水_BAK服务接口
 *
 */
@ApiService(id = "spChannelsendBakService", name = "用户信息推送流水_BAK", description = "用户信息推送流水_BAK服务")
public interface SpChannelsendBakService extends BaseService {

    /**
     * 用户信息推送流水_BAK新增
     *
     * @param spChannelsendBakDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsendBak.saveChannelsendBak", name = "用户信息推送流水_BAK新增", paramStr = "spChannelsendBakDomain", description = "用户信息推送流水_BAK新增")
    String saveChannelsendBak(SpChannelsendBakDomain spChannelsendBakDomain) throws ApiException;

    /**
     * 用户信息推送流水_BAK批量新增
     *
     * @param spChannelsendBakDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsendBak.saveChannelsendBakBatch", name = "用户信息推送流水_BAK批量新增", paramStr = "spChannelsendBakDomainList", description = "用户信息推送流水_BAK批量新增")
    String saveChannelsendBakBatch(List<SpChannelsendBakDomain> spChannelsendBakDomainList) throws ApiException;

    /**
     * 用户信息推送流水_BAK状态更新ID
    *
     *
     * @param channelsendBakId
     * @param dataState
     * @param oldDataState
     * @param map        扩展参数
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsendBak.updateChannelsendBakState", name = "用户信息推送流水_BAK状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "用户信息推送流水_BAK状态更新ID")
    void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 用户信息推送流水_BAK状态更新CODE
    *
     *
     * @param tenantCode
     * @param channelsendBakCode
     * @param dataState
     * @param oldDataState
     * @param map        扩展参数
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsendBak.updateChannelsendBakStateByCode", name = "用户信息推送流水_BAK状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "用户信息推送流水_BAK状态更新CODE")
    void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 用户信息推送流水_BAK修改
     *
     * @param spChannelsendBakDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsendBak.updateChannelsendBak", name = "用户信息推送流水_BAK修改", paramStr = "spChannelsendBakDomain", description = "用户信息推送流水_BAK修改")
    void updateChannelsendBak(SpChannelsendBakDomain spChannelsendBakDomain) throws ApiException;

    /**
     * 根据ID获取用户信息推送流水_BAK
    
     *
     * @param channelsendBakId
     * @return SpChannelsendBak
     */
    @ApiMethod(code = "sp.spChannelsendBak.getChannelsendBak", name = "根据ID获取用户信息推送流水_BAK", paramStr = "channelsendBakId", description = "根据ID获取用户信息推送流水_BAK")
    SpChannelsendBak getChannelsendBak(Integer channelsendBakId);

    /**
     * 根据ID删除用户信息推送流水_BAK
     *
     * @param channelsendBakId
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsendBak.deleteChannelsendBak", name = "根据ID删除用户信息推送流水_BAK", paramStr = "channelsendBakId", description = "根据ID删除用户信息推送流水_BAK")
    void deleteChannelsendBak(Integer channelsendBakId) throws ApiException;

    /**
     * 用户信息推送流水_BAK分页查询
     *
     * @param map
     * @return QueryResult<SpChannelsendBak>
     */
    @ApiMethod(code = "sp.spChannelsendBak.queryChannelsendBakPage", name = "用户信息推送流水_BAK分页查询", paramStr = "map", description = "用户信息推送流水_BAK分页查询")
    QueryResult<SpChannelsendBak> queryChannelsendBakPage(Map<String, Object> map);

    /**
     * 根据code获取用户信息推送流水_BAK
    	 * @param tenantCode
     * @param channelsendBakCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsendBak.getChannelsendBakByCode", name = "根据code获取用户信息推送流水_BAK", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取用户信息推送流水_BAK")
    SpChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode)
            throws ApiException;
    /**
     * 根据code删除用户信息推送流水_BAK
    	 * @param tenantCode
     * @param channelsendBakCode
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsendBak.deleteChannelsendBakByCode", name = "根据code删除用户信息推送流水_BAK", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除用户信息推送流水_BAK")
    void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode)
            throws ApiException;

}
