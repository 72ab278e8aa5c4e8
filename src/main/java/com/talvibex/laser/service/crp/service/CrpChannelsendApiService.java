/*
 * Declares the service contract for user push API configuration records as an interface:
 * @ApiService registers it under an id, and every method carries an @ApiMethod whose code starts
 * with crp.send. Callers can add one record or a list, replace a record, change only its state,
 * fetch or delete it, and page through results using a parameter map. A record is reached either
 * by its Integer channelsendApiId or by tenantCode together with channelsendApiCode. The state
 * update, lookup and delete operations each come in both an ID form and a code form.
 */
package com.talvibex.laser.service.crp.service;

import com.talvibex.laser.service.crp.domain.CrpChannelsendApiDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsendApi;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "crpChannelsendApiService", name = "用户推送api配置", description = "用户推送api配置")
public interface CrpChannelsendApiService extends BaseService {
    /**
     * 保存用户推送api配置
     * @param crpChannelsendApiDomain
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.saveCrpsendApi", name = "用户推送api配置新增", paramStr = "crpChannelsendApiDomain", description = "用户推送api配置新增")
    public String saveCrpsendApi(CrpChannelsendApiDomain crpChannelsendApiDomain) throws ApiException;

    /**
     * 保存用户推送api配置
     * @param crpChannelsendApiDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.saveCrpsendApiBatch", name = "用户推送api配置批量新增", paramStr = "crpChannelsendApiDomainList", description = "用户推送api配置批量新增")
    public String saveCrpsendApiBatch(List<CrpChannelsendApiDomain> crpChannelsendApiDomainList) throws ApiException;

    /**
     *
     * 状态更新用户推送api配置
     * @param channelsendApiId 主键ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param map where 条件
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.updateCrpsendApiState", name = "用户推送api配置状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "用户推送api配置状态更新ID")
    public void updateCrpsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;
    /**
     *
     * 状态更新用户推送api配置
     * @param tenantCode 租户代码
     * @param channelsendApiCode api配置代码
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param map where 条件
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.updateCrpsendApiStateByCode", name = "用户推送api配置状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "用户推送api配置状态更新CODE")
    public void updateCrpsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
     *
     * 修改用户推送api配置
     * @param crpChannelsendApiDomain
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.updateCrpsendApi", name = "用户推送api配置修改", paramStr = "crpChannelsendApiDomain", description = "用户推送api配置修改")
    public void updateCrpsendApi(CrpChannelsendApiDomain crpChannelsendApiDomain) throws ApiException;
    /**
     * 根据PK取得用户推送api配置
     * @param channelsendApiId 主键Id
     * @return 用户推送api配置
     */
    @ApiMethod(code = "crp.send.getCrpsendApi", name = "根据ID获取用户推送api配置", paramStr = "channelsendApiId", description = "根据ID获取用户推送api配置")
    public CrpChannelsendApi getCrpsendApi(Integer channelsendApiId);
    /**
     *
     * 根据Pk删除用户推送api配置
     * @param channelsendApiId 主键Id
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.deleteCrpsendApi", name = "根据ID删除用户推送api配置", paramStr = "channelsendApiId", description = "根据ID删除用户推送api配置")
    public void deleteCrpsendApi(Integer channelsendApiId) throws ApiException;

    /***
     * 查询数据
     * @param param
     * @return
     */
    @ApiMethod(code = "crp.send.queryCrpsendApiPage", name = "用户推送api配置分页查询", paramStr = "map", description = "用户推送api配置分页查询")
    public QueryResult<CrpChannelsendApi> queryCrpsendApiPage(Map<String, Object> param);

    /**
     * 查询
     * @param tenantCode 租户代码
     * @param channelsendApiCode api配置代码
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.getCrpsendApiByCode", name = "根据code获取用户推送api配置", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取用户推送api配置")
    public CrpChannelsendApi getCrpsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

    /**
     *根据code删除数据
     * @param tenantCode
     * @param channelsendApiCode
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.deleteCrpsendApiByCode", name = "根据code删除用户推送api配置", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除用户推送api配置")
    public void deleteCrpsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;
}
