package com.talvibex.laser.service.ats.service;

import com.talvibex.laser.service.ats.domain.AtChannelsendApiDomain;
import com.talvibex.laser.service.ats.domain.AtChannelsendApiconfDomain;
import com.talvibex.laser.service.ats.model.AtSingleChannelsendApi;
import com.talvibex.laser.service.ats.model.AtSingleChannelsendApiconf;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 竞价推送API服务
 *
 */
@ApiService(id="atsChannelsendApiService",name="竞价推送API",description="竞价推送API服务")
public interface AtsChannelsendApiService extends BaseService{

    /**
    * 竞价推送API新增
    * @param atChannelsendApiconfDomain 输入参数
    * @return 新增成功的竞价推送API
    */
    @ApiMethod(code = "ats.channelsendApi.saveChannelsendApiconf", name = "竞价推送API新增", paramStr = "atChannelsendApiconfDomain", description = "竞价推送API新增")
    String saveChannelsendApiconf(AtChannelsendApiconfDomain atChannelsendApiconfDomain) throws ApiException;

    /**
    * 竞价推送API批量新增
    * @param atChannelsendApiconfDomainList 输入参数
    * @return 竞价推送API集合返回信息
    */
    @ApiMethod(code = "ats.channelsendApi.saveChannelsendApiconfBatch", name = "竞价推送API批量新增", paramStr = "atChannelsendApiconfDomainList", description = "竞价推送API批量新增")
    String saveChannelsendApiconfBatch(List<AtChannelsendApiconfDomain> atChannelsendApiconfDomainList) throws ApiException;

