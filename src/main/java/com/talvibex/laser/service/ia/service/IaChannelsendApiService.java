package com.talvibex.laser.service.ia.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ia.domain.IaChannelsendApiDomain;
import com.talvibex.laser.service.ia.model.IaChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 *  渠道数据发送API接口
 *
 */
@ApiService(id = "iaChannelsendApiService", name = "渠道数据发送API", description = "渠道数据发送API服务")
public interface IaChannelsendApiService extends BaseService  {
    /**
     * 保存 渠道数据发送API信息
     * @param iaChannelsendApiDomain
     * @return
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsendApi.saveChannelsendApi", name = "渠道数据发送API新增", paramStr = "iaChannelsendApiDomain", description = "渠道数据发送API新增")
    String saveChannelsendApi(IaChannelsendApiDomain iaChannelsendApiDomain) throws ApiException;

    /**
     * 保存 渠道数据发送API信息s
     * @param iaChannelsendApiDomainList
     * @return
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsendApi.saveChannelsendApiBatch", name = "渠道数据发送API批量新增", paramStr = "iaChannelsendApiDomainList", description = "渠道数据发送API批量新增")
    String saveChannelsendApiBatch(List<IaChannelsendApiDomain> iaChannelsendApiDomainList) throws ApiException;


    /**
     * 删除、修改数据状态 渠道数据发送API信息
     * @param channelsendApiId
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsendApi.updateChannelsendApiState", name = "渠道数据发送API状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "渠道数据发送API状态更新ID")
    void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 删除、修改数据状态 渠道数据发送API信息
     * @param channelsendApiCode
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsendApi.updateChannelsendApiStateByCode", name = "渠道数据发送API状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "渠道数据发送API状态更新CODE")
    void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新 渠道数据发送API信息
     * @param iaChannelsendApiDomain
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsendApi.updateChannelsendApi", name = "渠道数据发送API修改", paramStr = "iaChannelsendApiDomain", description = "渠道数据发送API修改")
    void updateChannelsendApi(IaChannelsendApiDomain iaChannelsendApiDomain) throws ApiException;

    /**
     * 获取 渠道数据发送API信息
     * @param channelsendApiId
     * @return
     */
    @ApiMethod(code = "ia.channelsendApi.getChannelsendApi", name = "根据ID获取渠道数据发送API", paramStr = "channelsendApiId", description = "根据ID获取渠道数据发送API")
    IaChannelsendApi getChannelsendApi(Integer channelsendApiId);
        

    /**
     * 删除 渠道数据发送API信息
     * @param channelsendApiId
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsendApi.deleteChannelsendApi", name = "根据ID删除渠道数据发送API", paramStr = "channelsendApiId", description = "根据ID删除渠道数据发送API")
    void deleteChannelsendApi(Integer channelsendApiId) throws ApiException;
    /**
     * 获取 渠道数据发送API分页信息
     * @param paramMap
     * @return
     */
    @SuppressWarnings("rawtypes")
	@ApiMethod(code = "ia.channelsendApi.queryChannelsendApiPage", name = "渠道数据发送API分页查询", paramStr = "map", description = "渠道数据发送API分页查询")
    public QueryResult<IaChannelsendApi> queryChannelsendApiPage(Map<String, Object> paramMap) ;
    
    /**
     * 获取 渠道数据发送APIcode信息
     * @param channelsendApiCode
     * @return
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsendApi.getChannelsendApiByCode", name = "根据code获取渠道数据发送API", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取渠道数据发送API")
    IaChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

    /**
     * 删除 渠道数据发送API信息
     * @param channelsendApiCode
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsendApi.deleteChannelsendApiByCode", name = "根据code删除渠道数据发送API", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除渠道数据发送API")
    void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

}
