/*
 * Declares the ranking service exposed through @ApiService and @ApiMethod, where each method gets
 * a code under rs.ranking and a paramStr naming its arguments in order. Rankings are saved singly
 * or in batches from RsRankingDomain, updated, and have their state changed by Integer id or by
 * tenantCode with rankingCode. They are also read, deleted and paged through a parameter map.
 * Writes take the domain type, while reads return the RsRanking model.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsRankingDomain;
import com.talvibex.laser.service.resources.model.RsRanking;

import java.util.List;
import java.util.Map;

@ApiService(id="rsRankingService",name="榜单主表",description="榜单主表服务")
public interface RsRankingService extends BaseService{

	@ApiMethod(code = "rs.ranking.saveRanking", name = "榜单主表新增", paramStr = "rsRankingDomain", description = "榜单主表新增")
	String saveRanking(RsRankingDomain rsRankingDomain) throws ApiException;
	/**
	 * The batch save returns one String for the whole list, the same return type as the single
	 * save.
	 */
	@ApiMethod(code = "rs.ranking.saveRankingBatch", name = "榜单主表批量新增", paramStr = "rsRankingDomainList", description = "榜单主表批量新增")
	String saveRankingBatch(List<RsRankingDomain> rsRankingDomainList) throws ApiException;

	/**
	 * Takes both the new dataState and an oldDataState plus a free parameter map, in the order
	 * paramStr lists them.
	 */
	@ApiMethod(code = "rs.ranking.updateRankingState", name = "榜单主表状态更新ID", paramStr = "rankingId,dataState,oldDataState,map", description = "榜单主表状态更新ID")
	void updateRankingState(Integer rankingId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * Same state change, addressed by tenantCode and rankingCode instead of the Integer id.
	 */
	@ApiMethod(code = "rs.ranking.updateRankingStateByCode", name = "榜单主表状态更新CODE", paramStr = "tenantCode,rankingCode,dataState,oldDataState,map", description = "榜单主表状态更新CODE")
	void updateRankingStateByCode(String tenantCode, String rankingCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "rs.ranking.updateRanking", name = "榜单主表修改", paramStr = "rsRankingDomain", description = "榜单主表修改")
	void updateRanking(RsRankingDomain rsRankingDomain) throws ApiException;

    /**
     * Unlike the write methods, getRanking and queryRankingPage declare no ApiException.
     */
    @ApiMethod(code = "rs.ranking.getRanking", name = "根据ID获取榜单主表", paramStr = "rankingId", description = "根据ID获取榜单主表")
	RsRanking getRanking(Integer rankingId);

    @ApiMethod(code = "rs.ranking.deleteRanking", name = "根据ID删除榜单主表", paramStr = "rankingId", description = "根据ID删除榜单主表")
	void deleteRanking(Integer rankingId) throws ApiException;

    /**
     * Every filter and paging value arrives through the one map, and the result is a QueryResult
     * of RsRanking models.
     */
    @ApiMethod(code = "rs.ranking.queryRankingPage", name = "榜单主表分页查询", paramStr = "map", description = "榜单主表分页查询")
	QueryResult<RsRanking> queryRankingPage(Map<String, Object> paramMap);
    
    /**
     * 
     * 根据code获取
     * <p>
     *
     * @param tenantCode
     * @param rankingCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "rs.ranking.getRankingByCode", name = "根据code获取榜单主表", paramStr = "tenantCode,rankingCode", description = "根据code获取榜单主表")
    public RsRanking getRankingByCode(String tenantCode, String rankingCode) throws ApiException;
    
    /**
     * 
     * 根据code删除单表
     * <p>
     *
     * @param tenantCode
     * @param rankingCode
     * @throws ApiException
     */
    @ApiMethod(code = "rs.ranking.deleteRankingByCode", name = "根据code删除榜单主表", paramStr = "tenantCode,rankingCode", description = "根据code删除榜单主表")
    public void deleteRankingByCode(String tenantCode, String rankingCode) throws ApiException;
	
}
