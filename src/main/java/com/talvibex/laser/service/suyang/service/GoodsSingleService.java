/*
 * Declares the service contract for single-item analysis records, an interface over BaseService
 * with no code of its own. Save, batch save and update accept GoodsSingleDomain values, while
 * lookups hand back the GoodsSingle model, and the paged query wraps that model in a QueryResult
 * built from a loose parameter map. Records are addressed either by an Integer id or by a
 * tenantCode and a code string. The state change, fetch and delete each come in both forms, and
 * for the code-based forms the tenant always comes first.
 */
package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.GoodsSingleDomain;
import com.talvibex.laser.service.suyang.model.GoodsSingle;

import java.util.List;
import java.util.Map;

@ApiService(id="goodsSingleService",name="单品分析",description="单品分析服务")
public interface GoodsSingleService extends BaseService{
	/**
     * 单品分析新增
     * @param goodsSingleDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsSingle.saveGoodsSingle",name="单品分析新增",paramStr="goodsSingleDomain",description="单品分析新增")
	public String saveGoodsSingle(GoodsSingleDomain goodsSingleDomain) throws ApiException;
    /**
     * 单品分析批量新增
     * @param goodsSingleDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsSingle.saveGoodsSingleBatch",name="单品分析批量新增",paramStr="goodsSingleDomainList",description="单品分析批量新增")
	public String saveGoodsSingleBatch(List<GoodsSingleDomain> goodsSingleDomainList) throws ApiException;
    /**
     * 单品分析状态更新ID
     * @param goodsSingleId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsSingle.updateGoodsSingleState", name = "单品分析状态更新ID", paramStr = "GoodsSingleId,dataState,oldDataState,map", description = "单品分析状态更新ID")
    public void updateGoodsSingleState(Integer goodsSingleId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
     * 单品分析状态更新CODE
     * @param tenantCode
     * @param goodsSingleCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsSingle.updateGoodsSingleStateByCode", name = "单品分析状态更新CODE", paramStr = "tenantCode,GoodsSingleCode,dataState,oldDataState,map", description = "单品分析状态更新CODE")
    public void updateGoodsSingleStateByCode(String tenantCode, String goodsSingleCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
     /**
     * 单品分析修改
     * @param goodsSingleDomain
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsSingle.updateGoodsSingle",name="单品分析修改",paramStr="goodsSingleDomain",description="单品分析修改")
	public void updateGoodsSingle(GoodsSingleDomain goodsSingleDomain) throws ApiException;
    /**
     * 根据ID获取单品分析
     * @param GoodsSingleId
     * @return
     */
    @ApiMethod(code="suyang.GoodsSingle.getGoodsSingle",name="根据ID获取单品分析",paramStr="GoodsSingleId",description="根据ID获取单品分析")
	public GoodsSingle getGoodsSingle(Integer GoodsSingleId);
     /**
     * 根据ID删除单品分析
     * @param GoodsSingleId
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsSingle.deleteGoodsSingle",name="根据ID删除单品分析",paramStr="GoodsSingleId",description="根据ID删除单品分析")
    public void deleteGoodsSingle(Integer GoodsSingleId) throws ApiException;
    /**
     * 单品分析分页查询
     * @param map
     * @return
     */
    @ApiMethod(code="suyang.GoodsSingle.queryGoodsSinglePage",name="单品分析分页查询",paramStr="map",description="单品分析分页查询")
	public QueryResult<GoodsSingle> queryGoodsSinglePage(Map<String, Object> map);
    /**
     * 根据code获取单品分析
     * @param tenantCode
     * @param GoodsSingleCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsSingle.getGoodsSingleByCode",name="根据code获取单品分析",paramStr="tenantCode,GoodsSingleCode",description="根据code获取单品分析")
    public GoodsSingle getGoodsSingleByCode(String tenantCode, String GoodsSingleCode) throws ApiException;
    /**
     * 根据code删除单品分析
     * @param tenantCode
     * @param GoodsSingleCode
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsSingle.deleteGoodsSingleByCode",name="根据code删除单品分析",paramStr="tenantCode,GoodsSingleCode",description="根据code删除单品分析")
    public void deleteGoodsSingleByCode(String tenantCode, String GoodsSingleCode) throws ApiException;
}
