/*
 * Declares the service contract for goods sale statistics records, as an interface that extends
 * BaseService and adds create, modify, state change, lookup, delete and paged query operations
 * with no logic of its own. Writes take a GoodsSaleStatDomain or a list of them, while reads
 * return the GoodsSaleStat model or a QueryResult of it, so input and output use different types.
 * A record is reached either by its Integer id or by a tenantCode plus a code string. Each
 * id-based state change, read and delete has a code-based twin that takes those two strings first.
 */
package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.GoodsSaleStatDomain;
import com.talvibex.laser.service.suyang.model.GoodsSaleStat;

import java.util.List;
import java.util.Map;

@ApiService(id="goodsSaleStatService",name="商品销售统计",description="商品销售统计服务")
public interface GoodsSaleStatService extends BaseService{
	/**
     * 商品销售统计新增
     * @param goodsSaleStatDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsSaleStat.saveGoodsSaleStat",name="商品销售统计新增",paramStr="goodsSaleStatDomain",description="商品销售统计新增")
	public String saveGoodsSaleStat(GoodsSaleStatDomain goodsSaleStatDomain) throws ApiException;
    /**
     * 商品销售统计批量新增
     * @param goodsSaleStatDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsSaleStat.saveGoodsSaleStatBatch",name="商品销售统计批量新增",paramStr="goodsSaleStatDomainList",description="商品销售统计批量新增")
	public String saveGoodsSaleStatBatch(List<GoodsSaleStatDomain> goodsSaleStatDomainList) throws ApiException;
    /**
     * 商品销售统计状态更新ID
     * @param goodsSaleStatId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsSaleStat.updateGoodsSaleStatState", name = "商品销售统计状态更新ID", paramStr = "GoodsSaleStatId,dataState,oldDataState,map", description = "商品销售统计状态更新ID")
    public void updateGoodsSaleStatState(Integer goodsSaleStatId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
     * 商品销售统计状态更新CODE
     * @param tenantCode
     * @param goodsSaleStatCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsSaleStat.updateGoodsSaleStatStateByCode", name = "商品销售统计状态更新CODE", paramStr = "tenantCode,GoodsSaleStatCode,dataState,oldDataState,map", description = "商品销售统计状态更新CODE")
    public void updateGoodsSaleStatStateByCode(String tenantCode, String goodsSaleStatCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
     /**
     * 商品销售统计修改
     * @param goodsSaleStatDomain
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsSaleStat.updateGoodsSaleStat",name="商品销售统计修改",paramStr="goodsSaleStatDomain",description="商品销售统计修改")
	public void updateGoodsSaleStat(GoodsSaleStatDomain goodsSaleStatDomain) throws ApiException;
    /**
     * 根据ID获取商品销售统计
     * @param GoodsSaleStatId
     * @return
     */
    @ApiMethod(code="suyang.GoodsSaleStat.getGoodsSaleStat",name="根据ID获取商品销售统计",paramStr="GoodsSaleStatId",description="根据ID获取商品销售统计")
	public GoodsSaleStat getGoodsSaleStat(Integer GoodsSaleStatId);
     /**
     * 根据ID删除商品销售统计
     * @param GoodsSaleStatId
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsSaleStat.deleteGoodsSaleStat",name="根据ID删除商品销售统计",paramStr="GoodsSaleStatId",description="根据ID删除商品销售统计")
    public void deleteGoodsSaleStat(Integer GoodsSaleStatId) throws ApiException;
    /**
     * 商品销售统计分页查询
     * @param map
     * @return
     */
    @ApiMethod(code="suyang.GoodsSaleStat.queryGoodsSaleStatPage",name="商品销售统计分页查询",paramStr="map",description="商品销售统计分页查询")
	public QueryResult<GoodsSaleStat> queryGoodsSaleStatPage(Map<String, Object> map);
    /**
     * 根据code获取商品销售统计
     * @param tenantCode
     * @param GoodsSaleStatCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsSaleStat.getGoodsSaleStatByCode",name="根据code获取商品销售统计",paramStr="tenantCode,GoodsSaleStatCode",description="根据code获取商品销售统计")
    public GoodsSaleStat getGoodsSaleStatByCode(String tenantCode, String GoodsSaleStatCode) throws ApiException;
    /**
     * 根据code删除商品销售统计
     * @param tenantCode
     * @param GoodsSaleStatCode
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsSaleStat.deleteGoodsSaleStatByCode",name="根据code删除商品销售统计",paramStr="tenantCode,GoodsSaleStatCode",description="根据code删除商品销售统计")
    public void deleteGoodsSaleStatByCode(String tenantCode, String GoodsSaleStatCode) throws ApiException;
}
