package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.KeywordsGoodsRankDomain;
import com.talvibex.laser.service.suyang.model.KeywordsGoodsRank;

import java.util.List;
import java.util.Map;

/**
 * 流量商品关键词服务类
 *
 */
@ApiService(id = "keywordsGoodsRankService", name = "流量商品关键词", description = "流量商品关键词服务")
public interface KeywordsGoodsRankService extends BaseService {
    /**
     * 保存 流量商品关键词信息
     *
     * @param keywordsGoodsRankDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.KeywordsGoodsRank.saveKeywordsGoodsRank", name = "流量商品关键词新增", paramStr = "keywordsGoodsRankDomain", description = "流量商品关键词新增")
    public String saveKeywordsGoodsRank(KeywordsGoodsRankDomain keywordsGoodsRankDomain) throws ApiException;

    /**
     * 保存 流量商品关键词信息（批量）
     *
     * @param keywordsGoodsRankDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.KeywordsGoodsRank.saveKeywordsGoodsRankBatch", name = "流量商品关键词批量新增", paramStr = "keywordsGoodsRankDomainList", description = "流量商品关键词批量新增")
    public String saveKeywordsGoodsRankBatch(List<KeywordsGoodsRankDomain> keywordsGoodsRankDomainList) throws ApiException;

    /**
     * 更新 流量商品关键词状态
     *
     * @param keywordsGoodsRankId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.KeywordsGoodsRank.updateKeywordsGoodsRankState", name = "流量商品关键词状态更新ID", paramStr = "KeywordsGoodsRankId,dataState,oldDataState,map", description = "流量商品关键词状态更新ID")
    public void updateKeywordsGoodsRankState(Integer keywordsGoodsRankId,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新 流量商品关键词状态
     *
     * @param tenantCode
     * @param keywordsGoodsRankCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.KeywordsGoodsRank.updateKeywordsGoodsRankStateByCode", name = "流量商品关键词状态更新CODE", paramStr = "tenantCode,KeywordsGoodsRankCode,dataState,oldDataState,map", description = "流量商品关键词状态更新CODE")
    public void updateKeywordsGoodsRankStateByCode(String tenantCode,String keywordsGoodsRankCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新 流量商品关键词信息
     *
     * @param keywordsGoodsRankDomain
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.KeywordsGoodsRank.updateKeywordsGoodsRank", name = "流量商品关键词修改", paramStr = "keywordsGoodsRankDomain", description = "流量商品关键词修改")
    public void updateKeywordsGoodsRank(KeywordsGoodsRankDomain keywordsGoodsRankDomain) throws ApiException;

    /**
     * 根据id 查询 流量商品关键词
     *
     * @param keywordsGoodsRankId
     * @return
     */
    @ApiMethod(code = "suyang.KeywordsGoodsRank.getKeywordsGoodsRank", name = "根据ID获取流量商品关键词", paramStr = "KeywordsGoodsRankId", description = "根据ID获取流量商品关键词")
    public KeywordsGoodsRank getKeywordsGoodsRank(Integer keywordsGoodsRankId);

    /**
     * 根据id 删除 流量商品关键词
     *
     * @param keywordsGoodsRankId
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.KeywordsGoodsRank.deleteKeywordsGoodsRank", name = "根据ID删除流量商品关键词", paramStr = "KeywordsGoodsRankId", description = "根据ID删除流量商品关键词")
    public void deleteKeywordsGoodsRank(Integer keywordsGoodsRankId) throws ApiException;

    /**
     * 流量商品关键词 分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "suyang.KeywordsGoodsRank.queryKeywordsGoodsRankPage", name = "流量商品关键词分页查询", paramStr = "map", description = "流量商品关键词分页查询")
    public QueryResult<KeywordsGoodsRank> queryKeywordsGoodsRankPage(Map<String, Object> map);

    /**
     * 根据code 查询 流量商品关键词
     *
     * @param tenantCode
     * @param keywordsGoodsRankCode
     * @return
     */
    @ApiMethod(code = "suyang.KeywordsGoodsRank.getKeywordsGoodsRankByCode", name = "根据code获取流量商品关键词", paramStr = "tenantCode,KeywordsGoodsRankCode", description = "根据code获取流量商品关键词")
    public KeywordsGoodsRank getKeywordsGoodsRankByCode(String tenantCode,String keywordsGoodsRankCode)  throws ApiException;

    /**
     * 根据code 删除 流量商品关键词
     *
     * @param tenantCode
     * @param keywordsGoodsRankCode
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.KeywordsGoodsRank.deleteKeywordsGoodsRankByCode", name = "根据code删除流量商品关键词", paramStr = "tenantCode,KeywordsGoodsRankCode", description = "根据code删除流量商品关键词")
    public void deleteKeywordsGoodsRankByCode(String tenantCode,String keywordsGoodsRankCode)  throws ApiException;
}
