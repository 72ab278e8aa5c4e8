package com.talvibex.laser.service.ia.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ia.domain.IaChannelsendApiconfDomain;
import com.talvibex.laser.service.ia.model.IaChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 *  渠道信息推送流水服务条件接口
 *
 */
@ApiService(id = "iaChannelsendApiconfService", name = "渠道信息推送流水服务条件", description = "渠道信息推送流水服务条件服务")
public interface IaChannelsendApiconfService extends BaseService  {
    /**
     * 保存 渠道信息推送流水服务条件信息
     * @param iaChannelsendApiconfDomain
     * @return
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsendApiconf.saveChannelsendApiconf", name = "渠道信息推送流水服务条件新增", paramStr = "iaChannelsendApiconfDomain", description = "渠道信息推送流水服务条件新增")
    String saveChannelsendApiconf(IaChannelsendApiconfDomain iaChannelsendApiconfDomain) throws ApiException;

    /**
     * 保存 渠道信息推送流水服务条件信息s
     * @param iaChannelsendApiconfDomainList
     * @return
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsendApiconf.saveChannelsendApiconfBatch", name = "渠道信息推送流水服务条件批量新增", paramStr = "iaChannelsendApiconfDomainList", description = "渠道信息推送流水服务条件批量新增")
    String saveChannelsendApiconfBatch(List<IaChannelsendApiconfDomain> iaChannelsendApiconfDomainList) throws ApiException;


    /**
     * 删除、修改数据状态 渠道信息推送流水服务条件信息
     * @param channelsendApiconfId
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsendApiconf.updateChannelsendApiconfState", name = "渠道信息推送流水服务条件状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "渠道信息推送流水服务条件状态更新ID")
    void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 删除、修改数据状态 渠道信息推送流水服务条件信息
     * @param channelsendApiconfCode
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsendApiconf.updateChannelsendApiconfStateByCode", name = "渠道信息推送流水服务条件状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "渠道信息推送流水服务条件状态更新CODE")
    void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新 渠道信息推送流水服务条件信息
     * @param iaChannelsendApiconfDomain
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsendApiconf.updateChannelsendApiconf", name = "渠道信息推送流水服务条件修改", paramStr = "iaChannelsendApiconfDomain", description = "渠道信息推送流水服务条件修改")
    void updateChannelsendApiconf(IaChannelsendApiconfDomain iaChannelsendApiconfDomain) throws ApiException;

    /**
     * 获取 渠道信息推送流水服务条件信息
     * @param channelsendApiconfId
     * @return
     */
    @ApiMethod(code = "ia.channelsendApiconf.getChannelsendApiconf", name = "根据ID获取渠道信息推送流水服务条件", paramStr = "channelsendApiconfId", description = "根据ID获取渠道信息推送流水服务条件")
    IaChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);
        

    /**
     * 删除 渠道信息推送流水服务条件信息
     * @param channelsendApiconfId
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsendApiconf.deleteChannelsendApiconf", name = "根据ID删除渠道信息推送流水服务条件", paramStr = "channelsendApiconfId", description = "根据ID删除渠道信息推送流水服务条件")
    void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException;
    /**
     * 获取 渠道信息推送流水服务条件分页信息
     * @param paramMap
     * @return
     */
    @SuppressWarnings("rawtypes")
	@ApiMethod(code = "ia.channelsendApiconf.queryChannelsendApiconfPage", name = "渠道信息推送流水服务条件分页查询", paramStr = "map", description = "渠道信息推送流水服务条件分页查询")
    public QueryResult<IaChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> paramMap) ;
    
    /**
     * 获取 渠道信息推送流水服务条件code信息
     * @param channelsendApiconfCode
     * @return
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsendApiconf.getChannelsendApiconfByCode", name = "根据code获取渠道信息推送流水服务条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取渠道信息推送流水服务条件")
    IaChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

    /**
     * 删除 渠道信息推送流水服务条件信息
     * @param channelsendApiconfCode
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsendApiconf.deleteChannelsendApiconfByCode", name = "根据code删除渠道信息推送流水服务条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除渠道信息推送流水服务条件")
    void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

}
