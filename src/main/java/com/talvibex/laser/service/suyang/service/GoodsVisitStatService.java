/*
 * Declares the service contract for goods visit statistics records, as a BaseService subinterface
 * with no implementation. Incoming data for save, batch save and update is typed
 * GoodsVisitStatDomain, while outgoing data is the GoodsVisitStat model, and the paged query
 * returns that model in a QueryResult chosen by a map of parameters. Each record is reachable by
 * an Integer id or by the pair tenantCode and code. The state change, fetch and delete are offered
 * in both forms, and the code-based form takes the tenant before the code.
 */
package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.GoodsVisitStatDomain;
import com.talvibex.laser.service.suyang.model.GoodsVisitStat;

import java.util.List;
import java.util.Map;

@ApiService(id="goodsVisitStatService",name="商品访问统计",description="商品访问统计服务")
public interface GoodsVisitStatService extends BaseService{
	/**
     * 商品访问统计新增
     * @param goodsVisitStatDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsVisitStat.saveGoodsVisitStat",name="商品访问统计新增",paramStr="goodsVisitStatDomain",description="商品访问统计新增")
	public String saveGoodsVisitStat(GoodsVisitStatDomain goodsVisitStatDomain) throws ApiException;
    /**
     * 商品访问统计批量新增
     * @param goodsVisitStatDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsVisitStat.saveGoodsVisitStatBatch",name="商品访问统计批量新增",paramStr="goodsVisitStatDomainList",description="商品访问统计批量新增")
	public String saveGoodsVisitStatBatch(List<GoodsVisitStatDomain> goodsVisitStatDomainList) throws ApiException;
    /**
     * 商品访问统计状态更新ID
     * @param goodsVisitStatId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsVisitStat.updateGoodsVisitStatState", name = "商品访问统计状态更新ID", paramStr = "GoodsVisitStatId,dataState,oldDataState,map", description = "商品访问统计状态更新ID")
    public void updateGoodsVisitStatState(Integer goodsVisitStatId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
     * 商品访问统计状态更新CODE
     * @param tenantCode
     * @param goodsVisitStatCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsVisitStat.updateGoodsVisitStatStateByCode", name = "商品访问统计状态更新CODE", paramStr = "tenantCode,GoodsVisitStatCode,dataState,oldDataState,map", description = "商品访问统计状态更新CODE")
    public void updateGoodsVisitStatStateByCode(String tenantCode, String goodsVisitStatCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
     /**
     * 商品访问统计修改
     * @param goodsVisitStatDomain
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsVisitStat.updateGoodsVisitStat",name="商品访问统计修改",paramStr="goodsVisitStatDomain",description="商品访问统计修改")
	public void updateGoodsVisitStat(GoodsVisitStatDomain goodsVisitStatDomain) throws ApiException;
    /**
     * 根据ID获取商品访问统计
     * @param GoodsVisitStatId
     * @return
     */
    @ApiMethod(code="suyang.GoodsVisitStat.getGoodsVisitStat",name="根据ID获取商品访问统计",paramStr="GoodsVisitStatId",description="根据ID获取商品访问统计")
	public GoodsVisitStat getGoodsVisitStat(Integer GoodsVisitStatId);
     /**
     * 根据ID删除商品访问统计
     * @param GoodsVisitStatId
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsVisitStat.deleteGoodsVisitStat",name="根据ID删除商品访问统计",paramStr="GoodsVisitStatId",description="根据ID删除商品访问统计")
    public void deleteGoodsVisitStat(Integer GoodsVisitStatId) throws ApiException;
    /**
     * 商品访问统计分页查询
     * @param map
     * @return
     */
    @ApiMethod(code="suyang.GoodsVisitStat.queryGoodsVisitStatPage",name="商品访问统计分页查询",paramStr="map",description="商品访问统计分页查询")
	public QueryResult<GoodsVisitStat> queryGoodsVisitStatPage(Map<String, Object> map);
    /**
     * 根据code获取商品访问统计
     * @param tenantCode
     * @param GoodsVisitStatCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsVisitStat.getGoodsVisitStatByCode",name="根据code获取商品访问统计",paramStr="tenantCode,GoodsVisitStatCode",description="根据code获取商品访问统计")
    public GoodsVisitStat getGoodsVisitStatByCode(String tenantCode, String GoodsVisitStatCode) throws ApiException;
    /**
     * 根据code删除商品访问统计
     * @param tenantCode
     * @param GoodsVisitStatCode
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsVisitStat.deleteGoodsVisitStatByCode",name="根据code删除商品访问统计",paramStr="tenantCode,GoodsVisitStatCode",description="根据code删除商品访问统计")
    public void deleteGoodsVisitStatByCode(String tenantCode, String GoodsVisitStatCode) throws ApiException;
}
