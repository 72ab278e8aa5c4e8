package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.KeywordsCloudDomain;
import com.talvibex.laser.service.suyang.model.KeywordsCloud;

import java.util.List;
import java.util.Map;

/**
 * 流量-关键词-字符云服务类
 *
 */
@ApiService(id = "keywordsCloudService", name = "流量-关键词-字符云", description = "流量-关键词-字符云服务")
public interface KeywordsCloudService extends BaseService {
    /**
     * 保存 流量-关键词-字符云信息
     *
     * @param keywordsCloudDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.KeywordsCloud.saveKeywordsCloud", name = "流量-关键词-字符云新增", paramStr = "keywordsCloudDomain", description = "流量-关键词-字符云新增")
    public String saveKeywordsCloud(KeywordsCloudDomain keywordsCloudDomain) throws ApiException;

    /**
     * 保存 流量-关键词-字符云信息（批量）
     *
     * @param keywordsCloudDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.KeywordsCloud.saveKeywordsCloudBatch", name = "流量-关键词-字符云批量新增", paramStr = "keywordsCloudDomainList", description = "流量-关键词-字符云批量新增")
    public String saveKeywordsCloudBatch(List<KeywordsCloudDomain> keywordsCloudDomainList) throws ApiException;

    /**
     * 更新 流量-关键词-字符云状态
     *
     * @param keywordsCloudId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.KeywordsCloud.updateKeywordsCloudState", name = "流量-关键词-字符云状态更新ID", paramStr = "KeywordsCloudId,dataState,oldDataState,map", description = "流量-关键词-字符云状态更新ID")
    public void updateKeywordsCloudState(Integer keywordsCloudId,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新 流量-关键词-字符云状态
     *
     * @param tenantCode
     * @param keywordsCloudCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.KeywordsCloud.updateKeywordsCloudStateByCode", name = "流量-关键词-字符云状态更新CODE", paramStr = "tenantCode,KeywordsCloudCode,dataState,oldDataState,map", description = "流量-关键词-字符云状态更新CODE")
    public void updateKeywordsCloudStateByCode(String tenantCode,String keywordsCloudCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新 流量-关键词-字符云信息
     *
     * @param keywordsCloudDomain
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.KeywordsCloud.updateKeywordsCloud", name = "流量-关键词-字符云修改", paramStr = "keywordsCloudDomain", description = "流量-关键词-字符云修改")
    public void updateKeywordsCloud(KeywordsCloudDomain keywordsCloudDomain) throws ApiException;

    /**
     * 根据id 查询 流量-关键词-字符云
     *
     * @param keywordsCloudId
     * @return
     */
    @ApiMethod(code = "suyang.KeywordsCloud.getKeywordsCloud", name = "根据ID获取流量-关键词-字符云", paramStr = "KeywordsCloudId", description = "根据ID获取流量-关键词-字符云")
    public KeywordsCloud getKeywordsCloud(Integer keywordsCloudId);

    /**
     * 根据id 删除 流量-关键词-字符云
     *
     * @param keywordsCloudId
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.KeywordsCloud.deleteKeywordsCloud", name = "根据ID删除流量-关键词-字符云", paramStr = "KeywordsCloudId", description = "根据ID删除流量-关键词-字符云")
    public void deleteKeywordsCloud(Integer keywordsCloudId) throws ApiException;

    /**
     * 流量-关键词-字符云 分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "suyang.KeywordsCloud.queryKeywordsCloudPage", name = "流量-关键词-字符云分页查询", paramStr = "map", description = "流量-关键词-字符云分页查询")
    public QueryResult<KeywordsCloud> queryKeywordsCloudPage(Map<String, Object> map);

    /**
     * 根据code 查询 流量-关键词-字符云
     *
     * @param tenantCode
     * @param keywordsCloudCode
     * @return
     */
    @ApiMethod(code = "suyang.KeywordsCloud.getKeywordsCloudByCode", name = "根据code获取流量-关键词-字符云", paramStr = "tenantCode,KeywordsCloudCode", description = "根据code获取流量-关键词-字符云")
    public KeywordsCloud getKeywordsCloudByCode(String tenantCode,String keywordsCloudCode)  throws ApiException;

    /**
     * 根据code 删除 流量-关键词-字符云
     *
     * @param tenantCode
     * @param keywordsCloudCode
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.KeywordsCloud.deleteKeywordsCloudByCode", name = "根据code删除流量-关键词-字符云", paramStr = "tenantCode,KeywordsCloudCode", description = "根据code删除流量-关键词-字符云")
    public void deleteKeywordsCloudByCode(String tenantCode,String keywordsCloudCode)  throws ApiException;
}
