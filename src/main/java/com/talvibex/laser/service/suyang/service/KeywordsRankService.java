package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.KeywordsRankDomain;
import com.talvibex.laser.service.suyang.model.KeywordsRank;

import java.util.List;
import java.util.Map;

/**
 * 流量-关键词-搜索排行服务类
 *
 */
@ApiService(id = "keywordsRankService", name = "流量-关键词-搜索排行", description = "流量-关键词-搜索排行服务")
public interface KeywordsRankService extends BaseService {
    /**
     * 保存 流量-关键词-搜索排行信息
     *
     * @param keywordsRankDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.keywordsRank.saveKeywordsRank", name = "流量-关键词-搜索排行新增", paramStr = "keywordsRankDomain", description = "流量-关键词-搜索排行新增")
    public String saveKeywordsRank(KeywordsRankDomain keywordsRankDomain) throws ApiException;

    /**
     * 保存 流量-关键词-搜索排行信息（批量）
     *
     * @param keywordsRankDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.keywordsRank.saveKeywordsRankBatch", name = "流量-关键词-搜索排行批量新增", paramStr = "keywordsRankDomainList", description = "流量-关键词-搜索排行批量新增")
    public String saveKeywordsRankBatch(List<KeywordsRankDomain> keywordsRankDomainList) throws ApiException;

    /**
     * 更新 流量-关键词-搜索排行状态
     *
     * @param keywordsRankId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.keywordsRank.updateKeywordsRankState", name = "流量-关键词-搜索排行状态更新ID", paramStr = "KeywordsRankId,dataState,oldDataState,map", description = "流量-关键词-搜索排行状态更新ID")
    public void updateKeywordsRankState(Integer keywordsRankId,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新 流量-关键词-搜索排行状态
     *
     * @param tenantCode
     * @param keywordsRankCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.keywordsRank.updateKeywordsRankStateByCode", name = "流量-关键词-搜索排行状态更新CODE", paramStr = "tenantCode,KeywordsRankCode,dataState,oldDataState,map", description = "流量-关键词-搜索排行状态更新CODE")
    public void updateKeywordsRankStateByCode(String tenantCode,String keywordsRankCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新 流量-关键词-搜索排行信息
     *
     * @param keywordsRankDomain
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.keywordsRank.updateKeywordsRank", name = "流量-关键词-搜索排行修改", paramStr = "keywordsRankDomain", description = "流量-关键词-搜索排行修改")
    public void updateKeywordsRank(KeywordsRankDomain keywordsRankDomain) throws ApiException;

    /**
     * 根据id 查询 流量-关键词-搜索排行
     *
     * @param keywordsRankId
     * @return
     */
    @ApiMethod(code = "suyang.keywordsRank.getKeywordsRank", name = "根据ID获取流量-关键词-搜索排行", paramStr = "KeywordsRankId", description = "根据ID获取流量-关键词-搜索排行")
    public KeywordsRank getKeywordsRank(Integer keywordsRankId);

    /**
     * 根据id 删除 流量-关键词-搜索排行
     *
     * @param keywordsRankId
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.keywordsRank.deleteKeywordsRank", name = "根据ID删除流量-关键词-搜索排行", paramStr = "KeywordsRankId", description = "根据ID删除流量-关键词-搜索排行")
    public void deleteKeywordsRank(Integer keywordsRankId) throws ApiException;

    /**
     * 流量-关键词-搜索排行 分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "suyang.keywordsRank.queryKeywordsRankPage", name = "流量-关键词-搜索排行分页查询", paramStr = "map", description = "流量-关键词-搜索排行分页查询")
    public QueryResult<KeywordsRank> queryKeywordsRankPage(Map<String, Object> map);

    /**
     * 根据code 查询 流量-关键词-搜索排行
     *
     * @param tenantCode
     * @param keywordsRankCode
     * @return
     */
    @ApiMethod(code = "suyang.keywordsRank.getKeywordsRankByCode", name = "根据code获取流量-关键词-搜索排行", paramStr = "tenantCode,KeywordsRankCode", description = "根据code获取流量-关键词-搜索排行")
    public KeywordsRank getKeywordsRankByCode(String tenantCode,String keywordsRankCode)  throws ApiException;

    /**
     * 根据code 删除 流量-关键词-搜索排行
     *
     * @param tenantCode
     * @param keywordsRankCode
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.keywordsRank.deleteKeywordsRankByCode", name = "根据code删除流量-关键词-搜索排行", paramStr = "tenantCode,KeywordsRankCode", description = "根据code删除流量-关键词-搜索排行")
    public void deleteKeywordsRankByCode(String tenantCode,String keywordsRankCode)  throws ApiException;
}
