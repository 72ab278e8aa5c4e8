/*
 * Declares the sku ranking service exposed through @ApiService and @ApiMethod, each method
 * carrying a code under rs.skuRanking and a paramStr that names its arguments in order. Entries
 * are saved singly or in batches from RsSkuRankingDomain, updated, and have their state changed by
 * the Integer skuId or by tenantCode with skuCode. They are also read, deleted and paged through a
 * parameter map. RsRankingDomain nests a list of the same domain type, yet this service saves such
 * entries on their own.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsSkuRankingDomain;
import com.talvibex.laser.service.resources.model.RsSkuRanking;

import java.util.List;
import java.util.Map;

@ApiService(id="rsSkuRankingService",name="商品榜单",description="商品榜单服务")
public interface RsSkuRankingService extends BaseService{

	@ApiMethod(code = "rs.skuRanking.saveSkuRanking", name = "商品榜单新增", paramStr = "rsSkuRankingDomain", description = "商品榜单新增")
	String saveSkuRanking(RsSkuRankingDomain rsSkuRankingDomain) throws ApiException;
	/**
	 * Returns a single String for the whole list, matching the single save's return type.
	 */
	@ApiMethod(code = "rs.skuRanking.saveSkuRankingBatch", name = "商品榜单批量新增", paramStr = "rsSkuRankingDomainList", description = "商品榜单批量新增")
	String saveSkuRankingBatch(List<RsSkuRankingDomain> rsSkuRankingDomainList) throws ApiException;

	/**
	 * Here skuId is the key, matching the primary key RsSkuRankingMapper uses; both the target and
	 * the previous dataState are passed along with an extra map.
	 */
	@ApiMethod(code = "rs.skuRanking.updateSkuRankingState", name = "商品榜单状态更新ID", paramStr = "skuId,dataState,oldDataState,map", description = "商品榜单状态更新ID")
	void updateSkuRankingState(Integer skuId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * The code-based form identifies the entry by tenantCode and skuCode rather than skuId.
	 */
	@ApiMethod(code = "rs.skuRanking.updateSkuRankingStateByCode", name = "商品榜单状态更新CODE", paramStr = "tenantCode,skuCode,dataState,oldDataState,map", description = "商品榜单状态更新CODE")
	void updateSkuRankingStateByCode(String tenantCode, String skuCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "rs.skuRanking.updateSkuRanking", name = "商品榜单修改", paramStr = "rsSkuRankingDomain", description = "商品榜单修改")
	void updateSkuRanking(RsSkuRankingDomain rsSkuRankingDomain) throws ApiException;

    /**
     * getSkuRanking and querySkuRankingPage are the only methods here that declare no
     * ApiException.
     */
    @ApiMethod(code = "rs.skuRanking.getSkuRanking", name = "根据ID获取商品榜单", paramStr = "skuId", description = "根据ID获取商品榜单")
	RsSkuRanking getSkuRanking(Integer skuId);

    @ApiMethod(code = "rs.skuRanking.deleteSkuRanking", name = "根据ID删除商品榜单", paramStr = "skuId", description = "根据ID删除商品榜单")
	void deleteSkuRanking(Integer skuId) throws ApiException;

    /**
     * All filters and paging values travel in the single map, and results come back as
     * RsSkuRanking models in a QueryResult.
     */
    @ApiMethod(code = "rs.skuRanking.querySkuRankingPage", name = "商品榜单分页查询", paramStr = "map", description = "商品榜单分页查询")
	QueryResult<RsSkuRanking> querySkuRankingPage(Map<String, Object> paramMap);
    
    /**
     * 
     * 根据code获取
     * <p>
     *
     * @param tenantCode
     * @param skuCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "rs.skuRanking.getSkuRankingByCode", name = "根据code获取商品榜单", paramStr = "tenantCode,skuCode", description = "根据code获取商品榜单")
    public RsSkuRanking getSkuRankingByCode(String tenantCode, String skuCode) throws ApiException;
    
    /**
     * 
     * 根据code删除单表
     * <p>
     *
     * @param tenantCode
     * @param skuCode
     * @throws ApiException
     */
    @ApiMethod(code = "rs.skuRanking.deleteSkuRankingByCode", name = "根据code删除商品榜单", paramStr = "tenantCode,skuCode", description = "根据code删除商品榜单")
    public void deleteSkuRankingByCode(String tenantCode, String skuCode) throws ApiException;
	
}