    /**
    * 竞价推送API状态更新ID
    * @param channelsendApiconfId 主键ID
    * @param dataState 状态
    * @param oldDataState 旧状态
    */
    @ApiMethod(code = "ats.channelsendApi.updateChannelsendApiconfState", name = "竞价推送API状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "竞价推送API状态更新ID")
    void updateChannelsendApiconfState(Integer channelsendApiconfId ,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

    /**
    * 竞价推送API状态更新CODE
    * @param tenantCode 租户
    * @param channelsendApiconfCode 竞价推送API配置编码
    * @param dataState 状态
    * @param oldDataState 旧状态
    */
    @ApiMethod(code = "ats.channelsendApi.updateChannelsendApiconfStateByCode", name = "竞价推送API状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "竞价推送API状态更新CODE")
    void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

    /**
    * 竞价推送API修改
    * @param atChannelsendApiconfDomain 输入参数
    */
    @ApiMethod(code = "ats.channelsendApi.updateChannelsendApiconf", name = "竞价推送API修改", paramStr = "atChannelsendApiconfDomain", description = "竞价推送API修改")
    void updateChannelsendApiconf(AtChannelsendApiconfDomain atChannelsendApiconfDomain) throws ApiException;

    /**
    * 根据ID获取竞价推送API
    * @param channelsendApiconfId 主键ID
    * @return 返回单条数据
    */
    @ApiMethod(code = "ats.channelsendApi.getChannelsendApiconf", name = "根据ID获取竞价推送API", paramStr = "channelsendApiconfId", description = "根据ID获取竞价推送API")
    AtSingleChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);

    /**
    * 根据ID删除竞价推送API
    * @param channelsendApiconfId 主键ID
    */
    @ApiMethod(code = "ats.channelsendApi.deleteChannelsendApiconf", name = "根据ID删除竞价推送API", paramStr = "channelsendApiconfId", description = "根据ID删除竞价推送API")
    void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException;
	
    /**
    * 竞价推送API分页查询
    * @param paramMap 查询条件
    * @return 竞价推送API分页数据
    */
    @ApiMethod(code = "ats.channelsendApi.queryChannelsendApiconfPage", name = "竞价推送API分页查询", paramStr = "map", description = "竞价推送API分页查询")
    QueryResult<AtSingleChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> paramMap);
	
    /**
    * 根据code获取竞价推送API
    * @param tenantCode 租户
    * @param channelsendApiconfCode 竞价推送API配置编码
    * @return 返回单条数据
    */
    @ApiMethod(code = "ats.channelsendApi.getChannelsendApiconfByCode", name = "根据code获取竞价推送API", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取竞价推送API")
    AtSingleChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

    /**
    * 根据code删除竞价推送API
    * @param tenantCode 租户
    * @param channelsendApiconfCode 竞价推送API配置编码
    */
    @ApiMethod(code = "ats.channelsendApi.deleteChannelsendApiconfByCode", name = "根据code删除竞价推送API", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除竞价推送API")
    void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

    /**
    * 竞价推送API新增
    * @param atChannelsendApiDomain 输入参数
    * @return 新增成功的竞价推送API
    */
    @ApiMethod(code = "ats.channelsendApi.saveChannelsendApi", name = "竞价推送API新增", paramStr = "atChannelsendApiDomain", description = "竞价推送API新增")
    String saveChannelsendApi(AtChannelsendApiDomain atChannelsendApiDomain) throws ApiException;

    /**
    * 竞价推送API批量新增
    * @param atChannelsendApiDomainList 输入参数
    * @return 竞价推送API集合返回信息
    */
    @ApiMethod(code = "ats.channelsendApi.saveChannelsendApiBatch", name = "竞价推送API批量新增", paramStr = "atChannelsendApiDomainList", description = "竞价推送API批量新增")
    String saveChannelsendApiBatch(List<AtChannelsendApiDomain> atChannelsendApiDomainList) throws ApiException;

    /**
    * 竞价推送API状态更新ID
    * @param channelsendApiId 主键ID
    * @param dataState 状态
    * @param oldDataState 旧状态
    */
    @ApiMethod(code = "ats.channelsendApi.updateChannelsendApiState", name = "竞价推送API状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "竞价推送API状态更新ID")
    void updateChannelsendApiState(Integer channelsendApiId ,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

    /**
    * 竞价推送API状态更新CODE
    * @param tenantCode 租户
    * @param channelsendApiCode 竞价推送API编码
    * @param dataState 状态
    * @param oldDataState 旧状态
    */
    @ApiMethod(code = "ats.channelsendApi.updateChannelsendApiStateByCode", name = "竞价推送API状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "竞价推送API状态更新CODE")
    void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

    /**
    * 竞价推送API修改
    * @param atChannelsendApiDomain 输入参数
    */
    @ApiMethod(code = "ats.channelsendApi.updateChannelsendApi", name = "竞价推送API修改", paramStr = "atChannelsendApiDomain", description = "竞价推送API修改")
    void updateChannelsendApi(AtChannelsendApiDomain atChannelsendApiDomain) throws ApiException;

    /**
    * 根据ID获取竞价推送API
    * @param channelsendApiId 主键ID
    * @return 返回单条数据
    */
    @ApiMethod(code = "ats.channelsendApi.getChannelsendApi", name = "根据ID获取竞价推送API", paramStr = "channelsendApiId", description = "根据ID获取竞价推送API")
    AtSingleChannelsendApi getChannelsendApi(Integer channelsendApiId);

    /**
    * 根据ID删除竞价推送API
    * @param channelsendApiId 主键ID
    */
    @ApiMethod(code = "ats.channelsendApi.deleteChannelsendApi", name = "根据ID删除竞价推送API", paramStr = "channelsendApiId", description = "根据ID删除竞价推送API")
    void deleteChannelsendApi(Integer channelsendApiId) throws ApiException;
	
    /**
    * 竞价推送API分页查询
    * @param paramMap 查询条件
    * @return 竞价推送API分页数据
    */
    @ApiMethod(code = "ats.channelsendApi.queryChannelsendApiPage", name = "竞价推送API分页查询", paramStr = "map", description = "竞价推送API分页查询")
    QueryResult<AtSingleChannelsendApi> queryChannelsendApiPage(Map<String, Object> paramMap);
	
    /**
    * 根据code获取竞价推送API
    * @param tenantCode 租户
    * @param channelsendApiCode 竞价推送API编码
    * @return 返回单条数据
    */
    @ApiMethod(code = "ats.channelsendApi.getChannelsendApiByCode", name = "根据code获取竞价推送API", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取竞价推送API")
    AtSingleChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

    /**
    * 根据code删除竞价推送API
    * @param tenantCode 租户
    * @param channelsendApiCode 竞价推送API编码
    */
    @ApiMethod(code = "ats.channelsendApi.deleteChannelsendApiByCode", name = "根据code删除竞价推送API", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除竞价推送API")
    void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

}
