package com.talvibex.laser.service.organize.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.domain.OrgChannelsendApiDomain;
import com.talvibex.laser.service.organize.model.OrgChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 * 渠道信息推送流水服务Api服务接口
 */
@ApiService(id = "orgChannelsendApiService", name = "渠道信息推送流水服务Api", description = "渠道信息推送流水服务Api服务")
public interface OrgChannelsendApiService extends BaseService {

    /**
     * 渠道信息推送流水服务Api新增
     * 
     * @param orgChannelsendApiDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "org.channelsendApi.saveChannelsendApi", name = "渠道信息推送流水服务Api新增", paramStr = "orgChannelsendApiDomain", description = "渠道信息推送流水服务Api新增")
    String saveChannelsendApi(OrgChannelsendApiDomain orgChannelsendApiDomain) throws ApiException;

    /**
     * 渠道信息推送流水服务Api批量新增
     * 
     * @param orgChannelsendApiDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "org.channelsendApi.saveChannelsendApiBatch", name = "渠道信息推送流水服务Api批量新增", paramStr = "orgChannelsendApiDomainList", description = "渠道信息推送流水服务Api批量新增")
    String saveChannelsendApiBatch(List<OrgChannelsendApiDomain> orgChannelsendApiDomainList) throws ApiException;

    /**
     * 渠道信息推送流水服务Api状态更新ID
     * 
     * @param channelsendApiId
     * @param dataState
     * @param oldDateState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "org.channelsendApi.updateChannelsendApiState", name = "渠道信息推送流水服务Api状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "渠道信息推送流水服务Api状态更新ID")
    void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 渠道信息推送流水服务Api状态更新CODE
     * 
     * @param tenantCode
     * @param channelsendApiCode
     * @param dataState
     * @param oldDateState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "org.channelsendApi.updateChannelsendApiStateByCode", name = "渠道信息推送流水服务Api状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "渠道信息推送流水服务Api状态更新CODE")
    void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 渠道信息推送流水服务Api修改
     * 
     * @param orgChannelsendApiDomain
     * @throws ApiException
     */
    @ApiMethod(code = "org.channelsendApi.updateChannelsendApi", name = "渠道信息推送流水服务Api修改", paramStr = "orgChannelsendApiDomain", description = "渠道信息推送流水服务Api修改")
    void updateChannelsendApi(OrgChannelsendApiDomain orgChannelsendApiDomain) throws ApiException;

    /**
     * 根据ID获取渠道信息推送流水服务Api
     * 
     * @param channelsendApiId
     * @return
     */
    @ApiMethod(code = "org.channelsendApi.getChannelsendApi", name = "根据ID获取渠道信息推送流水服务Api", paramStr = "channelsendApiId", description = "根据ID获取渠道信息推送流水服务Api")
    OrgChannelsendApi getChannelsendApi(Integer channelsendApiId);

    /**
     * 根据ID删除渠道信息推送流水服务Api
     * 
     * @param channelsendApiId
     * @throws ApiException
     */
    @ApiMethod(code = "org.channelsendApi.deleteChannelsendApi", name = "根据ID删除渠道信息推送流水服务Api", paramStr = "channelsendApiId", description = "根据ID删除渠道信息推送流水服务Api")
    void deleteChannelsendApi(Integer channelsendApiId) throws ApiException;

    /**
     * 渠道信息推送流水服务Api分页查询
     * 
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "org.channelsendApi.queryChannelsendApiPage", name = "渠道信息推送流水服务Api分页查询", paramStr = "map", description = "渠道信息推送流水服务Api分页查询")
    QueryResult<OrgChannelsendApi> queryChannelsendApiPage(Map<String, Object> paramMap);

    /**
     * 根据code删除渠道信息推送流水服务Api
     * 
     * @param tenantCode
     * @param channelsendApiCode
     * @throws ApiException
     */
    @ApiMethod(code = "org.channelsendApi.deleteChannelsendApiByCode", name = "根据code删除渠道信息推送流水服务Api", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除渠道信息推送流水服务Api")
    void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

    /**
     * 根据code获取渠道信息推送流水服务Api
     * 
     * @param tenantCode
     * @param channelsendApiCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "org.channelsendApi.getChannelsendApiByCode", name = "根据code获取渠道信息推送流水服务Api", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取渠道信息推送流水服务Api")
    OrgChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

}
