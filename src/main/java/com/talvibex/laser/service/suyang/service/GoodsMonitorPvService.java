package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.GoodsMonitorPvDomain;
import com.talvibex.laser.service.suyang.model.GoodsMonitorPv;

import java.util.List;
import java.util.Map;

/**
 * 商品异常监控-浏览量接口
 * 系统编码 suyang
 *  模块 GoodsMonitorPv
 * @name GoodsMonitorPvService
 * @description 商品异常监控-浏览量接口
 */
@ApiService(id="goodsMonitorPvService", name="商品异常监控-浏览量", description="商品异常监控-浏览量服务")
public interface GoodsMonitorPvService extends BaseService {
    /**
     * 商品异常监控-浏览量服务新增
     * 
     * @param goodsMonitorPvDomain
     * @return 
     */
    @ApiMethod(code = "suyang.GoodsMonitorPv.saveGoodsMonitorPv", name="商品异常监控-浏览量新增", paramStr="goodsMonitorPvDomain", description="商品异常监控-浏览量新增")
    public String saveGoodsMonitorPv( GoodsMonitorPvDomain goodsMonitorPvDomain) throws ApiException ;
    
    /**
     * 
     * 商品异常监控-浏览量服务批量新增
     * @param goodsMonitorPvDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsMonitorPv.saveGoodsMonitorPvBatch", name="商品异常监控-浏览量批量新增", paramStr="goodsMonitorPvDomainList", description="商品异常监控-浏览量批量新增")
    public String saveGoodsMonitorPvBatch( List<GoodsMonitorPvDomain> goodsMonitorPvDomainList) throws ApiException ;
    
    /**
     * 商品异常监控-浏览量根据ID修改一条记录状态
     * 
     * @param goodsMonitorPvId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "suyang.GoodsMonitorPv.updateGoodsMonitorPvState", name="商品异常监控-浏览量状态更新ID", paramStr="GoodsMonitorPvId,dataState,oldDataState,map", description="商品异常监控-浏览量状态更新ID")
	public void updateGoodsMonitorPvState( Integer goodsMonitorPvId ,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException ;
    
    /**
     * 商品异常监控-浏览量根据业务主键修改一条记录状态
     * 
     * @param tenantCode
     * @param goodsMonitorPvCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "suyang.GoodsMonitorPv.updateGoodsMonitorPvStateByCode", name="商品异常监控-浏览量状态更新CODE", paramStr="tenantCode,GoodsMonitorPvCode,dataState,oldDataState,map", description="商品异常监控-浏览量状态更新CODE")
    public void updateGoodsMonitorPvStateByCode( String tenantCode ,String goodsMonitorPvCode ,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException ;
    
    /**
     * 商品异常监控-浏览量服务修改
     * 
     * @param goodsMonitorPvDomain
     */
    @ApiMethod(code = "suyang.GoodsMonitorPv.updateGoodsMonitorPv", name="商品异常监控-浏览量修改", paramStr="goodsMonitorPvDomain", description="商品异常监控-浏览量修改")
    public void updateGoodsMonitorPv(GoodsMonitorPvDomain goodsMonitorPvDomain) throws ApiException ;
    
      /**
     * 根据ID获取 商品异常监控-浏览量
     */
    @ApiMethod(code = "suyang.GoodsMonitorPv.getGoodsMonitorPv", name="根据ID获取商品异常监控-浏览量", paramStr="GoodsMonitorPvId", description="根据ID获取商品异常监控-浏览量")
    GoodsMonitorPv getGoodsMonitorPv(Integer goodsMonitorPvId);
    
      /**
     * 根据ID删除 商品异常监控-浏览量
     */
    @ApiMethod(code = "suyang.GoodsMonitorPv.deleteGoodsMonitorPv", name="根据ID删除商品异常监控-浏览量", paramStr="GoodsMonitorPvId", description="根据ID删除商品异常监控-浏览量")
    public void deleteGoodsMonitorPv(Integer goodsMonitorPvId) throws ApiException ;

     /**
     * 获取商品异常监控-浏览量分页列表
     */
    @ApiMethod(code = "suyang.GoodsMonitorPv.queryGoodsMonitorPvPage", name="商品异常监控-浏览量分页查询", paramStr="map", description="商品异常监控-浏览量分页查询")
    public QueryResult<GoodsMonitorPv> queryGoodsMonitorPvPage(Map<String, Object> map);
    
    /**
     * 根据code获取商品异常监控-浏览量
     */
    @ApiMethod(code = "suyang.GoodsMonitorPv.getGoodsMonitorPvByCode", name="根据code获取商品异常监控-浏览量", paramStr="tenantCode,GoodsMonitorPvCode", description="根据code获取商品异常监控-浏览量")
	GoodsMonitorPv getGoodsMonitorPvByCode( String tenantCode ,String goodsMonitorPvCode) throws ApiException;
	
    /**
     * 根据code删除商品异常监控-浏览量
     */
    @ApiMethod(code = "suyang.GoodsMonitorPv.deleteGoodsMonitorPvByCode", name="根据code删除商品异常监控-浏览量", paramStr="tenantCode,GoodsMonitorPvCode", description="根据code删除商品异常监控-浏览量")
	public void deleteGoodsMonitorPvByCode( String tenantCode ,String goodsMonitorPvCode) throws ApiException ;

}
