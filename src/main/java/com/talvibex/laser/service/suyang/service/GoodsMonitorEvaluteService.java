package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.GoodsMonitorEvaluteDomain;
import com.talvibex.laser.service.suyang.model.GoodsMonitorEvalute;

import java.util.List;
import java.util.Map;

/**
 * 商品异常监控-评价接口
 * 系统编码 suyang
 *  模块 GoodsMonitorEvalute
 * @name GoodsMonitorEvaluteService
 * @description 商品异常监控-评价接口
 */
@ApiService(id="goodsMonitorEvaluteService", name="商品异常监控-评价", description="商品异常监控-评价服务")
public interface GoodsMonitorEvaluteService extends BaseService {
    /**
     * 商品异常监控-评价服务新增
     * 
     * @param goodsMonitorEvaluteDomain
     * @return 
     */
    @ApiMethod(code = "suyang.GoodsMonitorEvalute.saveGoodsMonitorEvalute", name="商品异常监控-评价新增", paramStr="goodsMonitorEvaluteDomain", description="商品异常监控-评价新增")
    public String saveGoodsMonitorEvalute( GoodsMonitorEvaluteDomain goodsMonitorEvaluteDomain) throws ApiException ;
    
    /**
     * 
     * 商品异常监控-评价服务批量新增
     * @param goodsMonitorEvaluteDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsMonitorEvalute.saveGoodsMonitorEvaluteBatch", name="商品异常监控-评价批量新增", paramStr="goodsMonitorEvaluteDomainList", description="商品异常监控-评价批量新增")
    public String saveGoodsMonitorEvaluteBatch( List<GoodsMonitorEvaluteDomain> goodsMonitorEvaluteDomainList) throws ApiException ;
    
    /**
     * 商品异常监控-评价根据ID修改一条记录状态
     * 
     * @param goodsMonitorEvaluteId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "suyang.GoodsMonitorEvalute.updateGoodsMonitorEvaluteState", name="商品异常监控-评价状态更新ID", paramStr="GoodsMonitorEvaluteId,dataState,oldDataState,map", description="商品异常监控-评价状态更新ID")
	public void updateGoodsMonitorEvaluteState( Integer goodsMonitorEvaluteId ,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException ;
    
    /**
     * 商品异常监控-评价根据业务主键修改一条记录状态
     * 
     * @param tenantCode
     * @param goodsMonitorEvaluteCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "suyang.GoodsMonitorEvalute.updateGoodsMonitorEvaluteStateByCode", name="商品异常监控-评价状态更新CODE", paramStr="tenantCode,GoodsMonitorEvaluteCode,dataState,oldDataState,map", description="商品异常监控-评价状态更新CODE")
    public void updateGoodsMonitorEvaluteStateByCode( String tenantCode ,String goodsMonitorEvaluteCode ,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException ;
    
    /**
     * 商品异常监控-评价服务修改
     * 
     * @param goodsMonitorEvaluteDomain
     */
    @ApiMethod(code = "suyang.GoodsMonitorEvalute.updateGoodsMonitorEvalute", name="商品异常监控-评价修改", paramStr="goodsMonitorEvaluteDomain", description="商品异常监控-评价修改")
    public void updateGoodsMonitorEvalute(GoodsMonitorEvaluteDomain goodsMonitorEvaluteDomain) throws ApiException ;
    
      /**
     * 根据ID获取 商品异常监控-评价
     */
    @ApiMethod(code = "suyang.GoodsMonitorEvalute.getGoodsMonitorEvalute", name="根据ID获取商品异常监控-评价", paramStr="GoodsMonitorEvaluteId", description="根据ID获取商品异常监控-评价")
    GoodsMonitorEvalute getGoodsMonitorEvalute(Integer goodsMonitorEvaluteId);
    
      /**
     * 根据ID删除 商品异常监控-评价
     */
    @ApiMethod(code = "suyang.GoodsMonitorEvalute.deleteGoodsMonitorEvalute", name="根据ID删除商品异常监控-评价", paramStr="GoodsMonitorEvaluteId", description="根据ID删除商品异常监控-评价")
    public void deleteGoodsMonitorEvalute(Integer goodsMonitorEvaluteId) throws ApiException ;

     /**
     * 获取商品异常监控-评价分页列表
     */
    @ApiMethod(code = "suyang.GoodsMonitorEvalute.queryGoodsMonitorEvalutePage", name="商品异常监控-评价分页查询", paramStr="map", description="商品异常监控-评价分页查询")
    public QueryResult<GoodsMonitorEvalute> queryGoodsMonitorEvalutePage(Map<String, Object> map);
    
    /**
     * 根据code获取商品异常监控-评价
     */
    @ApiMethod(code = "suyang.GoodsMonitorEvalute.getGoodsMonitorEvaluteByCode", name="根据code获取商品异常监控-评价", paramStr="tenantCode,GoodsMonitorEvaluteCode", description="根据code获取商品异常监控-评价")
	GoodsMonitorEvalute getGoodsMonitorEvaluteByCode( String tenantCode ,String goodsMonitorEvaluteCode) throws ApiException;
	
    /**
     * 根据code删除商品异常监控-评价
     */
    @ApiMethod(code = "suyang.GoodsMonitorEvalute.deleteGoodsMonitorEvaluteByCode", name="根据code删除商品异常监控-评价", paramStr="tenantCode,GoodsMonitorEvaluteCode", description="根据code删除商品异常监控-评价")
	public void deleteGoodsMonitorEvaluteByCode( String tenantCode ,String goodsMonitorEvaluteCode) throws ApiException ;

}
