package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.GoodsMonitorCrDomain;
import com.talvibex.laser.service.suyang.model.GoodsMonitorCr;

import java.util.List;
import java.util.Map;

/**
 * 商品异常监控-转化率接口
 * 系统编码 suyang
 *  模块 GoodsMonitorCr
 * @name GoodsMonitorCrService
 * @description 商品异常监控-转化率接口
 */
@ApiService(id="goodsMonitorCrService", name="商品异常监控-转化率", description="商品异常监控-转化率服务")
public interface GoodsMonitorCrService extends BaseService {
    /**
     * 商品异常监控-转化率服务新增
     * 
     * @param goodsMonitorCrDomain
     * @return 
     */
    @ApiMethod(code = "suyang.GoodsMonitorCr.saveGoodsMonitorCr", name="商品异常监控-转化率新增", paramStr="goodsMonitorCrDomain", description="商品异常监控-转化率新增")
    public String saveGoodsMonitorCr( GoodsMonitorCrDomain goodsMonitorCrDomain) throws ApiException ;
    
    /**
     * 
     * 商品异常监控-转化率服务批量新增
     * @param goodsMonitorCrDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsMonitorCr.saveGoodsMonitorCrBatch", name="商品异常监控-转化率批量新增", paramStr="goodsMonitorCrDomainList", description="商品异常监控-转化率批量新增")
    public String saveGoodsMonitorCrBatch( List<GoodsMonitorCrDomain> goodsMonitorCrDomainList) throws ApiException ;
    
    /**
     * 商品异常监控-转化率根据ID修改一条记录状态
     * 
     * @param goodsMonitorCrId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "suyang.GoodsMonitorCr.updateGoodsMonitorCrState", name="商品异常监控-转化率状态更新ID", paramStr="GoodsMonitorCrId,dataState,oldDataState,map", description="商品异常监控-转化率状态更新ID")
	public void updateGoodsMonitorCrState( Integer goodsMonitorCrId ,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException ;
    
    /**
     * 商品异常监控-转化率根据业务主键修改一条记录状态
     * 
     * @param tenantCode
     * @param goodsMonitorCrCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "suyang.GoodsMonitorCr.updateGoodsMonitorCrStateByCode", name="商品异常监控-转化率状态更新CODE", paramStr="tenantCode,GoodsMonitorCrCode,dataState,oldDataState,map", description="商品异常监控-转化率状态更新CODE")
    public void updateGoodsMonitorCrStateByCode( String tenantCode ,String goodsMonitorCrCode ,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException ;
    
    /**
     * 商品异常监控-转化率服务修改
     * 
     * @param goodsMonitorCrDomain
     */
    @ApiMethod(code = "suyang.GoodsMonitorCr.updateGoodsMonitorCr", name="商品异常监控-转化率修改", paramStr="goodsMonitorCrDomain", description="商品异常监控-转化率修改")
    public void updateGoodsMonitorCr(GoodsMonitorCrDomain goodsMonitorCrDomain) throws ApiException ;
    
      /**
     * 根据ID获取 商品异常监控-转化率
     */
    @ApiMethod(code = "suyang.GoodsMonitorCr.getGoodsMonitorCr", name="根据ID获取商品异常监控-转化率", paramStr="GoodsMonitorCrId", description="根据ID获取商品异常监控-转化率")
    GoodsMonitorCr getGoodsMonitorCr(Integer goodsMonitorCrId);
    
      /**
     * 根据ID删除 商品异常监控-转化率
     */
    @ApiMethod(code = "suyang.GoodsMonitorCr.deleteGoodsMonitorCr", name="根据ID删除商品异常监控-转化率", paramStr="GoodsMonitorCrId", description="根据ID删除商品异常监控-转化率")
    public void deleteGoodsMonitorCr(Integer goodsMonitorCrId) throws ApiException ;

     /**
     * 获取商品异常监控-转化率分页列表
     */
    @ApiMethod(code = "suyang.GoodsMonitorCr.queryGoodsMonitorCrPage", name="商品异常监控-转化率分页查询", paramStr="map", description="商品异常监控-转化率分页查询")
    public QueryResult<GoodsMonitorCr> queryGoodsMonitorCrPage(Map<String, Object> map);
    
    /**
     * 根据code获取商品异常监控-转化率
     */
    @ApiMethod(code = "suyang.GoodsMonitorCr.getGoodsMonitorCrByCode", name="根据code获取商品异常监控-转化率", paramStr="tenantCode,GoodsMonitorCrCode", description="根据code获取商品异常监控-转化率")
	GoodsMonitorCr getGoodsMonitorCrByCode( String tenantCode ,String goodsMonitorCrCode) throws ApiException;
	
    /**
     * 根据code删除商品异常监控-转化率
     */
    @ApiMethod(code = "suyang.GoodsMonitorCr.deleteGoodsMonitorCrByCode", name="根据code删除商品异常监控-转化率", paramStr="tenantCode,GoodsMonitorCrCode", description="根据code删除商品异常监控-转化率")
	public void deleteGoodsMonitorCrByCode( String tenantCode ,String goodsMonitorCrCode) throws ApiException ;

}
